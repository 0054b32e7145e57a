/*
 * Lists the shop's technicians through TechniciansListActivity and checks the row texts and the
 * screens each row's buttons open. The h1200dp qualifier gives the RecyclerView a tall screen for
 * the rows read by position. Rows are reached through findViewHolderForAdapterPosition, which
 * returns null for a position not laid out, so the test waits for position 2 first. An approved
 * row opens its details and projects with t_id, while a row under review only shows a toast.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.technicians;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.ui.Screens;
import com.pelvora.enjoychirismusmerchants.ui.ServerTest;
import com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.technicians.details.TechniciansDetailsThirdActivity;
import com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.technicians.serviceproject.ServiceProjectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The shop (type 3) lists its technicians, as the shop home opens the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class TechniciansListActivityTest extends ServerTest {

    @Before
    public void login() throws Exception {
        Screens.logIn("13800000003");
    }

    /**
     * The holder is null when the position is not laid out, and then this throws, so callers wait
     * for the row first.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTechniciansAndOpensTheirDetailsAndProjects() throws Exception {
        TechniciansListActivity activity = Robolectric.buildActivity(TechniciansListActivity.class,
                new Intent(APPApplication.getInstance(), TechniciansListActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Waits for position 2 to have a holder before reading rows 0 to 2.
        Screens.waitUntil("the technicians", () -> list.findViewHolderForAdapterPosition(2) != null);

        assertEquals("王师傅", text(row(list, 0), R.id.tv_name));
        assertEquals("电话：13800000002", text(row(list, 0), R.id.tv_tech_pic_num));
        assertEquals("审核通过", text(row(list, 0), R.id.tv_examine_state));
        assertEquals("孙强", text(row(list, 2), R.id.tv_name));
        assertEquals("审核中", text(row(list, 2), R.id.tv_examine_state));

        Screens.click(row(list, 0).findViewById(R.id.tv_tech_edit_msg));
        // The edit button opens the third details screen with the technician id as t_id, which is
        // 1 for the first row.
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(TechniciansDetailsThirdActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(1, details.getIntExtra("t_id", 0));

        Screens.click(row(list, 0).findViewById(R.id.tv_tech_service_project));
        // The project button passes the same t_id to ServiceProjectActivity.
        Intent projects = shadowOf(activity).getNextStartedActivity();
        assertEquals(ServiceProjectActivity.class.getName(), projects.getComponent().getClassName());
        assertEquals(1, projects.getIntExtra("t_id", 0));

        // a technician under review has no service projects to choose yet
        Screens.click(row(list, 2).findViewById(R.id.tv_tech_service_project));
        // No activity starts; the screen only shows a toast.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("审核中，暂不可操作", ShadowToast.getTextOfLatestToast());
    }
}
