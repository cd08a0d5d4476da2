/*
 * Lets the user report a problem with a question. onCreate reads the question id ("stid") and
 * title ("stitle") from the starting intent. Tapping the title bar's right-hand "提交" text sends
 * the typed description, title and id to a correction endpoint, with the stored user token as a
 * header. The back arrow closes the screen. The request carries only those three values.
 */
package com.oblarel.NewCloudApp.jiuwei37726.activity.RealQuestion;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.model.Info;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ErrorActivity extends BaseActivity {
    private ImageView mLeft;
    private TextView mTitle;
    private TextView mRightText;
    /**
     * This starting value is replaced in onCreate by the "stid" extra, or 0 when the extra is
     * missing.
     */
    private int id = 3;
    private String title;
    private CheckBox mCheck1;
    private CheckBox mCheck2;
    private CheckBox mCheck3;
    private CheckBox mCheck4;
    private CheckBox mCheck5;
    private CheckBox mCheck6;
    private TextView mTest1;
    private TextView mTest2;
    private TextView mTest3;
    private TextView mTest4;
    private TextView mTest5;
    private TextView mTest6;
    private EditText mEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error);

        mLeft = (ImageView) findViewById(R.id.ivCommonTitleBack);
        mTitle = (TextView) findViewById(R.id.tvCommonTitle);
        mRightText = (TextView) findViewById(R.id.tvCommonRight);

        mTitle.setText("试题纠错");
        mTitle.setVisibility(View.VISIBLE);

        mRightText.setText("提交");
        mRightText.setVisibility(View.VISIBLE);
        mRightText.setTextColor(getResources().getColor(R.color.white));

        mLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read when the button is tapped, so whatever is in the field at that
                // moment is sent, together with the id and title captured in onCreate.
                doSubmit(mEditText.getText().toString(),title,id);
            }
        });

        mCheck1 = (CheckBox) findViewById(R.id.error_check1);
        mCheck2 = (CheckBox) findViewById(R.id.error_check2);
        mCheck3 = (CheckBox) findViewById(R.id.error_check3);
        mCheck4 = (CheckBox) findViewById(R.id.error_check4);
        mCheck5 = (CheckBox) findViewById(R.id.error_check5);
        mCheck6 = (CheckBox) findViewById(R.id.error_check6);

        mTest1 = (TextView) findViewById(R.id.error_text1);
        mTest2 = (TextView) findViewById(R.id.error_text2);
        mTest3 = (TextView) findViewById(R.id.error_text3);
        mTest4 = (TextView) findViewById(R.id.error_text4);
        mTest5 = (TextView) findViewById(R.id.error_text5);
        mTest6 = (TextView) findViewById(R.id.error_text6);

        mEditText = (EditText) findViewById(R.id.erroe_editext);

        Intent intent = getIntent();
        id = intent.getIntExtra("stid",0);
        // This is null when the intent has no "stitle" extra.
        title  = intent.getStringExtra("stitle");

        CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                switch (buttonView.getId())
                {

                }
            }
        };
        mCheck1.setOnCheckedChangeListener(listener);
        mCheck2.setOnCheckedChangeListener(listener);
        mCheck3.setOnCheckedChangeListener(listener);
        mCheck4.setOnCheckedChangeListener(listener);
        mCheck5.setOnCheckedChangeListener(listener);
        mCheck6.setOnCheckedChangeListener(listener);
    }

    /**
     * Sends one correction report. Status 1 shows a fixed success toast, and status 2 shows the
     * server's message. Other statuses, network errors and cancellations produce no feedback, so
     * the screen stays open in every case.
     */
    private void doSubmit(String content, String title, int id)
    {
        RequestParams params = new RequestParams(CommonUrl.HEADURL + "paper/myCorrection/insert");
        params.addParameter("content",content);
        params.addParameter("stitle",title);
        params.addParameter("stid",id);

        String token = (String) SPreferencesmyy.getData(this, "user_token", "");

        params.addHeader("token", token);

        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result)
            {
                Gson gson = new Gson();
                Info info = gson.fromJson(result, Info.class);
                if (info.getStatus() == 1)
                {
                    showToast("提交成功");
                }
                else if (info.getStatus() == 2)
                {
                    showToast(info.getMsg());
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
