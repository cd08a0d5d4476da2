/*
 * Walks the question bank's practice screens, the practice record and the reminders as one user,
 * checking both the screens and the rows the server holds afterwards. Before each test, start logs
 * in as a non-VIP and builds the main screen, which is kept in the static main that tab uses.
 * Tests that need a VIP call logIn(true), which rewrites the server flag and the stored prefs
 * without restarting the app. Screens are reached through tab, open and next: a click, then the
 * next intent started anywhere in the application, whose class is asserted before the screen is
 * built. Waits go through AppServer.waitUntil, either on a condition or, in idle, on 300 ms of
 * wall-clock time.
 */
package com.oblarel.NewCloudApp.jiuwei37726;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.oblarel.NewCloudApp.jiuwei37726.activity.DailyPractice.CollectActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.DailyPractice.DaliyPracticeActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.DailyPractice.RealSubjectActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.DailyPractice.SimulationActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.RealQuestion.CalendarActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.RealQuestion.ErrorActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.RealQuestion.ModuleExameActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.RealQuestion.NotesActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.RealQuestion.PracticeModeActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.RealQuestion.PracticeModelErrorActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.RealQuestion.TimeActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.WelcomeActivity;
import com.oblarel.NewCloudApp.jiuwei37726.main.MainActicityBottomMenu;
import com.oblarel.NewCloudApp.jiuwei37726.model.PracticeModeModel;
import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPUtils;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;
import com.oblarel.NewCloudApp.newApp.activity.kaoshi.NanDianActivity;
import com.oblarel.NewCloudApp.newApp.activity.kaoshi.NewErrorListActivity;
import com.oblarel.NewCloudApp.newApp.activity.kaoshi.NewPracticeResultActivity;
import com.oblarel.NewCloudApp.newApp.activity.kaoshi.SearchResultActivity;
import com.oblarel.NewCloudApp.newApp.activity.kaoshi.TestQuestionSearchActivity;
import com.oblarel.NewCloudApp.newApp.activity.my.NewMyPrcRecordActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.TimerTask;

import stubserver.StubServer;

/** The question bank's practice jobs from tab 3 (and the practice record from tab 1), as the data file's user. */
@RunWith(RobolectricTestRunner.class)
public class QuestionPracticeJobTest {
    /**
     * Login name of the data file's user; logIn sets VIP for it at the server and stores it as
     * both user_userName and mobile.
     */
    private static final String USER = "13800000001";
    static StubServer server;
    /**
     * Set by start and used by tab; each test's setUp replaces it, so tabs are always clicked on
     * the current test's main screen.
     */
    private static MainActicityBottomMenu main;

    @BeforeClass
    public static void startServer() {
        server = AppServer.get();
    }

    @Before
    public void setUp() {
        // Every test starts as a non-VIP; VIP tests switch afterwards with logIn(true).
        start(false);
    }

    /** Logs in and starts the app from its launcher to the main screen. */
    static void start(boolean vip) {
        // The login is stored before the welcome screen is built, so the welcome screen starts
        // with it already in place.
        logIn(vip);
        // The welcome screen is built without the launcher intent; the main screen's intent is
        // then taken from the application-wide queue, not from the welcome activity.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        main = Robolectric.buildActivity(MainActicityBottomMenu.class, next(MainActicityBottomMenu.class)).setup().get();
    }

    /** Logs the data file's user in and stores what the app's login stores. */
    private static void logIn(boolean vip) {
        // VIP is set at the server before the login request, so the reply and later server checks
        // see the new state.
        server.setVip(USER, vip);
        Application app = RuntimeEnvironment.getApplication();
        try (InputStream in = new URL(CommonUrl.LOGIN + "?userName=" + USER + "&userPassword=abc12345").openStream()) {
            JsonObject data = new JsonParser().parse(new Scanner(in, "UTF-8").useDelimiter("\\A").next())
                    .getAsJsonObject().getAsJsonObject("data");
            SPreferencesmyy.setData(app, "user_token", data.get("token").getAsString());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        // The user name and VIP flag are written from the arguments rather than from the reply,
        // into SPreferencesmyy and also SPUtils, where user_vip is 1 for a VIP and 0 otherwise.
        SPreferencesmyy.setData(app, "user_userName", USER);
        SPreferencesmyy.setData(app, "user_vip", vip ? "1" : "0");
        SPUtils.put("user_vip", vip ? "1" : "0");
        SPUtils.put("mobile", USER);
    }

    /**
     * Clicks a bottom-menu button, lets the tab's fragment settle for 300 ms, then returns the
     * tile with the given id inside the fragment found by tag; a tag with no fragment makes
     * tab.getView() throw.
     */
    static View tab(int button, String tag, int tile) {
        main.findViewById(button).performClick();
        idle();
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag(tag);
        return tab.getView().findViewById(tile);
    }

    /** Clicks a view and builds the screen it starts. */
    static <T extends Activity> T open(View button, Class<T> screen) {
        // next waits for the started screen and asserts that it is of the requested class before
        // the screen is built.
        button.performClick();
        return Robolectric.buildActivity(screen, next(screen)).setup().get();
    }

    /**
     * Drains the application's queue of started intents, so a screen started by any activity is
     * found, and skips intents that have no component. The wait ends at the first intent that
     * names a component, and the assertion fails if that intent names a screen other than the one
     * expected.
     */
    static Intent next(Class<? extends Activity> screen) {
        final Intent[] next = new Intent[1];
        AppServer.waitUntil(screen.getSimpleName(), () -> {
            next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (next[0] != null && next[0].getComponent() == null) {
                next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            return next[0] != null;
        });
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /**
     * Waits 300 ms of wall-clock time through the same waitUntil used for conditions, so that
     * replies and posted work can land.
     */
    static void idle() {
        long until = System.currentTimeMillis() + 300;
        AppServer.waitUntil("idle", () -> System.currentTimeMillis() > until);
    }

    /**
     * Waits until a view with the id exists, has an adapter and holds at least rows items; the
     * view is looked up again afterwards because it may only appear during the wait.
     */
    static ListView list(View root, int id, int rows) {
        AppServer.waitUntil("the list", () -> {
            ListView l = root.findViewById(id);
            return l != null && l.getAdapter() != null && l.getAdapter().getCount() >= rows;
        });
        return root.findViewById(id);
    }

    /**
     * An activity's list holding at least one row.
     */
    static ListView list(Activity screen, int id) {
        return list(screen.getWindow().getDecorView(), id, 1);
    }

    /**
     * Content of the popup window opened last; called again after each pick, it returns the newest
     * popup.
     */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    /** Clicks a view of a list row as the row's adapter binds it. */
    static void clickRow(ListView list, int row, int id) {
        // The row is bound afresh with getView(row, null, list) instead of being taken from the
        // laid-out children, so this works before layout and for rows that are off screen; the
        // listeners set in getView then fire.
        list.getAdapter().getView(row, null, list).findViewById(id).performClick();
        idle();
    }

    /**
     * All texts of the latest dialog, joined by List.toString; with no dialog shown this throws,
     * which is why some waits check for null first.
     */
    private static String dialog() {
        return AppServer.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString();
    }

    /** The view of the question page at a position. */
    static View page(FragmentActivity practice, int position) {
        // The page is a fragment whose id argument equals position and which has a view; the wait
        // lasts until the pager has created that page, and if several fragments match, the last
        // one wins.
        final View[] page = new View[1];
        AppServer.waitUntil("question " + position, () -> {
            for (Fragment f : practice.getSupportFragmentManager().getFragments()) {
                if (f.getArguments() != null && f.getArguments().getInt("id", -1) == position && f.getView() != null) {
                    page[0] = f.getView();
                }
            }
            return page[0] != null;
        });
        return page[0];
    }

    /**
     * The score row for a paper id, or null while none has been written; chapter practice is
     * recorded under the id -1.
     */
    private static JsonObject record(String paper) {
        for (JsonObject r : server.rows("scores")) {
            if (r.get("sjid").getAsString().equals(paper)) {
                return r;
            }
        }
        return null;
    }

    @Test
    public void dailyPracticeOpensFourTimesADayAndWithoutLimitForAVip() {
        // layout3_top_2 on tab 3 opens the daily practice.
        DaliyPracticeActivity daily = open(tab(R.id.rl_bottom_menu3, "fg3", R.id.layout3_top_2), DaliyPracticeActivity.class);
        ListView sets = list(daily, R.id.fragment_daliy_listview);
        // The first four opens each start PracticeModelErrorActivity with the question set in
        // listModel.
        for (int i = 0; i < 4; i++) {
            clickRow(sets, 0, R.id.item_module_text2);
            assertTrue(next(PracticeModelErrorActivity.class).getSerializableExtra("listModel") instanceof List);
        }
        // The fifth open on the same day starts no screen and shows the daily-limit dialog
        // instead.
        clickRow(sets, 0, R.id.item_module_text2);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(dialog(), dialog().contains("会员每天限制四次，你可以继续购买会员无限制使用"));

        // As a VIP the limit no longer applies; the prefs and the server flag change while the
        // same main screen stays.
        logIn(true);
        daily = open(tab(R.id.rl_bottom_menu3, "fg3", R.id.layout3_top_2), DaliyPracticeActivity.class);
        sets = list(daily, R.id.fragment_daliy_listview);
        click(daily, R.id.ivCommonRight); // another column, kept for the other days' tabs
        // The column popup is cascaded: a pick in its first list fills the second, which must hold
        // at least three rows before position 2 is picked.
        list(popup(), R.id.first_listview, 1).performItemClick(null, 0, 0); // 注册审核员
        list(popup(), R.id.second_listview, 3).performItemClick(null, 2, 2); // 审核通用知识
        idle();
        ((ViewPager) daily.findViewById(R.id.trade_container)).setCurrentItem(2);
        idle();
        clickRow(sets, 0, R.id.item_module_text2);
        List<?> set = (List<?>) next(PracticeModelErrorActivity.class).getSerializableExtra("listModel");
        // The first question of the set handed on must be the one expected for the picked column.
        assertEquals("审核计划应由谁批准？", ((PracticeModeModel.DataBean) set.get(0)).getTitle());
    }

    /** Opens the first chapter's practice from tab 3 (the chapter list's first open). */
    private PracticeModeActivity chapterPractice() {
        // The chapter list must hold exactly two chapters; the first row's text2 opens that
        // chapter's practice.
        ModuleExameActivity chapters = open(tab(R.id.rl_bottom_menu3, "fg3", R.id.layout3_top_1), ModuleExameActivity.class);
        ListView list = list(chapters, R.id.module_listview);
        assertEquals(2, list.getAdapter().getCount());
        clickRow(list, 0, R.id.item_module_text2);
        return Robolectric.buildActivity(PracticeModeActivity.class, next(PracticeModeActivity.class)).setup().get();
    }

    @Test
    public void chapterAnsweredRightAndWrongIsHandedInOnTheLastPage() {
        PracticeModeActivity practice = chapterPractice();
        // On question 0, the first option row is the right answer.
        page(practice, 0).findViewById(R.id.layout1).performClick(); // 对, right
        // On page 0 this button moves on; on page 1, the last of the two, it hands the paper in
        // and starts the result screen.
        practice.findViewById(R.id.rl_bottom_menu4).performClick();
        idle();
        page(practice, 1).findViewById(R.id.layout2).performClick(); // B, wrong
        idle();
        practice.findViewById(R.id.rl_bottom_menu4).performClick();
        Intent result = next(NewPracticeResultActivity.class);
        // isTrue maps a page index to a state: question 0, answered right, gives 0, and question
        // 1, answered wrong, gives 1.
        Map<?, ?> states = (Map<?, ?>) result.getSerializableExtra("isTrue");
        assertEquals(0, states.get(0));
        assertEquals(1, states.get(1));

        // The score row is written by a reply that comes after the result screen starts, so it is
        // waited for.
        AppServer.waitUntil("the record", () -> record("-1") != null);
        JsonObject record = record("-1");
        assertEquals("章节练习", record.get("title").getAsString());
        // Two questions asked, one right and a score of 1, with the wrongly answered question
        // 40007 recorded in worry.
        assertEquals("2", record.get("kscount").getAsString());
        assertEquals("1", record.get("ksright").getAsString());
        assertEquals("1", record.get("score").getAsString());
        assertEquals("40007", server.rows("worry").get(0).get("question").getAsString());
    }

    @Test
    public void backKeyAsksToHandInAndKeepsThePaperOpen() {
        PracticeModeActivity practice = chapterPractice();
        page(practice, 0);
        // Back is sent as a down and then an up, because Activity handles the back key on the up
        // of a press it saw go down.
        practice.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        practice.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog(), dialog().contains("确定要交卷吗"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_cancel_text).performClick(); // 继续作答
        // Choosing to keep answering must leave the paper open.
        assertFalse(practice.isFinishing());
    }

    @Test
    public void predictedPapersListedAndAPaperHandedInIsInThePracticeRecordForAVip() {
        // VIP is set before tab 3 is opened for the paper lists.
        logIn(true);
        RealSubjectActivity predicted = open(tab(R.id.rl_bottom_menu3, "fg3", R.id.f3_layout2), RealSubjectActivity.class);
        ListView rows = list(predicted, R.id.subject_listview);
        // One predicted paper, with the expected title.
        assertEquals(1, rows.getAdapter().getCount());
        assertTrue(AppServer.texts(rows.getAdapter().getView(0, null, rows)).contains("2027年注册审核员考前押题卷"));

        RealSubjectActivity papers = open(tab(R.id.rl_bottom_menu3, "fg3", R.id.layout3_bottom_1), RealSubjectActivity.class);
        ListView list = list(papers, R.id.subject_listview);
        // The past-paper list holds two papers; the rate view of the first one opens the mode
        // dialog.
        assertEquals(2, list.getAdapter().getCount());
        clickRow(list, 0, R.id.item_daliy_practice_rate);
        // The dialog may appear only after a reply, so it is polled for.
        AppServer.waitUntil("the mode dialog", () -> ShadowDialog.getLatestDialog() != null && dialog().contains("练习模式"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_cancel_text).performClick(); // 练习模式
        PracticeModeActivity practice = Robolectric.buildActivity(PracticeModeActivity.class, next(PracticeModeActivity.class)).setup().get();
        // Only the first question is answered before the paper is handed in.
        page(practice, 0).findViewById(R.id.layout1).performClick();
        idle();
        // The title bar's back arrow asks to hand in, as the back key does, and the sure button
        // hands in now.
        practice.findViewById(R.id.ivCommonTitleBack).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_sure_text).performClick(); // 现在交卷
        next(NewPracticeResultActivity.class);
        // The paper's score row, under id 5001, must exist before the record screen is opened.
        AppServer.waitUntil("the record", () -> record("5001") != null);

        NewMyPrcRecordActivity record = open(tab(R.id.rl_bottom_menu1, "fg1", R.id.new_f1_work_more), NewMyPrcRecordActivity.class);
        AppServer.waitUntil("the listed record", () -> AppServer.texts(record.getWindow().getDecorView()).contains("2026年注册审核员考试真题（上）"));
        List<String> texts = AppServer.texts(record.getWindow().getDecorView());
        // Three questions in total and one right, as only the first was answered.
        assertTrue(texts.toString(), texts.contains("总共：3题") && texts.contains("做对：1题"));
    }

    @Test
    public void mockPapersAreListedOnFirstOpen() {
        SimulationActivity mock = open(tab(R.id.rl_bottom_menu3, "fg3", R.id.layout3_bottom_2), SimulationActivity.class);
        ListView rows = list(mock, R.id.simulation_listview);
        // Row 0 is bound directly from the adapter so that its texts can be read.
        assertTrue(AppServer.texts(rows.getAdapter().getView(0, null, rows)).contains("质量管理体系模拟卷一"));
    }

    /** Opens the first mock paper in the mode that the VIP's dialog button picks. */
    private PracticeModeActivity mockPaper(int modeButton) {
        logIn(true);
        SimulationActivity mock = open(tab(R.id.rl_bottom_menu3, "fg3", R.id.layout3_bottom_2), SimulationActivity.class);
        clickRow(list(mock, R.id.simulation_listview), 0, R.id.item_daliy_practice_rate);
        AppServer.waitUntil("the mode dialog", () -> ShadowDialog.getLatestDialog() != null && dialog().contains("练习模式"));
        // The mode dialog's cancel button picks practice mode and its sure button exam mode, as
        // the two tests below use them.
        ShadowDialog.getLatestDialog().findViewById(modeButton).performClick();
        return Robolectric.buildActivity(PracticeModeActivity.class, next(PracticeModeActivity.class)).setup().get();
    }

    @Test
    public void mockPaperPickedStepByStepIsNoWrongAnswerAndASinglePickLocksEveryRow() {
        PracticeModeActivity practice = mockPaper(R.id.dialog_confirm_cancel_text); // 练习模式
        // Question 0 is multiple choice; its options are picked one at a time, with an idle after
        // each.
        View multi = page(practice, 0); // ABD
        for (int row : new int[] {R.id.layout1, R.id.layout2, R.id.layout4}) {
            multi.findViewById(row).performClick();
            idle();
        }
        // The pager must be on page 2 before that page's fragment exists for page to find.
        practice.getViewPager().setCurrentItem(2);
        View single = page(practice, 2); // A, with a row E
        single.findViewById(R.id.layout1).performClick();
        idle();
        // A single pick on a single-choice question disables every option row, including E.
        assertFalse(single.findViewById(R.id.layoute).isEnabled());
        // The id is matched with its quotes, so only the exact string value 40013 counts, not an
        // id that merely contains it; step-by-step picks must record no wrong answer.
        assertFalse(server.rows("worry").toString().contains("\"40013\""));
    }

    @Test
    public void examHandsThePaperInWhenTheCountdownEnds() {
        PracticeModeActivity exam = mockPaper(R.id.dialog_confirm_sure_text); // 考试模式
        page(exam, 0);
        // time is set to 1 and the countdown task is run directly, so its last tick happens
        // without waiting for the timer; the paper must then be handed in and recorded as 5007.
        ReflectionHelpers.setField(exam, "time", 1);
        ReflectionHelpers.<TimerTask>getField(exam, "task").run();
        next(NewPracticeResultActivity.class);
        AppServer.waitUntil("the record", () -> record("5007") != null);
    }

    /** Opens the hard-point drill from tab 3 on the subject 质量管理体系. */
    private NanDianActivity hardPointDrill() {
        // layout3_bottom_3 on tab 3 opens the drill, and its first header's cascaded popup picks
        // the subject; the wait ends once the subject's name is shown.
        NanDianActivity drill = open(tab(R.id.rl_bottom_menu3, "fg3", R.id.layout3_bottom_3), NanDianActivity.class);
        click(drill, R.id.head_pop_layout1);
        list(popup(), R.id.first_listview, 1).performItemClick(null, 0, 0); // 注册审核员
        list(popup(), R.id.second_listview, 2).performItemClick(null, 1, 1); // 质量管理体系
        AppServer.waitUntil("the subject", () -> AppServer.texts(drill.getWindow().getDecorView()).contains("质量管理体系"));
        return drill;
    }

    /** Picks a row of the option popup that a header of the drill opens. */
    private static void choose(NanDianActivity drill, int header, int row) {
        // The header's popup holds its options in a ListView as its first child; performItemClick
        // passes the row as both position and id.
        click(drill, header);
        ((ListView) ((ViewGroup) popup()).getChildAt(0)).performItemClick(null, row, row);
    }

    @Test
    public void hardPointDrillAnsweredWrongIsInTheWrongAnswerBookUntilCleared() {
        NanDianActivity drill = hardPointDrill();
        // As a non-VIP, asking for the VIP questions is refused with a dialog.
        click(drill, R.id.nandian_shi); // VIP试题, for a non-VIP
        AppServer.waitUntil("the refusal", () -> dialog().contains("您无权限浏览此类型栏目的题目"));
        // Row 2 of the third header's popup selects the ordinary questions, which this user may
        // drill.
        choose(drill, R.id.head_pop_layout3, 2); // 普通试题
        click(drill, R.id.nandian_shi);
        Intent drilled = next(PracticeModelErrorActivity.class);
        List<?> questions = (List<?>) drilled.getSerializableExtra("listModel");
        // Three questions come back, and the first has tmtype 2.
        assertEquals(3, questions.size());
        PracticeModeModel.DataBean first = (PracticeModeModel.DataBean) questions.get(0);
        assertEquals("2", first.getTmtype());

        PracticeModelErrorActivity practice = Robolectric.buildActivity(PracticeModelErrorActivity.class, drilled).setup().get();
        // Picking B answers the first question wrongly, so its id appears, quoted, in the worry
        // rows.
        page(practice, 0).findViewById(R.id.layout2).performClick(); // B, wrong
        AppServer.waitUntil("the wrong answer", () -> server.rows("worry").toString().contains("\"" + first.getId() + "\""));

        // layout3_top_4 opens the wrong-answer book, which must list the question by its title.
        NewErrorListActivity book = open(tab(R.id.rl_bottom_menu3, "fg3", R.id.layout3_top_4), NewErrorListActivity.class);
        View screen = book.getWindow().getDecorView();
        AppServer.waitUntil("the book", () -> AppServer.texts(screen).toString().contains(first.getTitle()));
        // Clearing asks for confirmation; after it, the server's worry rows are empty and the
        // title is no longer shown.
        click(book, R.id.tvCommonRight); // 清空
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_sure_text).performClick();
        AppServer.waitUntil("the cleared book", () -> server.rows("worry").isEmpty() && !AppServer.texts(screen).toString().contains(first.getTitle()));
    }

    @Test
    public void hardPointMultiChoicePickedStepByStepIsNotAnsweredWrong() {
        NanDianActivity drill = hardPointDrill();
        // Row 1 of the second header picks multiple choice, and row 2 of the third picks the
        // ordinary questions.
        choose(drill, R.id.head_pop_layout2, 1); // 多选
        choose(drill, R.id.head_pop_layout3, 2); // 普通试题
        click(drill, R.id.nandian_shi);
        PracticeModelErrorActivity practice = Robolectric.buildActivity(PracticeModelErrorActivity.class,
                next(PracticeModelErrorActivity.class)).setup().get();
        View multi = page(practice, 0); // ABC
        for (int row : new int[] {R.id.layout1, R.id.layout2, R.id.layout3}) {
            multi.findViewById(row).performClick();
            idle();
        }
        // Each pick adds its letter, so three picks show ABC as the answer.
        assertEquals("ABC", ((TextView) multi.findViewById(R.id.fragment_practice_my)).getText().toString());
        // No answer row for question 40003 may be sent while options are still being picked.
        assertFalse(server.rows("answers").toString().contains("\"40003\""));
    }

    @Test
    public void favouriteQuestionIsListedByItsTitle() {
        PracticeModeActivity practice = chapterPractice();
        page(practice, 0);
        // rl_bottom_menu3 on the practice screen stores the shown question as a favourite.
        click(practice, R.id.rl_bottom_menu3); // 收藏
        AppServer.waitUntil("the favourite", () -> server.rows("favorites").size() == 1);
        CollectActivity favourites = open(tab(R.id.rl_bottom_menu3, "fg3", R.id.layout3_bottom_4), CollectActivity.class);
        // The favourite is listed with its number, a dot and the question's title.
        AppServer.waitUntil("the listed favourite", () -> AppServer.texts(favourites.getWindow().getDecorView())
                .contains("1. 质量是一组固有特性满足要求的程度。"));
    }

    @Test
    public void noteAndErrorReportAreSentForTheQuestion() {
        // Question 0 of the chapter practice, 40006, gets both a note and an error report.
        View question = page(chapterPractice(), 0);
        NotesActivity notes = open(question.findViewById(R.id.fragment_practice_notes), NotesActivity.class);
        // tvCommonRight opens the note popup, whose field and submit button are found in the
        // popup's content.
        click(notes, R.id.tvCommonRight);
        ((EditText) popup().findViewById(R.id.notes_editext)).setText("定义要背熟");
        popup().findViewById(R.id.notes_pop_submit).performClick();
        AppServer.waitUntil("the listed note", () -> AppServer.texts(notes.getWindow().getDecorView()).contains("定义要背熟"));
        // The note row records the question under _question.
        assertEquals("40006", server.rows("notes").get(0).get("_question").getAsString());

        // The error report screen is opened from the same question page.
        ErrorActivity report = open(question.findViewById(R.id.fragment_practice_error), ErrorActivity.class);
        ((EditText) report.findViewById(R.id.erroe_editext)).setText("选项有误");
        click(report, R.id.tvCommonRight);
        // One correction row must carry the question id as stid, along with the typed text.
        AppServer.waitUntil("the error report", () -> server.rows("corrections").size() == 1);
        JsonObject sent = server.rows("corrections").get(0);
        assertEquals("40006", sent.get("stid").getAsString());
        assertEquals("选项有误", sent.get("content").getAsString());
    }

    @Test
    public void searchFindsOpenQuestionsAndKeepsTheTerm() {
        TestQuestionSearchActivity search = open(tab(R.id.rl_bottom_menu3, "fg3", R.id.new_f3_top_layout), TestQuestionSearchActivity.class);
        // The column is picked in two steps: the first list fills the second, where row 0 is
        // chosen.
        click(search, R.id.test_question_search_lanmu);
        list(popup(), R.id.first_listview, 1).performItemClick(null, 0, 0); // 注册审核员
        list(popup(), R.id.second_listview, 2).performItemClick(null, 0, 0); // 全部
        ((EditText) search.findViewById(R.id.test_question_search_content_tv)).setText("审核");
        // Searching starts the result screen; the results arrive by reply, so they are waited for.
        click(search, R.id.test_question_search_tv);
        SearchResultActivity found = Robolectric.buildActivity(SearchResultActivity.class, next(SearchResultActivity.class)).setup().get();
        AppServer.waitUntil("the results", () -> AppServer.texts(found.getWindow().getDecorView()).toString().contains("审核计划应由谁批准？"));
        // A question from a VIP paper must not be found by this non-VIP.
        assertTrue(!AppServer.texts(found.getWindow().getDecorView()).toString().contains("审核证据必须是可验证的。")); // a VIP paper's

        // Opening the search again must show the term typed before.
        search = open(tab(R.id.rl_bottom_menu3, "fg3", R.id.new_f3_top_layout), TestQuestionSearchActivity.class);
        idle();
        assertTrue(AppServer.texts(search.getWindow().getDecorView()).contains("审核"));
    }

    @Test
    public void smsReminderIsOrderedForTheNextExam() {
        CalendarActivity calendar = open(tab(R.id.rl_bottom_menu3, "fg3", R.id.kaoshi), CalendarActivity.class);
        String exam = server.rows("calendar").get(0).get("title").getAsString();
        // The screen's exam title must match the server's first calendar row.
        AppServer.waitUntil("the exam", () -> AppServer.texts(calendar.getWindow().getDecorView()).contains(exam));
        click(calendar, R.id.calendar_btn);
        // Exactly one reminder row, for this user's mobile and the shown exam, followed by the
        // success toast.
        AppServer.waitUntil("the reminder", () -> server.rows("reminders").size() == 1);
        assertEquals(USER, server.rows("reminders").get(0).get("mobile").getAsString());
        assertEquals(exam, server.rows("reminders").get(0).get("title").getAsString());
        assertEquals("定制成功，将在24小时内发送短信提醒", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dailyReminderIsScheduledAtThePickedTime() {
        TimeActivity reminder = open(tab(R.id.rl_bottom_menu3, "fg3", R.id.remind), TimeActivity.class);
        TimePicker picker = reminder.findViewById(R.id.timepicker);
        // setHour and setMinute exist from API 23.
        picker.setHour(20);
        picker.setMinute(5);
        click(reminder, R.id.shed);
        // The alarm's trigger time is read back into a Calendar in the default time zone and
        // checked as 20:05, which the screen must also show.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) reminder.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(20, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, at.get(Calendar.MINUTE));
        assertTrue(AppServer.texts(reminder.getWindow().getDecorView()).contains("20:05"));
    }
}
