/*
 * Drives the course-video, download and e-book screens in Robolectric as one user, logged in
 * through the login URL. Before each test, logIn fakes a connected Wi-Fi network, fetches the
 * login reply and copies its token, user name and vip flag into SPreferencesmyy, so every screen
 * built afterwards starts logged in. Each test then moves from screen to screen as a user would:
 * it clicks a view, takes the intent the current activity started through next, and builds and
 * sets up the activity that intent names. Waits for replies go through AppServer.waitUntil, either
 * on a condition about the views or, in pause, on elapsed time, and the assertions read both the
 * screens and the server's rows.
 */
package com.oblarel.NewCloudApp.jiuwei37726;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.AbsListView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.bifan.txtreaderlib.ui.HwTxtPlayActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.WelcomeActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.video.OnlineLearnActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.video.VideoActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.video.VideoCacheActivity;
import com.oblarel.NewCloudApp.jiuwei37726.fragement.ClassFragment;
import com.oblarel.NewCloudApp.jiuwei37726.main.MainActicityBottomMenu;
import com.oblarel.NewCloudApp.jiuwei37726.model.OnlineModel;
import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import com.oblarel.NewCloudApp.jiuwei37726.util.DownLoadManager;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;
import com.oblarel.NewCloudApp.newApp.activity.Home.ProgramManagementActivity;
import com.oblarel.NewCloudApp.newApp.activity.my.DianZiShuActivity;
import com.oblarel.NewCloudApp.newApp.activity.my.MyVideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

/** Jobs 14, 15 and 31 and the older learning screen: course videos, their downloads, e-books. */
@RunWith(RobolectricTestRunner.class)
public class CourseVideoJobTest {
    /**
     * Login name sent to CommonUrl.LOGIN; the VIP test switches VIP on for this same name at the
     * server and then logs in again.
     */
    private static final String USER = "13800000001";
    private Application app;

    /**
     * Runs before every test and is called again by hand in the VIP test, so the prefs are
     * rewritten with whatever the server replies at that moment; a failed request throws and fails
     * the test before any screen is built.
     */
    @Before
    public void logIn() throws Exception {
        AppServer.get();
        app = RuntimeEnvironment.getApplication();
        // Registers a connected Wi-Fi network as the active one, so code that asks
        // ConnectivityManager for the active network sees Wi-Fi instead of none.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // NetworkInfo has no public setter for its type name, so the field is written by
        // reflection.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI"); // as a phone names it
        shadowOf(cm).setActiveNetworkInfo(wifi);
        // The Scanner's \A delimiter matches only at the start of input, so next() returns the
        // whole reply body as one string.
        try (InputStream in = new URL(CommonUrl.LOGIN + "?userName=" + USER + "&userPassword=abc12345").openStream()) {
            JsonObject data = new JsonParser().parse(new Scanner(in, "UTF-8").useDelimiter("\\A").next())
                    .getAsJsonObject().getAsJsonObject("data");
            // JsonObject.get returns null for a missing member, so a reply without token, userName
            // or vip fails here with a NullPointerException.
            SPreferencesmyy.setData(app, "user_token", data.get("token").getAsString());
            SPreferencesmyy.setData(app, "user_userName", data.get("userName").getAsString());
            SPreferencesmyy.setData(app, "user_vip", data.get("vip").getAsString());
        }
    }

    /**
     * Starts from the launcher intent, as a tap on the app icon does, and builds the main screen
     * from the intent the welcome screen starts later.
     */
    private MainActicityBottomMenu startMain() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        // A one-slot array, because the lambda may only capture effectively final locals but must
        // hand the found intent back.
        Intent[] main = new Intent[1];
        // Each poll drains the welcome screen's queue of started intents; the condition turns true
        // once one that names a component appears.
        AppServer.waitUntil("the main screen", () -> (main[0] = next(welcome)) != null);
        return Robolectric.buildActivity(MainActicityBottomMenu.class, main[0]).setup().get();
    }

    /** Opens the recent-learning course at row i of tab 1 and returns its video screen. */
    private MyVideoActivity openRecentCourse(int i) {
        MainActicityBottomMenu main = startMain();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("fg1");
        RecyclerView learn = home.getView().findViewById(R.id.new_f1_lenarn_recycler);
        // The recent-learning list must show exactly two rows, so i is 0 or 1.
        AppServer.waitUntil("the recent learning rows", () -> learn.getChildCount() == 2);
        // The click goes to the row's continue layout, not to the row itself.
        learn.getChildAt(i).findViewById(R.id.new_f1_learn_adapter_item_continue_layout).performClick();
        return Robolectric.buildActivity(MyVideoActivity.class, next(main)).setup().get();
    }

    /**
     * getNextStartedActivity removes each intent it returns from the activity's queue. Intents
     * without a component, such as implicit ones, are skipped, and null comes back once the queue
     * is empty. With a queue of an implicit intent followed by one for MyVideoActivity, the second
     * is returned and both are consumed.
     */
    private static Intent next(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(from).getNextStartedActivity();
        }
        return next;
    }

    /**
     * Waits at least ms milliseconds of wall-clock time by giving waitUntil a condition that turns
     * true once the clock passes the deadline; pause(1500) returns no earlier than 1.5 seconds
     * later.
     */
    private static void pause(long ms) {
        long until = System.currentTimeMillis() + ms;
        AppServer.waitUntil("the replies", () -> System.currentTimeMillis() > until);
    }

    @Test
    public void recentCoursesPlayTheirFirstEpisodeAndPickingOneLeavesFavourites() {
        // Expected endings of the first episode's URL for recent row 0 and row 1; endsWith leaves
        // out the server's host part.
        String[] first = {"/files/lesson1.mp4", "/files/lesson4.mp4"};
        for (int i = 0; i < 2; i++) {
            // Each pass starts the app again through startMain, so both rows are opened from a
            // fresh main screen.
            MyVideoActivity video = openRecentCourse(i);
            assertTrue(ReflectionHelpers.<String>getField(video, "moovieUrl").endsWith(first[i]));
        }
        MyVideoActivity video = openRecentCourse(0);
        ListView episodes = video.findViewById(R.id.directory_listivew);
        // Position 1 of the episode list is the course's second episode, so once the replies
        // arrive the URL should end in lesson2.
        shadowOf(episodes).performItemClick(1);
        pause(1500);
        assertTrue(ReflectionHelpers.<String>getField(video, "moovieUrl").endsWith("/files/lesson2.mp4"));
        // Picking an episode must add no row to the server's favorites table.
        assertTrue(AppServer.get().rows("favorites").isEmpty());
    }

    @Test
    public void vipQueuesADownloadAndTheOfflineListShowsAndDeletesIt() throws Exception {
        // VIP is switched on at the server and logIn runs again, because the @Before login stored
        // the non-VIP flag.
        AppServer.get().setVip(USER, true);
        logIn();
        // Robolectric reports a permission as denied until it is granted, so write access is
        // granted before the download is started.
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        MyVideoActivity video = openRecentCourse(0);
        video.findViewById(R.id.video_cun).performClick();
        VideoCacheActivity cache = Robolectric.buildActivity(VideoCacheActivity.class, next(video)).setup().get();
        AbsListView grid = cache.findViewById(R.id.video_cache_gridview);
        shadowOf(grid).performItemClick(0);
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // DownLoadManager.id holds the id of the request it last enqueued; the request's
        // destination shows where the file would be written.
        File file = new File(shadowOf(shadowOf(dm).getRequest(DownLoadManager.id)).getDestination().getPath());
        assertEquals("ShenHeYuan", file.getParentFile().getName());
        // The name is built from the title, a bar, the episode name, a bar, then index 0 and .mp4.
        assertEquals("质量管理基础 第1讲|第1讲|0.mp4", file.getName());
        // No real transfer happens here, so the file is created where the download would put it;
        // createNewFile returns false if a file of that name is left over from an earlier run,
        // which fails the test.
        assertTrue(file.createNewFile()); // the download finishes

        cache.findViewById(R.id.all_video).performClick();
        // The offline list is the MyVideoActivity of the jiuwei37726 activity.my package, not the
        // newApp one imported above, hence the full class name.
        Activity offline = Robolectric.buildActivity(com.oblarel.NewCloudApp.jiuwei37726.activity.my.MyVideoActivity.class,
                next(cache)).setup().get();
        ListView list = offline.findViewById(R.id.my_video_listview);
        pause(300);
        assertTrue(AppServer.texts(list).containsAll(Arrays.asList("质量管理基础 第1讲", "第1讲")));
        // After ivCommonRight is clicked, the same row must still be listed.
        offline.findViewById(R.id.ivCommonRight).performClick();
        pause(300);
        assertTrue(AppServer.texts(list).containsAll(Arrays.asList("质量管理基础 第1讲", "第1讲")));
        // Deleting the row must remove both the file on disk and the adapter's only row.
        list.getChildAt(0).findViewById(R.id.item_online_delete).performClick();
        pause(300);
        assertFalse(file.exists());
        assertEquals(0, list.getAdapter().getCount());

        // a news channel's video row downloads into the same list
        ClassFragment channel = new ClassFragment();
        Bundle args = new Bundle();
        args.putString("classsID", "1012");
        channel.setArguments(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its view exists on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, channel).commitNow();
        ListView rows = channel.getView().findViewById(R.id.list_content_view);
        AppServer.waitUntil("the channel's video row", () -> AppServer.texts(rows).contains("地方考试报名视频讲解"));
        rows.findViewById(R.id.class_item_operate).performClick();
        // The operate click opens a dialog, and its tvLoacationSwitch view starts the download.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvLoacationSwitch).performClick();
        File news = new File(shadowOf(shadowOf(dm).getRequest(DownLoadManager.id)).getDestination().getPath());
        // Both downloads must land in the same folder, which is what lets the offline list show
        // the channel's video too.
        assertEquals(file.getParentFile(), news.getParentFile());
        assertTrue(news.createNewFile());
        // The cache screen from above starts a new offline list, built from scratch so that it
        // reads the folder again.
        cache.findViewById(R.id.all_video).performClick();
        offline = Robolectric.buildActivity(com.oblarel.NewCloudApp.jiuwei37726.activity.my.MyVideoActivity.class,
                next(cache)).setup().get();
        ListView again = offline.findViewById(R.id.my_video_listview);
        pause(300);
        assertTrue(AppServer.texts(again).contains("地方考试报名视频讲解"));
    }

    @Test
    public void anEBookFromTheToolGridOpensInTheReader() {
        MainActicityBottomMenu main = startMain();
        RecyclerView tools = main.getSupportFragmentManager().findFragmentByTag("fg1").getView().findViewById(R.id.new_f1_xuexi_gongju);
        // The grid fills once its reply arrives; its last tile opens the full tool list.
        AppServer.waitUntil("the tool grid", () -> tools.getChildCount() > 0);
        tools.getChildAt(tools.getChildCount() - 1).performClick(); // 全部
        ProgramManagementActivity all = Robolectric.buildActivity(ProgramManagementActivity.class, next(main)).setup().get();
        RecyclerView kecheng = all.findViewById(R.id.program_management_kecheng_recycler);
        kecheng.getChildAt(0).findViewById(R.id.program_management_adapter_item_image).performClick(); // 电子书
        DianZiShuActivity books = Robolectric.buildActivity(DianZiShuActivity.class, next(all)).setup().get();
        // The list view is checked for null before the cast, since it may not be in the layout
        // until the books load.
        AppServer.waitUntil("the books", () -> books.findViewById(R.id.new_order_fragment_listview) != null
                && ((AbsListView) books.findViewById(R.id.new_order_fragment_listview)).getChildCount() > 0);
        shadowOf((AbsListView) books.findViewById(R.id.new_order_fragment_listview)).performItemClick(0);
        Intent[] reader = new Intent[1];
        // The reader's intent is polled for, as it may not have been started by the time the click
        // returns.
        AppServer.waitUntil("the reader", () -> (reader[0] = next(books)) != null);
        HwTxtPlayActivity txt = Robolectric.buildActivity(HwTxtPlayActivity.class, reader[0]).setup().get();
        assertTrue(AppServer.texts(txt.getWindow().getDecorView()).toString().contains("质量是一组固有特性满足要求的程度"));
        // FilePath is where the book was written; the file is deleted so the run leaves nothing
        // behind.
        File book = new File(reader[0].getStringExtra("FilePath"));
        assertTrue(book.delete());
        // File.delete removes a directory only when it is empty, so other files in the folder keep
        // it in place.
        book.getParentFile().delete(); // the app's "/sdcard/" folder, when this run made it
    }

    @Test
    public void theOlderLearningScreenListsTheCoursesAndOpensOne() throws Exception {
        // The controller is kept so that the screen can be paused and resumed at the end.
        ActivityController<OnlineLearnActivity> screen = Robolectric.buildActivity(OnlineLearnActivity.class).setup();
        OnlineLearnActivity learn = screen.get();
        RecyclerView grid = learn.findViewById(R.id.online_listview);
        // More than one child means at least one course besides the list's footer.
        AppServer.waitUntil("the courses", () -> grid.getChildCount() > 1);
        assertTrue(AppServer.texts(grid).contains("质量管理基础 第1讲"));
        grid.getChildAt(1).performClick(); // the second course this user may play; the VIP course before it is not shown
        Intent open = next(learn);
        assertEquals(VideoActivity.class.getName(), open.getComponent().getClassName());
        // The extra is the whole course list and position indexes into it; the -1 default would
        // make get throw if position were missing.
        List<OnlineModel.DataBean> handed = (List<OnlineModel.DataBean>) open.getSerializableExtra("video");
        assertEquals("审核通用知识精讲", handed.get(open.getIntExtra("position", -1)).getTitle());

        // This login's reply is thrown away, so the prefs still hold the token from the earlier
        // login.
        new URL(CommonUrl.LOGIN + "?userName=" + USER + "&userPassword=abc12345").openStream().close(); // on another phone
        // After the pause and resume the grid is read again, and it must hold only its footer.
        screen.pause().resume();
        AppServer.waitUntil("the emptied grid", () -> grid.getChildCount() == 1); // the footer alone
    }
}
