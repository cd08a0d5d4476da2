/*
 * Runs the offline practice journey against the stub server using the static helpers of
 * QuestionPracticeJobTest. It logs in as a VIP, downloads the first past paper from tab 3 and
 * waits until DBManager holds exactly one stored paper. Then it stops the server and opens that
 * paper from the offline list. Because the server is already stopped, the paper's title and first
 * question can only come from the local database.
 */
package com.oblarel.NewCloudApp.jiuwei37726;

import static com.oblarel.NewCloudApp.jiuwei37726.QuestionPracticeJobTest.click;
import static com.oblarel.NewCloudApp.jiuwei37726.QuestionPracticeJobTest.clickRow;
import static com.oblarel.NewCloudApp.jiuwei37726.QuestionPracticeJobTest.list;
import static com.oblarel.NewCloudApp.jiuwei37726.QuestionPracticeJobTest.next;
import static com.oblarel.NewCloudApp.jiuwei37726.QuestionPracticeJobTest.open;
import static com.oblarel.NewCloudApp.jiuwei37726.QuestionPracticeJobTest.page;
import static com.oblarel.NewCloudApp.jiuwei37726.QuestionPracticeJobTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.activity.DailyPractice.OfflineActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.DailyPractice.RealSubjectActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.RealQuestion.PracticeModeActivity;
import com.oblarel.NewCloudApp.jiuwei37726.hepler.DBManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A paper downloaded from tab 3's past papers and practised from the offline bank with the server gone (its own JVM). */
@RunWith(RobolectricTestRunner.class)
public class QuestionOfflineJobTest {
    @Test
    public void downloadedPaperIsPractisedWithoutTheServer() {
        // The shared static server field is assigned here before start is called. start reads it
        // in logIn through setVip, and the other class's @BeforeClass does not run for this class.
        QuestionPracticeJobTest.server = AppServer.get();
        QuestionPracticeJobTest.start(true);
        RealSubjectActivity papers = open(tab(R.id.rl_bottom_menu3, "fg3", R.id.layout3_bottom_1), RealSubjectActivity.class);
        list(papers, R.id.subject_listview);
        click(papers, R.id.ivCommonRight); // download mode
        clickRow(list(papers, R.id.subject_listview), 0, R.id.item_real_subject_download);
        DBManager db = new DBManager(RuntimeEnvironment.getApplication());
        // The SQLException is checked, so it is rethrown as an AssertionError to escape the lambda
        // and fail the test. Waiting for a size of exactly 1 also fails the test if the download
        // stores more than one paper.
        AppServer.waitUntil("the download", () -> {
            try {
                return db.queryAll().size() == 1;
            } catch (java.sql.SQLException e) {
                throw new AssertionError(e);
            }
        });

        // The server is stopped only after the download is stored and before the offline tab is
        // opened. Every screen from here on therefore has to work from local data.
        QuestionPracticeJobTest.server.stop();
        OfflineActivity offline = open(tab(R.id.rl_bottom_menu3, "fg3", R.id.layout3_top_3), OfflineActivity.class);
        ListView saved = list(offline, R.id.offline_listview);
        assertTrue(AppServer.texts(saved.getAdapter().getView(0, null, saved)).contains("2026年注册审核员考试真题（上）"));
        clickRow(saved, 0, R.id.item_daliy_practice_rate);
        // next consumes the intent the offline row started, so the practice screen is built with
        // the extras the offline list sent.
        PracticeModeActivity practice = Robolectric.buildActivity(PracticeModeActivity.class, next(PracticeModeActivity.class)).setup().get();
        TextView question = page(practice, 0).findViewById(R.id.fragment_practice_content);
        assertTrue(question.getText().toString().contains("质量管理体系标准的核心是什么？"));

        click(offline, R.id.ivCommonRight); // delete mode, no paper ticked
        click(offline, R.id.delete);
        // With nothing ticked, delete mode followed by the delete button must leave the single
        // downloaded paper in the list.
        assertEquals(1, list(offline, R.id.offline_listview).getAdapter().getCount());
    }
}
