/*
 * Shows the user's certificates in a list. onCreate binds the recycler with ButterKnife, sets up
 * the back button and title, and creates the adapter before any data exists. getdata then posts
 * the stored id card number and passes the parsed list to the adapter. An empty result opens a
 * dialog whose confirm button closes the screen.
 */
package com.oblarel.NewCloudApp.newApp.activity.my;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.net.HttpRuselt;
import com.oblarel.NewCloudApp.jiuwei37726.net.MyOkHttp;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialog;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialogCallback;
import com.oblarel.NewCloudApp.newApp.activity.bean.MyZhengShuBean;
import com.oblarel.NewCloudApp.newApp.adapter.MyZhengShuAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class MyZhengShuActivity extends BaseActivity {

    @BindView(R.id.my_zheng_shu_recycler)
    RecyclerView myZhengShuRecycler;
    private ImageView mLeftImg;
    private TextView mTitle;
    private String user_idcard;
    private MyZhengShuAdapter adapter;
    private ArrayList<MyZhengShuBean.DataBean> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_zheng_shu);
        // Must run before the recycler is used below, since it fills myZhengShuRecycler through
        // the generated binding.
        ButterKnife.bind(this);
        mLeftImg = (ImageView) findViewById(R.id.ivCommonTitleBack);
        mTitle = (TextView) findViewById(R.id.tvCommonTitle);
        mLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitle.setText("我的证书");
        // An id card number missing from preferences is sent as an empty string.
        user_idcard = (String) SPreferencesmyy.getData(mContext, "user_idcard", "");
        Log.e("======", "" + (user_idcard != null && user_idcard.length() > 0));
        myZhengShuRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // data is still null here; the list is filled only when the reply to getdata arrives.
        adapter = new MyZhengShuAdapter(mContext,data);
        myZhengShuRecycler.setAdapter(adapter);
        getdata();
    }

    public void getdata() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("CardNo", user_idcard);
        MyOkHttp.getInstance().getData(mContext, CommonUrl.STUCERT, map, new HttpRuselt() {
            @Override
            public void setString(String result) {
                Gson gson = new Gson();
                MyZhengShuBean myZhengShuBean = gson.fromJson(result, MyZhengShuBean.class);
                // Only status 1 updates the list; any other status, and any error (seterr is
                // empty), leaves the list as it was.
                if (myZhengShuBean.getStatus() == 1) {
                    data = (ArrayList<MyZhengShuBean.DataBean>) myZhengShuBean.getData();
                    adapter.updateData(data);
                    // Null or empty data opens a dialog with a close button; its sure callback
                    // finishes the activity, and cancel does nothing.
                    if (data == null||data.size() == 0) {
                        new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onSure() {
                                finish();
                            }
                        }).showCenter("没有查询到您的相关证书","关闭");
                    }
                }
            }

            @Override
            public void seterr(Throwable ex) {

            }
        });

    }
}
