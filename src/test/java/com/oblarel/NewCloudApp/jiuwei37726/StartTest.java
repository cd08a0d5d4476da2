/*
 * Robolectric tests that start the app at WelcomeActivity and check its effects against a
 * StubServer, which AppServer supplies once before any test runs. Each test builds the activity
 * and then hands a condition to AppServer.waitUntil until an effect shows up. The effects checked
 * are the launch of MainActicityBottomMenu, a notice on the home tab, a single main-screen start
 * after skipping, and a rebuilt channel table read through DatabaseHelper. Expected values come
 * from server.rows, so the assertions follow whatever data the stub serves.
 */
package com.oblarel.NewCloudApp.jiuwei37726;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.activity.WelcomeActivity;
import com.oblarel.NewCloudApp.jiuwei37726.main.MainActicityBottomMenu;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import com.google.gson.JsonObject;
import com.j256.ormlite.dao.Dao;
import com.oblarel.NewCloudApp.jiuwei37726.dataclass.AllClassDataClass;
import com.oblarel.NewCloudApp.jiuwei37726.util.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Static and set once in startServer, so every test reads its expected rows from the same
     * server.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = AppServer.get();
    }

    @Test
    public void launcherReachesMainScreenAndHomeTabShowsServerData() {
        Application app = RuntimeEnvironment.getApplication();
        // Uses the app's own launch intent, so WelcomeActivity starts with the intent a launcher
        // would send.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        final ShadowActivity shadow = shadowOf(welcome);
        // A one-element array lets the lambda store the intent it finds, because a captured local
        // must be effectively final.
        final Intent[] next = new Intent[1];
        AppServer.waitUntil("the main screen", () -> {
            next[0] = shadow.getNextStartedActivity();
            // Started intents queue up in order, and any with no component are dropped until one
            // names an activity.
            while (next[0] != null && next[0].getComponent() == null) { // the permission request
                next[0] = shadow.getNextStartedActivity();
            }
            return next[0] != null;
        });
        assertEquals(MainActicityBottomMenu.class.getName(), next[0].getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        // Builds the main screen from the captured intent, so any extras WelcomeActivity added
        // reach it.
        final MainActicityBottomMenu main = Robolectric.buildActivity(MainActicityBottomMenu.class, next[0]).setup().get();
        final Fragment home = main.getSupportFragmentManager().findFragmentByTag("fg1");
        assertNotNull(home);
        // Needs at least one notices row; with none, get(0) throws before any waiting starts.
        final String notice = server.rows("notices").get(0).get("title").getAsString();
        AppServer.waitUntil("the home tab's notice", () -> AppServer.texts(home.getView()).contains(notice));
    }

    @Test
    public void skippingTheCountdownOpensTheMainScreenOnce() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        final TextView skip = welcome.findViewById(R.id.section_label);
        // The skip label is empty until the countdown writes to it, so clicking before that could
        // test nothing.
        AppServer.waitUntil("the countdown", () -> skip.getText().length() > 0);
        skip.performClick();
        final long until = System.currentTimeMillis() + 2000; // the countdown's 3 s pass many times over
        AppServer.waitUntil("the countdown's end", () -> System.currentTimeMillis() > until);
        // Counts every start of the main screen; if both the skip and the countdown's end launched
        // it, mains would be 2 and the test fails.
        int mains = 0;
        // Each getNextStartedActivity call takes one intent off the queue, and the loop ends on
        // null.
        for (Intent next; (next = shadowOf(welcome).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(MainActicityBottomMenu.class.getName())) {
                mains++;
            }
        }
        assertEquals(1, mains);
    }

    @Test
    public void startRebuildsTheNewsChannelsAfterTheTwoFixedOnes() throws Exception {
        // Only the side effects matter here; the activity itself is not kept.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        final Dao<AllClassDataClass.AllClassDataInfo, ?> dao = DatabaseHelper.getHelper(RuntimeEnvironment.getApplication())
                .getDao(AllClassDataClass.AllClassDataInfo.class);
        // More than two rows means served channels were added after the two fixed ones, so the
        // server must supply at least one matching channel or this wait never succeeds.
        AppServer.waitUntil("the channel table", () -> {
            try {
                return dao.queryForAll().size() > 2;
            } catch (java.sql.SQLException e) {
                // The lambda cannot throw the checked SQLException, so it is rethrown as an
                // AssertionError.
                throw new AssertionError(e);
            }
        });
        List<String> served = new ArrayList<>();
        for (JsonObject c : server.rows("channels")) {
            // Keeps only top-level channels (_parent "0") with this _subject, in the order the
            // server lists them.
            if ("0".equals(c.get("_parent").getAsString()) && "20172364842139".equals(c.get("_subject").getAsString())) {
                served.add(c.get("apptitle").getAsString());
            }
        }
        List<AllClassDataClass.AllClassDataInfo> rows = dao.queryForAll();
        // For example, 5 matching channels give 7 rows: row 0 has type "1" and the 头条 title, row 1
        // has type "2", and rows 2 to 6 have type "3" with the served titles in order.
        assertEquals(served.size() + 2, rows.size());
        assertEquals("1", rows.get(0).type);
        assertEquals("头条", rows.get(0).apptitle);
        assertEquals("2", rows.get(1).type);
        for (int i = 2; i < rows.size(); i++) {
            assertEquals("3", rows.get(i).type);
            assertEquals(served.get(i - 2), rows.get(i).apptitle);
        }
    }
}
