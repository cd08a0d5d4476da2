/*
 * Shows one category of an online-learning listing as a two-column grid of videos. onCreateView
 * parses the JSON string from the "data" argument and picks the category at the "position"
 * argument. It hands that category's list to NewOnlineAdapter. A tap checks, in order, the stored
 * "user_userName" preference, the item's play flag and whether the device is on Wi-Fi. It then
 * asks the user to log in, reports no permission, asks to confirm mobile data, or opens
 * VideoActivity. The ButterKnife unbinder made in onCreateView is released in onDestroyView.
 */
package com.oblarel.NewCloudApp.jiuwei37726.fragement.newfragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.oblarel.NewCloudApp.newApp.activity.bean.NewOnLineLearnBean;
import com.oblarel.NewCloudApp.newApp.adapter.NewOnlineAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewOnLineLearnFragment extends BaseFragement {

    /**
     * Root view, kept in the field so that a later onCreateView reuses it instead of inflating a
     * new one.
     */
    private View view;
    private Bundle arguments;
    private String allData;
    private int position;
    /**
     * Items of the selected category; the click handler reads it both to check the tapped item and
     * to build the list sent to VideoActivity.
     */
    private List<NewOnLineLearnBean.DataBean.ListBean> list;
    private NewOnlineAdapter mOnlineAdapter;
    @BindView(R.id.new_on_line_learn_fragment_recy)
    RecyclerView newOnLineLearnFragmentRecy;
    Unbinder unbinder;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated only the first time, but binding, parsing and adapter setup below
        // run on every call.
        if (view==null){
            view = inflater.inflate(R.layout.new_on_line_learn_fragment, null);
        }
        unbinder=ButterKnife.bind(this,view);
        arguments = getArguments();
        // getArguments() must be non-null with a "data" JSON string, otherwise the chained calls
        // throw NullPointerException.
        allData = arguments.getString("data");//数据
        position = arguments.getInt("position");//显示的条目位置

        Gson gson = new Gson();
        NewOnLineLearnBean newOnLineLearnBean = gson.fromJson(allData, NewOnLineLearnBean.class);
        // The "position" argument indexes the parsed getData() list, so it must be within its
        // size; for example, position 1 shows the second category's items.
        list = newOnLineLearnBean.getData().get(position).getList();
        mOnlineAdapter = new NewOnlineAdapter(mContext,list);
        newOnLineLearnFragmentRecy.setLayoutManager(new GridLayoutManager(mContext,2));
        newOnLineLearnFragmentRecy.setAdapter(mOnlineAdapter);
        mOnlineAdapter.setOnItemClickListener(new NewOnlineAdapter.onItemClickListener() {
            @Override
            public void setOnItemClickListener(int position) {
                // An empty string, which is also the default when nothing is stored, is treated as
                // no logged-in user; the stored value must be a String or the cast fails.
                String user_userName = (String) SPreferencesmyy.getData(mContext, "user_userName", "");
                if (user_userName.equals("")){//没有登陆用户
                    new ConfirmDialog(mContext, new ConfirmDialogCallback() {

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onSure() {
                            //登陆
                            Intent intent = new Intent(mContext, LoginAndRegisterActivity.class);
                            // Only the login screen is opened here; the tapped video is not
                            // started after the user logs in.
                            startActivity(intent);
                        }
                    }).showCenter("您没有登陆会员哦~暂时不能查看","去登陆");
                }else {
                    // A play value of 0 blocks viewing; any other value goes on to the network
                    // check.
                    if (list.get(position).getPlay()==0){//不能查看

                        new AlertDialog(mContext, new AlertDialogCallBack() {
                            @Override
                            public void onSure() {

                            }
                        }).showCenter("你没有权限,请联系客服","关闭");

                    }else  if (!BaseActivity.isWifi(mContext)) {//可以查看
                        //弹窗
                        new ConfirmDialog(mContext, new ConfirmDialogCallback() {

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onSure() {

                                // Every item in the category is copied field by field into
                                // OnlineModel.DataBean, not just the tapped one, because
                                // VideoActivity receives the whole list.
                                List<OnlineModel.DataBean> dataBeans = new ArrayList<>();

                                for (int i = 0; i < list.size(); i++) {

                                    NewOnLineLearnBean.DataBean.ListBean listBean = list.get(i);
                                    OnlineModel.DataBean dataBean2 = new OnlineModel.DataBean();
                                    dataBean2.setArrGroupID(listBean.getArrGroupID());
                                    dataBean2.setFname(listBean.getFname());
                                    dataBean2.setHits(listBean.getHits());
                                    dataBean2.setId(listBean.getId());
                                    dataBean2.setKeyWords(listBean.getKeyWords());
                                    dataBean2.setMovieAct(listBean.getMovieAct());
                                    dataBean2.setMovieDQ(listBean.getMovieDQ());
                                    dataBean2.setMovieContent(listBean.getMovieContent());
                                    dataBean2.setMovieDY(listBean.getMovieDY());
                                    dataBean2.setMovieTime(listBean.getMovieTime());
                                    dataBean2.setMovieUrls(listBean.getMovieUrls());
                                    dataBean2.setMovieYY(listBean.getMovieYY());
                                    dataBean2.setPhotoUrl(listBean.getPhotoUrl());
                                    dataBean2.setPlay(listBean.getPlay());
                                    dataBean2.setRank(listBean.getRank());
                                    dataBean2.setScore(listBean.getScore());
                                    dataBean2.setScreenTime(listBean.getScreenTime());
                                    dataBean2.setServerID(listBean.getServerID());
                                    dataBean2.setTemplateID(listBean.getTemplateID());
                                    dataBean2.setTid(listBean.getTid());
                                    dataBean2.setTitle(listBean.getTitle());
                                    dataBean2.setTotal(listBean.getTotal());
                                    dataBean2.setPrePlayAdPic(listBean.getPrePlayAdPic());
                                    dataBeans.add(dataBean2);

                                }
                                // Extras: "video" holds the converted list, "position" the tapped
                                // index in it, and "picture" that item's cover URL.
                                Intent intent = new Intent(mContext, VideoActivity.class);
                                // The cast selects the Serializable overload of putExtra, so the
                                // list and its elements are serialized into the intent.
                                intent.putExtra("video", (Serializable) dataBeans);
                                intent.putExtra("position", position);
                                //封面
                                String photoUrl = list.get(position).getPhotoUrl();
                                intent.putExtra("picture", photoUrl);
                                startActivity(intent);
                            }
                        }).showCenter("您当前使用的是数据流量是否继续?", "继续");
                    } else {
                        // This copies the same fields as the mobile-data branch, so a field added
                        // to one copy must be added to the other.
                        List<OnlineModel.DataBean> dataBeans = new ArrayList<>();

                        for (int i = 0; i < list.size(); i++) {

                            NewOnLineLearnBean.DataBean.ListBean listBean = list.get(i);
                            OnlineModel.DataBean dataBean2 = new OnlineModel.DataBean();
                            dataBean2.setArrGroupID(listBean.getArrGroupID());
                            dataBean2.setFname(listBean.getFname());
                            dataBean2.setHits(listBean.getHits());
                            dataBean2.setId(listBean.getId());
                            dataBean2.setKeyWords(listBean.getKeyWords());
                            dataBean2.setMovieAct(listBean.getMovieAct());
                            dataBean2.setMovieDQ(listBean.getMovieDQ());
                            dataBean2.setMovieContent(listBean.getMovieContent());
                            dataBean2.setMovieDY(listBean.getMovieDY());
                            dataBean2.setMovieTime(listBean.getMovieTime());
                            dataBean2.setMovieUrls(listBean.getMovieUrls());
                            dataBean2.setMovieYY(listBean.getMovieYY());
                            dataBean2.setPhotoUrl(listBean.getPhotoUrl());
                            dataBean2.setPlay(listBean.getPlay());
                            dataBean2.setRank(listBean.getRank());
                            dataBean2.setScore(listBean.getScore());
                            dataBean2.setScreenTime(listBean.getScreenTime());
                            dataBean2.setServerID(listBean.getServerID());
                            dataBean2.setTemplateID(listBean.getTemplateID());
                            dataBean2.setTid(listBean.getTid());
                            dataBean2.setTitle(listBean.getTitle());
                            dataBean2.setTotal(listBean.getTotal());
                            dataBean2.setPrePlayAdPic(listBean.getPrePlayAdPic());
                            dataBeans.add(dataBean2);

                        }
                        // The Wi-Fi path sends the same three extras as the confirmed mobile-data
                        // path.
                        Intent intent = new Intent(mContext, VideoActivity.class);
                        intent.putExtra("video", (Serializable) dataBeans);
                        intent.putExtra("position", position);
                        //封面
                        String photoUrl = list.get(position).getPhotoUrl();
                        intent.putExtra("picture", photoUrl);
                        startActivity(intent);
                    }
                }
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound RecyclerView field. The cached view is kept, so the next onCreateView
        // binds it again.
        unbinder.unbind();
    }

}
