/*
 * Launches the app the way a launcher tap would and waits for the welcome screen to start the main
 * screen. Then it clicks each of the five bottom tabs and prints the visible texts of the welcome
 * window and of each tab's fragment to standard output, after the stub server's address. Nothing
 * is asserted; the tour fails only if a wait times out or a step throws.
 */
package com.oblarel.NewCloudApp.jiuwei37726;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.oblarel.NewCloudApp.jiuwei37726.activity.WelcomeActivity;
import com.oblarel.NewCloudApp.jiuwei37726.main.MainActicityBottomMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Starts the app from its launcher against the server stand-in and prints what each screen shows:
 * the welcome screen, then the five tabs of the main screen. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTour {
    /**
     * Listed in tab order, so entry i shows the fragment tagged fg(i+1).
     */
    private static final int[] TABS = {R.id.rl_bottom_menu1, R.id.rl_bottom_menu2, R.id.rl_bottom_menu3,
            R.id.rl_bottom_menu4, R.id.rl_bottom_menu5};

    @Test
    public void tour() {
        System.out.println("server stand-in: " + AppServer.get().baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        // The package's launch intent, so the welcome screen gets the same intent a launcher tap
        // gives.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        print("WelcomeActivity", AppServer.texts(welcome.getWindow().getDecorView()).toString());
        final ShadowActivity shadow = shadowOf(welcome);
        final Intent[] next = new Intent[1];
        // Each poll skips componentless intents and stops at the first one that names a screen,
        // which is then used to build the main screen.
        AppServer.waitUntil("the main screen", () -> {
            next[0] = shadow.getNextStartedActivity();
            while (next[0] != null && next[0].getComponent() == null) {
                next[0] = shadow.getNextStartedActivity();
            }
            return next[0] != null;
        });
        MainActicityBottomMenu main = Robolectric.buildActivity(MainActicityBottomMenu.class, next[0]).setup().get();
        for (int i = 0; i < TABS.length; i++) {
            main.findViewById(TABS[i]).performClick();
            // Gives each tab 3 s of real time on the looper to load its data before its texts are
            // read.
            long until = System.currentTimeMillis() + 3000;
            AppServer.waitUntil("tab " + (i + 1), () -> System.currentTimeMillis() > until);
            Fragment tab = main.getSupportFragmentManager().findFragmentByTag("fg" + (i + 1));
            print("tab " + (i + 1) + ": " + tab.getClass().getSimpleName(), AppServer.texts(tab.getView()).toString());
        }
    }

    private static void print(String screen, String texts) {
        System.out.println("== " + screen);
        System.out.println("   " + texts);
    }
}
