/*
 * Robolectric tests that drive the account screens reached from the fourth bottom tab, against the
 * stub server that AppServer starts. Each test starts from a fresh main screen on tab 4. It moves
 * from screen to screen by clicking views and building the activity each click started, then
 * checks toasts, saved preferences and the server's rows. The static helpers idle, click, opened,
 * type and toast are also used by MyPagesJobTest.
 */
package com.oblarel.NewCloudApp.jiuwei37726;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.activity.ForgetPwdActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.ForgetPwdAgainActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.my.MySetingActivity;
import com.oblarel.NewCloudApp.jiuwei37726.application.Application;
import com.oblarel.NewCloudApp.jiuwei37726.main.MainActicityBottomMenu;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;
import com.oblarel.NewCloudApp.newApp.activity.NewRegister.LoginAndRegisterActivity;
import com.oblarel.NewCloudApp.newApp.activity.NewRegister.RegisterActivity;
import com.oblarel.NewCloudApp.newApp.activity.NewRegister.RegisterAddName;
import com.oblarel.NewCloudApp.newApp.activity.NewRegister.RegisterSMSCodeActivity;
import com.oblarel.NewCloudApp.newApp.activity.my.ThirdLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Jobs 2-7 from tab 4: sign in, guest, third-party sign-in and binding, register, reset password, sign out and expiry. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobTest {
    /**
     * Shared for the whole run through AppServer.get; tests seed it with addUser and read back its
     * rows and issued codes.
     */
    private StubServer server;
    private MainActicityBottomMenu main;

    @Before
    public void setUp() {
        // Must come before the main screen is built: on its first call AppServer.get sets the
        // headurl system property to the server's base URL.
        server = AppServer.get();
        // dialogList is static, so it is emptied here to keep one test's entries out of the next.
        Application.dialogList.clear();
        main = Robolectric.buildActivity(MainActicityBottomMenu.class).setup().get();
        // Every test begins on tab 4, whose fragment is later found by the tag fg4.
        main.findViewById(R.id.rl_bottom_menu4).performClick();
        idle();
    }

    private Fragment tab4() {
        return main.getSupportFragmentManager().findFragmentByTag("fg4");
    }

    /**
     * Runs the main looper for about 300 ms of wall-clock time, so posted work and replies from
     * other threads get handled.
     */
    static void idle() {
        idle(300);
    }

    static void idle(long ms) {
        // The condition looks only at the clock, so waitUntil keeps idling the looper 100 ms per
        // pass until the real deadline passes; its 30 s limit is far above the 300 to 2000 ms used
        // here.
        long until = System.currentTimeMillis() + ms;
        AppServer.waitUntil("the looper", () -> System.currentTimeMillis() > until);
    }

    /** Clicks a view and opens the screen it starts, as the system would. */
    static <T extends Activity> T click(Activity from, int id, Class<T> next) {
        // The idle lets the click's handler start its activity before opened looks for it.
        from.findViewById(id).performClick();
        idle();
        return opened(from, next);
    }

    static <T extends Activity> T opened(Activity from, Class<T> next) {
        // Started intents without a component are skipped until one names a screen; that screen is
        // then built from the same intent, so its extras reach the new activity.
        Intent i = shadowOf(from).getNextStartedActivity();
        while (i != null && i.getComponent() == null) i = shadowOf(from).getNextStartedActivity();
        assertEquals(next.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(next, i).setup().get();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void toast(String text) {
        // Only the most recent toast is checked, so an earlier toast with the same text already
        // passes, while a different toast shown afterwards does not.
        AppServer.waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private LoginAndRegisterActivity loginScreen() {
        // While signed out, the head picture on tab 4 opens the login screen.
        tab4().getView().findViewById(R.id.iv_headPic).performClick();
        idle();
        return opened(main, LoginAndRegisterActivity.class);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void signInWithWrongThenGoodPassword() {
        LoginAndRegisterActivity login = loginScreen();
        type(login, R.id.etLoginName, "13800000001");
        type(login, R.id.etLoginPwd, "wrong-pass");
        login.findViewById(R.id.tvLogin).performClick();
        // A failed sign-in leaves the login screen open, as the next line checks, so the second
        // attempt reuses the same activity.
        toast("用户名或密码错误");
        assertFalse(login.isFinishing());
        type(login, R.id.etLoginPwd, "abc12345");
        login.findViewById(R.id.tvLogin).performClick();
        toast("登录成功");
        // Success finishes the login screen and leaves the account's number saved as
        // user_userName.
        assertTrue(login.isFinishing());
        assertEquals("13800000001", SPreferencesmyy.getData(main, "user_userName", ""));
    }

    @Test
    public void bothGuestButtonsSignIn() {
        LoginAndRegisterActivity login = loginScreen();
        // tvRegister on the login screen signs a guest in directly; the register screen's fast
        // button then signs in another guest, which shows up as a different saved user name.
        login.findViewById(R.id.tvRegister).performClick();
        toast("登录成功");
        assertEquals("iso_17563", SPreferencesmyy.getData(main, "user_userName", ""));

        RegisterActivity register = click(login, R.id.tvCommonRight, RegisterActivity.class);
        register.findViewById(R.id.tvFastRegister).performClick();
        idle();
        toast("登录成功");
        assertEquals("guest_user", SPreferencesmyy.getData(main, "user_userName", ""));
    }

    @Test
    public void thirdPartySignInOpensTheProfileAndBindsWeChat() {
        LoginAndRegisterActivity login = loginScreen();
        login.findViewById(R.id.iv_qq).performClick();
        toast("请继续完善资料");
        MySetingActivity profile = opened(login, MySetingActivity.class);
        // The profile fills in its user name from the server, so the test waits for the prefix
        // instead of reading the name at once.
        AppServer.waitUntil("the profile", () -> text(profile, R.id.seting_user_name_text_yonghuming).startsWith("QQ_"));

        ThirdLoginActivity third = click(profile, R.id.seting_third_login_layout, ThirdLoginActivity.class);
        assertEquals("未绑定微信账号", text(third, R.id.third_login_wx_tv));
        assertTrue(text(third, R.id.third_login_qq_tv).startsWith("qq_"));
        third.findViewById(R.id.third_login_wx_layout).performClick();
        // Binding the wx account finishes the third-login screen; a new profile screen then loads
        // the state again, and its wx row must read as bound.
        AppServer.waitUntil("the binding", third::isFinishing);

        MySetingActivity again = Robolectric.buildActivity(MySetingActivity.class).setup().get();
        AppServer.waitUntil("the profile again", () -> text(again, R.id.seting_user_name_text_yonghuming).startsWith("QQ_"));
        third = click(again, R.id.seting_third_login_layout, ThirdLoginActivity.class);
        assertEquals("已绑定", text(third, R.id.third_login_wx_tv));
    }

    @Test
    public void registerThenSignInWithTheNewNumber() {
        RegisterActivity register = click(loginScreen(), R.id.tvCommonRight, RegisterActivity.class);
        type(register, R.id.etRegisterMobile, "13700000002");
        type(register, R.id.etRegisterPwd, "Pass1234x");
        ((android.widget.CheckBox) register.findViewById(R.id.checkbox)).setChecked(true);
        // The agreement checkbox is ticked first; the register screen finishes once the code step
        // has opened.
        register.findViewById(R.id.tvRegisterOk).performClick();
        AppServer.waitUntil("the code screen", register::isFinishing);
        RegisterSMSCodeActivity sms = opened(register, RegisterSMSCodeActivity.class);
        RegisterAddName name = click(sms, R.id.tvRegisterOk, RegisterAddName.class);
        type(name, R.id.etAddName, "新学员");
        name.findViewById(R.id.bOK).performClick();
        toast("注册成功");

        // The add-name screen hands over to the login screen, where the new number and password
        // must sign in.
        LoginAndRegisterActivity login = opened(name, LoginAndRegisterActivity.class);
        type(login, R.id.etLoginName, "13700000002");
        type(login, R.id.etLoginPwd, "Pass1234x");
        login.findViewById(R.id.tvLogin).performClick();
        toast("登录成功");
    }

    @Test
    public void forgottenPasswordIsReset() {
        // Seeds this account on the server; the code typed below is the one the server last issued
        // for that number.
        server.addUser("13700000003", "old-pass1", "忘记密码");
        ForgetPwdActivity forget = click(loginScreen(), R.id.tvForgetPwd, ForgetPwdActivity.class);
        type(forget, R.id.etRegisterMobile, "13700000003");
        forget.findViewById(R.id.tvObtainCode).performClick();
        toast("验证码发送成功");
        type(forget, R.id.etMobileCode, server.lastCode("13700000003"));
        ForgetPwdAgainActivity again = click(forget, R.id.tvForgetPwdOk, ForgetPwdAgainActivity.class);
        type(again, R.id.etNewPwd, "new-pass2");
        type(again, R.id.etNewPwdAgain, "new-pass2");
        again.findViewById(R.id.tvForgetPwdAgainOk).performClick();
        toast("密码修改成功");
        // The server's users row for this number must now hold the new password.
        assertEquals("new-pass2", server.rows("users").stream().filter(u -> u.get("mobile").getAsString().equals("13700000003"))
                .findFirst().get().get("_password").getAsString());
    }

    @Test
    public void signOutEndsTheSessionAndAVisitorIsNotToldItExpired() {
        // With no token saved, the profile must show no expiry dialog within 2 s; a null latest
        // dialog also passes.
        Robolectric.buildActivity(MySetingActivity.class).setup();
        idle(2000);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown == null || !AppServer.texts(shown.getWindow().getDecorView()).contains("登录已过期，请重新登录"));

        LoginAndRegisterActivity login = loginScreen();
        type(login, R.id.etLoginName, "13800000001");
        type(login, R.id.etLoginPwd, "abc12345");
        login.findViewById(R.id.tvLogin).performClick();
        toast("登录成功");
        // Kept so it can be used as a stale token after sign-out.
        String token = (String) SPreferencesmyy.getData(main, "user_token", "");
        tab4().getView().findViewById(R.id.tvLoginOut).performClick();
        // The default x tells a missing key apart from an emptied one, so the wait ends only once
        // the token has been set to an empty string.
        AppServer.waitUntil("signed out", () -> "".equals(SPreferencesmyy.getData(main, "user_token", "x")));
        assertEquals("点击头像登录", ((TextView) tab4().getView().findViewById(R.id.tvShowName)).getText().toString());

        // The signed-out token is put back, so the next profile load must show the expiry dialog
        // and empty the saved token again.
        SPreferencesmyy.setData(main, "user_token", token);
        Robolectric.buildActivity(MySetingActivity.class).setup();
        AppServer.waitUntil("the expiry dialog", () -> ShadowDialog.getLatestDialog() != null
                && AppServer.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("登录已过期，请重新登录"));
        assertEquals("", SPreferencesmyy.getData(main, "user_token", "x"));
    }
}
