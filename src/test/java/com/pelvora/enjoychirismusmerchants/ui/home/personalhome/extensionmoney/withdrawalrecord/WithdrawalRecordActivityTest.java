/*
 * Seeds the shop with extra withdrawals through the withdrawal_data call, then pages through
 * WithdrawalRecordActivity. The first page holds ten rows and one load-more brings the remaining
 * two. A further load-more finds nothing and keeps the count at twelve.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.extensionmoney.withdrawalrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.ui.Screens;
import com.pelvora.enjoychirismusmerchants.ui.ServerTest;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Withdrawal records, ten a page, the next page on load-more. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalRecordActivityTest extends ServerTest {

    @Test
    public void pagesThroughTheRecordsWithLoadMore() throws Exception {
        Screens.logIn("13800000003");
        // eleven more withdrawals of the shop, made at the server, give it twelve records
        for (int i = 1; i <= 11; i++) {
            // Each seeding call must answer with code 0. The amounts 1 to 11 make the rows differ.
            assertEquals(0, JsonParser.parseString(Screens.call("withdrawal_data", "{\"withdrawal_name\":\"李红\",\"withdrawal_type\":\"ali\","
                    + "\"withdrawal_code\":\"lihong@example.com\",\"price\":\"" + i + "\"}")).getAsJsonObject().get("code").getAsInt());
        }
        // AccountActivity's rl_withdrawal_record opens the screen with no extras
        WithdrawalRecordActivity activity = Robolectric.buildActivity(WithdrawalRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WithdrawalRecordActivity.class)).setup().get();
        assertEquals("提现记录", ((TextView) activity.findViewById(R.id.tv_default_title)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recycleview);
        // The adapter can count ten items before any row is laid out, so the wait also asks for
        // bound rows.
        Screens.waitUntil(() -> list.getAdapter().getItemCount() == 10 && !Screens.rows(list).isEmpty());
        // The top rows are the fresh withdrawals: name and account, a time, the amount as a
        // negative number, and the pending status.
        assertTrue(Screens.rows(list).get(0), Screens.rows(list).get(0).matches("李红  lihong@example.com \\| .* \\| -\\d+\\.0 \\| 审核中"));

        SmartRefreshLayout refresh = activity.findViewById(R.id.smartRefreshLayout);
        refresh.autoLoadMore();
        // The second page brings the count to twelve.
        Screens.waitUntil(() -> list.getAdapter().getItemCount() == 12);
        // Scrolling to the last position binds that row so its text can be read.
        list.scrollToPosition(11);
        // The last record is the earlier 500 withdrawal, already marked as arrived.
        Screens.waitUntil(() -> last(list).matches("李红  lihong@example.com \\| .* \\| -500\\.0 \\| 已到账"));

        // The next load-more starts only after the layout is back to its idle state, so it is not
        // issued while the first load is still finishing.
        Screens.waitUntil(() -> refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        // The empty third page is reported by a toast, and the adapter keeps its twelve items.
        Screens.waitUntil(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, list.getAdapter().getItemCount());
    }

    /**
     * Returns the text of the last bound row, or an empty string when none is bound. That way the
     * polled regex match always has a string to test.
     */
    private static String last(RecyclerView list) {
        List<String> rows = Screens.rows(list);
        return rows.isEmpty() ? "" : rows.get(rows.size() - 1);
    }
}
