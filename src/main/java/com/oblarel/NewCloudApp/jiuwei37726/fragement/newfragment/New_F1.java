/*
 * Drives a home-screen fragment. On creation it loads a course folder list for a title popup and a
 * home JSON payload for the feature cards. Pull-to-refresh, becoming visible again and any
 * returned activity result all reload that payload through getData, which fills the headline,
 * notice flipper, banner, order, learning and practice-record cards, and keeps the raw string in
 * data so later click handlers can reparse it. onResume rebuilds a five-column tool grid from
 * stored preferences and maps each tile's name to a screen, limiting non-VIP users to four
 * daily-practice entries per date stamp. The subject id kept in id is passed to the practice
 * screens and is refreshed from the stored F3idList value on resume and when the fragment is
 * shown.
 */
package com.oblarel.NewCloudApp.jiuwei37726.fragement.newfragment;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.arialyy.aria.util.NetUtils;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseFragement;
import com.oblarel.NewCloudApp.jiuwei37726.activity.ChainWebViewDetailActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.DailyPractice.CollectActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.DailyPractice.DaliyPracticeActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.DailyPractice.OfflineActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.DailyPractice.RealSubjectActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.DailyPractice.SimulationActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.NewsDetailActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.RealQuestion.ModuleExameActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.RealQuestion.MyWarehouseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.my.MyNotesActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.my.MyRecordActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.my.MyVideoActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.my.NewsActivity;
import com.oblarel.NewCloudApp.jiuwei37726.adapter.LearnPopAdapter;
import com.oblarel.NewCloudApp.jiuwei37726.application.Application;
import com.oblarel.NewCloudApp.jiuwei37726.dataclass.ClassListDataClass;
import com.oblarel.NewCloudApp.jiuwei37726.main.MainActicityBottomMenu;
import com.oblarel.NewCloudApp.jiuwei37726.model.FirstModel;
import com.oblarel.NewCloudApp.jiuwei37726.net.HttpRuselt;
import com.oblarel.NewCloudApp.jiuwei37726.net.MyOkHttp;
import com.oblarel.NewCloudApp.jiuwei37726.util.GlideUtils;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPUtils;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;
import com.oblarel.NewCloudApp.jiuwei37726.util.Util;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialog;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialogCallback;
import com.oblarel.NewCloudApp.jiuwei37726.view.DialogView;
import com.oblarel.NewCloudApp.newApp.activity.Home.HtmlDetailActivity;
import com.oblarel.NewCloudApp.newApp.activity.Home.MyOrderPayedActivity;
import com.oblarel.NewCloudApp.newApp.activity.Home.ProgramManagementActivity;
import com.oblarel.NewCloudApp.newApp.activity.NewRegister.LoginAndRegisterActivity;
import com.oblarel.NewCloudApp.newApp.activity.bean.F1Data;
import com.oblarel.NewCloudApp.newApp.activity.bean.MyLearnTool;
import com.oblarel.NewCloudApp.newApp.activity.kaoshi.NanDianActivity;
import com.oblarel.NewCloudApp.newApp.activity.kaoshi.NewErrorListActivity;
import com.oblarel.NewCloudApp.newApp.activity.my.DianZiShuActivity;
import com.oblarel.NewCloudApp.newApp.activity.my.NewMyPrcRecordActivity;
import com.oblarel.NewCloudApp.newApp.activity.my.NewOnLineLearnActivity;
import com.oblarel.NewCloudApp.newApp.adapter.LearnToolAdapter;
import com.oblarel.NewCloudApp.newApp.adapter.NewF1BuyAdapter;
import com.oblarel.NewCloudApp.newApp.adapter.NewF1LearnAdapter;
import com.oblarel.NewCloudApp.newApp.adapter.NewF1WorkRecordAdapter;
import com.oblarel.NewCloudApp.newApp.myview.CustomLinearLayoutManager;
import com.oblarel.NewCloudApp.newApp.myview.TopPopupWindow;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import rx.functions.Action1;

/**
 * 类描述: 新首页-----新F1
 */

public class New_F1 extends BaseFragement {

    /**
     * Views below are bound by ButterKnife in onCreateView against the cached root view, and are
     * released through unbinder in onDestroyView.
     */
    @BindView(R.id.appbar_img)
    ImageView appbarImg;
    /**
     * Holds one inflated row per notice; getData clears and refills it on every successful load
     * and flips through the rows every two seconds.
     */
    @BindView(R.id.new_f1_toutiao_titile)
    ViewFlipper newF1ToutiaoTitile;
    @BindView(R.id.new_f1_tuijian_layout)
    AutoLinearLayout newF1TuijianLayout;
    /**
     * Its refresh callback reloads the home payload; both the success and error callbacks of
     * getData call finishRefresh so the spinner always stops.
     */
    @BindView(R.id.new_f1_mrl)
    MaterialRefreshLayout newF1Mrl;
    @BindView(R.id.new_f1_tuijian_title)
    TextView newF1TuijianTitle;
    @BindView(R.id.new_f1_tuijian_image)
    ImageView newF1TuijianImage;
    @BindView(R.id.new_f1_tuijian_time)
    TextView newF1TuijianTime;
    /**
     * Tapping this shows a random headline taken from the cached JSON in data, without a new
     * request.
     */
    @BindView(R.id.new_f1_tuijian_huan)
    TextView newF1TuijianHuan;
    @BindView(R.id.new_f1_buy_text)
    TextView newF1BuyText;
    /**
     * getData sets its label to either a login or a buy prompt, and onViewClicked compares that
     * label to decide between opening login and switching tabs.
     */
    @BindView(R.id.new_f1_buy_button)
    Button newF1BuyButton;
    @BindView(R.id.new_f1_buy_layout)
    AutoLinearLayout newF1BuyLayout;
    @BindView(R.id.new_f1_buy_recycler)
    RecyclerView newF1BuyRecycler;
    @BindView(R.id.new_f1_buy_more)
    TextView newF1BuyMore;
    @BindView(R.id.new_f1_lenarn_layout)
    AutoLinearLayout newF1LenarnLayout;
    @BindView(R.id.new_f1_lenarn_recycler)
    RecyclerView newF1LenarnRecycler;
    @BindView(R.id.new_f1_learn_more)
    TextView newF1LearnMore;
    @BindView(R.id.new_f1_work_layout)
    AutoLinearLayout newF1WorkLayout;
    @BindView(R.id.new_f1_work_recycler)
    RecyclerView newF1WorkRecycler;
    @BindView(R.id.new_f1_work_more)
    TextView newF1WorkMore;
    /**
     * Switches the host activity to tab 2 when tapped.
     */
    @BindView(R.id.new_f1_baoming)
    ImageView newF1Baoming;
    /**
     * Opens the customer-service popup built in showKeFuPopu.
     */
    @BindView(R.id.new_f1_kefu)
    AutoLinearLayout newF1Kefu;
    @BindView(R.id.new_f1_usercount)
    TextView newF1Usercount;
    @BindView(R.id.new_f1_work_text)
    TextView newF1WorkText;
    @BindView(R.id.new_f1_work_button)
    Button newF1WorkButton;
    @BindView(R.id.new_f1_lenarn_button)
    Button newF1LenarnButton;
    @BindView(R.id.new_f1_learn_text)
    TextView newF1LearnText;
    /**
     * Visible only when practice records exist; opens MyWarehouseActivity.
     */
    @BindView(R.id.new_f1_button)
    Button newF1Button;
    /**
     * Banner image; onCreateView gives it a placeholder listener, which getData replaces once the
     * payload contains at least one image.
     */
    @BindView(R.id.ivTouTiao)
    ImageView ivTouTiao;
    /**
     * Tool grid rebuilt from preferences by onResume and onActivityResult, never by getData.
     */
    @BindView(R.id.new_f1_xuexi_gongju)
    RecyclerView newF1XuexiGongju;
    @BindView(R.id.new_f1_xiaoxi)
    AutoLinearLayout newF1Xiaoxi;
    /**
     * Tile adapter, replaced whenever the grid is rebuilt; its item positions index mychoose
     * directly.
     */
    LearnToolAdapter adapter;
    /**
     * Root view cached across view recreations, so the layout is inflated once per fragment
     * instance and reused after onDestroyView.
     */
    private View new_f1 = null;
    Unbinder unbinder;
    private ArrayList<String> spinnerList = new ArrayList<>();
    /**
     * Five columns, so the capped list of ten tiles fills exactly two rows.
     */
    private GridLayoutManager gridLayoutManager;
    /**
     * Three separate managers are needed because a RecyclerView layout manager can only be
     * attached to one RecyclerView at a time; they serve the order, learning and record lists in
     * that order.
     */
    private CustomLinearLayoutManager mLinearlayoutManager;
    private CustomLinearLayoutManager mLinearlayoutManager1;
    private CustomLinearLayoutManager mLinearlayoutManager2;
    /**
     * Folder-picker popup, recreated on every title tap by showPopupWindow.
     */
    private TopPopupWindow mPopWindow;
    /**
     * Popup adapter built over mDate, so refilling mDate in getFirstData and calling
     * notifyDataSetChanged updates the popup list.
     */
    private LearnPopAdapter mPopAdapter;
    /**
     * Anchor below which the folder popup drops down.
     */
    private View mViewById;
    private List<String> mList = new ArrayList<>();
    TextView mTitle;
    /**
     * Index of the headline currently on screen; getData resets it to 0 and the swap button sets
     * it, so the detail click opens the headline actually shown.
     */
    private int m = 0;
    private ArrayList<MyLearnTool> myLearnTools;
    /**
     * Folder entries from getFirstData; this same list object is held by mPopAdapter, so it is
     * cleared and refilled rather than replaced.
     */
    private List<FirstModel.DataBean> mDate = new ArrayList<>();
    private Map<String, String> map = new HashMap<>();
    private String user_token;
    /**
     * Offline dialog and its three action views, inflated once and shared by onResume and
     * onHiddenChanged.
     */
    private DialogView mDialogView;
    private View mViewShowDialogNote;
    private TextView tvDilaogOk;
    private TextView tvOffline;
    private TextView tvCancle;
    /**
     * Subject id passed to the practice screens; replaced by the stored F3idList value whenever
     * that value is non-empty.
     */
    private String id = "463";
    /**
     * Raw JSON of the last successful home load; click handlers reparse it, and the video screen
     * receives it whole.
     */
    String data ;
    /**
     * Tiles shown in the grid; the adapter gets this same list, so a clicked position looks up the
     * tile name here.
     */
    ArrayList<MyLearnTool> mychoose;

    /**
     * Inflates the root only on the first call but rebinds views on every call, because
     * onDestroyView unbinds while new_f1 survives. mTitle and mPopAdapter are set up before
     * getFirstData since its success callback uses both, then the first home load starts and
     * refresh is wired.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (new_f1 == null) {
            new_f1 = inflater.inflate(R.layout.new_f1, container, false);
        }
        unbinder = ButterKnife.bind(this, new_f1);
        //初始化布局管理器构造函数
        mLinearlayoutManager = new CustomLinearLayoutManager(mContext);
        // false可禁止滑动效果。
        mLinearlayoutManager.setScrollEnabled(false);
        // Second manager, for the learning list.
        mLinearlayoutManager1 = new CustomLinearLayoutManager(mContext);
        // false可禁止滑动效果。
        mLinearlayoutManager1.setScrollEnabled(false);
        // Third manager, for the practice-record list.
        mLinearlayoutManager2 = new CustomLinearLayoutManager(mContext);
        // false可禁止滑动效果。
        mLinearlayoutManager2.setScrollEnabled(false);
        gridLayoutManager=new GridLayoutManager(mContext,5);
        // Entry handed to LearnPopAdapter together with mDate and the title view.
        mList.add("热门考试");
        mViewById = new_f1.findViewById(R.id.layout1);
        mTitle = (TextView) new_f1.findViewById(R.id.tvCommonTitle);

        // Starts with an empty mDate; the popup only has folders after getFirstData succeeds.
        mPopAdapter = new LearnPopAdapter(getContext(), mDate, mList, mTitle);
        getFirstData();
        mTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow();
            }
        });
        // First load of the home payload; later loads come from pull-to-refresh, onHiddenChanged
        // and onActivityResult.
        getData();
        MaterialRefreshListener listener = new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                // isTimeout runs before each pull-to-refresh reload.
                isTimeout();
                getData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);

            }
        };
        newF1Mrl.setMaterialRefreshListener(listener);
        // Load-more is turned off, so only the pull-down gesture triggers a reload.
        newF1Mrl.setLoadMore(false);
        newF1Mrl.enableAutoRefreshLoadMore();

        // Placeholder listener that only shows a toast; getData swaps in one that opens the banner
        // link.
        ivTouTiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               showToast("不知道往哪里跳转");

            }
        });

        // 缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个view已经有parent的错误。
        ViewGroup parent = (ViewGroup) new_f1.getParent();
        if (parent != null) {
            parent.removeView(new_f1);
        }
        return new_f1;
    }


    /**
     * Called when the host hides or shows this fragment, which does not pass through onResume. On
     * becoming visible it repeats the offline dialog and the id and title reload, then calls
     * autoRefresh, which fires the refresh listener and so getData.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (mContext != null) {
                // Nothing below depends on the dialog; the stored id and title are reloaded
                // whether or not the network is available.
                if (!BaseActivity.isNetworkAvailable(mContext)) {           // 无网络状态下，提示“断网”

                    // Dialog and listeners are built only when no dialog exists; later calls just
                    // show the existing instance.
                    if (mDialogView == null) {
                        if (mViewShowDialogNote == null) {
                            mViewShowDialogNote = LayoutInflater.from(mContext).inflate(R.layout.item_layout_dialog_note, null);
                            tvDilaogOk = (TextView) mViewShowDialogNote.findViewById(R.id.tvDilaogOk);
                            tvOffline = (TextView) mViewShowDialogNote.findViewById(R.id.tvDilaoglixian);
                            tvCancle = (TextView) mViewShowDialogNote.findViewById(R.id.tvDilaogcancle);
                        }
                        tvDilaogOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog's OK action opens the offline question bank.
                                Intent intent = new Intent(getContext(), OfflineActivity.class);
                                startActivity(intent);
                            }
                        });
                        tvOffline.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The second action opens downloaded videos.
                                Intent intent = new Intent(getContext(), MyVideoActivity.class);
                                startActivity(intent);
                            }
                        });
                        // 取消
                        tvCancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mDialogView != null) {
                                    mDialogView.dismiss();
                                }
                            }
                        });
                        mDialogView = new DialogView(mContext, mViewShowDialogNote);
                    }
                    mDialogView.show();

                    // Cleared every time the offline dialog is shown.
                    Application.firstInApp = false;
                }
            }
            // An empty stored value means no subject was picked, so id keeps its current value,
            // initially the literal default.
            if (!SPUtils.getString("F3idList", "").equals("")) {
                id = SPUtils.getString("F3idList", "");
            }
            if (!SPUtils.getString("floderName", "").equals("")) {
                // Restores the folder name last stored under floderName over the title set by
                // getFirstData.
                mTitle.setText(SPUtils.getString("floderName", ""));
            }
        // Guards against calling autoRefresh when the refresh view is not bound.
        if (newF1Mrl!=null){
            newF1Mrl.autoRefresh();
        }
        }


    }

    /**
     * Runs the same offline check as onHiddenChanged, then rebuilds the tool grid on every resume
     * so tiles reordered or chosen on another screen appear here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mContext != null) {
            if (!BaseActivity.isNetworkAvailable(mContext)) {           // 无网络状态下，提示“断网”

                if (mDialogView == null) {
                    if (mViewShowDialogNote == null) {
                        mViewShowDialogNote = LayoutInflater.from(mContext).inflate(R.layout.item_layout_dialog_note, null);
                        tvDilaogOk = (TextView) mViewShowDialogNote.findViewById(R.id.tvDilaogOk);
                        tvOffline = (TextView) mViewShowDialogNote.findViewById(R.id.tvDilaoglixian);
                        tvCancle = (TextView) mViewShowDialogNote.findViewById(R.id.tvDilaogcancle);
                    }
                    tvDilaogOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getContext(), OfflineActivity.class);
                            startActivity(intent);
                        }
                    });
                    tvOffline.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getContext(), MyVideoActivity.class);
                            startActivity(intent);
                        }
                    });
                    // 取消
                    tvCancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mDialogView != null) {
                                mDialogView.dismiss();
                            }
                        }
                    });
                    mDialogView = new DialogView(mContext, mViewShowDialogNote);
                }
                mDialogView.show();

                Application.firstInApp = false;
            }
        }
        if (!SPUtils.getString("F3idList", "").equals("")) {
            id = SPUtils.getString("F3idList", "");
        }
        if (!SPUtils.getString("floderName", "").equals("")) {
            mTitle.setText(SPUtils.getString("floderName", ""));
        }
        // Reads the tiles stored under mychoose; size is called on the result directly, so the
        // preference is expected to hold a list.
        mychoose = SPreferencesmyy.getListData(mContext, "mychoose", null);
        // Caps the grid at ten tiles. With 12 stored tools, subList(0,9) keeps nine and 全部 makes
        // ten; with 6 stored, the else branch gives seven. The copy into a new ArrayList is needed
        // because subList is only a view over the original list.
        if (mychoose.size()>=10){
            mychoose=new ArrayList<>(mychoose.subList(0,9));
            mychoose.add(new MyLearnTool(1,"全部", R.drawable.new_icon_all,1));
            adapter=new LearnToolAdapter(mychoose,mContext);
            newF1XuexiGongju.setLayoutManager(gridLayoutManager);
            newF1XuexiGongju.setAdapter(adapter);
        }else {
            mychoose.add(new MyLearnTool(1,"全部", R.drawable.new_icon_all,1));
            adapter=new LearnToolAdapter(mychoose,mContext);
            newF1XuexiGongju.setLayoutManager(gridLayoutManager);
            newF1XuexiGongju.setAdapter(adapter);
        }

        // Dispatches on the tile's display name, so a name not listed below reaches default and
        // does nothing.
        adapter.setItemClickListener(new LearnToolAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                MyLearnTool myLearnTool = mychoose.get(position);
                String name = myLearnTool.getName();
                switch (name){
                    case "每日一练":

                        // VIP users, whose user_vip value is "1", always go straight in. Others
                        // are counted per date stamp: entries store counts 1, 2, 3 and 4, and the
                        // fifth entry sees a stored 4 and gets the buy dialog instead. A stamp
                        // different from the stored one resets the count to 1 and lets them in.
                        if (((String) SPreferencesmyy.getData(mContext, "user_vip", "0")).equals("1")) {
                            Intent intent = new Intent(getContext(), DaliyPracticeActivity.class);
                            intent.putExtra("id", id);
                            getActivity().startActivity(intent);
                        } else {
                            String time = (String) SPreferencesmyy.getData(mContext, "meiriyilian", "");
                            // The quota resets whenever this formatted string differs from the
                            // stored one, so its granularity decides how long the four entries
                            // last.
                            String nowTime = Util.stampToDate1(System.currentTimeMillis() + "");
                            // First use ever: stores the stamp with a count of 1 and opens
                            // practice.
                            if (TextUtils.isEmpty(time)) {
                                SPreferencesmyy.setData(mContext, "meiriyilian", nowTime);
                                SPreferencesmyy.setData(mContext, "meiriyiliancishu", 1);
                                Intent intent = new Intent(getContext(), DaliyPracticeActivity.class);
                                intent.putExtra("id", id);
                                getActivity().startActivity(intent);
                            } else {
                                if (time.equals(nowTime)) {
                                    int zhangjielianxicishu = (int) SPreferencesmyy.getData(mContext, "meiriyiliancishu", 0);
                                    // A stored count of 4 means four entries have already been
                                    // used under this stamp.
                                    if (zhangjielianxicishu >= 4) {
                                        new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                                            @Override
                                            public void onSure() {
                                                // Confirming jumps to the main activity with
                                                // chioceitem 2.
                                                Intent intent = new Intent(mContext, MainActicityBottomMenu.class);
                                                intent.putExtra("chioceitem", 2);
                                                mContext.startActivity(intent);
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        }).showCenter("您不是Vip会员，只有四次机会做题", "去购买");
                                    } else {
                                        // Increments before saving, so the saved count includes
                                        // the entry being opened now.
                                        zhangjielianxicishu++;
                                        SPreferencesmyy.setData(mContext, "meiriyilian", nowTime);
                                        SPreferencesmyy.setData(mContext, "meiriyiliancishu", zhangjielianxicishu);
                                        Intent intent = new Intent(getContext(), DaliyPracticeActivity.class);
                                        intent.putExtra("id", id);
                                        getActivity().startActivity(intent);
                                    }
                                } else {
                                    // New stamp: the count restarts at 1, covering this entry.
                                    SPreferencesmyy.setData(mContext, "meiriyilian", nowTime);
                                    SPreferencesmyy.setData(mContext, "meiriyiliancishu", 1);
                                    Intent intent = new Intent(getContext(), DaliyPracticeActivity.class);
                                    intent.putExtra("id", id);
                                    getActivity().startActivity(intent);
                                }
                            }
                        }
                        break;
                    case "我的解析":
                        Intent notesIntent = new Intent(mContext, MyNotesActivity.class);
                        startActivity(notesIntent);
                        break;
                    case "做题记录":
                        Intent recordIntent = new Intent(mContext, NewMyPrcRecordActivity.class);
                        startActivity(recordIntent);

                         break;
                    case "我的错题":
                        Intent intentRECORDSOFCONSUMPTION = new Intent(mContext, NewErrorListActivity.class);

                        startActivity(intentRECORDSOFCONSUMPTION);

                         break;
                    // Both collection tiles open CollectActivity; only the ChannelID extra
                    // differs, 9 here and 5 for saved courses.
                    case "试题收藏":
                        Intent intentCollect1 = new Intent(getContext(), CollectActivity.class);
                        intentCollect1.putExtra("ChannelID", 9);
                        startActivity(intentCollect1);
                         break;
                    case "听课笔记":
                        Intent intentEXAMINATIONRECORD = new Intent(mContext, MyRecordActivity.class);
                        startActivity(intentEXAMINATIONRECORD);

                         break;
                    case "离线学习":
                        Intent intentDAILYPRACTICE = new Intent(mContext, MyVideoActivity.class);
                        startActivity(intentDAILYPRACTICE);

                        break;
                    case "电子书":
                        startActivity(new Intent(mContext, DianZiShuActivity.class));
                        break;
                    case "离线题库":
                        startActivity(new Intent(mContext, OfflineActivity.class));
                        break;
                    case "收藏课程":
                        Intent intentCollect = new Intent(getContext(), CollectActivity.class);
                        intentCollect.putExtra("ChannelID", 5);
                        startActivity(intentCollect);
                        break;
                    // The 全部 tile appended when the grid is built opens tool management.
                    case "全部":
                        Intent intent = new Intent(mContext, ProgramManagementActivity.class);
                        mContext.startActivity(intent);
                        break;
                    case "模拟试题":
                        Intent intentSimulation = new Intent(mContext, SimulationActivity.class);
                        intentSimulation.putExtra("id", id);
                        mContext.startActivity(intentSimulation);
                        break;

                    // Both question-list tiles open RealSubjectActivity with the subject id; type
                    // 1 here and type 2 for the pre-exam set.
                    case "历年真题":
                        Intent intentReal = new Intent(getContext(), RealSubjectActivity.class);
                        intentReal.putExtra("id", id);
                        intentReal.putExtra("type", 1);
                        startActivity(intentReal);
                        break;
                    case "考前押题":
                        Intent yati = new Intent(mContext, RealSubjectActivity.class);
                        yati.putExtra("id", id);
                        yati.putExtra("type", 2);
                        mContext.startActivity(yati);
                        break;
                    // Same screen as the VIP tile; the vip extra is "0" here and "1" there.
                    case "章节练习":
                        Intent intentModule = new Intent(getContext(), ModuleExameActivity.class);
                        intentModule.putExtra("id", id);
                        intentModule.putExtra("vip", "0");
                        startActivity(intentModule);
                        break;
                    case "VIP章节":
                        // A stored user name counts as logged in; otherwise the dialog offers
                        // login with request code 1000.
                        if (!TextUtils.isEmpty(SPreferencesmyy.getData(mContext, "user_userName", "").toString())) {
                            Intent intentVIP = new Intent(mContext, ModuleExameActivity.class);
                            intentVIP.putExtra("id", id);
                            intentVIP.putExtra("vip", "1");
                            mContext.startActivity(intentVIP);
                        } else {
                            new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                                @Override
                                public void onSure() {
                                    Intent intent = new Intent(mContext, LoginAndRegisterActivity.class);
                                    // Result code 1000 returns to onActivityResult, which reloads
                                    // the payload and the grid.
                                    startActivityForResult(intent, 1000);
                                }

                                @Override
                                public void onCancel() {

                                }
                            }).showCenter("你还没有登陆", "去登陆");
                        }
                        break;
                    case "难点攻克":
                        Intent nanDian = new Intent(mContext, NanDianActivity.class);
                        mContext.startActivity(nanDian);
                        break;
                    case "我的学习":
                        if (!TextUtils.isEmpty(SPreferencesmyy.getData(mContext, "user_userName", "").toString())) {
                            Intent myCourse = new Intent(mContext, NewOnLineLearnActivity.class);
                            startActivity(myCourse);
                        } else {
                            new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                                @Override
                                public void onSure() {
                                    Intent intent = new Intent(mContext, LoginAndRegisterActivity.class);
                                    startActivityForResult(intent, 1000);
                                }

                                @Override
                                public void onCancel() {

                                }
                            }).showCenter("你还没有登陆", "去登陆");
                        }
                        break;
                    case "在线选课":
                        // Casts the host to MainActicityBottomMenu, so this fragment must be
                        // hosted by that activity or the cast throws.
                        MainActicityBottomMenu mainActicityBottomMenu = (MainActicityBottomMenu) getActivity();
                        mainActicityBottomMenu.setChioceItem(2);
                        break;
                    // These names are recognised but have no action yet, like any unknown name.
                    case "听课记录":
                    case "VIP题库":
                    case "评估报告":
                    case "资讯收藏":
                    case "学习记录":
                    case "我的回答":
                    case "我的简历":
                    default:
                        break;
                }
            }
        });

    }

    /**
     * Shows a progress dialog, requests the home payload through MyOkHttp with an empty parameter
     * map, and fills each card from the response. Both callbacks dismiss the dialog and finish
     * refresh. Cards update only when status is 1; with any other status only the data field
     * changes.
     */
    private void getData() {
        showProgressDialog("加载中");

        MyOkHttp.getInstance().getData(mContext, CommonUrl.HOMEDETAIL, new HashMap<String, String>(), new HttpRuselt() {
            @Override
            public void setString(String s) {
                dismissProgressDialog();
                newF1Mrl.finishRefresh();
                Gson gson = new Gson();
                // Stored before parsing so click handlers and the video screen later see this
                // exact payload.
                data=s;
                F1Data f1Data = gson.fromJson(s, F1Data.class);
                    if (f1Data.getStatus() == 1) {

                        List<F1Data.DataBean.ToutiaoBean> toutiao = f1Data.getData().getToutiao();
                        // An empty headline list hides the card but keeps its space, since
                        // INVISIBLE still takes part in layout.
                        if (toutiao.size() == 0) {
                            newF1TuijianLayout.setVisibility(View.INVISIBLE);
                        }else {
                            newF1TuijianLayout.setVisibility(View.VISIBLE);
                            F1Data.DataBean.ToutiaoBean toutiaoBean = toutiao.get(0);
                            // Resets m so a detail click stays in step with the first headline now
                            // shown.
                            m = 0;
                            newF1TuijianTitle.setText(toutiaoBean.getTitle());
                            newF1TuijianTime.setText(Util.stampToDate1(toutiaoBean.getLastHitsTime() + ""));
                            GlideUtils.loadImageViewLoding(mContext, toutiaoBean.getKs_3gpic(), newF1TuijianImage, R.drawable.default_image_loadingfailed_small, R.drawable.default_image_loadingfailed_small);
                            //滚动公告

                            newF1ToutiaoTitile.setFlipInterval(2000);   //设置循环滚动的时间差为2秒
                            // Flipping starts only when there are headlines, even though the
                            // flipper holds notice rows.
                            newF1ToutiaoTitile.startFlipping();


                        }
                        final   List<F1Data.DataBean.NoticeBean> notice = f1Data.getData().getNotice();
                        // Old notice rows are removed first so repeated loads do not stack
                        // duplicates.
                        newF1ToutiaoTitile.removeAllViews();
                        if (notice != null && notice.size()>0) {

                            for (int i = 0; i < notice.size(); i++) {
                             final    View view = LayoutInflater.from(mContext).inflate(R.layout.layout, null);
                                newF1ToutiaoTitile.addView(view);
                                TextView noticeTitle = (TextView) view.findViewById(R.id.aaaaaa);

                                // finalI captures the loop index, so each row's listener opens its
                                // own notice content in HTML form.
                                final  int finalI = i;
                                noticeTitle.setText(notice.get(i).getTitle());

                                noticeTitle.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(mContext, HtmlDetailActivity.class);
                                        intent.putExtra("htmlContent", notice.get(finalI).getContent());
                                        startActivity(intent);
                                    }
                                });
                            }

                        }
                        final  List<F1Data.DataBean.ImagesBean> images = f1Data.getData().getImages();
                        // With no images the banner is hidden and keeps whatever listener it had
                        // before.
                        if (images.size()==0){
                            ivTouTiao.setVisibility(View.INVISIBLE);
                        }else {
                            ivTouTiao.setVisibility(View.VISIBLE);
                            final F1Data.DataBean.ImagesBean imagesBean = images.get(0);
                            // Only the first image is used; its GIF url is loaded and its link is
                            // opened on tap.
                            GlideUtils.loadImageViewLoding(mContext,imagesBean.getGif_url(),ivTouTiao,R.drawable.default_image_loadingfailed_small,R.drawable.default_image_loadingfailed_small);
                            ivTouTiao.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mContext, ChainWebViewDetailActivity.class);
                                    intent.putExtra("chainLoadurl", imagesBean.getUrl());
                                    intent.putExtra("chainTitle", "详情");
                                    intent.putExtra("isdizhi", true);
                                    startActivity(intent);
                                }
                            });
                        }

                        List<F1Data.DataBean.BuyBean> buy = f1Data.getData().getBuy();
                        // An empty order list shows the placeholder instead of the list.
                        if (buy.size() == 0) {
                            newF1BuyRecycler.setVisibility(View.GONE);
                            newF1BuyLayout.setVisibility(View.VISIBLE);
                            // The placeholder wording depends on whether a user name is stored,
                            // and onViewClicked reads the button text back to pick its action.
                            if (((String) SPreferencesmyy.getData(getContext(), "user_userName", "")).equals("")) {
                                newF1BuyText.setText("您还没有登陆哦!");
                                newF1BuyButton.setText("立即登陆");
                            } else {
                                newF1BuyText.setText("您还没有订单!");
                                newF1BuyButton.setText("立即购买");
                            }

                        } else {
                            newF1BuyLayout.setVisibility(View.GONE);
                            newF1BuyRecycler.setVisibility(View.VISIBLE);
                            // Only the first order's items are considered; an order with null or
                            // empty items hides the list while still keeping its space.
                            List<F1Data.DataBean.BuyBean.OrderItemsBean> orderItems = buy.get(0).getOrderItems();
                            if (orderItems == null || orderItems.size() == 0) {
                                newF1BuyRecycler.setVisibility(View.INVISIBLE);
                            } else {
                                // At most one item is shown: three items give subList(0,1), the
                                // same result the else branch gives for exactly one.
                                if (orderItems.size() > 1) {
                                    List<F1Data.DataBean.BuyBean.OrderItemsBean> orderItemsBeans = orderItems.subList(0, 1);
                                    NewF1BuyAdapter adapter = new NewF1BuyAdapter(orderItemsBeans, mContext);
                                    newF1BuyRecycler.setLayoutManager(mLinearlayoutManager);
                                    newF1BuyRecycler.setAdapter(adapter);

                                } else {
                                    NewF1BuyAdapter adapter = new NewF1BuyAdapter(orderItems, mContext);
                                    newF1BuyRecycler.setLayoutManager(mLinearlayoutManager);
                                    newF1BuyRecycler.setAdapter(adapter);
                                }
                            }
                        }


                        final List<F1Data.DataBean.LearnBean> learn = f1Data.getData().getLearn();
                        // No learning entries shows the login or start-learning placeholder.
                        if (learn.size() == 0) {
                            newF1LenarnRecycler.setVisibility(View.GONE);
                            newF1LenarnLayout.setVisibility(View.VISIBLE);
                            if (((String) SPreferencesmyy.getData(getContext(), "user_userName", "")).equals("")) {
                                newF1LearnText.setText("您还没有登陆哦!");
                                newF1LenarnButton.setText("立即登陆");
                            } else {
                                newF1LearnText.setText("您还没有学习记录!");
                                newF1LenarnButton.setText("立即学习");
                            }
                        } else {
                            newF1LenarnLayout.setVisibility(View.GONE);
                            newF1LenarnRecycler.setVisibility(View.VISIBLE);
                            List<F1Data.DataBean.LearnBean> learnBeans;
                            // At most two courses appear: five entries give subList(0,2), one
                            // gives subList(0,1). Both are prefixes of learn, so a clicked
                            // position also indexes learn.
                            if (learn.size() > 1) {
                                learnBeans = learn.subList(0, 2);
                            } else {
                                learnBeans = learn.subList(0, 1);
                            }
                            NewF1LearnAdapter adapter = new NewF1LearnAdapter(mContext, learnBeans);
                            newF1LenarnRecycler.setLayoutManager(mLinearlayoutManager1);
                            newF1LenarnRecycler.setAdapter(adapter);
                            adapter.setItemClickListener(new NewF1LearnAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(final int position) {
                                    // Without a stored user name the click ends in a login prompt
                                    // using request code 1000.
                                    if (SPreferencesmyy.getData(mContext, "user_userName", "").equals("")) {
                                        new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                                            @Override
                                            public void onSure() {
                                                Intent intent = new Intent(mContext, LoginAndRegisterActivity.class);
                                                startActivityForResult(intent, 1000);
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        }).showCenter("您没有登陆会员哦~暂时不能查看", "去登陆");
                                        return;
                                    }
                                    // Off Wi-Fi, the same video launch waits until the user
                                    // confirms in the dialog.
                                    if (!NetUtils.isWifi(mContext)) {
                                        new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                                            @Override
                                            public void onSure() {
                                                Intent intent = new Intent(mContext, com.oblarel.NewCloudApp.newApp.activity.my.MyVideoActivity.class);
                                                // The whole home JSON is sent with the position, so
                                                // the video screen works from this same payload.
                                                intent.putExtra("video", data);
                                                intent.putExtra("position", position);
                                                intent.putExtra("picture",learn.get(position).getPhotoUrl());
                                                mContext.startActivity(intent);
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        }).showCenter("您当前使用的是数据流量是否继续?", "继续");
                                        return;
                                    }
                                    Intent intent = new Intent(mContext, com.oblarel.NewCloudApp.newApp.activity.my.MyVideoActivity.class);
                                    intent.putExtra("video", data);
                                    intent.putExtra("position", position);
                                    intent.putExtra("picture",learn.get(position).getPhotoUrl());
                                    mContext.startActivity(intent);
                                }
                            });
                        }


                        List<F1Data.DataBean.WorkRecorderBean> workRecorder = f1Data.getData().getWorkRecorder();
                        // No records hides the list and its more button and shows the login or
                        // start-practice placeholder.
                        if (workRecorder.size() == 0) {
                            newF1WorkRecycler.setVisibility(View.INVISIBLE);
                            newF1Button.setVisibility(View.INVISIBLE);
                            newF1WorkLayout.setVisibility(View.VISIBLE);
                            if (((String) SPreferencesmyy.getData(getContext(), "user_userName", "")).equals("")) {
                                newF1WorkText.setText("您还没有登陆哦!");
                                newF1WorkButton.setText("立即登陆");
                            } else {
                                newF1WorkText.setText("您还没有学习记录!");
                                newF1WorkButton.setText("立即做题");
                            }

                        } else {
                            newF1WorkLayout.setVisibility(View.GONE);
                            newF1WorkRecycler.setVisibility(View.VISIBLE);
                            newF1Button.setVisibility(View.VISIBLE);
                            List<F1Data.DataBean.WorkRecorderBean> workRecorderBeans;
                            // At most two records are shown: one gives subList(0,1), three or more
                            // give subList(0,2).
                            if (workRecorder.size() == 1) {
                                workRecorderBeans = workRecorder.subList(0, 1);
                            } else {
                                workRecorderBeans = workRecorder.subList(0, 2);
                            }
                            NewF1WorkRecordAdapter adapter = new NewF1WorkRecordAdapter(mContext, workRecorderBeans);
                            newF1WorkRecycler.setLayoutManager(mLinearlayoutManager2);
                            newF1WorkRecycler.setAdapter(adapter);
                        }

                        // Shown as plain text; it is the only card filled without an empty-case
                        // branch.
                        int userCount = f1Data.getData().getUserCount();
                        newF1Usercount.setText(userCount + "");
                    }

            }

            @Override
            public void seterr(Throwable e) {
                dismissProgressDialog();
                   newF1Mrl.finishRefresh();
            }
        });


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        getData();

         mychoose = SPreferencesmyy.getListData(mContext, "mychoose", null);
        // With nine stored tools, subList(0,9) keeps all nine and 全部 makes ten, the same as the
        // else branch would give; fifteen stored also give ten.
        if (mychoose.size()>=9){
            mychoose=new ArrayList<>(mychoose.subList(0,9));
            mychoose.add(new MyLearnTool(1,"全部", R.drawable.all,1));
            adapter=new LearnToolAdapter(mychoose,mContext);
            newF1XuexiGongju.setLayoutManager(gridLayoutManager);
            newF1XuexiGongju.setAdapter(adapter);
        }else {
            mychoose.add(new MyLearnTool(1,"全部", R.drawable.all,1));
            adapter=new LearnToolAdapter(mychoose,mContext);
            newF1XuexiGongju.setLayoutManager(gridLayoutManager);
            newF1XuexiGongju.setAdapter(adapter);
        }
        // Request code 1000 with a successful result runs getData once more.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            getData();
        }
    }

    @Override
    public void onDestroyView() {
        // The cached root in new_f1 outlives this, and the next onCreateView binds the views
        // again.
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * One ButterKnife handler for twelve view ids, switching on the clicked view's id.
     */
    @OnClick({R.id.new_f1_baoming, R.id.new_f1_button, R.id.new_f1_buy_button, R.id.new_f1_buy_more, R.id.new_f1_kefu, R.id.new_f1_learn_more, R.id.new_f1_lenarn_button, R.id.new_f1_tuijian_huan, R.id.new_f1_tuijian_layout, R.id.new_f1_work_button, R.id.new_f1_work_more, R.id.new_f1_xiaoxi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.new_f1_baoming:
                // Switches the host activity to tab 2; the host must be MainActicityBottomMenu for
                // the cast.
                MainActicityBottomMenu mainActicityBottomMenu = (MainActicityBottomMenu) getActivity();
                mainActicityBottomMenu.setChioceItem(2);

                break;
            case R.id.new_f1_button:
                Intent intrecordIntentent = new Intent(getContext(), MyWarehouseActivity.class);
                startActivity(intrecordIntentent);

                break;
            case R.id.new_f1_buy_button:
                // Compares against the placeholder label that getData sets for users who are not
                // logged in.
                if (newF1BuyButton.getText().toString().equals("立即登陆")) {
                    Intent intent = new Intent(mContext, LoginAndRegisterActivity.class);
                    startActivityForResult(intent, 1000);
                } else {
                    MainActicityBottomMenu mainActicityBottomMenu1 = (MainActicityBottomMenu) getActivity();
                    mainActicityBottomMenu1.setChioceItem(2);

                }

                break;
            case R.id.new_f1_buy_more:
                //我的订单
                Intent intentMYORDER = new Intent(mContext, MyOrderPayedActivity.class);
                startActivity(intentMYORDER);
                break;
            case R.id.new_f1_kefu:
                //客服

                showKeFuPopu();

                break;
            case R.id.new_f1_learn_more:
                // Opens the full list of online learning.
                Intent learnIntent = new Intent(mContext, NewOnLineLearnActivity.class);
                startActivity(learnIntent);


                break;
            case R.id.new_f1_lenarn_button:
                // Same label check as the buy button, with the learning list as the alternative.
                if (newF1LenarnButton.getText().toString().equals("立即登陆")) {
                    Intent intent = new Intent(mContext, LoginAndRegisterActivity.class);
                    startActivityForResult(intent, 1000);
                } else {
                    Intent intent = new Intent(mContext, NewOnLineLearnActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.new_f1_tuijian_huan:
                //头条换一换
                if (TextUtils.isEmpty(data)) {
                    break;
                }
                Gson gson = new Gson();
                F1Data f1Data = gson.fromJson(data, F1Data.class);
                List<F1Data.DataBean.ToutiaoBean> toutiao = f1Data.getData().getToutiao();
                if (toutiao.size() > 0) {
                    Random rand = new Random();
                    // nextInt(size) yields 0 to size-1, for example 0 to 3 for four headlines, and
                    // may pick the one already shown; the value is stored in m.
                    m = rand.nextInt(toutiao.size());
                    F1Data.DataBean.ToutiaoBean toutiaoBean = toutiao.get(m);
                    newF1TuijianTitle.setText(toutiaoBean.getTitle());
                    newF1TuijianTime.setText(Util.stampToDate1(toutiaoBean.getLastHitsTime() + ""));
                    GlideUtils.loadImageViewLoding(mContext, toutiaoBean.getKs_3gpic(), newF1TuijianImage, R.drawable.default_image_loadingfailed_small, R.drawable.default_image_loadingfailed_small);

                }

                break;
            case R.id.new_f1_tuijian_layout:
                //推荐进入详情
                if (!TextUtils.isEmpty(data)) {
                    Gson gson1 = new Gson();
                    F1Data f1Data1 = gson1.fromJson(data, F1Data.class);
                    if (f1Data1.getData()!=null&&f1Data1.getData().getToutiao()!=null){
                        List<F1Data.DataBean.ToutiaoBean> toiao = f1Data1.getData().getToutiao();
                        if (toiao.size() > 0) {
                            F1Data.DataBean.ToutiaoBean toutiaoBean = toiao.get(m);
                            // Copies the headline's fields into ClassListDataInfo, turning numeric
                            // fields into strings, and sends it as a Serializable extra.
                            ClassListDataClass.ClassListDataInfo mClassListDataInfo = new ClassListDataClass.ClassListDataInfo();
                            mClassListDataInfo.title = toutiaoBean.getTitle();
                            mClassListDataInfo.fullTitle = toutiaoBean.getFullTitle();
                            mClassListDataInfo.intro =toutiaoBean.getIntro();
                            mClassListDataInfo.comment = toutiaoBean.getComment() + "";
                            mClassListDataInfo.avgscore = toutiaoBean.getAvgscore();
                            mClassListDataInfo.lastHitsTime = toutiaoBean.getLastHitsTime() + "";
                            mClassListDataInfo.ks_3gpic = toutiaoBean.getKs_3gpic();
                            mClassListDataInfo.ks_app = toutiaoBean.getKs_app() + "";
                            mClassListDataInfo.ks_Video = toutiaoBean.getKs_Video();
                            mClassListDataInfo.ks_3gtitle = toutiaoBean.getKs_3gtitle();
                            mClassListDataInfo.ks_appdh = toutiaoBean.getKs_appdh();
                            mClassListDataInfo.ks_appdha = toutiaoBean.getKs_appdha();
                            mClassListDataInfo.id = toutiaoBean.getId() + "";
                            mClassListDataInfo.ks_zan = toutiaoBean.getComment() + "";
                            Intent intentNewsDetail = new Intent(mContext, NewsDetailActivity.class);
                            Bundle mBundle = new Bundle();
                            mBundle.putSerializable("newsItemData", mClassListDataInfo);
                            intentNewsDetail.putExtras(mBundle);
                            mContext.startActivity(intentNewsDetail);

                        }

                    }

                }

                break;
            case R.id.new_f1_work_button:
                // Logged-out users get login; others switch to tab 3 of the host.
                if (newF1WorkButton.getText().toString().equals("立即登陆")) {
                    Intent intent = new Intent(mContext, LoginAndRegisterActivity.class);
                    startActivityForResult(intent, 1000);
                } else {
                    ((MainActicityBottomMenu) getActivity()).setChioceItem(3);
                }

                break;
            case R.id.new_f1_work_more:
                // Opens the full practice-record list.
                Intent recordIntent1 = new Intent(mContext, NewMyPrcRecordActivity.class);
                startActivity(recordIntent1);

                break;
            case R.id.new_f1_xiaoxi:
                // Opens the message list.
                Intent newsIntent = new Intent(mContext, NewsActivity.class);
                startActivity(newsIntent);

                break;
        }
    }

    /**
     * Requests the top-level course folders with id=0 and channel=0 through xUtils. On success it
     * replaces mDate's contents, shows the first folder's name in the title and refreshes the
     * popup. Errors, cancellation and completion do nothing, so the title and list keep their
     * earlier content.
     */
    private void getFirstData() {

        RequestParams params = new RequestParams(CommonUrl.COURSEFOLDER + "?id=0&channel=0");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // Cleared and refilled in place because mPopAdapter holds this same list.
                mDate.clear();
                Gson gson = new Gson();
                FirstModel folderfirstModel = gson.fromJson(s , FirstModel.class);
                mDate.addAll(folderfirstModel.getData());
                mTitle.setText( mDate .get(0).getAppClassName());
                mPopAdapter.notifyDataSetChanged();
                // Choosing an entry in the popup changes the title and the subject id the tiles use.
                mPopAdapter.setOnCityClickListener(new LearnPopAdapter.OnCityClickListener() {
                    @Override
                    public void onCityClick(String name, String id, String classId) {
                        mTitle.setText(name);
                        // The callback's own id parameter shadows the field, hence New_F1.this.id;
                        // the value comes from the stored F3idList and falls back to the current
                        // id when none is stored.
                        New_F1.this.id = SPUtils.getString("F3idList", New_F1.this.id);
                    }
                });
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
    /**
     * 显示选择专业的弹窗
     */
    private void showPopupWindow() {

        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_f3_pop, null);

        // A new full-screen, focusable window is built on every title tap, with a translucent
        // black background.
        mPopWindow = new TopPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        //设置弹出窗体的背景
        mPopWindow.setBackgroundDrawable(dw);
        mPopWindow.setTouchable(true);
        mPopWindow.setOutsideTouchable(true);
        ListView listView = (ListView) view.findViewById(R.id.f3_pop_liteview);
        // The adapter gets the window instance created by this call, since each tap makes a new
        // one.
        mPopAdapter.setPopupWindow(mPopWindow);
        listView.setAdapter(mPopAdapter);
        // Drops down under layout1, the anchor captured in onCreateView.
        mPopWindow.showAsDropDown(mViewById, Gravity.BOTTOM, 0, 0);
    }



    /**
     * Shows a full-screen customer-service sheet at the bottom. Three actions share one listener:
     * cancel dismisses it, phone calls callNumber, and consult opens a chat URI when isAvilible
     * reports the app installed, or shows a toast otherwise.
     */
    private void showKeFuPopu() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.my_center_popupwindow, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        ColorDrawable dw = new ColorDrawable(0xb0000000);
        //设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setFocusable(true);

        // Shown before its child views are looked up; the lookups only need the inflated view.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        TextView mRefer = (TextView) view.findViewById(R.id.zixun);
        TextView mPhone = (TextView) view.findViewById(R.id.phone);
        TextView mCancle = (TextView) view.findViewById(R.id.cancle);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.cancle:
                        popupWindow.dismiss();
                        break;
                    case R.id.phone:
                        callNumber(getContext(), "13800000000");
                        break;
                    case R.id.zixun:
                        if (isAvilible(getContext(), "com.tencent.mobileqq")) {
                            Intent i = new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=100000001&version=1"));
                            startActivity(i);
                        } else {
                            Toast.makeText(getContext(), "本机未安装QQ应用", Toast.LENGTH_SHORT).show();
                        }

                        break;
                }
            }
        };

        mRefer.setOnClickListener(listener);
        mPhone.setOnClickListener(listener);
        mCancle.setOnClickListener(listener);
    }


    /**
     * Asks for CALL_PHONE at runtime through RxPermissions, which needs an Activity, so ctx must
     * be one; showKeFuPopu passes getContext(), the host activity. If granted and number is
     * non-empty it opens the dialer with a tel: URI; if denied it shows a toast with settings
     * instructions.
     */
    public void callNumber(final Context ctx, final String number) {
        RxPermissions rxPermissions = new RxPermissions((Activity) ctx);
        rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    if (!TextUtils.isEmpty(number)) {
                        // ACTION_DIAL only fills in the number in the dialer; the user still
                        // places the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + number));
                        // NEW_TASK lets the dial screen start from whatever Context is passed.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ctx.startActivity(intent);
                    }

                } else {
                    showToast("您拒绝了拨打电话权限，无法直接拨打客服电话，请在设置-授权管理-应用权限管理-应用名字-相机开启此权限");

                }


            }
        });


    }


}
