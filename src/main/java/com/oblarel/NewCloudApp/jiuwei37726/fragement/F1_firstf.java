/*
 * Shows a tabbed news pager whose tabs come from rows in a local ORMLite table, along with a title
 * popup for picking a course folder and a location prompt for the region tab. On view creation it
 * reads saved ids from preferences, requests the folder list over HTTP, starts AMap location, and
 * builds the tabs through initControl and initAllClassData. Those reload the rows marked
 * isSelector 1, ordered by sortid, and create one NewsFragment per row. Picking a folder in the
 * popup calls getAllClass, which rewrites the table and rebuilds the controls. Results from the
 * channel and region screens, and a located city that differs from the saved one, update the table
 * and rebuild the tabs the same way, through the shared fields mAllClassData, fragments and
 * fragmentsTemp.
 */
package com.oblarel.NewCloudApp.jiuwei37726.fragement;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.Manifest;
import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseFragement;
import com.oblarel.NewCloudApp.jiuwei37726.activity.ChannelActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.ChoiceRegionActivity;
import com.oblarel.NewCloudApp.jiuwei37726.adapter.LearnPopAdapter;
import com.oblarel.NewCloudApp.jiuwei37726.adapter.NewsFragmentPagerAdapter;
import com.oblarel.NewCloudApp.jiuwei37726.dataclass.AllClassDataClass;
import com.oblarel.NewCloudApp.jiuwei37726.dataclass.DataClass;
import com.oblarel.NewCloudApp.jiuwei37726.interfacer.CallBackInferface;
import com.oblarel.NewCloudApp.jiuwei37726.model.F3HeadModel;
import com.oblarel.NewCloudApp.jiuwei37726.model.FirstModel;
import com.oblarel.NewCloudApp.jiuwei37726.net.HttpRuselt;
import com.oblarel.NewCloudApp.jiuwei37726.net.MyOkHttp;
import com.oblarel.NewCloudApp.jiuwei37726.util.BaseTools;
import com.oblarel.NewCloudApp.jiuwei37726.util.DatabaseHelper;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPUtils;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;
import com.oblarel.NewCloudApp.jiuwei37726.view.BounceScrollView;
import com.oblarel.NewCloudApp.jiuwei37726.view.DialogView;
import com.oblarel.NewCloudApp.jiuwei37726.view.MyViewPagerScrollble;
import com.oblarel.NewCloudApp.jiuwei37726.view.ViewPagerIndicator;
import com.oblarel.NewCloudApp.newApp.myview.TopPopupWindow;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements View.OnClickListener so initControl can register this fragment for the header icon
 * clicks handled in onClick.
 */
public class F1_firstf extends BaseFragement implements View.OnClickListener {
    //  新闻内容主区一
    private View view = null;
    private BounceScrollView mScrollView;
    private ViewPagerIndicator mIndicator;

    private ImageView imgRight;
    /**
     * Pages handed to NewsFragmentPagerAdapter; cleared and refilled from mAllClassData on every
     * rebuild.
     */
    private ArrayList<Fragment> fragments;
    private NewsFragmentPagerAdapter mAdapetr;
    public MyViewPagerScrollble mViewPager;
    private RelativeLayout id_rotat_imageView;
    private RelativeLayout mRotatImageView;
    /**
     * Titles the channel screen returns as deselected; their rows get isSelector 0.
     */
    private ArrayList<String> mDatasNoSelector;
    /**
     * Tab titles in display order, fed to the indicator by addHeadTitleMsg.
     */
    private ArrayList<String> mDatasIsShow;
    private ArrayList<AllClassDataClass.AllClassDataInfo> mDataAllClass;
    private TextView tvAreaSwitch;
    /**
     * Rows last read from the database with isSelector 1, sorted by sortid; the region-row edits
     * also change this list in memory.
     */
    private ArrayList<AllClassDataClass.AllClassDataInfo> mAllClassData;
    private boolean isLocationgSuc = false;
    private TextView tvShowLocation;
    private TextView tvLoacationCancel;
    private TextView tvLoacationSwitch;
    /**
     * Created once in the location listener and never set back to null, so the location prompt is
     * built at most once per fragment instance.
     */
    private DialogView mDialogView;
    /**
     * Maps a tab title to its NewsFragment; when two rows share a title, the later row's fragment
     * wins.
     */
    private Map<String, Fragment> fragmentsTemp = new HashMap<>();
    private View mViewShowDialogNote;
    private String classId;
    /**
     * Id passed to each NewsFragment; filled from the "F3classId" preference, or from a popup pick
     * in getFirstData.
     */
    private String idList;
    private String floderName;  //弹出框右上角显示的标题
    private TextView mTitle;
    private TopPopupWindow mPopWindow;
    private List<F3HeadModel.DataBean> data = new ArrayList<>();
    /**
     * Labels given to LearnPopAdapter by reference, together with mDate.
     */
    private List<String> mList = new ArrayList<>();
    /**
     * Folder list shared by reference with mPopAdapter, so clearing and refilling it and then
     * calling notifyDataSetChanged updates the popup.
     */
    private List<FirstModel.DataBean> mDate = new ArrayList<>();
    private LearnPopAdapter mPopAdapter;
    /**
     * Anchor view below which the folder popup drops down.
     */
    private View mViewById;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes; the view is inflated again each time
        // the view is created.
        setRetainInstance(true);
    }

    /**
     * Created in initLocation on each onCreateView and stopped and destroyed in onDestroyView.
     */
    AMapLocationClient locationClient;

    /**
     * Builds the client on the application context, with the default option from getDefaultOption
     * and the shared listener. It must run before startLocation, which uses locationClient without
     * a null check.
     */
    private void initLocation() {
        locationClient = new AMapLocationClient(getActivity().getApplication());
        locationClient.setLocationOption(getDefaultOption());
        locationClient.setLocationListener(locationListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the updates and releases the client when the view goes away, so location callbacks
        // do not keep touching views of a destroyed layout.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        // Clearing the cached layout makes the next onCreateView inflate a fresh one, because the
        // retained instance itself survives.
        view = null;
    }

    /**
     * Replaces the option set in initLocation with the locationOption field, a freshly constructed
     * option that has only the address and latest-single-fix flags set. It then starts locating
     * right away if coarse location is granted, or asks for it with request code 1 and leaves the
     * start to onRequestPermissionsResult.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void startLocation() {
        //根据控件的选择，重新设置定位参数
        locationOption.setNeedAddress(true);
        //设置是否单次定位
        locationOption.setOnceLocationLatest(true);
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        //  判断app是否具有定位权限
        int checkPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
        //  请求权限
        if (checkPermission != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 must match the check in onRequestPermissionsResult, which starts the
            // client once the permission is granted.
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        } else {
            locationClient.startLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 1 with a non-empty result is handled; an interrupted request returns
        // empty arrays and nothing happens.
        if (1 == requestCode && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Starts location only when the first entry really is the coarse location
                // permission.
                if (0 < permissions.length && Manifest.permission.ACCESS_COARSE_LOCATION.equals(permissions[0])) {
                    showToast("重新启动定位");
                    locationClient.startLocation();
                }
            } else {
                // Permission Denied
                showToast("定位权限被拒绝");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Receives every fix. It compares the province, with suffixes stripped, against the saved
     * "FirstInfoCity" and builds a prompt when they differ. Switch saves the city, marks
     * "FirstInto" true, retitles and selects the region rows (type "2") in memory and in the
     * database, rebuilds the tabs, and refreshes the shared NewsFragment. Cancel only dismisses
     * the prompt.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            if (null != loc) {
                //解析定位结果
                getLocationStr(loc);
                // Strips the municipality and province suffix characters, so a province such as
                // 重庆市 becomes 重庆 before the comparison.
                String cityname = loc.getProvince().replace("市", "").replace("省", "");
                // The saved city defaults to an empty string, so on first use any non-empty
                // province counts as different and triggers the prompt.
                String city = (String) SPreferencesmyy.getData(getActivity(), "FirstInfoCity", "");
                // All three conditions must hold: a non-empty city, a city different from the
                // saved one, and no prompt built yet.
                if (!TextUtils.isEmpty(cityname)
                        && !city.equals(cityname)
                        && mDialogView == null) {
                    mViewShowDialogNote = LayoutInflater.from(mContext).inflate(R.layout.item_layout_dialog_loacation, null);
                    tvLoacationSwitch = (TextView) mViewShowDialogNote.findViewById(R.id.tvLoacationSwitch);
                    tvLoacationCancel = (TextView) mViewShowDialogNote.findViewById(R.id.tvLoacationCancel);
                    tvShowLocation = (TextView) mViewShowDialogNote.findViewById(R.id.tvShowLocation);
                    tvLoacationCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mDialogView != null && mDialogView.isShowing()) {
                                isLocationgSuc = false;
                                mDialogView.dismiss();
                            }
                        }
                    });
                    tvLoacationSwitch.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Saving "FirstInto" as true is what makes initAllClassData include
                            // the region row as a tab from now on.
                            SPreferencesmyy.setData(getActivity(), "FirstInfoCity", cityname);
                            SPreferencesmyy.setData(getActivity(), "FirstInto", true);
                            if (mDialogView != null && mDialogView.isShowing()) {
                                // Updates the cached rows so the region title is current even
                                // before the database reload below.
                                if (mAllClassData != null && mAllClassData.size() > 0) {
                                    for (int i = 0; i < mAllClassData.size(); i++) {
                                        if (!TextUtils.isEmpty(mAllClassData.get(i).type) && mAllClassData.get(i).type.equals("2")) {
                                            mAllClassData.get(i).apptitle = cityname;

                                        }
                                    }
                                }
                                try {
                                    // Sets the title and isSelector 1 on every type "2" row, so
                                    // getCoumnsDataFromDb(1) returns the region row.
                                    // initAllClassData then rereads the table and replaces
                                    // mAllClassData.
                                    Dao dao = DatabaseHelper.getHelper(getActivity()).getDao(AllClassDataClass.AllClassDataInfo.class);
                                    UpdateBuilder<Account, String> updateBuilder = dao.updateBuilder();
                                    updateBuilder.updateColumnValue("apptitle", cityname);
                                    updateBuilder.updateColumnValue("isSelector", 1);
                                    updateBuilder.where().eq("type", "2");
                                    updateBuilder.update();
                                    // Runs after "FirstInto" was set above, so the rebuilt tabs
                                    // include the region tab.
                                    initAllClassData(false, "0");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                isLocationgSuc = false;
                                // After dismissing, the shared NewsFragment instance is told to
                                // reload with the new city and the current id field.
                                mDialogView.dismiss();
                                //刷新界面
                                NewsFragment.instance.locationSuccessRefreshData(cityname, id);
                            }
                        }
                    });
                    tvShowLocation.setText("系统定位你在" + cityname + "，需要切换至" + cityname + "吗？");

                    // Stores the raw province, suffix included, under a separate key as soon as
                    // the prompt is built, before the user chooses.
                    SPreferencesmyy.setData(mContext, "locationBaidu", loc.getProvince());
                    // Assigning the dialog here is what blocks any later fix from building another
                    // prompt.
                    mDialogView = new DialogView(mContext, mViewShowDialogNote);
                    mDialogView.show();
                }

            } else {
                showToast("定位失败，loc is null");
            }
        }
    };

    /**
     * Option applied by startLocation; it replaces the one from getDefaultOption on the client.
     */
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();

    /**
     * 根据定位结果返回定位信息的字符串
     */
    public String getLocationStr(AMapLocation location) {
        if (null == location) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        //errCode等于0代表定位成功，其他的为定位失败
        if (location.getErrorCode() == 0) {
            sb.append("定位成功" + "\n");
            sb.append("定位类型: " + location.getLocationType() + "\n");
            sb.append("经    度    : " + location.getLongitude() + "\n");
            sb.append("纬    度    : " + location.getLatitude() + "\n");
            sb.append("精    度    : " + location.getAccuracy() + "米" + "\n");
            sb.append("提供者    : " + location.getProvider() + "\n");

            sb.append("速    度    : " + location.getSpeed() + "米/秒" + "\n");
            sb.append("角    度    : " + location.getBearing() + "\n");
            // 获取当前提供定位服务的卫星个数
            sb.append("星    数    : " + location.getSatellites() + "\n");
            sb.append("国    家    : " + location.getCountry() + "\n");
            sb.append("省            : " + location.getProvince() + "\n");
            sb.append("市            : " + location.getCity() + "\n");
            sb.append("城市编码 : " + location.getCityCode() + "\n");
            sb.append("区            : " + location.getDistrict() + "\n");
            sb.append("区域 码   : " + location.getAdCode() + "\n");
            sb.append("地    址    : " + location.getAddress() + "\n");
            sb.append("兴趣点    : " + location.getPoiName() + "\n");
            //定位完成的时间
            sb.append("定位时间: " + BaseTools.getInstance().getDateFormatLong(location.getTime(), "yyyy-MM-dd HH:mm:ss") + "\n");
        } else {
            //定位失败
            sb.append("定位失败" + "\n");
            sb.append("错误码:" + location.getErrorCode() + "\n");
            sb.append("错误信息:" + location.getErrorInfo() + "\n");
            sb.append("错误描述:" + location.getLocationDetail() + "\n");
        }
        // Appended in both branches, so even a failure text records when the callback arrived.
        sb.append("回调时间: " + BaseTools.getInstance().getDateFormatLong(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "\n");
        return sb.toString();
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setGpsFirst(false);//设置不优先gps
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间为30秒
        mOption.setInterval(10000);//设置定位间隔为10秒
        mOption.setNeedAddress(true);//设置返回逆地理地址信息
        mOption.setOnceLocation(false);//设置持续定位
        mOption.setOnceLocationLatest(false);//设置不等待wifi刷新
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议为HTTP
        mOption.setSensorEnable(false);//设置不使用传感器
        mOption.setWifiScan(true); //设置开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置使用缓存定位
        return mOption;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only when there is no cached layout; because onDestroyView clears it, this
        // normally runs on each view creation.
        if (view == null) {
            view = inflater.inflate(R.layout.f1, container, false);
            view.setClickable(true);
        }
        // Detaches a reused layout from its old parent, since a view cannot be added to a second
        // container while still attached.
        final ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // 初始化当前fragement布局
        mList.add("热门考试");
        mTitle = view.findViewById(R.id.tvCommonTitle);

        // id is read from "F3idList" and idList from "F3classId"; an empty saved value leaves the
        // current one, and id starts as 463.
        if (!SPUtils.getString("F3idList", "").equals("")) {
            id = SPUtils.getString("F3idList", "");
        }
        if (!SPUtils.getString("F3classId", "").equals("")) {
            idList = SPUtils.getString("F3classId", "");
        }
        if (!SPUtils.getString("floderName", "").equals("")) {
            mTitle.setText(SPUtils.getString("floderName", ""));
        }
        // The request is asynchronous; its success callback uses mPopAdapter, which is assigned on
        // the next line.
        getFirstData();
        // The adapter keeps references to mDate, mList and mTitle, so later changes to them show
        // up in the popup.
        mPopAdapter = new LearnPopAdapter(getContext(), mDate, mList, mTitle);
        //查找对应的id找到view，赋值给它
        mViewById = view.findViewById(R.id.layout1);
        //设置标题文字的点击事件监听
        mTitle.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onClick(View v) {
                //弹出popupwindow,创建方法
                showPopupWindow();
            }
        });
        // 进行定位 初始化定位
        initLocation();
        // 初始化界面
        initControl();
        // 启动定位
        startLocation();
        return view;
    }

    /**
     * Sends a GET to the folder URL with id 0 and channel 0. On success it replaces mDate with the
     * parsed list and sets a click handler that shows the chosen folder name, stores its ids, and
     * reloads the tabs through getAllClass. Error, cancel and finish callbacks are empty, so a
     * failed request leaves mDate as it was.
     */
    private void getFirstData() {
        RequestParams params = new RequestParams(CommonUrl.COURSEFOLDER + "?id=0&channel=0");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                mDate.clear();
                Gson gson = new Gson();
                // Parses the whole body into FirstModel, and its data list is added to mDate in
                // the next step.
                FirstModel folderfirstModel = gson.fromJson(s, FirstModel.class);
                mDate.addAll(folderfirstModel.getData());
                mPopAdapter.notifyDataSetChanged();
                mPopAdapter.setOnCityClickListener(new LearnPopAdapter.OnCityClickListener() {
                    @Override
                    public void onCityClick(String foldername, String aid, String classId) {
                        mTitle.setText(foldername);
                        // The picked classId goes into idList and the picked aid into id, and
                        // classId is also the id sent to getAllClass.
                        idList = classId;
                        id = aid;
                        getAllClass(false, classId);
                    }
                });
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

    //创建方法，点击标题时弹出
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void showPopupWindow() {
        //引入窗口配置文件
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_f3_pop, null);
        //实例化弹窗
        mPopWindow = new TopPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
//       设置弹窗背景色                  argb
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        mPopWindow.setBackgroundDrawable(dw);
        // Touches outside the popup dismiss it, which takes effect because a background drawable
        // is set.
        mPopWindow.setTouchable(true);
        mPopWindow.setOutsideTouchable(true);
        //找到布局中的组件
        ListView listView = view.findViewById(R.id.f3_pop_liteview);
        // The adapter gets the popup so a row click can act on the window that is showing.
        mPopAdapter.setPopupWindow(mPopWindow);
        listView.setAdapter(mPopAdapter);
        //让弹框吸附点击事件的控件（这里是吸着标题）
        mPopWindow.showAsDropDown(mViewById, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Looks up the header and pager views, registers click handlers, sets the indicator colors,
     * creates fresh title lists and builds the tabs. It also runs again after getAllClass rewrites
     * the table, which recreates the fragments list and both title lists.
     */
    private void initControl() {
        fragments = new ArrayList<>();
        id_rotat_imageView = (RelativeLayout) view
                .findViewById(R.id.id_rotat_imageView);
        id_rotat_imageView.setOnClickListener(this);

        mViewPager = (MyViewPagerScrollble) view.findViewById(R.id.mViewPager);
        mScrollView = (BounceScrollView) view
                .findViewById(R.id.id_scrollview);
        mRotatImageView = (RelativeLayout) view
                .findViewById(R.id.id_rotat_imageView);
        mRotatImageView.setOnClickListener(this);

        tvAreaSwitch = (TextView) view.findViewById(R.id.tvAreaSwitch);
        tvAreaSwitch.setOnClickListener(this);
        imgRight = (ImageView) view.findViewById(R.id.appbar_img_right);
        imgRight.setOnClickListener(this);
        mIndicator = (ViewPagerIndicator) view.findViewById(R.id.id_indicator);
        // Unselected tabs use a fixed color, and the selected tab uses the app theme color.
        mIndicator.setColorNormal(0xFF666666);
        mIndicator.setColorSelect(getResources().getColor(R.color.app_theme_color));

        mDatasIsShow = new ArrayList<>();
        mDatasNoSelector = new ArrayList<>();
        initAllClassData(false, "0");
    }

    /**
     * Reads the selected rows; when the query fails (null) or returns nothing, the existing tabs
     * stay. Otherwise it clears and refills titles, pages and the title map, attaches the
     * indicator and sets a new pager adapter. For example, with rows head (type 1), region (type
     * 2) and news (type 3) and "FirstInto" false, it builds two tabs, head and news; with
     * "FirstInto" true it builds all three and puts the region title on tvAreaSwitch.
     */
    private void initAllClassData(boolean isAdapter, String id) {
        mAllClassData = getCoumnsDataFromDb(1);
        if (mAllClassData != null && mAllClassData.size() > 0) {
            mDatasIsShow.clear();
            fragments.clear();
            fragmentsTemp.clear();
            boolean isFirstInto = (boolean) SPreferencesmyy.getData(getActivity(),
                    "FirstInto", false);

            for (int i = 0; i < mAllClassData.size(); i++) {
                // Skips a row only when it is the region row (type "2") and "FirstInto" is still
                // false; all other rows always become tabs.
                if (!(mAllClassData.get(i).type.equals("2") && !isFirstInto)) {
                    if (mAllClassData.get(i).type.equals("2")) {
                        tvAreaSwitch.setText(mAllClassData.get(i).apptitle);
                    }
                    mDatasIsShow.add(mAllClassData.get(i).apptitle);

                    // Each page gets its row, the current title text and idList at creation, so
                    // later changes to those reach only pages built afterwards.
                    NewsFragment newsFragment = new NewsFragment(
                            getActivity(), mAllClassData.get(i),
                            mTitle.getText().toString(), idList);
                    fragments.add(newsFragment);
                    fragmentsTemp.put(mAllClassData.get(i).apptitle, newsFragment);
                }
            }
            // Titles must be in mDatasIsShow before the indicator reads them.
            addHeadTitleMsg();
            // A new adapter on the activity's fragment manager replaces the previous set of pages
            // on each rebuild.
            mAdapetr = new NewsFragmentPagerAdapter(getActivity()
                    .getSupportFragmentManager(), fragments);
            mViewPager.setAdapter(mAdapetr);
        }
    }

    /**
     * Gives the indicator the current titles and binds it to the pager and the scroll view
     * starting at tab 0, logging any failure. It then enables tab clicks and installs
     * mChangeListener.
     */
    private void addHeadTitleMsg() {
        mIndicator.clearDisappearingChildren();
        mIndicator.setTabItemTitles(mDatasIsShow);
        try {
            mIndicator.setViewPager(mViewPager, mScrollView, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mRotatImageView.setOnClickListener(this);
        mIndicator.setItemClickEvent();
        mIndicator.setOnPageChangeListener(mChangeListener);
    }

    /**
     * Rebuilds the pages from mAllClassData like initAllClassData, but keeps every row, including
     * the region row, and leaves the indicator titles alone.
     */
    private void initFragment(boolean isViewChange) {
        fragments.clear();
        fragmentsTemp.clear();
        for (int i = 0; i < mAllClassData.size(); i++) {
            if (!TextUtils.isEmpty(mAllClassData.get(i).type) && mAllClassData.get(i).type.equals("2")) {
                tvAreaSwitch.setText(mAllClassData.get(i).apptitle);
            }
            // Passes idList, the same value initAllClassData passes to each page.
            NewsFragment newsFragment = new NewsFragment(getActivity(), mAllClassData.get(i),
                    mTitle.getText().toString(),idList);
            fragments.add(newsFragment);
            fragmentsTemp.put(mAllClassData.get(i).apptitle, newsFragment);
        }
        mAdapetr = new NewsFragmentPagerAdapter(getActivity()
                .getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(mAdapetr);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the same preferences as onCreateView, but does not rebuild the tabs, so
        // existing pages keep the ids they were created with.
        if (!SPUtils.getString("F3idList", "").equals("")) {
            id = SPUtils.getString("F3idList", "");
        }
        if (!SPUtils.getString("F3classId", "").equals("")) {
            idList = SPUtils.getString("F3classId", "");
        }
        if (!SPUtils.getString("floderName", "").equals("")) {
            mTitle.setText(SPUtils.getString("floderName", ""));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When shown again, both id and idList are taken from "F3idList", unlike onResume, which
        // fills idList from "F3classId".
        if (!hidden) {
            if (!SPUtils.getString("F3idList", "").equals("")) {
                id = SPUtils.getString("F3idList", "");
                idList = SPUtils.getString("F3idList", "");
            }
            if (!SPUtils.getString("floderName", "").equals("")) {
                mTitle.setText(SPUtils.getString("floderName", ""));
            }
        }
    }

    // ViewPager切换的Listener
    private ViewPagerIndicator.PageChangeListener mChangeListener = new ViewPagerIndicator.PageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            dismissProgressDialog();
            mViewPager.setCurrentItem(position);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public void onClick(View view) {
        // The right header icon opens the region chooser with request 1001, and the rotate area
        // opens the channel editor with request 1000; both results return through
        // onActivityResult.
        switch (view.getId()) {
            case R.id.appbar_img_right:
                //跳到地区切换界面
                Intent intentChoiceRegion = new Intent(mContext,
                        ChoiceRegionActivity.class);
                startActivityForResult(intentChoiceRegion, 1001);
                break;
            case R.id.id_rotat_imageView:
                Intent intentChannel = new Intent(mContext,
                        ChannelActivity.class);
                startActivityForResult(intentChannel, 1000);
                break;
        }
    }

    /**
     * Returns rows whose isSelector equals the argument, in ascending sortid order. Any exception
     * is logged and yields null, which initAllClassData treats as no data.
     */
    private ArrayList<AllClassDataClass.AllClassDataInfo> getCoumnsDataFromDb(int isSelector) {
        ArrayList<AllClassDataClass.AllClassDataInfo> mAllClassData;
        try {
            mAllClassData = (ArrayList<AllClassDataClass.AllClassDataInfo>) DatabaseHelper
                    .getHelper(getActivity())
                    .getDao(AllClassDataClass.AllClassDataInfo.class).queryBuilder()
                    .orderBy("sortid", true).where().eq("isSelector", isSelector).query();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return mAllClassData;
    }

    /**
     * All four callbacks have empty bodies.
     */
    private CallBackInferface mCallBackInferface = new CallBackInferface() {
        @Override
        public void success(boolean isAdd, DataClass dataClass) {

        }

        @Override
        public void error() {

        }

        @Override
        public void cancle() {

        }

        @Override
        public void onFinished() {

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1000: // 从ChannelActivity传回的数据
                    mDatasIsShow.clear();
                    mDatasNoSelector.clear();
                    try {
                        // Replaces both lists with the ones sent back by the channel screen: shown
                        // titles in their new order and hidden titles.
                        mDatasIsShow = data.
                                getStringArrayListExtra("iteminformation");
                        mDatasNoSelector = data.
                                getStringArrayListExtra("iteminformationother");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Each hidden title gets isSelector 0 in its own try block, so one failed
                    // update does not stop the rest.
                    if (mDatasNoSelector.size() > 0) {
                        try {
                            Dao dao = DatabaseHelper.getHelper(getActivity()).getDao(
                                    AllClassDataClass.AllClassDataInfo.class);
                            UpdateBuilder<Account, String> updateBuilder = dao
                                    .updateBuilder();
                            for (int i = 0; i < mDatasNoSelector.size(); i++) {
                                try {
                                    updateBuilder.updateColumnValue("isSelector", 0);
                                    updateBuilder.where().eq("apptitle", mDatasNoSelector.get(i));
                                    updateBuilder.update();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }
                    // 更新选中的栏目到数据库里
                    if (mDatasIsShow.size() > 0) {
                        try {
                            Dao dao = DatabaseHelper.getHelper(getActivity()).getDao(
                                    AllClassDataClass.AllClassDataInfo.class);
                            UpdateBuilder<Account, String> updateBuilder = dao
                                    .updateBuilder();
                            // Each shown title gets isSelector 1 and its list position as sortid.
                            // For example, a returned list of B then A gives B sortid 0 and A
                            // sortid 1, so B becomes the first tab after the reload.
                            for (int i = 0; i < mDatasIsShow.size(); i++) {
                                updateBuilder.updateColumnValue("isSelector", 1);
                                updateBuilder.updateColumnValue("sortid", i);
                                updateBuilder.where().eq("apptitle", mDatasIsShow.get(i));
                                updateBuilder.update();
                            }
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }
                    // 清除数据，重新加载数据库数据
                    mAllClassData.clear();
                    // Rereads the selected rows so the rebuild below follows the new selection and
                    // order.
                    mAllClassData = getCoumnsDataFromDb(1);
                    // 清除原有数据
                    fragments.clear();
                    // 添加到Fragment数组里
                    if (mAllClassData != null && mAllClassData.size() > 0) {
                        for (int i = 0; i < mAllClassData.size(); i++) {
                            // Reuses an existing page when its title is in fragmentsTemp, and
                            // creates a new one, with the id field, only for titles seen for the
                            // first time.
                            if (fragmentsTemp.get(mAllClassData.get(i).apptitle) == null) {
                                NewsFragment mNewsFragment = new NewsFragment(getActivity(),
                                        mAllClassData.get(i),
                                        mTitle.getText().toString(), id);
                                fragments.add(mNewsFragment);
                            } else {
                                fragments.add(fragmentsTemp.get(mAllClassData.get(i).apptitle));
                            }
                        }
                    }
                    // Rebuilds titles, pages and the adapter from the table, then scrolls the tab
                    // strip back to its start.
                    initAllClassData(false, "0");
                    mScrollView.scrollTo(0, 0);
                    break;
                case 1001: // 从ChoiceRegionActivity传回的数据
                    // A non-empty location renames the region rows in memory and in the database
                    // and shows it on tvAreaSwitch. Unlike the location prompt, this path does not
                    // change isSelector.
                    String location = data.getStringExtra("location");
                    if (!TextUtils.isEmpty(location)) {
                        if (mAllClassData != null && mAllClassData.size() > 0) {
                            mDatasIsShow.clear();
                            for (int i = 0; i < mAllClassData.size(); i++) {
                                if (!TextUtils.isEmpty(mAllClassData.get(i).type) && mAllClassData.get(i).type.equals("2")) {
                                    mAllClassData.get(i).apptitle = location;
                                    tvAreaSwitch.setText(location);
                                }
                                mDatasIsShow.add(mAllClassData.get(i).apptitle);
                            }
                        }
                        try {
                            Dao dao = DatabaseHelper.getHelper(getActivity()).getDao(
                                    AllClassDataClass.AllClassDataInfo.class);
                            UpdateBuilder<Account, String> updateBuilder = dao
                                    .updateBuilder();
                            updateBuilder.updateColumnValue("apptitle", location);
                            // Renames every row of type "2" in the table, so the title survives
                            // the reload that follows.
                            updateBuilder.where().eq("type", "2");
                            updateBuilder.update();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Runs even when no location came back, which simply rebuilds the tabs from
                    // the current table.
                    initAllClassData(false, "0");
                    break;
            }
        }
    }

    /**
     * Refreshes the indicator titles first and then rebuilds the pages.
     */
    private void setChangelView() {
        addHeadTitleMsg();
        initFragment(true);
    }

    /**
     * Default folder id, used until a saved preference or a popup pick replaces it.
     */
    private String id = "463";

    /**
     * Posts the folder id, then returns null right away while the request runs. On a response, a
     * detached fragment (no activity) ignores it. When the parsed list is non-empty, every stored
     * row is deleted and replaced with a fixed head row (type 1, sortid 0), a region row (type 2,
     * sortid 1) and one type 3 row per server item from sortid 2, all selected. For example, three
     * items give five rows with sortid 0 to 4.
     */
    private ArrayList<AllClassDataClass.AllClassDataInfo> getAllClass(boolean isAdd, String id) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);
        MyOkHttp.getInstance().postData(mContext,
                CommonUrl.GETALLCLASS, map, new HttpRuselt() {
                    @Override
                    public void setString(String s) {
                        // Checks for a detached fragment because the handler below needs the
                        // activity for the database and the views.
                        if (getActivity() == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        AllClassDataClass dc = gson.fromJson(s, AllClassDataClass.class);
                        if (dc != null && dc.data != null && dc.data.size() > 0) {
                            try {
                                Dao dao = DatabaseHelper.getHelper(getActivity().getApplicationContext()).getDao(AllClassDataClass.AllClassDataInfo.class);
                                // Deletes every stored row, so hidden channels and custom ordering
                                // from the channel screen are lost on each folder pick.
                                dao.delete(dao.queryForAll());
                                AllClassDataClass.AllClassDataInfo mAllClassDataInfo = new AllClassDataClass.AllClassDataInfo();
                                mAllClassDataInfo.setDao(dao);
                                mAllClassDataInfo.index = 0;
                                mAllClassDataInfo.sortid = 0;
                                mAllClassDataInfo.type = "1";
                                mAllClassDataInfo.isSelector = 1;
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
                                mAllClassDataInfo.type = "2";
                                mAllClassDataInfo.isSelector = 1;
                                mAllClassDataInfo.img = "";
                                mAllClassDataInfo.app = "";
                                // Titles the region row with the saved city when the preference
                                // lookup returns a value, and otherwise with a fixed fallback
                                // title.
                                if (SPreferencesmyy.getData(getContext(), "FirstInfoCity", "") != null) {
                                    mAllClassDataInfo.apptitle = (String) SPreferencesmyy.getData(getContext(), "FirstInfoCity", "");
                                } else {
                                    mAllClassDataInfo.apptitle = "重庆";
                                }
                                mAllClassDataInfo.classID = "";
                                mAllClassDataInfo.folderName = "";
                                mAllClassDataInfo.tn = "";
                                mAllClassDataInfo.folder = "";
                                mAllClassDataInfo.id = "";
                                mAllClassDataInfo.create();
                                for (int i = 0; i < dc.data.size(); i++) {
                                    mAllClassDataInfo = new AllClassDataClass.AllClassDataInfo();
                                    mAllClassDataInfo.setDao(dao);
                                    // Index and sortid are offset by 2 so server rows sort after
                                    // the head and region rows.
                                    mAllClassDataInfo.index = i + 2;
                                    mAllClassDataInfo.sortid = i + 2;
                                    mAllClassDataInfo.type = "3";
                                    mAllClassDataInfo.isSelector = 1;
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
                        // Rebuilds the controls even when the response had no data or the inserts
                        // failed, so the tabs show whatever rows the table still holds.
                        initControl();
                    }

                    @Override
                    public void seterr(Throwable throwable) {

                    }
                });
        return null;
    }
}
