/*
 * Shows the score records returned for an ID card and ticket number passed in by the starting
 * intent. onCreate wires the title bar and an adapter over an initially empty list, then calls
 * getdata. getdata posts both values to the score endpoint while a progress dialog is up. A
 * successful reply swaps the list into the adapter, and an empty or missing list instead prompts
 * the user and closes the screen on confirm.
 */
package com.oblarel.NewCloudApp.newApp.activity.query;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.net.HttpRuselt;
import com.oblarel.NewCloudApp.jiuwei37726.net.MyOkHttp;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialog;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialogCallback;
import com.oblarel.NewCloudApp.newApp.activity.bean.MyChengJiBean;
import com.oblarel.NewCloudApp.newApp.adapter.MyChengJiAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class ChengJiJieGuoActivity extends BaseActivity {

    @BindView(R.id.my_zheng_shu_recycler)
    ListView myZhengShuRecycler;
    /**
     * Starts empty so the adapter has a list before the request returns; getdata replaces this
     * reference with the parsed list.
     */
    private ArrayList<MyChengJiBean.DataBean> data = new ArrayList<>();
    private MyChengJiAdapter adapter;
    private ImageView mLeftImg;
    private TextView mTitle;
    private String ticketno;
    private String idCard;
    @BindView(R.id.tvCommonRight)
    TextView tvCommonRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_cheng_ji);
        // Must run before tvCommonRight and myZhengShuRecycler are used below, since the binding
        // is what fills those two fields.
        ButterKnife.bind(this);
        mLeftImg = findViewById(R.id.ivCommonTitleBack);
        mTitle = findViewById(R.id.tvCommonTitle);
        mLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChengJiJieGuoActivity.this.finish();
            }
        });
        Intent intent = getIntent();
        // Both keys match the extras put by ResultsAndCertificateActivity, and they are read
        // before getdata, which sends them as they are (null if absent).
        ticketno = intent.getStringExtra("ticketno");
        idCard = intent.getStringExtra("IDCard");
        mTitle.setText("查询结果");
        tvCommonRight.setText("说明");
        tvCommonRight.setVisibility(View.VISIBLE);
        tvCommonRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        adapter = new MyChengJiAdapter(mContext, data);
        myZhengShuRecycler.setAdapter(adapter);
        getdata();
    }


    /**
     * Any reply status other than 1 only dismisses the progress dialog, leaving whatever rows the
     * adapter already shows.
     */
    public void getdata() {
        showProgressDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("IDCard", idCard);
        map.put("ticketno", ticketno);
        MyOkHttp myOkHttp = MyOkHttp.getInstance();
        myOkHttp.getData(mContext, CommonUrl.STUSCORE, map, new HttpRuselt() {
            @Override
            public void setString(String s) {
                // Dismissed first in both callbacks so the dialog never stays up after a reply or
                // a failure.
                dismissProgressDialog();
                Gson gson = new Gson();
                MyChengJiBean myZhengShuBean = gson.fromJson(s, MyChengJiBean.class);
                if (myZhengShuBean.getStatus() == 1) {
                    data = (ArrayList<MyChengJiBean.DataBean>) myZhengShuBean.getData();
                    // The adapter is updated before the emptiness check, so an empty reply also
                    // clears any rows shown earlier.
                    adapter.updateData(data);
                    if (data == null || data.size() == 0) {
                        new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onSure() {
                                // Confirming closes this results screen; cancelling leaves it open
                                // with an empty list.
                                ChengJiJieGuoActivity.this.finish();
                            }
                        }).showCenter("没有查询到您想要查询的成绩", "重新输入");
                    }
                }
            }

            @Override
            public void seterr(Throwable throwable) {
                dismissProgressDialog();
            }
        });

    }

}
