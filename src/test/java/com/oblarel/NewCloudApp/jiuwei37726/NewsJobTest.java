/*
 * Checks the news tab's channels, an article screen with its comment box, and the refusal of a
 * paid article, against the server that AppServer.get() returns. newsChannel is the shared way in:
 * it builds the welcome screen from the launcher intent, stores a login, takes the main screen
 * from the welcome screen's started intents, opens tab 5 and clicks the channel's title. From
 * there the tests find views by their shown text and click the nearest clickable ancestor, as a
 * finger would. Expected titles are looked up in the server's articles rows, so the assertions
 * follow the server data rather than copies of it.
 */
package com.oblarel.NewCloudApp.jiuwei37726;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.oblarel.NewCloudApp.jiuwei37726.activity.NewsDetailActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.PlayVideoActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.RealQuestion.CalendarActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.WelcomeActivity;
import com.oblarel.NewCloudApp.jiuwei37726.dataclass.ClassListDataClass;
import com.oblarel.NewCloudApp.jiuwei37726.fragement.NewsFragment;
import com.oblarel.NewCloudApp.jiuwei37726.hepler.NewsDbHelper;
import com.oblarel.NewCloudApp.jiuwei37726.main.MainActicityBottomMenu;
import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;
import com.oblarel.NewCloudApp.jiuwei37726.view.XListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Scanner;

import stubserver.StubServer;

/** Job 11: the news tab (tab 5), its channels and the article screen, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NewsJobTest {
    /**
     * Set once for the class in startServer; title and the tests read its rows.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = AppServer.get();
    }

    /** Logs the data file's user in, writing the prefs the login screen writes. */
    private static void logIn(Context context) throws Exception {
        // The reply is read whole: with the \A delimiter, Scanner.next() returns everything up to
        // the end of input.
        try (InputStream in = new URL(CommonUrl.LOGIN + "?userName=13800000001&userPassword=abc12345").openStream()) {
            JsonObject data = new JsonParser().parse(new Scanner(in, "UTF-8").useDelimiter("\\A").next())
                    .getAsJsonObject().getAsJsonObject("data");
            SPreferencesmyy.setData(context, "user_token", data.get("token").getAsString());
            // user_userID is stored as well; a member missing from the reply makes get return null
            // and this line throw.
            SPreferencesmyy.setData(context, "user_userID", data.get("userID").getAsString());
            SPreferencesmyy.setData(context, "user_userName", data.get("userName").getAsString());
        }
    }

    /** From the launcher to the main screen, then tab 5 and the channel with the given title. */
    private static MainActicityBottomMenu newsChannel(String channel) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        final ShadowActivity welcome = shadowOf(Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get());
        // The login is stored after the welcome screen is set up but before its next screen is
        // awaited.
        logIn(app);
        final Intent[] next = new Intent[1];
        // Polls the welcome screen's started intents until one names a screen; the array carries
        // that intent out of the lambda.
        AppServer.waitUntil("the main screen", () -> (next[0] = next(welcome)) != null);
        MainActicityBottomMenu main = Robolectric.buildActivity(MainActicityBottomMenu.class, next[0]).setup().get();
        main.findViewById(R.id.rl_bottom_menu5).performClick();
        // click returns false until the channel's title is shown under a clickable view, so
        // waitUntil retries; by the time it returns true, the click has been made exactly once.
        AppServer.waitUntil("the channel " + channel, () -> click(main.getWindow().getDecorView(), channel));
        return main;
    }

    /** The next screen started, past Android's permission requests (the welcome screen's, tab 5's location). */
    private static Intent next(ShadowActivity from) {
        // Drains intents from the activity's queue until one names a component; if the queue runs
        // empty first, null is returned.
        Intent next;
        do {
            next = from.getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    /** The shown page of the news tab. */
    private static View page(MainActicityBottomMenu main) {
        // The first NewsFragment whose user-visible hint is set is the page on screen; the result
        // is null when none has it set.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewsFragment && f.getUserVisibleHint()) {
                return f.getView();
            }
        }
        return null;
    }

    /** Clicks the shown text's nearest clickable view, as a finger would; false while there is none. */
    private static boolean click(View root, String text) {
        View v = find(root, text);
        // Walks up from the matched text view to the first ancestor with a click listener; the
        // root's parent is not a View, so the walk ends with null if no view has a listener.
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v != null) {
            v.performClick();
            // Runs the main looper's queued work so that whatever the click posted has happened
            // before the caller goes on.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return v != null;
    }

    /**
     * Searches depth-first, in child order, for a TextView whose text equals the given text
     * exactly; a view that is not VISIBLE is skipped together with all of its children.
     */
    private static View find(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Looks up an article's title by id among the server's articles rows; an unknown id throws an
     * AssertionError carrying that id.
     */
    private static String title(String id) {
        for (JsonObject a : server.rows("articles")) {
            if (a.get("id").getAsString().equals(id)) {
                return a.get("title").getAsString();
            }
        }
        throw new AssertionError(id);
    }

    @Test
    public void channelListOpensAnArticleWhereACommentIsPosted() throws Exception {
        final MainActicityBottomMenu main = newsChannel("考试动态");
        // Articles 1001 and 1002 must both be listed before one of them is clicked.
        AppServer.waitUntil("the channel's articles", () -> AppServer.texts(page(main)).containsAll(
                Arrays.asList(title("1001"), title("1002"))));
        // red_packeg is expected to be visible on this channel's page.
        assertEquals(View.VISIBLE, page(main).findViewById(R.id.red_packeg).getVisibility());
        assertTrue(click(page(main), title("1002")));
        final ShadowActivity shadow = shadowOf(main);
        final Intent[] opened = new Intent[1];
        // The intent is polled for, since the article screen may be started after the click
        // returns.
        AppServer.waitUntil("the article screen", () -> (opened[0] = next(shadow)) != null);
        Intent open = opened[0];
        assertEquals(NewsDetailActivity.class.getName(), open.getComponent().getClassName());
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, open).setup().get();
        final TextView shown = detail.findViewById(R.id.tvNewsShowTitle);
        AppServer.waitUntil("the article's title", () -> title("1002").equals(shown.getText().toString()));
        // The body is read from the data last passed to loadDataWithBaseURL, since the shadow
        // WebView renders nothing.
        String body = shadowOf((WebView) detail.findViewById(R.id.wvNewsDetail)).getLastLoadDataWithBaseURL().data;
        assertTrue(body, body.contains("审核员考试报名条件解读。正文内容示例。"));

        // Opening the comment box and sending it while it is still empty must give the toast
        // checked next.
        detail.findViewById(R.id.llwritecomment).performClick();
        detail.findViewById(R.id.btsendcomment).performClick();
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.etinputcommont)).setText("讲得清楚");
        // Runs the work queued on the main looper after the text is set, before the second send.
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.btsendcomment).performClick();
        // Exactly one comment row must reach the server, holding the typed text.
        AppServer.waitUntil("the comment", () -> server.rows("comments").size() == 1);
        assertEquals("讲得清楚", server.rows("comments").get(0).get("content").getAsString());
        // The success toast follows the server's reply, so it is waited for rather than checked at
        // once.
        AppServer.waitUntil("the answer", () -> "发布成功，等待审核！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void labelChannelShowsItsSubChannelsAndVideos() throws Exception {
        final MainActicityBottomMenu main = newsChannel("视频课堂");
        AppServer.waitUntil("the first sub-channel", () -> AppServer.texts(page(main)).contains(title("1009")));
        assertTrue(click(page(main), title("1009")));
        // Clicking a video row starts PlayVideoActivity at once, with no reply to wait for.
        assertEquals(PlayVideoActivity.class.getName(), next(shadowOf(main)).getComponent().getClassName());
        // Switching sub-channel must replace the rows: 1008 appears and 1009 is gone.
        assertTrue(click(page(main), "备考资料"));
        AppServer.waitUntil("the second sub-channel", () -> AppServer.texts(page(main)).contains(title("1008")));
        assertFalse(AppServer.texts(page(main)).contains(title("1009")));
        XListView list = page(main).findViewById(R.id.xlvinformationitem);
        // Row count before load-more; with no second page, it must stay the same.
        int rows = list.getAdapter().getCount();
        list.mFooterView.performClick(); // load more: there is no second page
        // mLoading is read by reflection and is false once the load-more reply has been handled.
        AppServer.waitUntil("the next page", () -> !ReflectionHelpers.<Boolean>getField(list, "mLoading"));
        assertEquals(rows, list.getAdapter().getCount());
    }

    @Test
    public void headlinePageOpensTheSubjectsExamCalendar() throws Exception {
        final MainActicityBottomMenu main = newsChannel("头条");
        // The countdown entry is clicked inside the condition, which retries until the entry is
        // shown.
        AppServer.waitUntil("the countdown", () -> click(page(main), "考试倒计时"));
        Intent open = next(shadowOf(main));
        assertEquals(CalendarActivity.class.getName(), open.getComponent().getClassName());
        final TextView exam = Robolectric.buildActivity(CalendarActivity.class, open).setup().get().findViewById(R.id.mSubTitle);
        // The calendar screen should show the title of the server's first calendar row.
        final String title = server.rows("calendar").get(0).get("title").getAsString();
        AppServer.waitUntil("the calendar's exam", () -> title.equals(exam.getText().toString()));
    }

    @Test
    public void paidArticleIsRefusedWithTheServersReason() throws Exception {
        // Robolectric gives each test a fresh application, so this first attempt runs with no
        // stored login; a bare Activity hosts the dialog.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ClassListDataClass.ClassListDataInfo item = new ClassListDataClass.ClassListDataInfo();
        item.id = "1004";
        // Article 1004 is opened through the helper directly, not from a list.
        NewsDbHelper.jumpToNewsDetail(activity, item, item.id);
        AppServer.waitUntil("the refusal", () -> ShadowDialog.getLatestDialog() != null && find(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), "本内容有权限，至少是会员") != null);
        ShadowDialog.getLatestDialog().dismiss();

        // After logging in, the refusal text changes to the server's reason for a logged-in user
        // who lacks access.
        logIn(activity);
        NewsDbHelper.jumpToNewsDetail(activity, item, item.id);
        AppServer.waitUntil("the refusal", () -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "未参加培训或未购买VIP会员") != null);
        // A refusal starts no screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
