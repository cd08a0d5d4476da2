/*
 * Shows the user's playable courses in a two-column grid and opens the video screen for a tapped
 * one. onCreate wires the back button, the grid and pull-to-refresh. onResume and each pull call
 * getOnlineData, which fetches the course list with the stored token, keeps only items whose play
 * flag is 1 in mOnline and refreshes the adapter. mOnline is both the list the adapter was built
 * with and the list handed to VideoActivity. Taps first check for a login, then ask for
 * confirmation when isWifi reports false.
 */
package com.oblarel.NewCloudApp.jiuwei37726.activity.video;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.adapter.CourseTopAdapter;
import com.oblarel.NewCloudApp.jiuwei37726.bean.CourseFragmentRecyclerBean;
import com.oblarel.NewCloudApp.jiuwei37726.main.MainActicityBottomMenu;
import com.oblarel.NewCloudApp.jiuwei37726.model.CourseFragmentTopBean;
import com.oblarel.NewCloudApp.jiuwei37726.model.OnlineModel;
import com.oblarel.NewCloudApp.jiuwei37726.util.AlertDialog;
import com.oblarel.NewCloudApp.jiuwei37726.util.AlertDialogCallBack;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPUtils;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialog;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialogCallback;
import com.oblarel.NewCloudApp.newApp.activity.NewRegister.LoginAndRegisterActivity;
import com.oblarel.NewCloudApp.newApp.adapter.NewOnlineAdapter;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class OnlineLearnActivity extends BaseActivity {
    private TextView mTitle;
    private ImageView mLeft;
    /**
     * id is filled from the F3idList preference in onResume and keeps its previous value when that
     * preference is empty. ids is what pull-to-refresh passes to getOnlineData.
     */
    private String ids, id;
    /**
     * Holds only the items with play flag 1 from the latest successful reply. Adapter positions
     * index into this list.
     */
    private List<OnlineModel.DataBean> mOnline = new ArrayList<>();
    private List<CourseFragmentRecyclerBean.DataBean> recyclerDataBean = new ArrayList<>();
    private List<CourseFragmentTopBean.DataBean> mDataBean = new ArrayList<>();
    private RecyclerView mListView;
    private AutoLinearLayout infla;
    private CourseTopAdapter topAdapter;//top Adapter;
    private CourseFragmentRecyclerBean recyclerBean;
    private NewOnlineAdapter mOnlineAdapter;
    private MaterialRefreshLayout materialRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_learn);
        mLeft = (ImageView) findViewById(R.id.ivCommonTitleBack);
        mTitle = (TextView) findViewById(R.id.tvCommonTitle);
        // The shared title bar is made visible here and its text is set to "My learning" further
        // down.
        mTitle.setVisibility(View.VISIBLE);
        mLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mListView = (RecyclerView) findViewById(R.id.online_listview);

        mListView.setLayoutManager(new GridLayoutManager(mContext, 2)); // 布局管理器。
        // The adapter receives mOnline itself, so later getOnlineData calls reach it by clearing
        // and refilling that list and then calling notifyDataSetChanged.
        mOnlineAdapter = new NewOnlineAdapter(mContext, mOnline);
        mListView.setAdapter(mOnlineAdapter);
        materialRefreshLayout = (MaterialRefreshLayout) findViewById(R.id.materialrefreshlayout);
        materialRefreshLayout.setLoadMore(false); //不需要上拉加载更多
        materialRefreshLayout.enableAutoRefreshLoadMore();
        mTitle.setText("我的学习");
        materialRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull reloads the whole list; the spinner is stopped in every request callback.
                getOnlineData(ids);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With F3idList stored as "7" the field becomes "7". With it empty the field keeps its
        // previous value, which is null on the first resume.
        if (!SPUtils.getString("F3idList", "").equals("")) {
            id = SPUtils.getString("F3idList", "");
        }
        // Runs on every resume, so the grid is reloaded each time the user comes back from the
        // video or login screens.
        getOnlineData(id);
    }

    /**
     * Sends one GET request with the token header and handles the reply on the callback. On
     * success it rebuilds mOnline and (re)attaches the tap handler.
     */
    public void getOnlineData(String id) {

        // Each callback below dismisses this dialog. onFinished follows whichever outcome callback
        // ran, so the dismissal repeats.
        showProgressDialog();
        RequestParams params = new RequestParams(CommonUrl.GETUSERMOVIENEW);
        // The token comes from preferences and defaults to an empty string when none is stored.
        params.addHeader("token", (String) SPreferencesmyy.getData(mContext, "user_token", ""));
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                dismissProgressDialog();
                materialRefreshLayout.finishRefresh();
                // Clearing before parsing means a reply with a status other than 1, or with no
                // data, leaves an empty grid.
                mOnline.clear();
                Gson gson = new Gson();
                final OnlineModel onlineModel = gson.fromJson(s, OnlineModel.class);
                if (onlineModel.getStatus() == 1) {
                    List<OnlineModel.DataBean> data = onlineModel.getData();
                    if (data != null && data.size() > 0) {
                        for (int i = 0; i < data.size(); i++) {
                            // With three items whose play flags are 1, 0, 1, two tiles are shown:
                            // position 0 is the first item and position 1 is the third.
                            if (data.get(i).getPlay() == 1) {
                                mOnline.add(data.get(i));
                            }
                        }
                    }
                }
                // The adapter is refreshed on every reply, so a reply with nothing to show also
                // takes the old tiles off the grid.
                mOnlineAdapter.notifyDataSetChanged();
                // An empty result offers a dialog ("You have no courses of this type", "Go buy")
                // instead of a blank screen.
                if (mOnline.size() == 0) {
                    new ConfirmDialog(OnlineLearnActivity.this, new ConfirmDialogCallback() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onSure() {
                            Intent intent = new Intent(OnlineLearnActivity.this, MainActicityBottomMenu.class);
                            // Opens the main bottom-menu screen with chioceitem set to 2.
                            // Cancelling only closes the dialog.
                            intent.putExtra("chioceitem", 2);
                            startActivity(intent);
                        }
                    }).showCenter("您没有此类型的课程", "去购买");
                }
                // The handler is set again after each successful load. It reads mOnline at tap
                // time, so it always indexes the list currently shown.
                mOnlineAdapter.setOnItemClickListener(new NewOnlineAdapter.onItemClickListener() {
                    @Override
                    public void setOnItemClickListener(final int position) {
                        // An empty stored user name counts as not logged in. The dialog's confirm
                        // button opens LoginAndRegisterActivity, and no video is started.
                        if (SPreferencesmyy.getData(OnlineLearnActivity.this, "user_userName", "").equals("")) {
                            new ConfirmDialog(OnlineLearnActivity.this, new ConfirmDialogCallback() {
                                @Override
                                public void onCancel() {
                                }

                                @Override
                                public void onSure() {
                                    Intent intent = new Intent(OnlineLearnActivity.this, LoginAndRegisterActivity.class);
                                    startActivity(intent);
                                }
                            }).showCenter("您没有登陆会员哦~暂时不能查看", "去登陆");
                        } else {
                            // An item with play flag 0 gets a notice telling the user to contact
                            // support.
                            if (mOnline.get(position).getPlay() == 0) {
                                new AlertDialog(mContext, new AlertDialogCallBack() {
                                    @Override
                                    public void onSure() {
                                    }

                                }).showCenter("你没有权限,请联系客服", "关闭");
                            } else {
                                // When isWifi reports false, playback waits for the user to accept
                                // using mobile data; cancelling stays on this screen.
                                if (!isWifi(OnlineLearnActivity.this)) {
                                    new ConfirmDialog(OnlineLearnActivity.this, new ConfirmDialogCallback() {
                                        @Override
                                        public void onCancel() {
                                        }

                                        @Override
                                        public void onSure() {
                                            Intent intent = new Intent(OnlineLearnActivity.this, VideoActivity.class);
                                            // The video screen gets the shown (playable) list
                                            // together with the tapped position and that item's
                                            // picture.
                                            intent.putExtra("video", (Serializable) mOnline);
                                            intent.putExtra("position", position);
                                            intent.putExtra("picture", mOnline.get(position).getPhotoUrl());
                                            startActivity(intent);
                                        }
                                    }).showCenter("您当前使用的是数据流量是否继续?", "继续");
                                } else {
                                    // On Wi-Fi the same three extras are sent without asking.
                                    Intent intent = new Intent(OnlineLearnActivity.this, VideoActivity.class);
                                    intent.putExtra("video", (Serializable) mOnline);
                                    intent.putExtra("position", position);
                                    intent.putExtra("picture", mOnline.get(position).getPhotoUrl());
                                    startActivity(intent);
                                }

                            }
                        }
                    }

                });
            }

            // On failure mOnline and the grid keep their previous contents; only the progress
            // dialog and the refresh spinner are stopped.
            @Override
            public void onError(Throwable throwable, boolean b) {
                dismissProgressDialog();
                materialRefreshLayout.finishRefresh();

            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                dismissProgressDialog();
                materialRefreshLayout.finishRefresh();
            }

            @Override
            public void onFinished() {
                dismissProgressDialog();
                materialRefreshLayout.finishRefresh();
            }
        });
    }

}
