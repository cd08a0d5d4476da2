/*
 * Checks how MyOkHttp reacts to three server situations: a stored token the server never issued, a
 * token followed by a later login for the same account, and a repeated request after the answering
 * server has stopped. Each request passes the shared result callback, which writes into reply or
 * error. waitForRequest then polls those holders until one of them fills or its deadline passes.
 * setUp calls AppServer.get() and builds a fresh Robolectric Activity before every test. That
 * activity is both the Context for SPreferencesmyy and the place where shown dialogs and started
 * activities are checked.
 */
package com.oblarel.NewCloudApp.jiuwei37726;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import com.oblarel.NewCloudApp.jiuwei37726.net.HttpRuselt;
import com.oblarel.NewCloudApp.jiuwei37726.net.MyOkHttp;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;
import com.oblarel.NewCloudApp.newApp.activity.NewRegister.LoginAndRegisterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Scanner;

import stubserver.StubServer;

/** How MyOkHttp treats the server's login states and its reply cache. */
@RunWith(RobolectricTestRunner.class)
public class RequestRulesTest {
    private Activity activity;
    /**
     * reply[0] gets the body from setString and error[0] gets the throwable from seterr. Both
     * start null, and waitForRequest treats either one becoming non-null as the request having
     * finished.
     */
    private final String[] reply = new String[1];
    private final Throwable[] error = new Throwable[1];
    private final HttpRuselt result = new HttpRuselt() {
        @Override
        public void setString(String data) {
            reply[0] = data;
        }

        @Override
        public void seterr(Throwable err) {
            error[0] = err;
        }
    };

    @Before
    public void setUp() {
        AppServer.get();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Logs in with a plain URL request rather than through MyOkHttp and returns the string at
     * data.token in the JSON reply. A reply without a data object or token field ends in a
     * NullPointerException.
     */
    private static String login() throws Exception {
        try (InputStream in = new URL(CommonUrl.LOGIN + "?userName=13800000001&userPassword=abc12345").openStream()) {
            // The \\A delimiter matches only at the start of input, so next() returns the whole
            // stream as one token; an empty body makes next() throw.
            String body = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            JsonObject json = new JsonParser().parse(body).getAsJsonObject();
            return json.getAsJsonObject("data").get("token").getAsString();
        }
    }

    /**
     * The condition also turns true once ms milliseconds have passed, so a request that never
     * answers still ends the wait and leaves the asserts that follow to report it.
     */
    private void waitForRequest(long ms) {
        long until = System.currentTimeMillis() + ms;
        AppServer.waitUntil("the request", () -> reply[0] != null || error[0] != null || System.currentTimeMillis() > until);
    }

    @Test
    public void expiredLoginIsClearedAndTheUserAskedToLogIn() {
        // Stores a token the server has never issued, so the bill request below is answered as an
        // invalid login.
        SPreferencesmyy.setData(activity, "user_token", "no-such-token");
        MyOkHttp.getInstance().getData(activity, CommonUrl.HEADURL + "user/bill", new HashMap<String, String>(), result);
        waitForRequest(3000);
        assertNull(reply[0]);
        // The fallback "x" differs from "", so reading "" shows the token was overwritten with an
        // empty string rather than left absent.
        assertEquals("", SPreferencesmyy.getData(activity, "user_token", "x"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void loginElsewhereOpensTheLoginScreen() throws Exception {
        // Two logins for the same account, in order. The request made with the older token must be
        // refused, and the one made with the newer token must succeed.
        String first = login();
        String second = login();
        SPreferencesmyy.setData(activity, "user_token", first);
        MyOkHttp.getInstance().getData(activity, CommonUrl.HEADURL + "user/bill", new HashMap<String, String>(), result);
        waitForRequest(3000);
        assertNull(reply[0]);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginAndRegisterActivity.class.getName(), next.getComponent().getClassName());
        // The started LoginAndRegisterActivity must carry the int extra state set to 8; 0 here is
        // only the fallback for a missing extra.
        assertEquals(8, next.getIntExtra("state", 0));

        // The newer token must still work, so the same request now has to return status 1. This
        // wait is 10000 ms, longer than the 3000 ms used for the refused requests.
        SPreferencesmyy.setData(activity, "user_token", second);
        MyOkHttp.getInstance().getData(activity, CommonUrl.HEADURL + "user/bill", new HashMap<String, String>(), result);
        waitForRequest(10000);
        assertEquals(1, new JsonParser().parse(reply[0]).getAsJsonObject().get("status").getAsInt());
    }

    @Test
    public void cachedReplyAnswersWhenTheServerIsGone() throws Exception {
        // A server separate from the one behind CommonUrl, loaded from stubs/server-data.json, so
        // stopping it cuts off only this url.
        StubServer other = StubServer.start(0, Paths.get("stubs/server-data.json"));
        String url = other.baseUrl() + "home/adverise";
        MyOkHttp.getInstance().getCancleData(true, activity, url, new HashMap<String, String>(), result);
        waitForRequest(10000);
        String first = reply[0];
        assertTrue(first.contains("\"status\":1"));
        other.stop();

        // Clearing the earlier reply keeps waitForRequest from returning at once on it. error[0]
        // is not cleared, so an earlier error would also end the wait.
        reply[0] = null;
        MyOkHttp.getInstance().getCancleData(true, activity, url, new HashMap<String, String>(), result);
        waitForRequest(10000);
        // With the server stopped, the same url must give back the identical body and no error,
        // which only a reply kept from the first call can supply.
        assertEquals(first, reply[0]);
        assertNull(error[0]);
    }
}
