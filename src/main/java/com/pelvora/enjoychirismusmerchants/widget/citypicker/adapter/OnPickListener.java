package com.pelvora.enjoychirismusmerchants.widget.citypicker.adapter;

import com.pelvora.enjoychirismusmerchants.widget.citypicker.model.City;

/**
 * Told what the user does in the city picker.
 */
public interface OnPickListener {
    /** A city was picked; position is its place in the list it was picked from. */
    void onPick(int position, City data);

    /** The user asked to locate again. */
    void onLocate();

    /** The picker was closed without a pick. */
    void onCancel();
}
