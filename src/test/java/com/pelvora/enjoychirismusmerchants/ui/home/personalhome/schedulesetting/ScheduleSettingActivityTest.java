/*
 * Logs in as the type-4 account, opens the schedule setting screen and moves to the second of
 * three day tabs. A slot counts as chosen when its label is drawn in font_blue. The one test
 * clears every slot, picks the first one and saves. It then reopens the screen to confirm that
 * slot 1 was stored and slot 19 was dropped. open() is called twice, so the second call reads what
 * the save stored rather than the first screen's state.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.schedulesetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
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

/** Set the work schedule, as the independent's home (type 4) opens it. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleSettingActivityTest extends ServerTest {

    @Before
    public void login() throws Exception {
        Screens.logIn("13800000004");
    }

    private ScheduleSettingActivity open() throws InterruptedException {
        ScheduleSettingActivity activity = Robolectric.buildActivity(ScheduleSettingActivity.class,
                new Intent(APPApplication.getInstance(), ScheduleSettingActivity.class)).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // The tab count is waited for rather than asserted, because the tabs appear only after
        // loading; selecting tab 1 earlier would hit a null tab.
        Screens.waitUntil("three days", () -> tabs.getTabCount() == 3);
        tabs.getTabAt(1).select();
        RecyclerView tomorrow = activity.findViewById(R.id.tomorrowRecycleview);
        // Position 18 is the 19th slot. Waiting for its view holder means that row is bound, so
        // chosen() will not dereference a null holder for it.
        Screens.waitUntil("tomorrow's slots", () -> tomorrow.findViewHolderForAdapterPosition(18) != null);
        return activity;
    }

    /**
     * Reads the choice state from the slot label's colour and returns true only when tv_time uses
     * font_blue. The position must already have a bound view holder; otherwise
     * findViewHolderForAdapterPosition returns null and this throws.
     */
    private static boolean chosen(ScheduleSettingActivity activity, int position) {
        RecyclerView tomorrow = activity.findViewById(R.id.tomorrowRecycleview);
        TextView slot = tomorrow.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_time);
        return slot.getCurrentTextColor() == activity.getResources().getColor(R.color.font_blue);
    }

    @Test
    public void clearTomorrowChooseFirstSlotAndSave() throws Exception {
        ScheduleSettingActivity activity = open();
        assertTrue("tomorrow's tab shows its day", activity.<TabLayout>findViewById(R.id.tab_layout)
                .getTabAt(1).getText().toString().startsWith("明天\n"));
        // Adapter positions are zero-based, so position 18 is slot 19 and position 0 is slot 1.
        assertTrue("the server's default slot 19 is chosen", chosen(activity, 18));
        assertTrue(!chosen(activity, 0));

        // tv_all_cancel is expected to uncheck the slots; the wait watches slot 19 because it was
        // chosen before.
        Screens.click(activity.findViewById(R.id.tv_all_cancel));
        Screens.waitUntil("nothing chosen", () -> !chosen(activity, 18));
        RecyclerView tomorrow = activity.findViewById(R.id.tomorrowRecycleview);
        Screens.click(tomorrow.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_time));
        Screens.waitUntil("slot 1 chosen", () -> chosen(activity, 0));

        Screens.click(activity.findViewById(R.id.tv_save));
        // A successful save finishes the activity, so isFinishing marks the end of the request.
        Screens.waitUntil("saved", activity::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // A fresh activity loads the schedule again, so these checks see the stored result, not
        // the old screen.
        ScheduleSettingActivity again = open();
        assertTrue(chosen(again, 0));
        assertTrue(!chosen(again, 18));
    }
}
