package com.oblarel.NewCloudApp.jiuwei37726;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.oblarel.NewCloudApp.jiuwei37726.activity.WelcomeActivity;
import com.oblarel.NewCloudApp.jiuwei37726.main.MainActicityBottomMenu;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = AppServer.get();
    }

    @Test
    public void launcherReachesMainScreenAndHomeTabShowsServerData() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        final ShadowActivity shadow = shadowOf(welcome);
        final Intent[] next = new Intent[1];
        AppServer.waitUntil("the main screen", () -> {
            next[0] = shadow.getNextStartedActivity();
            while (next[0] != null && next[0].getComponent() == null) { // the permission request
                next[0] = shadow.getNextStartedActivity();
            }
            return next[0] != null;
        });
        assertEquals(MainActicityBottomMenu.class.getName(), next[0].getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        final MainActicityBottomMenu main = Robolectric.buildActivity(MainActicityBottomMenu.class, next[0]).setup().get();
        final Fragment home = main.getSupportFragmentManager().findFragmentByTag("fg1");
        assertNotNull(home);
        final String notice = server.rows("notices").get(0).get("title").getAsString();
        AppServer.waitUntil("the home tab's notice", () -> AppServer.texts(home.getView()).contains(notice));
    }
}
