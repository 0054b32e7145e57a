/*
 * Opens the profit record screen and then the account record screen for the shop login, with no
 * extras, and checks the rows each list draws from server data. Each row is read through
 * Screens.rows as cell texts joined by " | ". Times are matched against the TIME pattern rather
 * than fixed values, while names and amounts are exact.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.account.accountrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.ui.Screens;
import com.pelvora.enjoychirismusmerchants.ui.ServerTest;
import com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.account.profitrecord.ProfitRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The shop's profit records, and its account records on both tabs. */
@RunWith(RobolectricTestRunner.class)
public class AccountRecordActivityTest extends ServerTest {

    /**
     * Matches a yyyy-MM-dd HH:mm stamp, so the assertions hold whatever time the server reports.
     */
    private static final String TIME = "\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}";

    @Test
    public void profitRecordsAndBothTabsOfTheAccountRecords() throws Exception {
        Screens.logIn("13800000003");
        // AccountActivity's rl_profit_record and tv_save open these screens with no extras
        ProfitRecordActivity profit = Robolectric.buildActivity(ProfitRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfitRecordActivity.class)).setup().get();
        assertEquals("收益记录", ((TextView) profit.findViewById(R.id.tv_default_title)).getText().toString());
        RecyclerView profits = profit.findViewById(R.id.recycleview);
        // The list fills after a request, so the row count is awaited before any row is read.
        Screens.waitUntil(() -> Screens.rows(profits).size() == 2);
        assertTrue(Screens.rows(profits).get(0).matches("杨女士 \\| " + TIME + " \\| \\+8\\.4"));
        assertTrue(Screens.rows(profits).get(1).matches("何先生 \\| " + TIME + " \\| \\+6\\.4"));

        AccountRecordActivity records = Robolectric.buildActivity(AccountRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccountRecordActivity.class)).setup().get();
        assertEquals("账户明细", ((TextView) records.findViewById(R.id.tv_default_title)).getText().toString());
        RecyclerView rebates = records.findViewById(R.id.rl_recycleview_rebate);
        Screens.waitUntil(() -> Screens.rows(rebates).size() == 2);
        // The default tab of the account record shows rebates, and its first row matches the first
        // profit row.
        assertTrue(Screens.rows(rebates).get(0).matches("杨女士 \\| " + TIME + " \\| \\+8\\.4"));

        XTabLayout tabs = records.findViewById(R.id.xTablayout);
        assertEquals("提现明细", tabs.getTabAt(1).getText().toString());
        // Clicking the second tab's view must show the withdrawal list and hide the rebate list.
        Screens.click(tabs.getTabAt(1).view);
        RecyclerView withdrawals = records.findViewById(R.id.rl_recycleview_withdrawal);
        assertEquals(View.VISIBLE, withdrawals.getVisibility());
        assertEquals(View.GONE, rebates.getVisibility());
        Screens.waitUntil(() -> Screens.rows(withdrawals).size() == 1);
        List<String> rows = Screens.rows(withdrawals);
        // A withdrawal row holds the name and the account separated by two spaces, a negative
        // amount with one decimal, and a status. The row is passed as the assertion message so a
        // mismatch prints it.
        assertTrue(rows.get(0), rows.get(0).matches("李红  lihong@example.com \\| " + TIME + " \\| -500\\.0 \\| 已到账"));
    }
}
