/*
 * Shows a list of point records with three filters. onCreate wires the back arrow and sets the
 * title. It also shows the "jifenshu" intent extra when that extra is non-empty, then calls
 * getData. getData fetches the records and files each one into allList, plus either shouRuList
 * (flag "1") or zhiChuList (any other flag); the list shows allList first. Tapping a filter swaps
 * the adapter's data to the matching list, shifts the indicator view's gravity and recolours the
 * three labels. Taps made before the response arrives do nothing, because the adapter is still
 * null.
 */
package com.oblarel.NewCloudApp.newApp.activity.my;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.net.HttpRuselt;
import com.oblarel.NewCloudApp.jiuwei37726.net.MyOkHttp;
import com.oblarel.NewCloudApp.newApp.activity.bean.JiFenDetailBean;
import com.oblarel.NewCloudApp.newApp.adapter.JiFenDetailAdapter;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JiFenDetailActivity extends BaseActivity {

    @BindView(R.id.ivCommonTitleBack)
    ImageView ivCommonTitleBack;
    @BindView(R.id.tvCommonTitle)
    TextView tvCommonTitle;
    @BindView(R.id.ji_fen_detail_move_view)
    AutoLinearLayout jiFenDetailMoveView;
    @BindView(R.id.ji_fen_detail_all)
    TextView jiFenDetailAll;
    @BindView(R.id.ji_fen_detail_shou_ru)
    TextView jiFenDetailShouRu;
    @BindView(R.id.ji_fen_detail_zhi_chu)
    TextView jiFenDetailZhiChu;
    @BindView(R.id.ji_fen_detail_frame)
    AutoFrameLayout jiFenDetailFrame;
    @BindView(R.id.ji_fen_detail_my_ji_fen)
    TextView jiFenDetailMyJiFen;
    @BindView(R.id.ji_fen_detail_recycler)
    RecyclerView jiFenDetailRecycler;

    private JiFenDetailAdapter adapter;
    private LinearLayoutManager linearLayoutManager;

    /**
     * The three lists are filled once in the response callback and then only read by the filter
     * clicks.
     */
    private ArrayList<JiFenDetailBean.DataBean> allList = new ArrayList<>();
    private ArrayList<JiFenDetailBean.DataBean> shouRuList = new ArrayList<>();
    private ArrayList<JiFenDetailBean.DataBean> zhiChuList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ji_fen_detail);
        ButterKnife.bind(this);
        // The back arrow uses a plain listener here. The @OnClick method covers only the three
        // filter labels.
        ivCommonTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvCommonTitle.setVisibility(View.VISIBLE);
        tvCommonTitle.setText("积分详情");
        String jifenshu = getIntent().getStringExtra("jifenshu");
        // When the extra is missing or empty, the label keeps whatever visibility the layout gives
        // it.
        if (!TextUtils.isEmpty(jifenshu)) {
            jiFenDetailMyJiFen.setVisibility(View.VISIBLE);
            jiFenDetailMyJiFen.setText(jifenshu);
        }
        // Created here but attached only in the response callback, together with the adapter.
        linearLayoutManager = new LinearLayoutManager(mContext);
        getData();
    }

    private void getData() {
        // No request parameters are sent.
        HashMap<String, Object> map = new HashMap<>();
        MyOkHttp.getInstance().getData(mContext, CommonUrl.JIFENDETAIL, map, new HttpRuselt() {
            @Override
            public void setString(String json) {
                Gson gson = new Gson();
                final JiFenDetailBean jiFenDetailBean = gson.fromJson(json, JiFenDetailBean.class);
                final List<JiFenDetailBean.DataBean> data = jiFenDetailBean.getData();
                // Every record goes into allList and into exactly one of the other two lists. For
                // example, flags "1", "2", "1" give allList 3 entries, shouRuList 2 and zhiChuList
                // 1.
                for (int i = 0; i < data.size(); i++) {
                    allList.add(data.get(i));
                    // Only the exact string "1" counts as the shou ru case. Every other value,
                    // including "0", goes to zhiChuList.
                    if (data.get(i).getInOrOutFlag().equals("1")) {
                        //收入
                        shouRuList.add(data.get(i));
                    } else {
                        zhiChuList.add(data.get(i));
                    }
                }
                // The adapter starts out showing allList. The filter handlers later pass it one of
                // the three lists.
                adapter = new JiFenDetailAdapter(mContext, allList);
                jiFenDetailRecycler.setLayoutManager(linearLayoutManager);
                jiFenDetailRecycler.setAdapter(adapter);

            }

            // Failures are ignored. The adapter stays null, so the filter taps keep returning
            // early.
            @Override
            public void seterr(Throwable e) {

            }
        });

    }


    @OnClick({R.id.ji_fen_detail_all, R.id.ji_fen_detail_shou_ru, R.id.ji_fen_detail_zhi_chu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ji_fen_detail_all:
                if (adapter == null) return;
                // LEFT, CENTER and RIGHT line the indicator up with the first, second and third
                // labels. The selected label turns white and the other two black.
                jiFenDetailMoveView.setGravity(Gravity.LEFT);
                adapter.updateData(allList);
                jiFenDetailAll.setTextColor(Color.WHITE);
                jiFenDetailZhiChu.setTextColor(Color.BLACK);
                jiFenDetailShouRu.setTextColor(Color.BLACK);
                break;
            case R.id.ji_fen_detail_shou_ru:
                if (adapter == null) return;
                jiFenDetailMoveView.setGravity(Gravity.CENTER);
                adapter.updateData(shouRuList);
                jiFenDetailAll.setTextColor(Color.BLACK);
                jiFenDetailZhiChu.setTextColor(Color.BLACK);
                jiFenDetailShouRu.setTextColor(Color.WHITE);
                break;
            case R.id.ji_fen_detail_zhi_chu:
                if (adapter == null) return;
                jiFenDetailMoveView.setGravity(Gravity.RIGHT);
                adapter.updateData(zhiChuList);
                jiFenDetailAll.setTextColor(Color.BLACK);
                jiFenDetailZhiChu.setTextColor(Color.WHITE);
                jiFenDetailShouRu.setTextColor(Color.BLACK);
                break;
        }
    }
}
