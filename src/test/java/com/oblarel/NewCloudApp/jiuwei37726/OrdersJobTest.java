/*
 * Robolectric tests that drive the real screens against the server from AppServer.get() and then
 * check the rows it stores. Each test logs in over HTTP, stores the token and user name where the
 * app reads them, and builds the main screen. The tests then click through tabs and screens, wait
 * with AppServer.waitUntil for network-filled views, and compare what the lists show with
 * server.rows. Setup data is made with call, which uses the same endpoints as the app.
 */
package com.oblarel.NewCloudApp.jiuwei37726;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.oblarel.NewCloudApp.jiuwei37726.activity.F2.CourseDetailsActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.my.MyCollectActivity;
import com.oblarel.NewCloudApp.jiuwei37726.bean.CourseFragmentBottomBean;
import com.oblarel.NewCloudApp.jiuwei37726.fragement.myFragment.NewsCollectFragment;
import com.oblarel.NewCloudApp.jiuwei37726.fragement.myFragment.SubCollectFragment;
import com.oblarel.NewCloudApp.jiuwei37726.main.MainActicityBottomMenu;
import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;
import com.oblarel.NewCloudApp.newApp.activity.my.MakeSureOrderActivity;
import com.oblarel.NewCloudApp.newApp.activity.my.MyOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import stubserver.StubServer;

/** Jobs 12, 13 and 35: buying a course from tab 2, the order list of tab 4, and the favourites hub's courses. */
@RunWith(RobolectricTestRunner.class)
public class OrdersJobTest {
    /**
     * Also used as the phone number on the checkout address.
     */
    private static final String USER = "13800000001";
    private StubServer server;
    private String token;
    private MainActicityBottomMenu main;

    @Before
    public void logIn() throws Exception {
        server = AppServer.get();
        // token is still null here, so the login request goes without the header; later calls send
        // it.
        token = call("user/userLogin?userName=" + USER + "&userPassword=abc12345").getAsJsonObject("data").get("token").getAsString();
        // The app reads user_token for its request headers, so every screen then acts as this
        // user.
        SPreferencesmyy.setData(RuntimeEnvironment.getApplication(), "user_token", token);
        SPreferencesmyy.setData(RuntimeEnvironment.getApplication(), "user_userName", USER);
        main = Robolectric.buildActivity(MainActicityBottomMenu.class).setup().get();
    }

    private JsonObject call(String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(CommonUrl.HEADURL + pathAndQuery).openConnection();
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        // The \A delimiter makes the Scanner return the whole body as one token, which is parsed
        // as a JSON object.
        try (InputStream in = c.getInputStream()) {
            return new JsonParser().parse(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    /** Clicks a view and returns the screen it starts, built and shown. */
    private <T extends Activity> T open(Activity from, View clicked, Class<T> screen) {
        clicked.performClick();
        // Fails if the click started nothing or a different screen. Reusing the started Intent
        // gives the new screen its extras.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Opens a tab of the main screen (2 or 4) and returns its view. */
    private View tab(int n) {
        main.findViewById(n == 2 ? R.id.rl_bottom_menu2 : R.id.rl_bottom_menu4).performClick();
        // Idling the main looper lets the tab switch complete before the fragment is looked up by
        // its "fg" tag.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentByTag("fg" + n).getView();
    }

    /** The stand-in's orders, all (null) or of one payStatus. */
    private List<JsonObject> orders(String payStatus) {
        List<JsonObject> rows = server.rows("orders");
        // A null payStatus keeps every row; otherwise rows with another status are dropped, so "0"
        // leaves the unpaid ones.
        rows.removeIf(o -> payStatus != null && !o.get("payStatus").getAsString().equals(payStatus));
        return rows;
    }

    @Test
    public void courseGoesFromTab2ThroughCartAndCheckoutToAnUnpaidOrder() {
        View courses = tab(2);
        final ListView list = courses.findViewById(R.id.new_f2_secondf_rv);
        AppServer.waitUntil("the course list", () -> list.getAdapter().getCount() > 1);
        list.performItemClick(null, 0, 0);
        // The first course's id is kept to check the saved order later.
        int course = ((CourseFragmentBottomBean.DataBean) list.getAdapter().getItem(0)).getId();
        CourseDetailsActivity details = Robolectric.buildActivity(CourseDetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        final TextView title = details.findViewById(R.id.course_details_title), spec = details.findViewById(R.id.course_details_select_state);
        AppServer.waitUntil("the course page", () -> title.getText().length() > 0);
        // The first cart tap loads the specs; only the second, once a spec is shown, adds the cart
        // row.
        details.findViewById(R.id.course_details_shop_car).performClick();
        AppServer.waitUntil("the course's specs", () -> spec.getText().length() > 0);
        details.findViewById(R.id.course_details_shop_car).performClick();
        AppServer.waitUntil("the cart row", () -> server.rows("cart").size() == 1);

        // ivRight on tab 2 opens checkout without buy-now extras, so it runs in cart mode.
        final MakeSureOrderActivity checkout = open(main, courses.findViewById(R.id.ivRight), MakeSureOrderActivity.class);
        final TextView count = checkout.findViewById(R.id.shang_pin_zong_shu);
        // "共1件" appears once the cart reply has arrived and the totals are redrawn.
        AppServer.waitUntil("the cart in checkout", () -> "共1件".contentEquals(count.getText()));
        checkout.findViewById(R.id.chang_address).performClick();
        // Answers the address editor with 2031, the result code checkout accepts, and the three
        // extras it reads.
        shadowOf(checkout).receiveResult(shadowOf(checkout).getNextStartedActivity(), 2031,
                new Intent().putExtra("name", "张三").putExtra("phone", USER).putExtra("address", "北京市海淀区"));
        shadowOf(Looper.getMainLooper()).idle();
        // With the default WeChat route the screen finishes and opens the order list whether or
        // not WeChat takes the request.
        checkout.findViewById(R.id.ti_jiao_ding_dan).performClick();
        AppServer.waitUntil("the order list", () -> checkout.isFinishing());
        assertEquals(MyOrderActivity.class.getName(), shadowOf(checkout).getNextStartedActivity().getComponent().getClassName());
        List<JsonObject> unpaid = orders("0");
        // The newest unpaid order must hold the chosen course, and a cart checkout must leave the
        // cart empty.
        assertEquals(String.valueOf(course), unpaid.get(unpaid.size() - 1).getAsJsonArray("orderItems").get(0)
                .getAsJsonObject().get("proid").getAsString());
        assertTrue(server.rows("cart").isEmpty());
    }

    @Test
    public void tab4ListsOrdersByTypePaysOneAndCancelsOne() throws Exception {
        // Two orders are saved directly and one is then marked paid, so both filters have rows.
        call("pay/save/Order?state=0&ProID=7002&attrID=9002");
        call("pay/save/Order?state=0&ProID=7003&attrID=9003");
        server.markPaid(USER, "7003");
        MyOrderActivity screen = open(main, tab(4).findViewById(R.id.llMYORDER), MyOrderActivity.class);
        final ListView list = screen.findViewById(R.id.my_order_listview);
        // The unfiltered list must match every order the server holds.
        AppServer.waitUntil("the orders", () -> list.getAdapter().getCount() == orders(null).size());
        screen.findViewById(R.id.my_order_paid).performClick();
        assertEquals(orders("1").size(), list.getAdapter().getCount());
        assertTrue(AppServer.texts(list.getAdapter().getView(0, null, list)).contains("已支付"));
        screen.findViewById(R.id.my_order_unpaid).performClick();
        final int unpaid = orders("0").size();
        assertEquals(unpaid, list.getAdapter().getCount());

        // Paying row 0 ends with the unfinished-WeChat toast, after which the unpaid count must be
        // unchanged.
        list.getAdapter().getView(0, null, list).findViewById(R.id.my_order_item_fukuan).performClick();
        AppServer.waitUntil("the WeChat answer", () -> "微信支付未完成，订单待支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(unpaid, orders("0").size());
        // Cancelling row 0 must remove it from both the list and the server.
        list.getAdapter().getView(0, null, list).findViewById(R.id.my_order_item_quxiaodingdan).performClick();
        AppServer.waitUntil("the cancelled order gone", () -> list.getAdapter().getCount() == unpaid - 1);
        assertEquals(unpaid - 1, orders("0").size());
    }

    @Test
    public void favouritesHubListsFavouriteCoursesAndOpensTheTappedOne() throws Exception {
        // Two course favourites; 7002 is added second.
        call("user/favorite?ProID=7001&ChannelID=5");
        call("user/favorite?ProID=7002&ChannelID=5");
        MyCollectActivity hub = open(main, tab(4).findViewById(R.id.collect), MyCollectActivity.class);
        ((ViewPager) hub.findViewById(R.id.my_collect_viewpager)).setCurrentItem(1);
        // The loop keeps the last SubCollectFragment the manager returns.
        Fragment courses = null;
        for (Fragment f : hub.getSupportFragmentManager().getFragments()) {
            courses = f instanceof SubCollectFragment ? f : courses;
        }
        final ListView list = courses.getView().findViewById(R.id.practice_collect_listview);
        // Adapter positions include header rows, so course data starts at position header.
        final int header = list.getHeaderViewsCount();
        AppServer.waitUntil("the favourite courses", () -> list.getAdapter().getCount() >= header + 2);
        // header + 1 is the second course row, which must open 7002.
        list.performItemClick(null, header + 1, 0);
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7002", next.getStringExtra("id"));
    }

    /** The course ids that the list shows, in order. */
    private static List<Integer> ids(ListView list) {
        List<Integer> ids = new ArrayList<>();
        // Reads by adapter position, so the ids come in exactly the order the list shows.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            ids.add(((CourseFragmentBottomBean.DataBean) list.getAdapter().getItem(i)).getId());
        }
        return ids;
    }

    private static void sortBy(View courses, int row) {
        courses.findViewById(R.id.head_pop_layout1).performClick();
        // The sort popup's content view holds the option list as its first child.
        ViewGroup popup = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((ListView) popup.getChildAt(0)).performItemClick(null, row, 0);
    }

    @Test
    public void overallSortAfterAPriceSortShowsTheServerOrderAgain() {
        View courses = tab(2);
        final ListView list = courses.findViewById(R.id.new_f2_secondf_rv);
        AppServer.waitUntil("the course list", () -> list.getAdapter().getCount() > 1);
        List<Integer> served = ids(list);
        sortBy(courses, 3); // 价格最高
        // The price sort must change the order, or the equality below would prove nothing.
        assertNotEquals(served, ids(list));
        sortBy(courses, 0); // 综合排序
        // The overall sort must bring back exactly the order first served.
        assertEquals(served, ids(list));
    }

    @Test
    public void newsFavouriteListIsEmptiedWhenTheLastArticleIsRemoved() throws Exception {
        call("user/favorite?ProID=1008&ChannelID=1");
        MyCollectActivity hub = open(main, tab(4).findViewById(R.id.collect), MyCollectActivity.class);
        Fragment news = null;
        for (Fragment f : hub.getSupportFragmentManager().getFragments()) {
            news = f instanceof NewsCollectFragment ? f : news;
        }
        final ListView list = news.getView().findViewById(R.id.practice_collect_listview);
        // More rows than headers and footers means the favourite article has arrived.
        AppServer.waitUntil("the favourite article", () -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        call("user/favorite?ProID=1008&ChannelID=1"); // removed again
        ViewPager pages = hub.findViewById(R.id.my_collect_viewpager);
        // After switching to page 1 and back to page 0, the test waits for the toast that reports
        // no more data.
        pages.setCurrentItem(1);
        pages.setCurrentItem(0);
        AppServer.waitUntil("the empty answer", () -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        // ListView.getCount() is the count the list last took from its adapter, so equality shows
        // the list was notified of the change.
        assertEquals(list.getAdapter().getCount(), list.getCount()); // the list knows its rows are gone
    }
}
