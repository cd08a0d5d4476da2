package com.oblarel.NewCloudApp.jiuwei37726;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** The server stand-in for the tests, one per run; the app's address setting points at it. */
public final class AppServer {
    /**
     * One server per class load, shared by every test that calls get().
     */
    private static StubServer server;

    private AppServer() {
    }

    /** Starts the stand-in with the shipped data file once, before the app reads its address. */
    public static synchronized StubServer get() {
        if (server == null) {
            try {
                // Port 0 takes any free port; baseUrl() reports the one chosen.
                server = StubServer.start(0, Paths.get("stubs/server-data.json"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            // Set only after start, since the address holds the chosen port.
            System.setProperty("headurl", server.baseUrl());
        }
        return server;
    }

    /** Runs the main looper, moving its clock on, until the condition holds (replies arrive on other threads). */
    public static void waitUntil(String what, BooleanSupplier done) {
        // Every wait gives up after 30 s of wall-clock time.
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // Each round moves the looper clock 100 ms, so delayed posts run. The sleep lets
            // replies from other threads arrive.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of the shown TextViews under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden or gone view is skipped with all its children.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
