/*
 * Opens the technician's project list for t_id 4 and follows a row into
 * ModifyTechniciansProjectActivity. There the test changes name, duration, price and status, and
 * checks that the save is submitted for review. Pickers on the edit screen are confirmed through
 * the static view ModifyTechniciansProjectActivity.tvBtn. A second list, opened afterwards, shows
 * the new name and an under-review label read back from the server.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.mertechhome.techserviceproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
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

/** A self-employed technician (type 5) manages the own service projects from the technician home. */
@RunWith(RobolectricTestRunner.class)
public class TechServiceProjectActivityTest extends ServerTest {

    @Before
    public void login() throws Exception {
        Screens.logIn("13800000005");
    }

    /**
     * Builds the list for t_id 4 and waits until adapter position 1 is bound, so at least two
     * projects are loaded and laid out.
     */
    private TechServiceProjectActivity openList() throws InterruptedException {
        Intent intent = new Intent(APPApplication.getInstance(), TechServiceProjectActivity.class);
        intent.putExtra("t_id", 4);
        TechServiceProjectActivity list = Robolectric.buildActivity(TechServiceProjectActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        Screens.waitUntil("the projects", () -> rows.findViewHolderForAdapterPosition(1) != null);
        return list;
    }

    @Test
    public void editNameDurationPriceAndStatusOfAProject() throws Exception {
        TechServiceProjectActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertNotNull(Screens.findText(rows, "全身推拿"));
        assertNotNull(Screens.findText(rows, "刮痧"));

        assertEquals("全身推拿", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());
        // Tapping a row starts the edit screen. Its intent carries the project id, 6 for the first
        // row, and is reused to build that screen.
        Screens.click(rows.findViewHolderForAdapterPosition(0).itemView);
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(6, edit.getIntExtra("project_id", 0));
        ModifyTechniciansProjectActivity activity = Robolectric.buildActivity(ModifyTechniciansProjectActivity.class, edit).setup().get();
        EditText name = activity.findViewById(R.id.et_project_details_name);
        // The name arrives from the server, so the test waits for it before reading the 60-minute
        // duration.
        Screens.waitUntil("the project", () -> "全身推拿".equals(name.getText().toString()));
        assertEquals("60分钟", ((TextView) activity.findViewById(R.id.et_project_details_time)).getText().toString());

        name.setText("全身精油推拿");
        Screens.click(activity.findViewById(R.id.et_project_details_time));
        // Clicking the duration field opens its picker, and clicking tvBtn sets the field, to 30
        // minutes here. The price field below works the same way and ends at 98.
        Screens.click(ModifyTechniciansProjectActivity.tvBtn);
        assertEquals("30分钟", ((TextView) activity.findViewById(R.id.et_project_details_time)).getText().toString());
        Screens.click(activity.findViewById(R.id.et_project_details_price));
        Screens.click(ModifyTechniciansProjectActivity.tvBtn);
        assertEquals("98元", ((TextView) activity.findViewById(R.id.et_project_details_price)).getText().toString());
        ((CheckBox) activity.findViewById(R.id.cb_select)).setChecked(false);
        // Unchecking cb_select turns the status label to the not-enabled text at once, before any
        // save.
        assertEquals("未启用", ((TextView) activity.findViewById(R.id.tv_project_details_statue)).getText().toString());

        Screens.click(activity.findViewById(R.id.bt_save));
        Screens.waitUntil("submitted", activity::isFinishing);
        // The save ends with the submitted-for-review toast rather than a plain success.
        assertEquals("已提交审核", ShadowToast.getTextOfLatestToast());

        // A fresh list reloads the projects from the server, where the renamed project now carries
        // the under-review label.
        TechServiceProjectActivity again = openList();
        RecyclerView rowsAgain = again.findViewById(R.id.recycler_view);
        assertNotNull(Screens.findText(rowsAgain, "全身精油推拿"));
        assertNotNull("under review", Screens.findText(rowsAgain, "审核中"));
    }
}
