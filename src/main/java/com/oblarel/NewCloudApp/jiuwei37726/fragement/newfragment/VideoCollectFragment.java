/*
 * Shows the signed-in user's favorited videos in a two-column grid and opens the video player from
 * a tapped item. The layout is inflated once and kept in a field. Each time the view is created it
 * is bound again and given a fresh adapter over the same shared list. The list is reloaded from
 * the server on resume or when the page becomes visible, but only once the view exists. A tap
 * passes three checks in order: a stored user name, the item's play flag, and Wi-Fi, where mobile
 * data asks for confirmation before the player opens with the whole list converted to the player's
 * model.
 */
package com.oblarel.NewCloudApp.jiuwei37726.fragement.newfragment;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseFragement;
import com.oblarel.NewCloudApp.jiuwei37726.activity.video.VideoActivity;
import com.oblarel.NewCloudApp.jiuwei37726.model.OnlineModel;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;
import com.oblarel.NewCloudApp.jiuwei37726.view.AlertDialog;
import com.oblarel.NewCloudApp.jiuwei37726.view.AlertDialogCallBack;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialog;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialogCallback;
import com.oblarel.NewCloudApp.newApp.activity.NewRegister.LoginAndRegisterActivity;
import com.oblarel.NewCloudApp.newApp.activity.bean.CollectVideoBean;
import com.oblarel.NewCloudApp.newApp.adapter.CollectVideoAdapter;
import com.oblarel.NewCloudApp.newApp.adapter.NewOnlineAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class VideoCollectFragment extends BaseFragement {
    @BindView(R.id.new_on_line_learn_fragment_recy)
    RecyclerView newOnLineLearnFragmentRecy;
    /**
     * Inflated root kept across onCreateView calls, so the layout is built only once per fragment
     * instance.
     */
    private View view;
    /**
     * Last value passed to setUserVisibleHint; together with a non-null view it decides whether
     * onResume or a visibility change starts a reload.
     */
    private boolean isVisiable;
    /**
     * Backing list shared by reference with the adapter; getData clears and refills it in place,
     * so the adapter shows new data after notifyDataSetChanged without being handed a new list.
     */
    private List<CollectVideoBean.DataBean> list = new ArrayList<>();
    private CollectVideoAdapter collectVideoAdapter;
    private String allData;
    private Bundle arguments;
    private  int position;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The view is built on the first call only; later calls reuse it, while the binding and
        // adapter set-up below run again on every call.
        if (view == null)
        {
            // Inflated without a parent, so the root is not attached here; the caller's container
            // attaches the returned view.
            view = inflater.inflate(R.layout.new_on_line_learn_fragment,null);
        }

        unbinder = ButterKnife.bind(this,view);

        collectVideoAdapter = new CollectVideoAdapter(mContext, list);
        newOnLineLearnFragmentRecy.setLayoutManager(new GridLayoutManager(mContext,2));
        newOnLineLearnFragmentRecy.setAdapter(collectVideoAdapter);

        //跳转视频播放
        collectVideoAdapter.setOnItemClickListener(new NewOnlineAdapter.onItemClickListener() {
            @Override
            public void setOnItemClickListener(int position) {

                // A stored user name equal to the default of getData counts as not logged in.
                Object user_userName = SPreferencesmyy.getData(mContext, "user_userName", "");//登录用户名
                if (user_userName.equals("")) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                        @Override
                        public void onSure() {
                            Intent intent = new Intent(mContext, LoginAndRegisterActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    // Confirming opens the login/register screen; cancelling just closes the
                    // prompt.
                    confirmDialog.showCenter("您没有登陆会员哦~暂时不能查看", "去登陆");
                } else {
                    // An item whose play value is "0" cannot be opened; the user only sees a
                    // notice they can close.
                    if (list.get(position).getPlay().equals("0")) {
                        AlertDialog alertDialog = new AlertDialog(mContext, new AlertDialogCallBack() {
                            @Override
                            public void onSure() {

                            }
                        });
                        alertDialog.showCenter("你没有权限,请联系客服", "关闭");
                    } else {
                        // Off Wi-Fi the player opens only after the user agrees to use mobile
                        // data; on Wi-Fi it opens at once with the same extras.
                        boolean wifi = BaseActivity.isWifi(mContext);
                        if (!wifi) {

                            ConfirmDialog confirmDialog = new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                                @Override
                                public void onSure() {
                                    // Copies every favorite, not only the tapped one, into the
                                    // player's model, so the player gets the full list plus an
                                    // index into it; play is parsed from its string form, so "1"
                                    // becomes 1.
                                    List<OnlineModel.DataBean> dataBeans = new ArrayList<>();
                                    for (int i = 0; i < list.size(); i++) {
                                        CollectVideoBean.DataBean listBean = list.get(i);
                                        OnlineModel.DataBean dataBean = new OnlineModel.DataBean();
                                        dataBean.setArrGroupID(listBean.getArrGroupID());
                                        dataBean.setFname(listBean.getFname());
                                        dataBean.setHits(listBean.getHits());
                                        dataBean.setId(listBean.getId());
                                        dataBean.setKeyWords(listBean.getKeyWords());
                                        dataBean.setMovieAct(listBean.getMovieAct());
                                        dataBean.setMovieDQ(listBean.getMovieDQ());
                                        dataBean.setMovieContent(listBean.getMovieContent());
                                        dataBean.setMovieDY(listBean.getMovieDY());
                                        dataBean.setMovieTime(listBean.getMovieTime());
                                        dataBean.setMovieUrls(listBean.getMovieUrls());
                                        dataBean.setMovieYY(listBean.getMovieYY());
                                        dataBean.setPhotoUrl(listBean.getPhotoUrl());
                                        dataBean.setPlay(Integer.valueOf(listBean.getPlay()));
                                        dataBean.setRank(listBean.getRank());
                                        dataBean.setScore(listBean.getScore());
                                        dataBean.setScreenTime(listBean.getScreenTime());
                                        dataBean.setServerID(listBean.getServerID());
                                        dataBean.setTemplateID(listBean.getTemplateID());
                                        dataBean.setTid(listBean.getTid());
                                        dataBean.setTitle(listBean.getTitle());
                                        dataBean.setTotal(listBean.getTotal());
                                        dataBean.setPrePlayAdPic(listBean.getPrePlayAdPic());
                                        dataBeans.add(dataBean);
                                    }
                                    // The copy keeps the list order, so position indexes the same
                                    // item in both lists; picture is the tapped item's cover URL.
                                    Intent intent = new Intent(mContext, VideoActivity.class);
                                    intent.putExtra("video", (Serializable) dataBeans);
                                    intent.putExtra("position", position);
                                    intent.putExtra("picture", list.get(position).getPhotoUrl());
                                    startActivity(intent);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                            confirmDialog.showCenter("您当前使用的是数据流量是否继续?", "继续");

                        } else {

                            // Same conversion as the mobile-data branch, run immediately because
                            // the connection is Wi-Fi.
                            List<OnlineModel.DataBean> dataBeans = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                CollectVideoBean.DataBean listBean = list.get(i);
                                OnlineModel.DataBean dataBean = new OnlineModel.DataBean();
                                dataBean.setArrGroupID(listBean.getArrGroupID());
                                dataBean.setFname(listBean.getFname());
                                dataBean.setHits(listBean.getHits());
                                dataBean.setId(listBean.getId());
                                dataBean.setKeyWords(listBean.getKeyWords());
                                dataBean.setMovieAct(listBean.getMovieAct());
                                dataBean.setMovieDQ(listBean.getMovieDQ());
                                dataBean.setMovieContent(listBean.getMovieContent());
                                dataBean.setMovieDY(listBean.getMovieDY());
                                dataBean.setMovieTime(listBean.getMovieTime());
                                dataBean.setMovieUrls(listBean.getMovieUrls());
                                dataBean.setMovieYY(listBean.getMovieYY());
                                dataBean.setPhotoUrl(listBean.getPhotoUrl());
                                dataBean.setPlay(Integer.valueOf(listBean.getPlay()));
                                dataBean.setRank(listBean.getRank());
                                dataBean.setScore(listBean.getScore());
                                dataBean.setScreenTime(listBean.getScreenTime());
                                dataBean.setServerID(listBean.getServerID());
                                dataBean.setTemplateID(listBean.getTemplateID());
                                dataBean.setTid(listBean.getTid());
                                dataBean.setTitle(listBean.getTitle());
                                dataBean.setTotal(listBean.getTotal());
                                dataBean.setPrePlayAdPic(listBean.getPrePlayAdPic());
                                dataBeans.add(dataBean);
                            }

                            Intent intent = new Intent(mContext, VideoActivity.class);
                            intent.putExtra("video", (Serializable) dataBeans);
                            intent.putExtra("position", position);
                            intent.putExtra("picture", list.get(position).getPhotoUrl());
                            startActivity(intent);

                        }
                    }
                }

            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reload only when this page is visible and its view exists, so hidden pages send no
        // request and the adapter is already set up.
        if (isVisiable && view != null)
        {
            getData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The flag is stored before the view check because this hint can arrive before
        // onCreateView; in that case loading waits for onResume.
        isVisiable = isVisibleToUser;
        if (isVisiable && view != null)
        {
            getData();

        }
    }


    // 加载收藏的视频列表
    private void getData() {
        showProgressDialog();
        // Sends channel 7 in the body and the saved login token in the token header.
        RequestParams params = new RequestParams(CommonUrl.HEADURL + "user/favoriteList");
        params.addParameter("ChannelID",7);
        params.addHeader("token", (String) SPreferencesmyy.getData(getContext(),"user_token",""));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Each outcome dismisses the progress dialog, and onFinished dismisses it once
                // more after any of them.
                dismissProgressDialog();
                // Cleared before adding the parsed items, so a reload replaces the favorites
                // instead of appending duplicates.
                list.clear();
                Gson gson = new Gson();
                CollectVideoBean collectVideoBean = gson.fromJson(result, CollectVideoBean.class);
                List<CollectVideoBean.DataBean> data = collectVideoBean.getData();
                list.addAll(data);
                collectVideoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed request leaves the list and grid with their previous contents.
                dismissProgressDialog();

            }

            @Override
            public void onCancelled(CancelledException cex) {
                dismissProgressDialog();
            }

            @Override
            public void onFinished() {
                dismissProgressDialog();
            }
        });
    }


}
