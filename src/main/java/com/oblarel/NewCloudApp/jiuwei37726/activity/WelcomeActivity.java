/*
 * Runs the splash screen: on creation it seeds default home-menu lists and settings in
 * preferences, requests category data that the callback rewrites into the local database, and asks
 * for runtime permissions. After the fourth permission result it either loads an advertisement
 * image over the network or starts the countdown directly. The countdown, the skip label and a tap
 * on the ad all lead to the same exit point. From there it either opens the ad's link in a web
 * page or loads app settings and moves on to the main screen. welcomModel and isDiZhi are the
 * shared state that the ad click and the timer read to choose that path.
 */
package com.oblarel.NewCloudApp.jiuwei37726.activity;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.dataclass.AllClassDataClass;
import com.oblarel.NewCloudApp.jiuwei37726.dataclass.DataClass;
import com.oblarel.NewCloudApp.jiuwei37726.interfacer.CallBackInferface;
import com.oblarel.NewCloudApp.jiuwei37726.main.MainActicityBottomMenu;
import com.oblarel.NewCloudApp.jiuwei37726.model.AppSetModel;
import com.oblarel.NewCloudApp.jiuwei37726.model.WelcomModel;
import com.oblarel.NewCloudApp.jiuwei37726.net.HttpRuselt;
import com.oblarel.NewCloudApp.jiuwei37726.net.MyOkHttp;
import com.oblarel.NewCloudApp.jiuwei37726.util.AlertDialog;
import com.oblarel.NewCloudApp.jiuwei37726.util.AlertDialogCallBack;
import com.oblarel.NewCloudApp.jiuwei37726.util.DatabaseHelper;
import com.oblarel.NewCloudApp.jiuwei37726.util.RequestBuilder;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPUtils;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;
import com.oblarel.NewCloudApp.newApp.activity.bean.MyLearnTool;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import rx.functions.Action1;

public class WelcomeActivity extends BaseActivity{

    private SimpleDraweeView mView;
    /**
     * Advertisement response parsed in getData; stays null until that request succeeds, so the
     * image click and the timer must check it or the flag that depends on it.
     */
    private WelcomModel welcomModel;
    /**
     * Set only by a tap on the ad image when the ad has a URL; onFinish reads it to open the link
     * instead of continuing to settings.
     */
    private boolean isDiZhi=false;

    private TextView mTextView;

    /**
     * Counts permission results as they arrive from requestEach, one per requested permission.
     */
    private int current=0;

    /**
     * Handles the category list response by replacing the whole local category table. An empty or
     * missing list leaves the stored rows unchanged.
     */
    private CallBackInferface mCallBackInferface = new CallBackInferface() {

        @Override
        public void success(boolean isAdd, DataClass dcT) {
            // The result is cast to the type that getAllClass passed in as its data holder.
            AllClassDataClass dc = (AllClassDataClass) dcT;
            if (dc != null &&dc.data!=null&& dc.data.size() > 0) {
                try {
                    Dao dao = DatabaseHelper.getHelper(getApplicationContext()).getDao(AllClassDataClass.AllClassDataInfo.class);
                    // Every existing row is deleted first, so the table holds only the rows
                    // written below.
                    dao.delete(dao.queryForAll());
                    AllClassDataClass.AllClassDataInfo mAllClassDataInfo = new AllClassDataClass.AllClassDataInfo();
                    mAllClassDataInfo.setDao(dao);
                    // Two fixed entries take index and sortid 0 and 1, with type "1" and "2".
                    // Server entries follow from 2 upward with type "3". For example, three server
                    // entries become rows 2, 3 and 4, five rows in all.
                    mAllClassDataInfo.index = 0;
                    mAllClassDataInfo.sortid = 0;
                    mAllClassDataInfo.type="1";
                    mAllClassDataInfo.isSelector=1;
                    mAllClassDataInfo.img = "";
                    mAllClassDataInfo.app = "";
                    mAllClassDataInfo.apptitle = "头条";
                    mAllClassDataInfo.classID = "";
                    mAllClassDataInfo.folderName = "";
                    mAllClassDataInfo.tn = "";
                    mAllClassDataInfo.folder = "";
                    mAllClassDataInfo.id = "";
                    mAllClassDataInfo.create();
                    mAllClassDataInfo = new AllClassDataClass.AllClassDataInfo();
                    mAllClassDataInfo.setDao(dao);
                    mAllClassDataInfo.index = 1;
                    mAllClassDataInfo.sortid = 1;
                    mAllClassDataInfo.type="2";
                    mAllClassDataInfo.isSelector=1;
                    mAllClassDataInfo.img = "";
                    mAllClassDataInfo.app = "";
                    // The second fixed entry is titled with the city saved in preferences; the
                    // hard-coded city is used only when that lookup returns null.
                    if (SPreferencesmyy.getData(WelcomeActivity.this, "FirstInfoCity","")!=null){
                        mAllClassDataInfo.apptitle = (String)SPreferencesmyy.getData(WelcomeActivity.this, "FirstInfoCity","");
                    }else {
                        mAllClassDataInfo.apptitle="重庆";
                    }
                    mAllClassDataInfo.classID = "";
                    mAllClassDataInfo.folderName = "";
                    mAllClassDataInfo.tn = "";
                    mAllClassDataInfo.folder = "";
                    mAllClassDataInfo.id = "";
                    mAllClassDataInfo.create();
                    // Copies each server entry field by field and offsets its position by the two
                    // fixed rows.
                    for (int i = 0; i < dc.data.size(); i++) {

                        mAllClassDataInfo = new AllClassDataClass.AllClassDataInfo();
                        mAllClassDataInfo.setDao(dao);
                        mAllClassDataInfo.index = i + 2;
                        mAllClassDataInfo.sortid = i + 2;
                        mAllClassDataInfo.type="3";
                        mAllClassDataInfo.isSelector=1;
                        mAllClassDataInfo.img = dc.data.get(i).img;
                        mAllClassDataInfo.app = dc.data.get(i).app;
                        mAllClassDataInfo.apptitle = dc.data.get(i).apptitle;
                        mAllClassDataInfo.classID = dc.data.get(i).classID;
                        mAllClassDataInfo.folderName = dc.data.get(i).folderName;
                        mAllClassDataInfo.tn = dc.data.get(i).tn;
                        mAllClassDataInfo.folder = dc.data.get(i).folder;
                        mAllClassDataInfo.id = dc.data.get(i).id;
                        mAllClassDataInfo.create();
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void error() {
            Log.e("资讯页接口出错","err");
        }

        @Override
        public void cancle() {
            Log.e("资讯页接口出错","cancle");
        }

        @Override
        public void onFinished() {
            Log.e("资讯页接口出错","onFinished");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        initControl();
        ShareSDK.initSDK(WelcomeActivity.this,"YOUR_SHARESDK_APP_KEY");
        // requestEach emits one Permission per requested name. Only storage, camera and phone
        // denials show a warning, and the other two results are counted silently.
        RxPermissions rxPermissions=new RxPermissions(mContext);
        rxPermissions .requestEach(Manifest.permission.WRITE_SETTINGS,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA,Manifest.permission.CALL_PHONE,Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Action1<Permission>() {
                    @Override
                    public void call(Permission permission) {
                        current++;
                        if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                            if(!permission.granted){
                                showToast("缺少读写权限，可能致使某些功能无法正常使用");
                            }
                        }else if (permission.name.equals(Manifest.permission.CAMERA)){
                            if (!permission.granted){
                                showToast("缺少相机权限，可能致使某些功能无法正常使用");
                            }
                        }else if (permission.name.equals(Manifest.permission.CALL_PHONE)){
                            if (!permission.granted){
                                showToast("缺少电话权限，可能致使某些功能无法正常使用");
                            }
                        }
                        // The fourth result triggers the next step. If a network is available,
                        // getData loads the ad and starts the timer when it finishes; otherwise
                        // the countdown starts at once.
                        if (current==4){
                            if (isNetworkAvailable(mContext)) {
                                getData();
                            } else {
                                timer.start();
                            }
                        }
                    }
                });

        mView = (SimpleDraweeView) findViewById(R.id.weicome_img);

        mTextView = (TextView) findViewById(R.id.section_label);
        // The skip label stops the countdown so onFinish cannot fire as well, then goes straight
        // to the settings request.
        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                timer.cancel();
                getAppSet();
            }
        });

        // Tapping the ad only has an effect once a successful response with a non-empty data list
        // and a URL in its first entry has been parsed.
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (welcomModel!=null){
                    if (welcomModel.getStatus()==1 && welcomModel.getData().size()>0){
                        // get(0) is read only when the response data list has at least one entry.
                        if (welcomModel.getData().get(0).getUrl()!=null){
                            isDiZhi=true;
                            timer.cancel();
                            // Calling onFinish directly after cancel runs the exit path
                            // immediately. Because isDiZhi is now true, it opens the link page.
                            timer.onFinish();
                        }
                    }
                }

            }
        });

    }

    /**
     * Runs before the views are looked up, seeding local data and starting the category request as
     * early as possible.
     */
    private void initControl() {
        if (TextUtils.isEmpty((String) SPreferencesmyy.getData(mContext, "",""))) {
            SPreferencesmyy.setData(mContext, "locationBaidu", (String) SPreferencesmyy.getData(mContext, "",""));
        }

        initHomeData();//获取首页三宫格数据
        getAllClass(false);//获取分类数据存库
    }

    /**
     * Writes the default tool lists for the home grid and its "more" pages. Each list is written
     * only when nothing, or an empty list, is stored under its key, so a user's saved choices are
     * kept. Each entry carries a number, a label, an icon and a group value.
     */
    private void initHomeData() {

        //首页我选择
        ArrayList<MyLearnTool> mychoose =SPreferencesmyy.getListData(this, "mychoose",null );
        if (mychoose == null || mychoose.size() == 0) {
            ArrayList<MyLearnTool> list = new ArrayList<MyLearnTool>();
            list.add(new MyLearnTool(1, "我的学习", R.drawable.new_icon_kc_my, 2));
            list.add(new MyLearnTool(1, "离线学习", R.drawable.new_icon_kc_lxkc, 2));
            list.add(new MyLearnTool(1, "考前押题", R.drawable.new_icon_tk_kqyt, 3));
            list.add(new MyLearnTool(1, "做题记录", R.drawable.new_icon_tk_ztjl, 3));
            list.add(new MyLearnTool(1, "我的错题", R.drawable.new_icon_tk_yct, 3));
            list.add(new MyLearnTool(1, "在线选课", R.drawable.new_icon_tk_sjpj, 3));
            list.add(new MyLearnTool(1, "历年真题", R.drawable.new_icon_tk_lnzt, 3));
            list.add(new MyLearnTool(1, "模拟试题", R.drawable.new_icon_tk_mnst, 3));
            list.add(new MyLearnTool(1, "VIP章节", R.drawable.new_icon_tk_xyzx, 3));
            list.add(new MyLearnTool(1, "难点攻克", R.drawable.new_icon_tk_ndgk, 3));
            SPreferencesmyy.setListData(this, "mychoose", list);
        }

        //课程更多
        ArrayList<MyLearnTool> kecheng =SPreferencesmyy.getListData(this, "kecheng",null );
        if (kecheng == null || kecheng.size() == 0) {
            ArrayList<MyLearnTool> list = new ArrayList<MyLearnTool>();
            list.add(new MyLearnTool(2, "电子书", R.drawable.new_icon_tk_wdjx, 2));
            list.add(new MyLearnTool(2, "我的解析", R.drawable.new_icon_tk_wdjx, 2));
            list.add(new MyLearnTool(1, "我的学习", R.drawable.new_icon_kc_my, 2));
            list.add(new MyLearnTool(1, "离线学习", R.drawable.new_icon_kc_lxkc, 2));
            list.add(new MyLearnTool(2, "收藏课程", R.drawable.new_icon_kc_kcdy, 2));
            list.add(new MyLearnTool(2, "听课记录", R.drawable.new_icon_kc_tkjl, 2));
            list.add(new MyLearnTool(2, "听课笔记", R.drawable.new_icon_kc_tkbj, 2));
            SPreferencesmyy.setListData(this, "kecheng", list);
        }

        //题库更多
        ArrayList<MyLearnTool> tiku =SPreferencesmyy.getListData(this, "tiku",null );
        if (tiku == null || tiku.size() == 0) {
            ArrayList<MyLearnTool> list = new ArrayList<MyLearnTool>();
            list.add(new MyLearnTool(2, "章节练习", R.drawable.new_icon_tk_zjlx, 3));
            list.add(new MyLearnTool(2, "VIP题库", R.drawable.new_icon_tk_vip, 3));
            list.add(new MyLearnTool(1, "我的错题", R.drawable.new_icon_tk_ctj, 3));
            list.add(new MyLearnTool(1, "做题记录", R.drawable.new_icon_tk_ztjl, 3));
            list.add(new MyLearnTool(1, "历年真题", R.drawable.new_icon_tk_lnzt, 3));
            list.add(new MyLearnTool(1, "模拟试题", R.drawable.new_icon_tk_mnst, 3));
            list.add(new MyLearnTool(2, "离线题库", R.drawable.new_icon_tk_lxtk, 3));
            list.add(new MyLearnTool(2, "我的解析", R.drawable.new_icon_tk_wdjx, 3));
            list.add(new MyLearnTool(2, "试题收藏", R.drawable.new_icon_tk_stsc, 3));
            list.add(new MyLearnTool(1, "VIP章节", R.drawable.new_icon_tk_xyzx, 3));
            list.add(new MyLearnTool(2, "评估报告", R.drawable.new_icon_tk_wdjx, 3));
            list.add(new MyLearnTool(1, "在线选课", R.drawable.new_icon_tk_sjpj, 3));
            list.add(new MyLearnTool(2, "每日一练", R.drawable.new_icon_tk_mryl, 3));
            list.add(new MyLearnTool(1, "难点攻克", R.drawable.new_icon_tk_ndgk, 3));
            list.add(new MyLearnTool(1, "考前押题", R.drawable.new_icon_tk_kqyt, 3));
            SPreferencesmyy.setListData(this, "tiku", list);
        }

        //其他更多
        ArrayList<MyLearnTool> qita =SPreferencesmyy.getListData(this, "qita",null );
        if (qita == null || qita.size() == 0) {
            ArrayList<MyLearnTool> list = new ArrayList<MyLearnTool>();
            list.add(new MyLearnTool(2, "资讯收藏", R.drawable.new_icon_zx_zxsc, 4));
            list.add(new MyLearnTool(2, "学习记录", R.drawable.new_icon_zx_zxpl, 4));
            list.add(new MyLearnTool(2, "我的回答", R.drawable.new_icon_zx_wdsq, 4));
            list.add(new MyLearnTool(2, "我的简历", R.drawable.new_icon_zx_kssq, 4));
            SPreferencesmyy.setListData(this, "qita", list);
        }

        // Each of these three string settings is filled with its default only when it is empty, so
        // later values written elsewhere are not replaced.
        if(SPUtils.getString("F3idList","").equals("")){
            SPUtils.put("F3idList","463");
        }
        if (SPUtils.getString("floderName","").equals("")){
            SPUtils.put("floderName","注册审核员");
        }
        if(SPUtils.getString("F3classId","").equals("")){
            SPUtils.put("F3classId", "20172364842139");
        }


    }

    /**
     * Builds the category request from the stored class id, falling back to the same default
     * seeded in initHomeData. It passes an empty AllClassDataClass and mCallBackInferface to the
     * base-class request helper, and the callback handles the result.
     */
    private void getAllClass(boolean isAdd) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", SPUtils.getString("F3classId", "20172364842139"));
        RequestBuilder.RequestObject reqObj = new RequestBuilder.RequestObject();
        reqObj.url = CommonUrl.GETALLCLASS;
        reqObj.map = map;
        AllClassDataClass dc = new AllClassDataClass();
        requestDataAndGetNoteMsg(isAdd, reqObj, mCallBackInferface, dc);
    }


    /**
     * A three-second countdown that ticks about once a second. Each tick shows the whole seconds
     * left, for example 2950 ms shows "2 跳过".
     */
    private CountDownTimer timer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mTextView.setText(String.valueOf(millisUntilFinished / 1000) + " " + "跳过");
        }

        @Override
        public void onFinish() {
            // Only reached with isDiZhi true after a successful ad response, so the first entry's
            // URL is present; the welcome screen is not finished on this path.
            if (isDiZhi){
                Intent intent = new Intent(mContext, ChainWebViewDetailActivity.class);
                intent.putExtra("chainLoadurl", welcomModel.getData().get(0).getUrl());
                intent.putExtra("chainTitle", "详情");
                intent.putExtra("isdizhi",isDiZhi);
                startActivity(intent);
            }else {
                getAppSet();
            }
        }
    };
    /**
     * Requests the ad with xUtils and parses the JSON into welcomModel, then shows the first
     * entry's GIF URL in the image view.
     */
    private void getData() {
        RequestParams params=new RequestParams(CommonUrl.HEADURL + "home/adverise");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Gson gson=new Gson();
                welcomModel =gson.fromJson(s,WelcomModel.class);
                String gif_url=welcomModel.getData().get(0).getGif_url();
                mView.setImageURI(gif_url);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            // xUtils calls onFinished after success, error or cancellation, so the countdown
            // starts whichever way the request ends; the error and cancel handlers do nothing.
            @Override
            public void onFinished() {
                timer.start();
            }
        });
    }

    /**
     * Fetches app settings and always ends on the main screen, finishing the welcome activity on
     * every path, including a failed request.
     */
    public void  getAppSet(){
        MyOkHttp.getInstance().getData(mContext, CommonUrl.APPSETING, new HashMap<String, String>(), new HttpRuselt() {
            @Override
            public void setString(String s) {
                Gson gson=new Gson();
                final AppSetModel appSetModel=gson.fromJson(s,AppSetModel.class);
                // On status 1, payment account, cache and commission values are saved to SPUtils
                // before any navigation.
                if(appSetModel.getStatus()==1){
                    SPUtils.put("user_payAccount",appSetModel.getData().getPayAccount());
                    SPUtils.put("user_huancun",appSetModel.getData().getHuancun());
                    SPUtils.put("commission",appSetModel.getData().getCommission());
                    // When the update flag is "1", a dialog shows the update text, and only
                    // confirming it opens the main screen; every other case navigates immediately.
                    if(appSetModel.getData().getIsgengxin().equals("1")){
                       new AlertDialog(WelcomeActivity.this.mContext, appSetModel.getData().getGengxin(), new AlertDialogCallBack() {
                           @Override
                           public void onSure() {
                               Intent intentToMain = new Intent(WelcomeActivity.this.mContext, MainActicityBottomMenu.class);
                               startActivity(intentToMain);
                               WelcomeActivity.this.finish();
                           }
                       }).showCenter(appSetModel.getData().getGengxin(), "我知道了");
                    }else{
                        Intent intentToMain = new Intent(WelcomeActivity.this.mContext, MainActicityBottomMenu.class);
                        startActivity(intentToMain);
                        WelcomeActivity.this.finish();
                    }

                }else{
                    Intent intentToMain = new Intent(WelcomeActivity.this.mContext, MainActicityBottomMenu.class);
                    startActivity(intentToMain);
                    WelcomeActivity.this.finish();
                }
            }

            @Override
            public void seterr(Throwable error) {
                Intent intentToMain = new Intent(WelcomeActivity.this.mContext, MainActicityBottomMenu.class);
                startActivity(intentToMain);
                WelcomeActivity.this.finish();
            }
        });
    }
}
