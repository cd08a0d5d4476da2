/*
 * A form for a contact name, phone number and mailing address, prefilled from the user's profile
 * and returned to the calling screen. onCreate requests the profile once, and the response fills
 * only the fields that are still empty, so text typed before it arrives is kept. Confirming packs
 * the three fields into an Intent under name, phone and address, sets result code 2031 and
 * finishes.
 */
package com.oblarel.NewCloudApp.newApp.activity.my;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.oblarel.NewCloudApp.jiuwei37726.net.HttpRuselt;
import com.oblarel.NewCloudApp.jiuwei37726.net.MyOkHttp;

import java.util.HashMap;

public class ChangeAddressInfoActivity extends BaseActivity {


    @BindView(R.id.ivCommonTitleBack)
    ImageView ivCommonTitleBack;
    @BindView(R.id.xing_ming)
    EditText xingMing;
    @BindView(R.id.dian_hua)
    EditText dianHua;
    @BindView(R.id.you_ji_di_zhi)
    EditText youJiDiZhi;
    @BindView(R.id.que_ren)
    TextView queRen;
    @BindView(R.id.tvCommonTitle)
    TextView tvCommonTitle;
    /**
     * The last profile values from the server; they are set only on status 1 and used just for
     * prefilling.
     */
    private String realName;
    private String address;
    private String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_address_info);
        ButterKnife.bind(this);
        tvCommonTitle.setVisibility(View.VISIBLE);
        tvCommonTitle.setText("填写地址");
        getUserRealData();

    }

    /**
     * The profile is fetched once in onCreate, so returning to the screen keeps the user's entries.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Requests the profile with no parameters and parses it as MyInfoBean; request errors are
     * ignored, leaving the form as it was.
     */
    private void getUserRealData() {
        MyOkHttp.getInstance().getData(mContext, CommonUrl.REALIDENTIFY,
                new HashMap<>(), new HttpRuselt() {
                    @Override
                    public void setString(String reslut) {
                        Gson gson = new Gson();
                        MyInfoBean myInfoBean = gson.fromJson(reslut, MyInfoBean.class);
                        // Fields are only filled on status 1 and only while still empty; any other
                        // status leaves them as they are.
                        if (myInfoBean.getStatus() == 1) {
                            realName = myInfoBean.getData().getRealName();
                            address = myInfoBean.getData().getAddress();
                            mobile = myInfoBean.getData().getMobile();

                            // Each field is checked on its own: if only the phone was typed, the
                            // name and address still get the profile values.
                            if (xingMing.getText().length() == 0) {
                                xingMing.setText(realName);
                            }
                            if (dianHua.getText().length() == 0) {
                                dianHua.setText(mobile);
                            }
                            if (youJiDiZhi.getText().length() == 0) {
                                youJiDiZhi.setText(address);
                            }
                        }
                    }

                    @Override
                    public void seterr(Throwable e) {

                    }


                });

    }

    @OnClick({R.id.ivCommonTitleBack, R.id.que_ren})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back finishes without setting a result.
            case R.id.ivCommonTitleBack:
                finish();
                break;
            case R.id.que_ren:
                // Hand the entered contact details back to the caller
                Intent in = new Intent(mContext, MakeSureOrderActivity.class);
                in.putExtra("name", xingMing.getText().toString());
                in.putExtra("phone", dianHua.getText().toString());
                in.putExtra("address", youJiDiZhi.getText().toString());
                // A caller reading this result sees code 2031 and the three extras; empty fields
                // are sent as empty strings.
                setResult(2031, in);
                finish();
                break;
        }
    }
}
