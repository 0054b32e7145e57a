/*
 * Opens MainActivity as the suffix-4 account and works inside its PersonalHomeFragment view, which
 * is found with Screens.tab. The tests check the profile and balance with the link to
 * ExtensionMoneyActivity, and filtering nearby users by sex and by a city chosen in a picker
 * dialog. They also check that contacting a user without a chat package opens a package dialog,
 * whose buy button starts ChoicePayModeActivity. Each step waits for a known name to appear or
 * disappear, because the lists load asynchronously.
 */
package com.pelvora.enjoychirismusmerchants.ui;

import static com.pelvora.enjoychirismusmerchants.ui.Screens.click;
import static com.pelvora.enjoychirismusmerchants.ui.Screens.clickText;
import static com.pelvora.enjoychirismusmerchants.ui.Screens.decor;
import static com.pelvora.enjoychirismusmerchants.ui.Screens.openMain;
import static com.pelvora.enjoychirismusmerchants.ui.Screens.shows;
import static com.pelvora.enjoychirismusmerchants.ui.Screens.waitForText;
import static com.pelvora.enjoychirismusmerchants.ui.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.PersonalHomeFragment;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.choicepay.ChoicePayModeActivity;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.extensionmoney.ExtensionMoneyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The dashboard, nearby users and promotion hub from the home of an independent account (type 4). */
@RunWith(RobolectricTestRunner.class)
public class PersonalHomeTest extends ServerTest {

    @Test
    public void personalDashboardShowsTheProfileAndBalance() {
        MainActivity main = openMain("13800000004");
        View home = Screens.tab(main, PersonalHomeFragment.class);
        waitForText(main, "周小满");
        // The figure 356 is expected in the home view, and the balance row is visible for this
        // account.
        assertTrue(shows(home, "356"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_current_balance).getVisibility());

        click(home.findViewById(R.id.ll_extension_money));
        // The balance link opens its screen synchronously, so the Intent can be read at once.
        assertEquals(ExtensionMoneyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nearbyUsersAreFilteredBySexAndCity() {
        MainActivity main = openMain("13800000004");
        View home = Screens.tab(main, PersonalHomeFragment.class);
        waitForText(main, "晴天");
        assertTrue(shows(home, "北漂小赵"));

        // Choosing the menu item reloads the list. One name disappears while the other stays,
        // which shows the filter took effect.
        click(home.findViewById(R.id.iv_more));
        clickText(decor(main), "查看男生");
        waitUntil(() -> !shows(home, "晴天"));
        assertTrue(shows(home, "北漂小赵"));

        click(home.findViewById(R.id.iv_address));
        Dialog picker = Screens.latestDialog();
        ListView cities = picker.findViewById(R.id.cp_all_cities);
        // The index stays -1 unless the city is found. If the name appears more than once, the
        // last match is used.
        int shanghai = -1;
        for (int i = 0; i < cities.getAdapter().getCount(); i++) {
            if ("上海".equals(cities.getAdapter().getItem(i))) {
                shanghai = i;
            }
        }
        // The click passes the position as both the position and the item id.
        cities.performItemClick(cities.getAdapter().getView(shanghai, null, cities), shanghai, shanghai);
        // Changing the city reloads the list for Shanghai, so the Beijing user disappears and the
        // toolbar shows the new city.
        waitUntil(() -> !shows(home, "北漂小赵"));
        assertTrue(shows(home.findViewById(R.id.toolbar), "上海"));
    }

    @Test
    public void contactingANearbyUserWithoutAChatPackageOffersThePackages() {
        MainActivity main = openMain("13800000004");
        View home = Screens.tab(main, PersonalHomeFragment.class);
        waitForText(main, "晴天");
        RecyclerView list = home.findViewById(R.id.recycleview);
        View row = null;
        // Only rows that are currently laid out are searched. The last child showing the name is
        // kept.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), "晴天")) {
                row = list.getChildAt(i);
            }
        }

        click(row.findViewById(R.id.tv_call));

        // The package dialog opens asynchronously, so the test polls all dialogs until the buy
        // button exists.
        waitUntil(() -> Screens.findInDialogs(R.id.open_vip_btn) != null);
        View packages = Screens.findInDialogs(R.id.open_vip_btn).getRootView();
        waitUntil(() -> shows(packages, "30天内可联系附近用户"));
        View title = Screens.inDialog(R.id.vip_title);
        // Integer arithmetic: for example, a width of 1794 gives a height of 405, and a width of
        // 897 gives 897*405/1794 = 202.5, which truncates to 202.
        assertEquals("the title keeps its picture's 1794:405", title.getLayoutParams().width * 405 / 1794, title.getLayoutParams().height);
        click(Screens.inDialog(R.id.open_vip_btn));
        Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals(ChoicePayModeActivity.class.getName(), pay.getComponent().getClassName());
        // The payment screen receives jume_type 1 and type 2.
        assertEquals(1, pay.getIntExtra("jume_type", 0));
        assertEquals(2, pay.getIntExtra("type", 0));
    }
}
