/*
 * Lists the user's already-paid orders in a ListView. onCreate sets up the title bar and gives the
 * adapter the dataPayBean list. onResume then calls getBetData, which sends a GET request carrying
 * the user's token, parses the reply with Gson and refills that same list before asking the
 * adapter to redraw. Because the fetch runs on every resume, returning to the screen reloads the
 * orders.
 */
package com.oblarel.NewCloudApp.newApp.activity.Home;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.adapter.MyOrderPayAdapter;
import com.oblarel.NewCloudApp.jiuwei37726.bean.MyOrderBean;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MyOrderPayedActivity extends BaseActivity {

    /**
     * The adapter's backing list is only ever cleared and refilled, never reassigned, so the
     * object handed to the adapter in onCreate keeps holding the current orders.
     */
    private List<MyOrderBean.DataBean.AlreadyPayBean> dataPayBean = new ArrayList<>();
    private MyOrderPayAdapter mPayAdapter;

    private ListView mListView;
    private TextView mTitle;
    private TextView mRightText;
    private ImageView mLeftImg;
    private ImageView mRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_order_payed);



        mLeftImg = (ImageView) findViewById(R.id.ivCommonTitleBack);
        mTitle = (TextView) findViewById(R.id.tvCommonTitle);
        mRight = (ImageView) findViewById(R.id.ivCommonRight);
        mRightText = (TextView) findViewById(R.id.tvCommonRight);


        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText("我的订单");
        mRight.setImageResource(R.drawable.icon_custome_service_b);
        mRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });
        mLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        isTimeout();

        mListView = (ListView) findViewById(R.id.my_order_listview);

        mPayAdapter = new MyOrderPayAdapter(this, dataPayBean);
        mListView.setAdapter(mPayAdapter);


    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fetching here rather than in onCreate reloads the orders each time the screen comes to
        // the foreground, including the first time after onCreate.
        getBetData();

    }

    public void getBetData() {
        showProgressDialog();
        RequestParams params = new RequestParams(CommonUrl.GETORDER);
        // The stored user token goes in a header, and when none is saved the default empty string
        // is sent.
        params.addHeader("token", (String) SPreferencesmyy.getData(mContext, "user_token", ""));

        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                dismissProgressDialog();
                // Clearing first stops repeated resumes from appending the same orders again.
                dataPayBean.clear();

                Gson gson = new Gson();
                MyOrderBean betModel = gson.fromJson(s, MyOrderBean.class);
                dataPayBean.addAll(betModel.getData().getAlreadyPay());

                // Reverses the server's order, so a reply of A, B, C is shown as C, B, A.
                Collections.reverse(dataPayBean);
                mPayAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Every ending path dismisses the progress dialog shown at the start, so a failed
                // or cancelled request does not leave it on screen.
                dismissProgressDialog();
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                dismissProgressDialog();
            }

            @Override
            public void onFinished() {

                dismissProgressDialog();
            }
        });
    }


}
