/*
 * Shows one special topic. Its title, plain-text description and image come from the launching
 * Intent. Its item list is fetched from CommonUrl.special, with the Intent's id sent as specialId.
 * The fetch runs once at creation and again on each pull-to-refresh; each time datas is cleared
 * and refilled, and then the adapter is notified. Tapping a row re-reads that row as a
 * ClassListDataInfo and opens the news detail screen for it.
 */
package com.oblarel.NewCloudApp.newApp.activity.Home;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.dataclass.ClassListDataClass;
import com.oblarel.NewCloudApp.jiuwei37726.hepler.NewsDbHelper;
import com.oblarel.NewCloudApp.jiuwei37726.net.HttpRuselt;
import com.oblarel.NewCloudApp.jiuwei37726.net.MyOkHttp;
import com.oblarel.NewCloudApp.jiuwei37726.util.GlideUtils;
import com.oblarel.NewCloudApp.jiuwei37726.view.MyListView;
import com.oblarel.NewCloudApp.newApp.activity.bean.SpecialBean;
import com.oblarel.NewCloudApp.newApp.adapter.SpecialAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SpecialContentActivity extends BaseActivity {

    @BindView(R.id.tvCommonTitle)
    TextView tvCommonTitle;
    @BindView(R.id.ivCommonTitleBack)
    ImageView ivCommonTitleBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.titlecontent)
    TextView titlecontent;
    @BindView(R.id.image_zhuanti)
    ImageView imageZhuanti;
    @BindView(R.id.xlvinformationitem)
    MyListView xlvinformationitem;
    @BindView(R.id.new_f1_mrl)
    MaterialRefreshLayout newF1Mrl;
    private String id;
    private String title1;
    private String content;
    private String image;
    SpecialAdapter adapter;
    /**
     * Only getClassList fills this list, and row click positions index into it.
     */
    List<SpecialBean.DataBean._$1Bean> datas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_content);
        ButterKnife.bind(this);
        MaterialRefreshListener materialRefreshListener1 = new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                getClassList();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
            }
        };
        newF1Mrl.setMaterialRefreshListener(materialRefreshListener1);
        // Load-more is switched off, so only a pull-to-refresh sends a new request.
        newF1Mrl.setLoadMore(false);
        newF1Mrl.enableAutoRefreshLoadMore();
        tvCommonTitle.setVisibility(View.VISIBLE);
        tvCommonTitle.setText("专题");
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        title1 = intent.getStringExtra("title");
        title.setText(title1);
        content = intent.getStringExtra("content");
        // The regex removes <p> and </p> tags and every whitespace character. For example,
        // "<p>Hello world</p>\n" becomes "Helloworld".
        titlecontent.setText(content.replaceAll("(<(\\/)?p>)|\\s", ""));
        image = intent.getStringExtra("image");
        GlideUtils.loadImageView(mContext, image, imageZhuanti);
        adapter = new SpecialAdapter(datas, mContext);
        xlvinformationitem.setAdapter(adapter);
        getClassList();
        xlvinformationitem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Gson gson = new Gson();
                // The row is converted by a JSON round trip through Gson. Properties whose JSON
                // names match ClassListDataInfo fields carry over, and the rest stay unset.
                String s = gson.toJson(datas.get(position));
                ClassListDataClass.ClassListDataInfo classListDataInfo = gson.fromJson(s, ClassListDataClass.ClassListDataInfo.class);
                NewsDbHelper.jumpToNewsDetail(mContext, classListDataInfo, classListDataInfo.id);
            }
        });
    }

    @OnClick({R.id.ivCommonTitleBack, R.id.title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivCommonTitleBack:
                finish();
                break;
            case R.id.title:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void getClassList() {
        // Both callbacks close the dialog opened here, so it is dismissed whether the request
        // succeeds or fails.
        showProgressDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("specialId", id);
        MyOkHttp.getInstance().getData(mContext, CommonUrl.special, map, new HttpRuselt() {
            @Override
            public void setString(String s) {
                // Old rows are cleared only when a response arrives, so a failed refresh keeps the
                // previous list on screen.
                datas.clear();
                Gson gson = new Gson();
                SpecialBean specialBean = gson.fromJson(s, SpecialBean.class);
                datas.addAll(specialBean.getData().get_$1());
                adapter.notifyDataSetChanged();
                // Ends the refresh indicator started by a pull. The null check skips this step
                // when the layout field is unset.
                if (newF1Mrl != null) {
                    newF1Mrl.finishRefresh();
                }
                dismissProgressDialog();
            }

            @Override
            public void seterr(Throwable throwable) {
                if (newF1Mrl != null) {
                    newF1Mrl.finishRefresh();
                }
                dismissProgressDialog();
            }
        });
    }
}
