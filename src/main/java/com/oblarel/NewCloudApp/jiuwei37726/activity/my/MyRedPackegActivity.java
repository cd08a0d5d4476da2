/*
 * Lists the user's coupons. onCreate sets up the title bar and attaches an adapter over mList.
 * onResume calls getData on every resume, and getData's authenticated GET parses the reply,
 * refills mList in place and notifies the adapter. Both title-bar icons close the screen.
 */
package com.oblarel.NewCloudApp.jiuwei37726.activity.my;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.adapter.MyRedPackegAdapter;
import com.oblarel.NewCloudApp.jiuwei37726.model.MyRedPackegMode;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 我的红包
 */
public class MyRedPackegActivity extends BaseActivity{

    private MyRedPackegAdapter mAdapter;
    private ListView mListView;
    private ImageView mLeftImg,mRight;
    private TextView mTitle,mRightText;
    /**
     * The adapter is built over this list, so getData changes this same instance instead of
     * replacing it.
     */
    private List<MyRedPackegMode.DataBean>mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_red_packeg);

        mLeftImg = (ImageView)findViewById(R.id.ivCommonTitleBack);
        mTitle = (TextView)findViewById(R.id.tvCommonTitle);
        mRight = (ImageView)findViewById(R.id.ivCommonRight);
        mRightText = (TextView)findViewById(R.id.tvCommonRight);

        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText("我的红包");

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

        mListView = (ListView)findViewById(R.id.discount_listview);
        mAdapter = new MyRedPackegAdapter(MyRedPackegActivity.this,mList);
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on resume refreshes the coupons on the first start and whenever the user comes
        // back to this screen.
        getData();
    }

    public void getData(){
        RequestParams requestParams = new RequestParams(CommonUrl.HEADURL + "user/coupon");
        requestParams.addHeader("token", (String) SPreferencesmyy.getData(this, "user_token",""));
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The list is cleared before the reply is parsed, then refilled, so each load
                // replaces the rows rather than appending to them.
                mList.clear();
                Gson gson = new Gson();
                MyRedPackegMode myOrderBean = gson.fromJson(s, MyRedPackegMode.class);
                mList.addAll(myOrderBean.getData());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
