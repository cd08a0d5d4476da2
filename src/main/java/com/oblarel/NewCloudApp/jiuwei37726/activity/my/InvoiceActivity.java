/*
 * Collects an invoice title, tax number and e-mail, prefilling the e-mail from preferences. Only
 * the title and e-mail are checked. It posts the three fields with the login token to
 * pay/invoice/apply under a loading dialog that onFinished closes after either outcome. A status
 * of 1 shows a confirmation and closes the screen; any other status shows the server's message.
 */
package com.oblarel.NewCloudApp.jiuwei37726.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.model.Info;
import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 发票申请: asks for an electronic invoice (title, tax number, e-mail).
 */
public class InvoiceActivity extends BaseActivity implements View.OnClickListener {
    private ImageView ivCommonTitleBack;
    private TextView tvCommonTitle;
    private EditText invoice_title;
    private EditText invoice_tax_no;
    private EditText invoice_email;
    private TextView invoice_submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);
        tvCommonTitle.setText("发票申请");
        tvCommonTitle.setVisibility(View.VISIBLE);
        // Prefills the last stored e-mail, or leaves the field empty when none is stored.
        invoice_email.setText((String) SPreferencesmyy.getData(this, "user_email", ""));
        ivCommonTitleBack.setOnClickListener(this);
        invoice_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivCommonTitleBack:
                finish();
                break;
            case R.id.invoice_submit:
                String title = invoice_title.getText().toString().trim();
                String email = invoice_email.getText().toString().trim();
                // The tax number is not checked and may be sent empty.
                if (TextUtils.isEmpty(title)) {
                    showToast("请填写发票抬头");
                } else if (!email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
                    showToast("请填写正确的邮箱");
                } else {
                    submit(title, invoice_tax_no.getText().toString().trim(), email);
                }
                break;
        }
    }

    private void submit(String title, String shuihao, String email) {
        RequestParams params = new RequestParams(CommonUrl.HEADURL + "pay/invoice/apply");
        params.addHeader("token", (String) SPreferencesmyy.getData(this, "user_token", ""));
        params.addParameter("title", title);
        params.addParameter("shuihao", shuihao);
        params.addParameter("email", email);
        // Dismissed in onFinished, which runs after success or error.
        showProgressDialog();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Info info = new Gson().fromJson(s, Info.class);
                // Status 1 is success; otherwise the server's message is shown and the form stays
                // open for correction.
                if (info.getStatus() == 1) {
                    showToast("申请已提交");
                    // Closes without a result, so the opener gets no data back.
                    finish();
                } else {
                    showToast(info.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // The form stays filled in, so the user can submit again.
                showToast("网络异常，请稍后再试");
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
                dismissProgressDialog();
            }
        });
    }
}
