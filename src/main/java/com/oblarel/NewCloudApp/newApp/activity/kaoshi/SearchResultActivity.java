/*
 * Shows the results of a question search: it reads a JSON string from the launching intent under
 * the key "data", parses it with Gson into a PracticeModeModel, and hands the model's data list to
 * a SearchResultAdapter shown in a vertical list. The title back arrow closes the screen.
 */
package com.oblarel.NewCloudApp.newApp.activity.kaoshi;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.model.PracticeModeModel;
import com.oblarel.NewCloudApp.newApp.adapter.SearchResultAdapter;

import java.util.List;

/**
 * 搜索结果
 */

public class SearchResultActivity extends BaseActivity {

    @BindView(R.id.ivCommonTitleBack)
    ImageView ivCommonTitleBack;
    @BindView(R.id.tvCommonTitle)
    TextView tvCommonTitle;
    @BindView(R.id.search_result_recycler)
    RecyclerView searchResultRecycler;

    private String data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);

        ButterKnife.bind(this);
        tvCommonTitle.setText("搜索结果");
        tvCommonTitle.setVisibility(View.VISIBLE);

        // TestQuestionSearchActivity puts the raw server response body here after checking that
        // its data list is non-empty, so the body is parsed a second time here rather than
        // arriving as an object.
        data = getIntent().getStringExtra("data");

        Gson gson = new Gson();

        PracticeModeModel practiceModeModel = gson.fromJson(data, PracticeModeModel.class);
        List<PracticeModeModel.DataBean> child = practiceModeModel.getData();

        SearchResultAdapter searchResultAdapter = new SearchResultAdapter(child, mContext);
        searchResultRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        searchResultRecycler.setAdapter(searchResultAdapter);
    }

    @OnClick(R.id.ivCommonTitleBack)
    public void onViewClicked() {
        finish();
    }
}
