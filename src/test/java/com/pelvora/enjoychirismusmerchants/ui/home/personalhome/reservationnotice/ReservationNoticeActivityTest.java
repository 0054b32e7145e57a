/*
 * Opens the reservation notice screen from an explicit intent. It checks that the title bar shows
 * the fixed title text and that the notice string resource appears somewhere in the view tree. The
 * test does no login and starts no server, unlike the other personal-home screen tests here.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.reservationnotice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.ui.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The reservation notice page, as the independent's home opens it. */
@RunWith(RobolectricTestRunner.class)
public class ReservationNoticeActivityTest {

    @Test
    public void showsTheNotice() {
        // setup() runs create, start, resume and visible in one call, so the views are laid out
        // before they are looked up.
        ReservationNoticeActivity activity = Robolectric.buildActivity(ReservationNoticeActivity.class,
                new Intent(APPApplication.getInstance(), ReservationNoticeActivity.class)).setup().get();

        assertEquals("消息内容", ((TextView) activity.findViewById(R.id.tv_default_title)).getText().toString());

        // The search runs over the whole decor view, so the check does not depend on which view id
        // holds the notice text.
        assertNotNull(Screens.findText(activity.getWindow().getDecorView(),
                activity.getString(R.string.items_reservation_notice)));
    }
}
