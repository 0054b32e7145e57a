// Stand-in for Bigkoo AlertView (com.bigkoo.alertview), which no registry serves: the callback
// that reports which button of an AlertView was clicked.
package com.bigkoo.alertview;

public interface OnItemClickListener {

    /**
     * @param o        the AlertView that was clicked
     * @param position index of the clicked button in the destructive buttons followed by the
     *                 other buttons; -1 for the cancel button
     */
    void onItemClick(Object o, int position);
}
