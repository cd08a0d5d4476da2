/*
 * Shows the user's saved questions, fetched from the server, and opens them in practice mode.
 * onCreate sets the title from the "ChannelID" extra and binds the list to CollectAdapter, which
 * is backed by mList. onResume calls getData each time the screen is shown. getData posts to the
 * favorite-list endpoint and refills mList in place. The last parsed response is kept in model,
 * which a row click hands to PracticeModeActivity.
 */
package com.oblarel.NewCloudApp.jiuwei37726.activity.DailyPractice;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.RealQuestion.PracticeModeActivity;
import com.oblarel.NewCloudApp.jiuwei37726.adapter.CollectAdapter;
import com.oblarel.NewCloudApp.jiuwei37726.model.PracticeModeModel;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class CollectActivity extends BaseActivity {

    private TextView mTitle;
    private ImageView mLeft;
    private TextView mRightText;
    private int channelID;
    private ListView mListView;
    private CollectAdapter mAdapter;
    /**
     * CollectAdapter holds this list by reference, so it is cleared and refilled rather than
     * replaced; assigning a new list would leave the adapter showing the old rows.
     */
    private List<PracticeModeModel.DataBean> mList = new ArrayList<>();
    /**
     * Holds the last parsed response and stays null until the first successful load.
     */
    private PracticeModeModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        // Defaults to 9 when the extra is absent; an id with no matching case leaves the layout's
        // own title text in place.
        channelID = getIntent().getIntExtra("ChannelID", 9);

        mLeft = (ImageView) findViewById(R.id.ivCommonTitleBack);
        mTitle = (TextView) findViewById(R.id.tvCommonTitle);
        mRightText = (TextView) findViewById(R.id.tvCommonRight);
        switch (channelID) {
            case 112:
                mTitle.setText("考试日历");
                break;
            case 1:
                mTitle.setText("文章收藏");
                break;
            case 2:
                mTitle.setText("图片收藏");
                break;
            case 5:
                mTitle.setText("课程收藏");
                break;
            case 7:
                mTitle.setText("视频收藏");
                break;
            case 9:
                mTitle.setText("试题收藏");
                break;
            case 113:
                mTitle.setText("电子书收藏");
                break;
        }
        mTitle.setVisibility(View.VISIBLE);
        mLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        isTimeout();
        mListView = (ListView) findViewById(R.id.collect_listview);
        mAdapter = new CollectAdapter(this, mList);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(CollectActivity.this, PracticeModeActivity.class);
                // Sends the whole parsed response with type 5, whichever row was tapped; a tap
                // before the first response arrives passes null.
                intent.putExtra("model",model);
                intent.putExtra("type", 5);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list each time the user returns from
        // another screen.
        getData();
    }

    private void getData() {
        RequestParams params = new RequestParams(CommonUrl.HEADURL + "user/favoriteList");
        //      收藏类型
        params.addParameter("ChannelID", 9);
        // The token is read from preferences and is an empty string when none is stored.
        params.addHeader("token", (String) SPreferencesmyy.getData(this, "user_token", ""));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // Clearing before adding keeps a reload from duplicating rows.
                mList.clear();
                Gson gson = new Gson();
                model = gson.fromJson(s, PracticeModeModel.class);
                mList.addAll(model.getData());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
