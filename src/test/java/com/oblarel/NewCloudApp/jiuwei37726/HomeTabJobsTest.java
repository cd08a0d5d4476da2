/*
 * Robolectric tests for the first tab of the main screen, reached through the welcome screen as
 * from the launcher and run against the stub server. Helpers find views by their visible text and
 * wait until they are laid out. They also read which screen a click started and sign the data
 * file's user in on the login screen that tab 1 requests. The tests cover the subject picker's
 * effect on the tiles, the daily-practice and offline-bank tiles, the refresh after sign-in, and
 * tool-grid edits made on the management screen.
 */
package com.oblarel.NewCloudApp.jiuwei37726;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.oblarel.NewCloudApp.jiuwei37726.activity.DailyPractice.DaliyPracticeActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.DailyPractice.OfflineActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.DailyPractice.RealSubjectActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.WelcomeActivity;
import com.oblarel.NewCloudApp.jiuwei37726.main.MainActicityBottomMenu;
import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;
import com.oblarel.NewCloudApp.newApp.activity.Home.ProgramManagementActivity;
import com.oblarel.NewCloudApp.newApp.activity.Home.TouchInterface;
import com.oblarel.NewCloudApp.newApp.activity.NewRegister.LoginAndRegisterActivity;
import com.oblarel.NewCloudApp.newApp.activity.my.DianZiShuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

/** Tab 1 (New_F1): subject pick, login refresh and the study-tool grid, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabJobsTest {
    /**
     * Kept as a controller rather than the activity, so the last test can stop the main screen and
     * later restart it.
     */
    private ActivityController<MainActicityBottomMenu> main;
    private Fragment home;

    private void startAtHome() {
        AppServer.get();
        Application app = RuntimeEnvironment.getApplication();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        final Intent[] next = new Intent[1];
        // The welcome screen starts the main screen on its own; each poll drains componentless
        // intents and ends once an intent names a screen.
        AppServer.waitUntil("the main screen", () -> {
            do {
                next[0] = shadowOf(welcome).getNextStartedActivity();
            } while (next[0] != null && next[0].getComponent() == null);
            return next[0] != null;
        });
        main = Robolectric.buildActivity(MainActicityBottomMenu.class, next[0]).setup();
        home = main.get().getSupportFragmentManager().findFragmentByTag("fg1");
        // Tab 1 is ready once its signed-out notice shows; the loop below then drops whatever the
        // start launched, so next() sees only what a test's own click starts.
        AppServer.waitUntil("the home data", () -> AppServer.texts(home.getView()).contains("您还没有登陆哦!"));
        while (shadowOf(main.get()).getNextStartedActivity() != null) {
            // drop what the start opened
        }
    }

    /**
     * Waits until a direct child of the group shows the text anywhere in its subtree, then returns
     * that child; for a recycler or list only the rows already laid out are searched.
     */
    private static View child(ViewGroup group, String text) {
        AppServer.waitUntil(text, () -> find(group, text) != null);
        return find(group, text);
    }

    private static View find(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (AppServer.texts(group.getChildAt(i)).contains(text)) {
                return group.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Waits until the holder at that adapter position is bound, which needs its row to be laid
     * out.
     */
    private static View cell(RecyclerView grid, int position) {
        AppServer.waitUntil("cell " + position, () -> grid.findViewHolderForAdapterPosition(position) != null);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private Intent next(Class<?> screen) {
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Opens the management screen from the grid's 全部 tile and builds it from the intent tab 1
     * started.
     */
    private Activity manageTools() {
        child(home.getView().findViewById(R.id.new_f1_xuexi_gongju), "全部").performClick();
        return Robolectric.buildActivity(ProgramManagementActivity.class, next(ProgramManagementActivity.class)).setup().get();
    }

    /** Signs the data file's user in on the login screen that tab 1 asked for with request 1000. */
    private ShadowActivity.IntentForResult signIn() {
        ShadowActivity.IntentForResult asked = shadowOf(main.get()).getNextStartedActivityForResult();
        assertEquals(LoginAndRegisterActivity.class.getName(), asked.intent.getComponent().getClassName());
        // Tab 1 asks from a support fragment, which packs its own index into the high 16 bits of
        // the request code, so only the low 16 bits are compared with 1000.
        assertEquals(1000, asked.requestCode & 0xffff);
        Activity login = Robolectric.buildActivity(LoginAndRegisterActivity.class, asked.intent).setup().get();
        ((EditText) login.findViewById(R.id.etLoginName)).setText("13800000001");
        ((EditText) login.findViewById(R.id.etLoginPwd)).setText("abc12345");
        login.findViewById(R.id.tvLogin).performClick();
        AppServer.waitUntil("the login", login::isFinishing);
        // The finished login screen must also report RESULT_OK; the caller passes the result back
        // to the main screen itself.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        return asked;
    }

    private void pickSecondSubject() {
        startAtHome();
        home.getView().findViewById(R.id.tvCommonTitle).performClick();
        // The title opens a popup whose list's first item holds the subject tags; that item is
        // inflated straight from the adapter instead of being taken from the shown list.
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.f3_pop_liteview);
        ViewGroup tags = list.getAdapter().getView(0, null, list).findViewById(R.id.item_f3_pop_flowlayout);
        child(tags, "注册咨询师").performClick();
    }

    @Test
    public void pickedSubjectIsWhatTheTilesOpen() {
        pickSecondSubject();
        child(home.getView().findViewById(R.id.new_f1_xuexi_gongju), "历年真题").performClick();
        // After this subject is picked, the past-exam tile must pass 489 as its id extra.
        assertEquals("489", next(RealSubjectActivity.class).getStringExtra("id"));
    }

    /**
     * The tall screen lets the management recyclers lay out every row, since child only finds rows
     * that are laid out.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void dailyPracticeOfTheSecondSubjectHasQuestions() {
        pickSecondSubject();
        Activity manage = manageTools();
        child(manage.findViewById(R.id.program_management_tiku_recycler), "每日一练")
                .findViewById(R.id.program_management_adapter_item_image).performClick();
        // Built from the intent that the image click started on the management screen.
        Activity daily = Robolectric.buildActivity(DaliyPracticeActivity.class, shadowOf(manage).getNextStartedActivity()).setup().get();
        // the first sub-folder of subject 489 and its question types (one single choice, one true/false)
        AppServer.waitUntil("the questions", () -> AppServer.texts(daily.getWindow().getDecorView())
                .containsAll(Arrays.asList("当前栏目：注册咨询师", "单选", "判断")));
    }

    @Test
    public void loginFromTheHomeTabShowsTheUsersOrderAndRecentLearning() throws Exception {
        startAtHome();
        home.getView().findViewById(R.id.new_f1_buy_button).performClick();
        ShadowActivity.IntentForResult asked = signIn();

        String token = (String) SPreferencesmyy.getData(main.get(), "user_token", "");
        // Places an order for product 7001 as the signed-in user over plain HTTP, and the server
        // then marks it paid; two learning records follow, the second for a VIP course.
        call(token, "pay/save/Order?state=0&ProID=7001&attrID=9001");
        AppServer.get().markPaid("13800000001", "7001");
        call(token, "online/recoder?ChannelID=5&InfoID=8003&content=note");
        call(token, "online/recoder?ChannelID=5&InfoID=8002&content=note"); // a VIP course this user may not play
        // Hands the login's OK result to the main screen; tab 1 must then show the paid course.
        shadowOf(main.get()).receiveResult(asked.intent, Activity.RESULT_OK, null);
        AppServer.waitUntil("the order", () -> AppServer.texts(home.getView()).contains("质量管理体系基础班"));
        List<String> shown = AppServer.texts(home.getView().findViewById(R.id.new_f1_lenarn_recycler));
        assertEquals("审核通用知识精讲", shown.get(0));
        // The first recent-learning entry must be the allowed course, and the VIP course must not
        // be listed at all.
        assertFalse(shown.toString(), shown.contains("审核实务精讲（会员）"));
    }

    @Test
    public void signingInFromAGoToLoginDialogRefreshesTheHomeTab() {
        startAtHome();
        child(home.getView().findViewById(R.id.new_f1_xuexi_gongju), "我的学习").performClick();
        // The dialog's confirm button asks for the login screen that signIn then completes.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_sure_text).performClick(); // 去登陆
        shadowOf(main.get()).receiveResult(signIn().intent, Activity.RESULT_OK, null);
        AppServer.waitUntil("the signed-in tab", () -> !AppServer.texts(home.getView()).contains("您还没有登陆哦!"));
    }

    /**
     * The same tall screen as above, so the question-bank grid lays out the offline cell.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void offlineBankInTheQuestionBankGridOpensTheOfflineBank() {
        startAtHome();
        Activity manage = manageTools();
        child(manage.findViewById(R.id.program_management_tiku_recycler), "离线题库")
                .findViewById(R.id.program_management_adapter_item_image).performClick();
        assertEquals(OfflineActivity.class.getName(), shadowOf(manage).getNextStartedActivity().getComponent().getClassName());
    }

    private static void call(String token, String path) throws Exception {
        // Sends a GET with the token header and requires status 200; the body stream is closed
        // unread.
        HttpURLConnection c = (HttpURLConnection) new URL(CommonUrl.HEADURL + path).openConnection();
        c.setRequestProperty("token", token);
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }

    @Test
    public void addedRemovedAndDraggedToolsAreWhatTheHomeTabShows() {
        startAtHome();
        child(home.getView().findViewById(R.id.new_f1_xuexi_gongju), "全部").performClick();
        ActivityController<ProgramManagementActivity> manage =
                Robolectric.buildActivity(ProgramManagementActivity.class, next(ProgramManagementActivity.class)).setup();
        // The main screen is stopped while the management screen is in front and is restarted and
        // resumed after it, as the system would do.
        main.pause().stop();
        Activity screen = manage.get();
        RecyclerView mine = screen.findViewById(R.id.program_management_mychoose_recycler);
        screen.findViewById(R.id.program_management_bianji_text).performClick();
        // drag 难点攻克 from the third row to the second place, then remove it by its icon there
        cell(mine, 9);
        ((TouchInterface) mine.getAdapter()).onMove(9, 1);
        // After the cell at position 9 is moved to position 1, that cell must show only that
        // tool's text.
        assertEquals("[难点攻克]", AppServer.texts(cell(mine, 1)).toString());
        cell(mine, 1).findViewById(R.id.program_management_adapter_item_right_image).performClick();
        RecyclerView courses = screen.findViewById(R.id.program_management_kecheng_recycler);
        child(courses, "电子书").findViewById(R.id.program_management_adapter_item_right_image).performClick();
        // Waits for position 9 again and moves that cell to position 2, where the final list
        // expects the e-book tool.
        cell(mine, 9);
        ((TouchInterface) mine.getAdapter()).onMove(9, 2);
        screen.findViewById(R.id.program_management_back_image).performClick();
        manage.pause().stop().destroy();

        main.restart().resume();
        RecyclerView grid = home.getView().findViewById(R.id.new_f1_xuexi_gongju);
        // The grid is compared only once it shows a child for every adapter item.
        AppServer.waitUntil("the tool grid", () -> grid.getChildCount() == grid.getAdapter().getItemCount());
        assertEquals(Arrays.asList("我的学习", "离线学习", "电子书", "考前押题", "做题记录", "我的错题", "在线选课", "历年真题",
                "模拟试题", "全部"), AppServer.texts(grid));
        // The moved e-book tile must also open the e-book screen.
        child(grid, "电子书").performClick();
        next(DianZiShuActivity.class);
    }
}
