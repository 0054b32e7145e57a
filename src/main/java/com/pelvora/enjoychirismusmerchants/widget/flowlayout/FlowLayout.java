package com.pelvora.enjoychirismusmerchants.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The wrapping row layout of the tag views; the rows are laid out by FlowLayout3.
 */
public class FlowLayout extends FlowLayout3 {

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
