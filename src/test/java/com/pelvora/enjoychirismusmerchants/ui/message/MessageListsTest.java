/*
 * Opens the order message list and the system message list as the shop and waits for known
 * messages to show. It then checks that an event of type 7 was recorded and that the matching
 * unread count from queue_count has dropped to zero. setUp starts the server, logs in and keeps
 * the token for direct calls. tearDown stops the event recorder before the server.
 */
package com.pelvora.enjoychirismusmerchants.ui.message;

import static com.pelvora.enjoychirismusmerchants.ui.Screens.*;
import static org.junit.Assert.assertTrue;

import com.pelvora.enjoychirismusmerchants.ui.message.order.OrderMessageActivity;
import com.pelvora.enjoychirismusmerchants.ui.message.system.SystemMessageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The message centre's order and system lists, which mark the messages read (event 7). */
@RunWith(RobolectricTestRunner.class)
public class MessageListsTest {

    private String token;
    /**
     * Created after login in setUp and stopped in tearDown; each test reads the recorded types
     * from it.
     */
    private Events events;

    @Before
    public void setUp() {
        startServer();
        token = logIn(SHOP).getToken();
        events = new Events();
    }

    @After
    public void tearDown() {
        events.stop();
        stopServer();
    }

    /** 13.2 */
    @Test
    public void showsTheOrderNotificationsAndMarksThemRead() {
        OrderMessageActivity screen = Robolectric.buildActivity(OrderMessageActivity.class).setup().get();
        waitForText(screen, "张女士预约了中式推拿，请及时处理。");
        assertTrue(shows(decor(screen), "郑女士的中式推拿订单已完成。"));
        assertTrue(events.types.contains(7));
        // queue_count is called with the saved token and matched as raw JSON text, so the key and
        // the zero must appear exactly as written.
        assertTrue(call("queue_count", "{}", token).contains("\"order_count\":0"));
    }

    /** 13.3 */
    @Test
    public void showsTheSystemMessagesAndMarksThemRead() {
        SystemMessageActivity screen = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
        waitForText(screen, "五一期间平台服务费减免10%，欢迎踊跃接单。");
        assertTrue(shows(decor(screen), "您的门店资料已审核通过，可以开始接单了。"));
        assertTrue(events.types.contains(7));
        // The system count is read under the key "amdin_count", spelled as the response carries
        // it.
        assertTrue(call("queue_count", "{}", token).contains("\"amdin_count\":0"));
    }

}
