/*
 * As the type-4 account, opens the service item list and checks fields on its first two rows. It
 * then checks that editing the first row starts the details screen with that item's id. Last,
 * deleting the second row and confirming the dialog must leave one row. The h1200dp qualifier
 * gives a tall screen, so both rows stay laid out and bound.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.serviceitems;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.ui.Screens;
import com.pelvora.enjoychirismusmerchants.ui.ServerTest;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.serviceitems.details.ServiceItemsDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** An independent (type 4) lists and deletes service items, as the personal home opens the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ServiceItemsActivityTest extends ServerTest {

    @Before
    public void login() throws Exception {
        Screens.logIn("13800000004");
    }

    /**
     * Shared reader for a TextView inside a row; the cast throws if the id names another kind of
     * view.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsItemsOpensOneAndDeletesOne() throws Exception {
        ServiceItemsActivity activity = Robolectric.buildActivity(ServiceItemsActivity.class,
                new Intent(APPApplication.getInstance(), ServiceItemsActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Waiting for the second row's holder lets both rows be read directly below.
        Screens.waitUntil("the items", () -> list.findViewHolderForAdapterPosition(1) != null);

        View spa = list.findViewHolderForAdapterPosition(0).itemView;
        View moxa = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("精油SPA", text(spa, R.id.tv_name));
        assertEquals("90分钟", text(spa, R.id.tv_project_time));
        assertEquals("审核未通过", text(moxa, R.id.tv_examine_state));
        // For this type-4 account the technicians button is GONE, not just invisible.
        assertEquals("the technicians button is the shop's", View.GONE, spa.findViewById(R.id.tv_project_tech).getVisibility());

        Screens.click(spa.findViewById(R.id.tv_edit_project));
        // getNextStartedActivity returns the intent the click started without launching it, so the
        // details activity is never created here.
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(ServiceItemsDetailsActivity.class.getName(), edit.getComponent().getClassName());
        // The first row's item id is 4; 0 is the fallback if the extra is missing, so a missing id
        // fails the check.
        assertEquals(4, edit.getIntExtra("p_id", 0));

        Screens.click(moxa.findViewById(R.id.tv_delete_project));
        // Deletion goes through a confirmation dialog, and the delete follows the click on
        // btnConfirm in the latest dialog.
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm));
        // The count drops to 1 only after the list updates, so the test waits; the remaining row
        // must then be the first item.
        Screens.waitUntil("one item left", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("精油SPA", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_name));
    }
}
