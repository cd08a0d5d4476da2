/*
 * Shows a list of practice score records fetched from the server. onResume and a tap on the
 * empty-state view both call getData. getData posts to the paper/get/sjScore endpoint with the
 * stored user token as a header, parses the JSON reply with Gson into MyPrcRecordModel, and
 * refills mList in place. mList is handed to the adapter once in onCreate, so refilling that same
 * list and then calling notifyDataSetChanged is how new rows reach the RecyclerView.
 */
package com.oblarel.NewCloudApp.newApp.activity.my;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.model.MyPrcRecordModel;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;
import com.oblarel.NewCloudApp.newApp.adapter.NewMyPrcRecordAdapter;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class NewMyPrcRecordActivity extends BaseActivity {

    private ImageView mLeftImg;
    private TextView mTitle;
    private ImageView mRight;
    private TextView mRightText;
    private LinearLayoutManager linearLayoutManager;

    private NewMyPrcRecordAdapter mAdapter;
    /**
     * Cleared and refilled on each successful fetch and never reassigned, because it is the list
     * object passed to the adapter when the adapter is built.
     */
    private List<MyPrcRecordModel.DataBean.ResBean> mList = new ArrayList<>();

    @BindView(R.id.new_my_prac_record_listview)
    RecyclerView newMyPracRecordListview;

    @BindView(R.id.nullview)
    LinearLayout mNullView;
    @BindView(R.id.null_view_flash)
    View mNullFalsh;
    @BindView(R.id.data_layout)
    AutoLinearLayout dataLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_my_prc_record);
        // Binding must come after setContentView so the annotated views exist; the four title-bar
        // views below are looked up by hand instead of through annotations.
        ButterKnife.bind(this);
        mLeftImg = (ImageView) findViewById(R.id.ivCommonTitleBack);
        mTitle = (TextView) findViewById(R.id.tvCommonTitle);
        mRight = (ImageView) findViewById(R.id.ivCommonRight);
        mRightText = (TextView) findViewById(R.id.tvCommonRight);

        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText("做题笔记");
        mRight.setImageResource(R.drawable.icon_custome_service_b);
        mRight.setVisibility(View.VISIBLE);

        mRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewMyPrcRecordActivity.this.finish();
            }
        });

        isTimeout();
        // The adapter is built once over mList, so later loads change the list's contents rather
        // than creating a new adapter.
        linearLayoutManager = new LinearLayoutManager(mContext);
        newMyPracRecordListview.setLayoutManager(linearLayoutManager);
        mAdapter = new NewMyPrcRecordAdapter(mContext, mList);
        newMyPracRecordListview.setAdapter(mAdapter);
        // Tapping the empty-state view sends the request again, acting as a retry.
        mNullFalsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the list every time the screen comes back
        // to the foreground, including the first time it opens.
        getData();
    }

    private void getData() {
        showProgressDialog();
        RequestParams params = new RequestParams(CommonUrl.HEADURL + "paper/get/sjScore");
        // If no token is stored, the lookup falls back to an empty string and the request is still
        // sent with that header.
        String token = (String) SPreferencesmyy.getData(NewMyPrcRecordActivity.this, "user_token", "");
        params.addHeader("token", token);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                dismissProgressDialog();
                // Clearing before parsing means a reply with no records leaves the list empty
                // instead of still showing rows from the previous load.
                mList.clear();
                Gson gson = new Gson();
                MyPrcRecordModel myPrcRecordModel = gson.fromJson(s, MyPrcRecordModel.class);
                // A response whose data or res part is missing falls through to the empty view.
                if (myPrcRecordModel != null && myPrcRecordModel.getData() != null
                        && myPrcRecordModel.getData().getRes() != null) {
                    mList.addAll(myPrcRecordModel.getData().getRes());
                }

                mAdapter.notifyDataSetChanged();

                // Example: a reply with three records shows the data layout and hides the empty
                // view. A reply with none, or with data or res missing, hides the list and shows
                // the empty view, whose tap retries.
                if (mList.size() > 0) {
                    dataLayout.setVisibility(View.VISIBLE);
                    mNullView.setVisibility(View.GONE);
                } else {
                    dataLayout.setVisibility(View.GONE);
                    mNullView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // On failure only the progress dialog is closed; the list and view visibility stay
                // as the previous load left them.
                dismissProgressDialog();
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                dismissProgressDialog();
            }

            @Override
            public void onFinished() {
                // onFinished is the completion hook, so dismissing here as well covers every
                // outcome, including one where the branch above was not reached.
                dismissProgressDialog();
            }
        });
    }
}
