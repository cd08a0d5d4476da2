/*
 * Input screen for querying exam scores or certificates, chosen by the "state" intent extra: "1"
 * asks for an ID number and ticket number, and any other value asks for an ID number and
 * certificate number. Each time it resumes, it fetches the user's verified identity with the
 * stored token and, on status 1, fills the ID field from it. The query button checks that at least
 * one field is filled. In state "1" it then opens ChengJiJieGuoActivity with both values, and
 * other states start nothing.
 */
package com.oblarel.NewCloudApp.newApp.activity.query;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.bean.MyInfoBean;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialog;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialogCallback;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ResultsAndCertificateActivity extends BaseActivity {

    @BindView(R.id.ivCommonTitleBack)
    ImageView ivCommonTitleBack;
    @BindView(R.id.tvCommonTitle)
    TextView tvCommonTitle;
    @BindView(R.id.tvCommonRight)
    TextView tvCommonRight;
    @BindView(R.id.input_name)
    EditText inputName;
    @BindView(R.id.input_name_card)
    EditText inputNameCard;
    @BindView(R.id.chaxun)
    Button chaxun;
    private String user_token;
    /**
     * Holds the "state" extra, compared to "1" in onCreate, getRealIdentify and the click handler,
     * so the extra must be present or those equals calls throw.
     */
    private String state;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_results_and_certificate);
        ButterKnife.bind(this);
        tvCommonTitle.setVisibility(View.VISIBLE);
        tvCommonRight.setVisibility(View.VISIBLE);
        tvCommonRight.setText("说明");
        tvCommonRight.setTextColor(Color.WHITE);
        // getRealIdentify reads the same preference again for its header rather than using this
        // field.
        user_token = (String) SPreferencesmyy.getData(this, "user_token", "");
        Intent intent = getIntent();
        state = intent.getStringExtra("state");
        if (state.equals("1")) {
            inputName.setHint("输入身份证号/证件号等");
            inputNameCard.setHint("输入准考证号");
        } else {
            inputName.setHint("输入身份证号/证件号等");
            inputNameCard.setHint("输入证书编号");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only after creation, so the ID field is refilled each time,
        // overwriting any edit made before the screen was left.
        getRealIdentify();

    }

    private void getRealIdentify() {
        RequestParams requestParams = new RequestParams(CommonUrl.REALIDENTIFY);
        // The token goes in a header named "token"; with nothing stored, the empty-string default
        // is sent.
        requestParams.addHeader("token", (String) SPreferencesmyy.getData(this, "user_token", ""));
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                MyInfoBean myInfoBean = gson.fromJson(result, MyInfoBean.class);
                // Only status 1 fills the field, and other statuses leave both inputs untouched; a
                // failed request shows the exception text as a toast.
                if (myInfoBean.getStatus() == 1) {
                    if (state.equals("1")) {
                        inputName.setText(myInfoBean.getData().getIdcard());
                        inputNameCard.setHint("输入准考证号");
                    } else {
                        inputName.setText(myInfoBean.getData().getIdcard());
                        inputNameCard.setHint("输入证书编号");
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast(ex.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    @OnClick({R.id.ivCommonTitleBack, R.id.chaxun, R.id.tvCommonRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivCommonTitleBack:
                finish();
                break;
            case R.id.chaxun:
                // The dialog appears only when both fields are empty, so one filled field is
                // enough to proceed. Example: with the ID filled and the ticket field empty, the
                // results screen still opens with ticketno "".
                if (TextUtils.isEmpty(inputNameCard.getText().toString()) && TextUtils.isEmpty(inputName.getText().toString())) {
                    new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onSure() {

                        }
                    }).show("请至少输入一个搜索条件");

                } else {
                    if (state.equals("1")) {
                        Intent intent = new Intent(mContext, ChengJiJieGuoActivity.class);
                        // The keys "ticketno" and "IDCard" must match the ones
                        // ChengJiJieGuoActivity reads.
                        intent.putExtra("ticketno", inputNameCard.getText().toString());
                        intent.putExtra("IDCard", inputName.getText().toString());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.tvCommonRight:
                showToast("跳转说明");
                break;
        }
    }

}
