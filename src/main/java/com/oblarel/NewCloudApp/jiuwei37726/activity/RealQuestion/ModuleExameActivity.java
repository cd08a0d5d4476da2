/*
 * Shows a chapter list for one chosen subject, fetched from the "paper/chapters" endpoint into
 * mDataBens, which backs the ListView through MudleAdapter. On start, initKaoShi either reloads
 * chapters for the deepest subject level saved in SPUtils or fetches the folder tree under the
 * Intent's "id" and walks down to its first subject. A header popup (KaoShiPopupWindow) lets the
 * user pick another subject by id and name, and a second header popup offers a two-entry version
 * list. A two-pane chooser shares mData (top-level folders) and scendData (children of one folder)
 * with getSubject and getSceendSubject, and a final pick sets the header label from a
 * "|"-separated tname before reloading chapters.
 */
package com.oblarel.NewCloudApp.jiuwei37726.activity.RealQuestion;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.adapter.HeadPopAdapter;
import com.oblarel.NewCloudApp.jiuwei37726.adapter.LeftHeadPopAdapter;
import com.oblarel.NewCloudApp.jiuwei37726.adapter.MudleAdapter;
import com.oblarel.NewCloudApp.jiuwei37726.model.DataBen;
import com.oblarel.NewCloudApp.jiuwei37726.model.FolderScendModel;
import com.oblarel.NewCloudApp.jiuwei37726.model.ModuleExameData;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPUtils;
import com.oblarel.NewCloudApp.newApp.myview.KaoShiPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ModuleExameActivity extends BaseActivity {
    private ImageView mLeft;
    private TextView mTitle;
    private ListView mLiteView;
    /**
     * This is the same list object held by the adapter, so getData refills it in place and then
     * calls notifyDataSetChanged; replacing it would detach the ListView.
     */
    private List<DataBen> mDataBens = new ArrayList<>();
    private MudleAdapter adapter;
    private TextView mText;
    private PopupWindow mPopWindow;
    private HeadPopAdapter mPopAdapter;
    private PopupWindow leftPopWindow;
    private PopupWindow rightPopWindow;
    private LeftHeadPopAdapter mLeftHeadPopAdapter;
    private LeftHeadPopAdapter mRightPopAdapter;
    private TextView mLeftText;
    private View mRootView;
    private PopupWindow mMiddlePopWindow;
    private TextView mMiddleText;
    private MaterialRefreshLayout mContentRefresh;
    /**
     * Holds the version labels in display order; index 0 is written to the header at startup.
     */
    private List<String> area = new ArrayList<>();
    /**
     * Holds the selected row of the left pane. The version popup also writes to it.
     */
    private int leftIndex;
    /**
     * Holds the selected row of the right pane and is given to both popup adapters as their
     * highlighted index.
     */
    private int rightIndex;
    /**
     * The root folder id from the launching Intent, used by getSubject. It is null when the extra
     * is absent.
     */
    private String id;
    /**
     * Holds the top-level folders returned by getSubject; each position lines up with a row of the
     * left pane.
     */
    private List<FolderScendModel.DataBean> mData = new ArrayList<>();
    /**
     * Holds the children of one mData entry. getSceendSubject clears and refills it, and the right
     * pane's adapter holds this same list.
     */
    private List<FolderScendModel.DataBean> scendData = new ArrayList<>();
    private int state = 0;
    String vip;
    private View view;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_question);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        vip = intent.getStringExtra("vip");
        mLeft = (ImageView) findViewById(R.id.ivCommonTitleBack);
        mTitle = (TextView) findViewById(R.id.tvCommonTitle);
        mTitle.setText("章节练习");
        mTitle.setVisibility(View.VISIBLE);
        mLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mLiteView = (ListView) findViewById(R.id.module_listview);
        // Any vip value from the Intent, including null, is handed straight to the adapter.
        adapter = new MudleAdapter(this,mDataBens,vip);
        mLiteView.setAdapter(adapter);
        area.add("新版");
        area.add("老版");
        View.OnClickListener listener = new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.head_pop_layout1:
                        KaoShiPopupWindow kaoShiPopupWindow = new KaoShiPopupWindow(mContext, new KaoShiPopupWindow.ItemListener() {

                            @Override
                            public void onItemLister(String id, String name) {
                                mLeftText.setText(name);
                                // The popup reports the id as a string. Integer.valueOf("12")
                                // gives 12, and a non-numeric id throws NumberFormatException
                                // here.
                                getData(Integer.valueOf(id));
                            }
                        },false);
                        View rootview = findViewById(R.id.line1);
                        // Anchors the popup below the line1 view, shifted 80 pixels to the right.
                        kaoShiPopupWindow.showAsDropDown(rootview, 80, 0, 0);
                        break;

                    case R.id.head_pop_layout3:
                        showPopupWindow(area);
                        break;
                        default:
                            break;
                }
            }
        };


        findViewById(R.id.head_pop_layout1).setOnClickListener(listener);
        // Hides the middle filter, so only the subject chooser and the version chooser remain.
        findViewById(R.id.head_pop_layout2).setVisibility(View.GONE);
        findViewById(R.id.head_pop_layout3).setOnClickListener(listener);
        mLeftText =  (TextView) findViewById(R.id.head_pop_text1);
        mText = (TextView) findViewById(R.id.head_pop_text3);
        // Shows "新版" (index 0) until the user picks another entry.
        mText.setText(area.get(0));

        // This call must come after mLeftText is looked up, because every branch of initKaoShi
        // writes to it.
        initKaoShi();
        mContentRefresh = (MaterialRefreshLayout) findViewById(R.id.assets_list_refresh);
        MaterialRefreshListener listener1 = new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // The refresh does not re-fetch anything; it only stops the spinner after 2000 ms.
                // The chapter list changes only through getData.
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        mContentRefresh.finishRefresh();
                    }
                };
                handler.postDelayed(runnable, 2000);

            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        mContentRefresh.finishRefreshLoadMore();
                    }
                };
                handler.postDelayed(runnable, 2000);
            }
        };
        mContentRefresh.setMaterialRefreshListener(listener1);
        // Load-more is enabled and fires automatically, but like refresh it only stops its
        // indicator after two seconds.
        mContentRefresh.setLoadMore(true);
        mContentRefresh.enableAutoRefreshLoadMore();

    }

    // Loads the deepest saved subject level, or fetches the subject tree if none was saved
    private void initKaoShi() {
        // A value of -1 for "first", "second" or "third" means that level was not saved. For
        // example, first=0, second=4 and third=-1 loads chapters for "second_id" and labels the
        // header with "second_title".
        int first = SPUtils.getInt("first", -1);
        if (first == -1){
            getSubject(id);
        }else {
            int second = SPUtils.getInt("second", -1);
            if (second == -1){
                getData(SPUtils.getInt("first_id"));
                mLeftText.setText(SPUtils.getString("first_title"));

            }else {
                int third = SPUtils.getInt("third", -1);
                if (third == -1){
                    getData(SPUtils.getInt("second_id"));
                    mLeftText.setText(SPUtils.getString("second_title"));
                }else {
                    getData(SPUtils.getInt("third_id"));
                    mLeftText.setText(SPUtils.getString("third_title"));
                }
            }
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void showPopupWindow(final List<String> stringList) {
        view = getLayoutInflater().inflate(R.layout.item_f3_pop,null);
        // Passing true makes the popup focusable. Together with setOutsideTouchable(true), a touch
        // outside it closes it.
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
        mPopWindow.setTouchable(true);
        mPopWindow.setOutsideTouchable(true);
        ListView listView = (ListView) view.findViewById(R.id.f3_pop_liteview);
        // A new popup and adapter are built on every call. The highlighted row comes from
        // rightIndex.
        mPopAdapter = new HeadPopAdapter(this,stringList,rightIndex);
        listView.setAdapter(mPopAdapter);
        View rootview = findViewById(R.id.line1);
        mPopWindow.showAsDropDown(rootview,80, 0, 0);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                leftIndex = position;
                // Picking a version changes only the label; no chapters are re-fetched.
                mText.setText(stringList.get(position));
                mPopWindow.dismiss();
                mPopAdapter.notifyDataSetChanged();
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void showLeftPopupWindow(final List<FolderScendModel.DataBean> mData) {
        view = getLayoutInflater().inflate(R.layout.item_f3_pop,null);
        // Width is 550 pixels and height is -1, which equals ViewGroup.LayoutParams.MATCH_PARENT.
        leftPopWindow = new PopupWindow(view, 550,-1);
        leftPopWindow.setTouchable(true);
        leftPopWindow.setOutsideTouchable(false);
        ListView listView = (ListView) view.findViewById(R.id.f3_pop_liteview);
        mLeftHeadPopAdapter = new LeftHeadPopAdapter(this,mData,1,leftIndex);
        listView.setAdapter(mLeftHeadPopAdapter);
        View rootview = findViewById(R.id.line1);
        leftPopWindow.showAsDropDown(rootview, 0, 0, Gravity.START | Gravity.BOTTOM);
        // Opens the right pane at the same time, showing whatever scendData currently holds, so
        // both lists appear together.
        showRightPopupWindow(scendData);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    leftIndex = position;
                    mLeftHeadPopAdapter.setIndex(leftIndex);
                    mLeftHeadPopAdapter.notifyDataSetChanged();
                    // Fetches the children of the tapped folder with t=1. If there are none,
                    // getSceendSubject loads chapters for this folder directly; otherwise the
                    // right pane is refreshed with the new scendData.
                    getSceendSubject(String.valueOf(mData.get(position).getId()),position,1);



            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void showRightPopupWindow(final List<FolderScendModel.DataBean> scendData) {
        View view = getLayoutInflater().inflate(R.layout.item_f3_pop,null);
        rightPopWindow = new PopupWindow(view, 550,-1);
        rightPopWindow.setTouchable(true);
        rightPopWindow.setOutsideTouchable(false);
        ListView listView = (ListView) view.findViewById(R.id.f3_pop_liteview);
        // The adapter receives the scendData field itself, because the caller passes the field, so
        // later refills by getSceendSubject appear after notifyDataSetChanged.
        mRightPopAdapter = new LeftHeadPopAdapter(this,scendData,2,rightIndex);
        listView.setAdapter(mRightPopAdapter);
        View rootview = findViewById(R.id.line1);
        rightPopWindow.showAsDropDown(rootview, Gravity.END | Gravity.BOTTOM, 0, 0);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // split takes a regex, so the bar is escaped. A tname of "a|b|c" yields "c" at
                // index 2, and fewer than three segments throws ArrayIndexOutOfBoundsException.
                String[] split = scendData.get(position).getTname().split("\\|");
                mLeftText.setText(split[2]);
                getData(scendData.get(position).getId());
                rightIndex = position;
                mRightPopAdapter.setIndex(position);
                mRightPopAdapter.notifyDataSetChanged();
                // Closes both panes, because a right-pane pick completes the selection.
                rightPopWindow.dismiss();
                leftPopWindow.dismiss();

            }
        });
    }
    /**
     * Sends a GET request to HEADURL + "paper/chapters" with the folder id. The list is cleared
     * only inside onSuccess, so a failed request leaves the old chapters on screen, and errors are
     * not reported.
     */
    private void getData(int id){
        RequestParams params = new RequestParams(CommonUrl.HEADURL + "paper/chapters");
        params.addParameter("id",id);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                mDataBens.clear();
                Gson gson = new Gson();
                ModuleExameData moduleExameData = gson.fromJson(s, ModuleExameData.class);
                // ArrayList.addAll throws NullPointerException if the response has no data array.
                mDataBens.addAll(moduleExameData.getData());
                adapter.notifyDataSetChanged();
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

    /**
     * Fetches the top-level folders under the given id into mData, then fetches the children of
     * the first folder with t=2. An empty result makes mData.get(0) throw
     * IndexOutOfBoundsException.
     */
    private void getSubject(String id){
        RequestParams params = new RequestParams(CommonUrl.FLODER);
        params.addParameter("id",id);
        x.http().get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String s) {
                mData.clear();
                Gson gson = new Gson();
                FolderScendModel folderScendModel = gson.fromJson(s, FolderScendModel.class);
                mData.addAll(folderScendModel.getData());
                getSceendSubject(String.valueOf(mData.get(0).getId()),0,2);
                // mLeftHeadPopAdapter is created only when the left popup first opens.
                if (mLeftHeadPopAdapter != null) mLeftHeadPopAdapter.notifyDataSetChanged();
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

    // t == 1: picked from the left list; otherwise: initial load of the first subject
    private void getSceendSubject(String id, final int position, final int t) {
        RequestParams params = new RequestParams(CommonUrl.FLODER);
        params.addParameter("id",id);
        x.http().get(params, new Callback.CommonCallback<String>() {


            @Override
            public void onSuccess(String s) {
                // scendData is replaced before either branch runs, so both branches read this
                // response.
                scendData.clear();
                Gson gson = new Gson();
                FolderScendModel folderScendModel = gson.fromJson(s, FolderScendModel.class);
                scendData.addAll(folderScendModel.getData());
                // In the left-pane path, an empty child list means the tapped folder is itself the
                // subject. Its second tname segment becomes the label and its chapters are loaded.
                // When children exist, only the notify below runs, so the right pane shows them.
                if (t == 1){
                    if (scendData.size()<=0){
                        String[] split = mData.get(position).getTname().split("\\|");
                        mLeftText.setText(split[1]);
                        leftPopWindow.dismiss();
                        rightPopWindow.dismiss();
                        getData(mData.get(position).getId());
                    }
                }else{
                    // In the initial path, position is 0 and indexes both lists. For example, if
                    // folder A has children [A1, A2], the label becomes A1's third segment and
                    // A1's chapters load; if A has no children, A's second segment and chapters
                    // are used.
                    if (scendData.size()>0){
                        String[] split = scendData.get(position).getTname().split("\\|");
                        mLeftText.setText(split[2]);
                        getData(scendData.get(position).getId());
                    }else {
                        String[] split = mData.get(position).getTname().split("\\|");
                        mLeftText.setText(split[1]);
                        // The popups may never have been created on the initial load path.
                        if (leftPopWindow != null) leftPopWindow.dismiss();
                        if (rightPopWindow != null) rightPopWindow.dismiss();
                        getData(mData.get(position).getId());
                    }
                }
                // The right adapter exists only after the right pane has been shown once, so it
                // may still be null on the initial path.
                if (mRightPopAdapter != null) mRightPopAdapter.notifyDataSetChanged();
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
