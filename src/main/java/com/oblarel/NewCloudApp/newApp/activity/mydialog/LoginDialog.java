/*
 * An activity shown as a centred, slightly transparent dialog that displays a prompt and closes
 * when its button is pressed. onCreate inflates the layout, binds the views, sizes the window from
 * the screen metrics that the two static helpers read, and then picks the prompt text from the
 * launching intent.
 */
package com.oblarel.NewCloudApp.newApp.activity.mydialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.R;

public class LoginDialog extends Activity {

    @BindView(R.id.button)
    Button button;
    @BindView(com.oblarel.NewCloudApp.jiuwei37726.R.id.tvPrompt)
    TextView tvPrompt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.oblarel.NewCloudApp.jiuwei37726.R.layout.activity_login_dialog);
        ButterKnife.bind(this);
//        设置弹窗的参数
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        lp.x = 0;
        lp.y = 0;
        lp.alpha = 0.9f;
        // Width is 90% of the screen and height is half of it, truncated to int; for example, a
        // 1080 by 1920 pixel display gives 972 by 960.
        lp.width = (int) (LoginDialog.getScreenWidth(LoginDialog.this) * 0.9);
        lp.height = (int) (LoginDialog.getHeight(LoginDialog.this) * 0.5);
        dialogWindow.setAttributes(lp);

        Intent intent = getIntent();
        String data = intent.getStringExtra("data");
        // Only whether the "data" extra is present and non-empty matters, since its value is never
        // shown; otherwise the prompt keeps the text from the layout.
        if (!TextUtils.isEmpty(data)) {
            tvPrompt.setText("您的账号在XXXXXXX登录，如果这不是您的操作，请尽快修改密码");
        }
    }

    @OnClick(R.id.button)
    public void onViewClicked() {
        // Closing the activity is the only thing the button does.
        finish();
    }

    /**
     * Reads the default display's width in pixels into a new DisplayMetrics; getHeight below does
     * the same for the height.
     */
    public static int getScreenWidth(Activity activity) {
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getHeight(Activity activity) {
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }
}
