/*
 * Opens the recharge record screen for the shop login with no extras and checks that its list
 * shows the server's two recharges. Each row holds a package name, a time matched by pattern, and
 * a plus-signed whole amount. The quarterly package row comes before the monthly one.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.account.rechargerecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.ui.Screens;
import com.pelvora.enjoychirismusmerchants.ui.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The shop's recharge records. */
@RunWith(RobolectricTestRunner.class)
public class RechargeRecordActivityTest extends ServerTest {

    @Test
    public void showsTheRechargesNewestFirst() throws Exception {
        Screens.logIn("13800000003");
        // AccountActivity's rl_recharge_record opens the screen with no extras
        RechargeRecordActivity activity = Robolectric.buildActivity(RechargeRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RechargeRecordActivity.class)).setup().get();
        assertEquals("充值记录", ((TextView) activity.findViewById(R.id.tv_default_title)).getText().toString());

        RecyclerView list = activity.findViewById(R.id.recycleview);
        // The list fills after a request, so both rows are awaited first. Each row is passed as
        // the assertion message so a mismatch prints it.
        Screens.waitUntil(() -> Screens.rows(list).size() == 2);
        List<String> rows = Screens.rows(list);
        // name | time | amount
        assertTrue(rows.get(0), rows.get(0).matches("季度聊天套餐 \\| \\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2} \\| \\+80"));
        assertTrue(rows.get(1), rows.get(1).matches("月度聊天套餐 \\| \\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2} \\| \\+30"));
    }
}
