/*
 * Checks that ServiceProjectActivity, opened for technician t_id 1, shows the server's service
 * items with their offered state as check boxes. It also checks that toggling boxes and saving
 * changes what the server returns. The second half reopens the screen through open, so its
 * assertions read state reloaded from the server, not the boxes just clicked.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.technicians.serviceproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.ui.Screens;
import com.pelvora.enjoychirismusmerchants.ui.ServerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The shop (type 3) chooses the service items of a technician, from the technician list. */
@RunWith(RobolectricTestRunner.class)
public class ServiceProjectActivityTest extends ServerTest {

    @Before
    public void login() throws Exception {
        Screens.logIn("13800000003");
    }

    /**
     * Builds the screen for t_id 1 and waits until adapter position 2 has a bound view holder. By
     * then the list has loaded and laid out at least three rows.
     */
    private ServiceProjectActivity open() throws InterruptedException {
        Intent intent = new Intent(APPApplication.getInstance(), ServiceProjectActivity.class);
        intent.putExtra("t_id", 1);
        ServiceProjectActivity activity = Robolectric.buildActivity(ServiceProjectActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Screens.waitUntil("the service items", () -> list.findViewHolderForAdapterPosition(2) != null);
        return activity;
    }

    /**
     * Returns the check box of a row. findViewHolderForAdapterPosition gives null for a row that
     * is not laid out, so the tests only ask for positions 0 to 2, which open has waited for.
     */
    private static CheckBox box(ServiceProjectActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cb_select);
    }

    @Test
    public void chooseTheItemsATechnicianOffers() throws Exception {
        ServiceProjectActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals("足底按摩", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name)).getText().toString());
        // Before any change, items 0 and 1 are offered and item 2 is not.
        assertTrue(box(activity, 0).isChecked());
        assertTrue(box(activity, 1).isChecked());
        assertFalse(box(activity, 2).isChecked());

        // Unchecks item 1 and checks item 2, leaving item 0 as it was.
        Screens.click(box(activity, 1));
        Screens.click(box(activity, 2));
        Screens.click(activity.findViewById(R.id.tv_save));
        Screens.waitUntil("saved", activity::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // The reopened screen must show the toggled state: item 1 off, item 2 on, item 0
        // unchanged.
        ServiceProjectActivity again = open();
        assertTrue(box(again, 0).isChecked());
        assertFalse(box(again, 1).isChecked());
        assertTrue(box(again, 2).isChecked());
    }
}
