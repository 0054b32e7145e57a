/*
 * As the type-3 shop account, opens the technician picker for item 1 and waits until both listed
 * technicians show as assigned. It unticks the second one and saves. It then fetches the item with
 * get_project to check that its tech array holds only technician 1. box() reads a row's cb_select
 * checkbox and needs that row's view holder to be bound.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.serviceitems.tech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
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

/** The shop (type 3) assigns technicians to a service item, from the item's technicians button. */
@RunWith(RobolectricTestRunner.class)
public class ProjectAddTechnicianActivityTest extends ServerTest {

    @Before
    public void login() throws Exception {
        Screens.logIn("13800000003");
    }

    /**
     * Throws if the row at the position has no bound view holder, so callers wait for the list
     * first.
     */
    private static CheckBox box(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cb_select);
    }

    @Test
    public void assignOnlyOneOfTheTwoTechnicians() throws Exception {
        Intent intent = new Intent(APPApplication.getInstance(), ProjectAddTechnicianActivity.class);
        intent.putExtra("p_id", 1);
        intent.putExtra("type", "eidt");
        ProjectAddTechnicianActivity activity = Robolectric.buildActivity(ProjectAddTechnicianActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The wait also requires both boxes to be ticked, so the click below starts from the
        // loaded assignment state.
        Screens.waitUntil("the technicians, both assigned", () -> list.findViewHolderForAdapterPosition(1) != null
                && box(list, 0).isChecked() && box(list, 1).isChecked());
        assertEquals("A001", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());

        // A click on a ticked box unticks it, and this is asserted at once without a wait.
        Screens.click(box(list, 1));
        assertFalse(box(list, 1).isChecked());
        Screens.click(activity.findViewById(R.id.tv_save));
        Screens.waitUntil("saved", activity::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // The stored record is read directly, so the check does not rely on the screen's own view
        // of the assignment.
        JsonArray techs = JsonParser.parseString(Screens.call("get_project", "{\"id\":1}"))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonObject("list").getAsJsonArray("tech");
        assertEquals(1, techs.size());
        // The one remaining technician must have id 1, the first row.
        assertTrue(techs.get(0).getAsJsonObject().get("id").getAsInt() == 1);
    }
}
