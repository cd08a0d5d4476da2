/*
 * Robolectric tests for pages under the fourth tab and related forms, run as the data file's
 * account against the stub server. setUp signs in over plain HTTP and saves the token and user
 * name before the main screen is built, so every screen starts signed in. Helpers drive
 * number-picker dialogs and answer the album and crop intents with a small PNG. The tests then
 * check the server's rows, toasts and what the forms and lists show.
 */
package com.oblarel.NewCloudApp.jiuwei37726;

import static com.oblarel.NewCloudApp.jiuwei37726.AccountJobTest.click;
import static com.oblarel.NewCloudApp.jiuwei37726.AccountJobTest.idle;
import static com.oblarel.NewCloudApp.jiuwei37726.AccountJobTest.opened;
import static com.oblarel.NewCloudApp.jiuwei37726.AccountJobTest.toast;
import static com.oblarel.NewCloudApp.jiuwei37726.AccountJobTest.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.oblarel.NewCloudApp.google.zxing.activity.CaptureActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.my.JackarooActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.my.MyRecordActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.my.MySetingActivity;
import com.oblarel.NewCloudApp.jiuwei37726.application.Application;
import com.oblarel.NewCloudApp.jiuwei37726.main.MainActicityBottomMenu;
import com.oblarel.NewCloudApp.jiuwei37726.model.RecordModel;
import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;
import com.oblarel.NewCloudApp.newApp.activity.my.RealNameAuthenticationActivity;
import com.oblarel.NewCloudApp.newApp.activity.qiuzhi.CreateResumeActivity;
import com.oblarel.NewCloudApp.newApp.activity.query.ChengJiJieGuoActivity;
import com.oblarel.NewCloudApp.newApp.activity.questionandanswer.AskQuestionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import stubserver.StubServer;

/** Jobs 28-31 as the data file's user: profile pickers, real-name check, notes, scan, score query, ask, affiliation, résumé. */
@RunWith(RobolectricTestRunner.class)
public class MyPagesJobTest {
    /**
     * Read by me() and by the ask test to check what the screens sent.
     */
    private StubServer server;
    private MainActicityBottomMenu main;

    @Before
    public void setUp() throws Exception {
        server = AppServer.get();
        Application.dialogList.clear();
        // The login reply's whole body is read in one piece, since the \A delimiter matches only
        // at the start of the input.
        try (InputStream in = new URL(CommonUrl.LOGIN + "?userName=13800000001&userPassword=abc12345").openStream()) {
            JsonObject data = new JsonParser().parse(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getAsJsonObject().getAsJsonObject("data");
            // Saved before the main screen is built, so it starts with this token and user name.
            SPreferencesmyy.setData(RuntimeEnvironment.getApplication(), "user_token", data.get("token").getAsString());
            SPreferencesmyy.setData(RuntimeEnvironment.getApplication(), "user_userName", data.get("userName").getAsString());
        }
        main = Robolectric.buildActivity(MainActicityBottomMenu.class).setup().get();
        main.findViewById(R.id.rl_bottom_menu4).performClick();
        idle();
    }

    /**
     * Finds a view in the fragment tagged fg4; setUp has already opened that tab.
     */
    private View tab4(int id) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("fg4");
        return f.getView().findViewById(id);
    }

    private JsonObject me() {
        // Row 0 of users is taken to be the signed-in account.
        return server.rows("users").get(0);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Turns the wheels of the shown picker to these rows and confirms. */
    private static void pick(int... rows) {
        // Treats the latest dialog as an AlertDialog whose custom view's first child holds one
        // NumberPicker per wheel, in wheel order; the row numbers are passed to setValue as they
        // are.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup wheels = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        for (int i = 0; i < rows.length; i++) {
            NumberPicker wheel = (NumberPicker) wheels.getChildAt(i);
            wheel.setValue(rows[i]);
            if (i == 0 && rows.length > 1) { // the linked second wheel follows the first
                // For pick(1, 0), the first wheel goes to 2 and then back to 1, and only after
                // that is the second wheel set to 0.
                wheel.setValue(rows[i] + 1);
                wheel.setValue(rows[i]);
            }
        }
        // The positive button confirms, and idle lets the chosen values reach the screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Answers the album and crop apps the way PhotoBuilder asks them: a picture written to the crop's output file. */
    private static void answerPhoto(Activity a) throws Exception {
        // The first started intent is taken as the album request and answered with a content URI
        // for one image.
        Intent album = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/1")));
        Intent crop = shadowOf(a).getNextStartedActivity();
        // The crop names its output by URI; the picture is written under that URI's last path
        // segment in the external pictures folder, or in a photo folder under the app's files when
        // there is no external folder.
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File dir = a.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        try (FileOutputStream file = new FileOutputStream(new File(dir != null ? dir : new File(a.getFilesDir(), "photo"), out.getLastPathSegment()))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        // The crop is answered only after the file has been written.
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent());
        idle();
    }

    @Test
    public void twoProfilePickersInARowKeepBothValues() {
        MySetingActivity profile = click(main, R.id.ivlayout, MySetingActivity.class);
        // The data file starts the account as 男, so this wait also shows that the profile has
        // loaded.
        AppServer.waitUntil("the profile", () -> text(profile, R.id.seting_sex_tex2).equals("男"));
        profile.findViewById(R.id.seting_layout4).performClick();
        // Row 1 of the sex wheel is saved on the server as 女, and row 4 of the education wheel
        // below is saved as 硕士.
        pick(1);
        AppServer.waitUntil("sex saved", () -> me().get("sex").getAsString().equals("女"));
        profile.findViewById(R.id.seting_xueli_layout).performClick();
        pick(4);
        AppServer.waitUntil("education saved", () -> me().get("ks_edu").getAsString().equals("硕士"));
        // The second picker must not undo the first, either on the server or on screen.
        assertEquals("女", me().get("sex").getAsString());
        assertEquals("女", text(profile, R.id.seting_sex_tex2));
    }

    @Test
    public void realNameSubmissionShowsPendingUntilReviewed() throws Exception {
        MySetingActivity profile = click(main, R.id.ivlayout, MySetingActivity.class);
        RealNameAuthenticationActivity real = click(profile, R.id.seting_shiming_layout, RealNameAuthenticationActivity.class);
        // Waits for the not-yet-submitted label before the front and back photos are uploaded.
        AppServer.waitUntil("the state", () -> text(real, R.id.real_name_authentication_user_cord_tijiao).equals("提交"));
        real.findViewById(R.id.real_name_authentication_user_cord_zhengmian).performClick();
        answerPhoto(real);
        real.findViewById(R.id.real_name_authentication_user_cord_fanmian).performClick();
        answerPhoto(real);
        type(real, R.id.real_name_authentication_user_name, "张三");
        type(real, R.id.real_name_authentication_user_cord_number, "110101199001011234");
        real.findViewById(R.id.real_name_authentication_user_cord_tijiao).performClick();
        // Confirms the submit dialog; the button label then turns to the pending state, which a
        // new profile screen must also show.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_sure_text).performClick();
        toast("已提交审核");
        AppServer.waitUntil("pending", () -> text(real, R.id.real_name_authentication_user_cord_tijiao).equals("待审核"));

        MySetingActivity again = Robolectric.buildActivity(MySetingActivity.class).setup().get();
        AppServer.waitUntil("pending on the profile", () -> text(again, R.id.seting_shiming_tex_state).equals("待审核"));
    }

    @Test
    public void aNoteIsAddedToMyNotes() {
        MyRecordActivity notes = Robolectric.buildActivity(MyRecordActivity.class).setup().get();
        notes.findViewById(R.id.record_text).performClick();
        // The note editor is the latest popup window the application shows.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((TextView) popup.getContentView().findViewById(R.id.notes_editext)).setText("第三章要点");
        popup.getContentView().findViewById(R.id.notes_pop_submit).performClick();
        ListView list = notes.findViewById(R.id.my_record_listview);
        // Exactly one note must be listed, with the typed text as its content.
        AppServer.waitUntil("the note listed", () -> list.getAdapter().getCount() == 1);
        assertEquals("第三章要点", ((RecordModel.DataBean) list.getAdapter().getItem(0)).getContent());
    }

    @Test
    public void aScannedCodeIsShown() {
        // The camera permission is granted first, so the scan icon starts the capture screen
        // directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tab4(R.id.ivScan).performClick();
        idle();
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The capture result carries the code in the result extra, and the tab must show it back
        // as a toast.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "https://example.test/cert/2026001"));
        toast("https://example.test/cert/2026001");
    }

    @Test
    public void scoreIsFoundByTicketNumberAlone() {
        // A ticket number with an empty IDCard extra must still return one score row.
        ChengJiJieGuoActivity result = Robolectric.buildActivity(ChengJiJieGuoActivity.class,
                new Intent().putExtra("ticketno", "2026001").putExtra("IDCard", "")).setup().get();
        ListView list = result.findViewById(R.id.my_zheng_shu_recycler);
        AppServer.waitUntil("the score", () -> list.getAdapter().getCount() == 1);
    }

    @Test
    public void aQuestionIsAsked() {
        AskQuestionActivity ask = Robolectric.buildActivity(AskQuestionActivity.class).setup().get();
        // A second on the looper lets the screen finish its start-up before the pickers are
        // opened.
        idle(1000);
        ask.findViewById(R.id.ask_question_type).performClick();
        // Row 1 of the type picker must be sent as ClassID 2, and row 2 of the reward picker as
        // money 10, as the server row shows.
        pick(1);
        ask.findViewById(R.id.ask_question_xuanshang).performClick();
        pick(2);
        type(ask, R.id.ask_question_title, "内审员怎么报名");
        type(ask, R.id.ask_question_content, "需要哪些材料？");
        ask.findViewById(R.id.ask_question_tijiao).performClick();
        toast("提交问题");
        JsonObject row = server.rows("asks").get(0);
        assertEquals("内审员怎么报名", row.get("topic").getAsString());
        assertEquals("2", row.get("ClassID").getAsString());
        assertEquals("10", row.get("money").getAsString());
    }

    @Test
    public void anAffiliationApplicationIsListed() {
        JackarooActivity jackaroo = Robolectric.buildActivity(JackarooActivity.class).setup().get();
        type(jackaroo, R.id.apply_name, "李四");
        type(jackaroo, R.id.apply_phone, "13900000000");
        type(jackaroo, R.id.apply_sub, "质量管理");
        jackaroo.findViewById(R.id.apply_submit).performClick();
        toast("提交成功");
        ListView list = jackaroo.findViewById(R.id.look_listview);
        // The list's adapter can still be null before the first load, so the wait checks for that
        // first.
        AppServer.waitUntil("the application listed", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
    }

    @Test
    public void resumePickersFillTheForm() {
        CreateResumeActivity resume = Robolectric.buildActivity(CreateResumeActivity.class).setup().get();
        resume.findViewById(R.id.create_resume_sex_layout).performClick();
        // Row 0 of sex must show as 男 and row 3 of education as 本科.
        pick(0);
        resume.findViewById(R.id.create_resume_xueli_layout).performClick();
        pick(3);
        resume.findViewById(R.id.create_resume_city_layout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup wheels = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        // Wheel rows are read as indexes into the displayed values, counting from 0; the first
        // part of the city is the first wheel's row 1.
        String city = ((NumberPicker) wheels.getChildAt(0)).getDisplayedValues()[1];
        pick(1, 0);
        // The second wheel is read only after picking, because its values follow the first wheel;
        // the form shows both names joined.
        city += ((NumberPicker) wheels.getChildAt(1)).getDisplayedValues()[0];
        assertEquals("男", text(resume, R.id.create_resume_sex));
        assertEquals("本科", text(resume, R.id.create_resume_xueli));
        assertEquals(city, text(resume, R.id.create_resume_city));
    }
}
