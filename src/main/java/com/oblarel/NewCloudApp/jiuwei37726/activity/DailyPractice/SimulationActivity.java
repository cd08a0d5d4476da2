/*
 * Shows a list of exam papers fetched from the server and lets the user narrow it by subject, year
 * and area through three header popups. Each selection path reads the header labels it is not
 * changing, maps the placeholder texts "年份" and "国家" to empty strings, and calls getData. getData
 * refills the single list mList that backs both the normal and the download adapter. Most paths
 * also store the chosen subject id in SPUtils under "id", so that later year or area picks query
 * the same subject. On start, initKaoShi picks the subject from a fixed value, from stored
 * first/second/third levels, or by walking the folder tree through getSubject and
 * getSceendSubject, while getYear and getArea fill the popup lists independently.
 */
package com.oblarel.NewCloudApp.jiuwei37726.activity.DailyPractice;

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
import com.oblarel.NewCloudApp.jiuwei37726.adapter.DownRealSubjectAdapter;
import com.oblarel.NewCloudApp.jiuwei37726.adapter.HeadPopAdapter;
import com.oblarel.NewCloudApp.jiuwei37726.adapter.LeftHeadPopAdapter;
import com.oblarel.NewCloudApp.jiuwei37726.adapter.RealSubjectAdapter;
import com.oblarel.NewCloudApp.jiuwei37726.model.FolderScendModel;
import com.oblarel.NewCloudApp.jiuwei37726.model.SimulationModel;
import com.oblarel.NewCloudApp.jiuwei37726.model.StringListModel;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPUtils;
import com.oblarel.NewCloudApp.newApp.myview.KaoShiPopupWindow;
import com.oblarel.NewCloudApp.newApp.myview.TopPopupWindow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 模拟试题
 */
public class SimulationActivity extends BaseActivity {

    private TextView mTitle;
    private ImageView mLeft;
    private TextView mRightText;
    private ImageView mRight;
    /**
     * Area popup, rebuilt each time the third header item is opened.
     */
    private PopupWindow mPopWindow;
    /**
     * Year popup, rebuilt each time the second header item is opened.
     */
    private PopupWindow mMiddlePopWindow;
    private ListView mListView;
    /**
     * Single backing list shared by both list adapters; getData clears and refills it in place so
     * the adapters keep working on the same reference.
     */
    private List<SimulationModel.DataBean> mList = new ArrayList<>();
    private RealSubjectAdapter adapter;
    /**
     * Folder id from the launching Intent; used only as the root for getSubject when no subject
     * level is stored.
     */
    private String id;
    private int count = 0;
    /**
     * type, vip and modelType stay 0 in this class and are only handed to the two list adapters at
     * construction.
     */
    private int type = 0;
    private int vip = 0;
    private int modelType = 0;
    /**
     * Adapter of whichever year or area popup was opened last; getYear and getArea notify this one
     * instance, which may belong to the other popup.
     */
    private HeadPopAdapter mPopAdapter;
    private List<String> categoty = new ArrayList<>();
    private List<String> year = new ArrayList<>();
    private List<String> area = new ArrayList<>();
    private View view;
    private DownRealSubjectAdapter mDownRealSubjectAdapter;
    private LeftHeadPopAdapter mLeftHeadPopAdapter;
    private LeftHeadPopAdapter mRightPopAdapter;
    private PopupWindow leftPopWindow;
    private PopupWindow rightPopWindow;
    /**
     * Highlighted rows in the top-level and second-level folder popups, passed in each time those
     * popups are built.
     */
    private int leftIndex;
    private int rightIndex;
    /**
     * Top-level folder entries from getSubject; index 0 is the default subject when nothing is
     * stored.
     */
    private List<FolderScendModel.DataBean> mData = new ArrayList<>();
    /**
     * Children of the chosen top-level entry, filled by getSceendSubject and listed in the right
     * popup.
     */
    private List<FolderScendModel.DataBean> scendData = new ArrayList<>();
    /**
     * Header labels for subject, year and area; a year or area label still showing its placeholder
     * text is read as an empty value.
     */
    private TextView mLeftText;
    private TextView mMiddleText;
    private TextView mText;
    /**
     * Current year and area values sent with getData; empty string whenever the matching label
     * shows its placeholder.
     */
    private String mYear = "";
    private String mEara = "";
    private MaterialRefreshLayout mContentRefresh;
    private int state = 0;
    /**
     * Highlighted rows in the year and area popups; yearIndex counts positions in the reversed
     * order built by getYear.
     */
    private int yearIndex;
    private int countIndex;
    private boolean isNeiShen = false;//是否是内审

    /**
     * Wires the title bar, header and list, reads the launch extras, then starts the initial paper
     * load and the year and area requests; these requests run independently and may complete in
     * any order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simulation);
        mLeft = findViewById(R.id.ivCommonTitleBack);
        mTitle = findViewById(R.id.tvCommonTitle);
        mRightText = findViewById(R.id.tvCommonRight);
        mRight = findViewById(R.id.ivCommonRight);
        mTitle.setVisibility(View.VISIBLE);
        mRight.setImageResource(R.drawable.icon_xiazbai);
        mRight.setVisibility(View.VISIBLE);

        mLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SimulationActivity.this.finish();
            }
        });
        // One listener serves the title-bar toggle and all three header items, dispatching on view
        // id.
        View.OnClickListener listener = new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    // Cancel text: return to the normal adapter and bring back the download icon.
                    case R.id.tvCommonRight:
                        mRight.setVisibility(View.VISIBLE);
                        mRightText.setVisibility(View.GONE);
                        mListView.setAdapter(adapter);
                        break;
                    // Download icon: switch the list to the download adapter; no reload is needed
                    // because both adapters wrap mList.
                    case R.id.ivCommonRight:
                        mRightText.setText("取消");
                        mRightText.setVisibility(View.VISIBLE);
                        mRight.setVisibility(View.GONE);
                        mListView.setAdapter(mDownRealSubjectAdapter);
                        break;
                    // Subject picker: a pick stores the chosen id and reloads papers with whatever
                    // year and area the other two labels currently show.
                    case R.id.head_pop_layout1:
                        KaoShiPopupWindow kaoShiPopupWindow = new KaoShiPopupWindow(mContext, new KaoShiPopupWindow.ItemListener() {
                            @Override
                            public void onItemLister(String id, String name) {
                                mLeftText.setText(name);
                                if (mMiddleText.getText().toString().equals("年份")) {
                                    mYear = "";
                                } else {
                                    mYear = mMiddleText.getText().toString();
                                }
                                if (mText.getText().toString().equals("国家")) {
                                    mEara = "";
                                } else {
                                    mEara = mText.getText().toString();
                                }
                                // Stored before loading so later year or area picks reuse this
                                // subject; Integer.valueOf throws NumberFormatException if the id
                                // is not numeric.
                                SPUtils.put("id", Integer.valueOf(id));
                                getData(Integer.valueOf(id), mEara, mYear);
                            }
                        }, isNeiShen);
                        View rootview1 = findViewById(R.id.line1);
                        kaoShiPopupWindow.showAsDropDown(rootview1, Gravity.BOTTOM, 0, 0);
                        break;
                    case R.id.head_pop_layout2:
                        showMiddlePopupWindow(year);
                        break;
                    case R.id.head_pop_layout3:
                        showPopupWindow(area);
                        break;
                }
            }
        };
        // Registered before mListView is looked up, which works because clicks can only arrive
        // after onCreate returns.
        mRight.setOnClickListener(listener);
        mRightText.setOnClickListener(listener);
        mListView = findViewById(R.id.simulation_listview);
        // Both adapters wrap the same mList, so the notifies in getData update whichever adapter
        // is attached.
        adapter = new RealSubjectAdapter(SimulationActivity.this, mList, type, vip, modelType);
        mDownRealSubjectAdapter = new DownRealSubjectAdapter(SimulationActivity.this, mList, type, vip, modelType);
        mListView.setAdapter(adapter);

        findViewById(R.id.head_pop_layout1).setOnClickListener(listener);
        findViewById(R.id.head_pop_layout2).setOnClickListener(listener);
        findViewById(R.id.head_pop_layout3).setOnClickListener(listener);

        mLeftText = (TextView) findViewById(R.id.head_pop_text1);
        mMiddleText = (TextView) findViewById(R.id.head_pop_text2);
        mText = (TextView) findViewById(R.id.head_pop_text3);

        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        isNeiShen = intent.getBooleanExtra("isNeiShen", false);
        if (isNeiShen) {
            mTitle.setText("内审员模拟考试");
        } else {
            mTitle.setText("模拟试题");
        }
        // Must run after the header labels are found, because initKaoShi reads and sets them.
        initKaoShi();

        // Until these responses arrive, the year and area popups open with whatever the lists
        // hold, possibly nothing.
        getArea();
        getYear();
        mContentRefresh = findViewById(R.id.assets_list_refresh);
        // Neither pull-to-refresh nor load-more requests data; each only ends its animation 2000
        // ms later.
        MaterialRefreshListener listener1 = new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // load finish
                        mContentRefresh.finishRefresh();
                    }
                }, 2000);
            }

            @Override
            public void onRefreshLoadMore(final MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // load finish
                        mContentRefresh.finishRefreshLoadMore();
                    }
                }, 2000);
            }
        };
        mContentRefresh.setMaterialRefreshListener(listener1);
        mContentRefresh.setLoadMore(true);
        mContentRefresh.enableAutoRefreshLoadMore();

    }

    /**
     * Chooses the starting subject. The fixed branch stores 432 and loads it directly. Otherwise
     * the SPUtils keys "first", "second" and "third" are checked in turn and the deepest level not
     * equal to -1 wins: for example first=1, second=1, third=-1 loads second_id and shows
     * second_title. If "first" is -1, the folder tree is walked from the Intent id instead.
     */
    private void initKaoShi() {
        if (isNeiShen) {
            mLeftText.setText("ISO9001");
            SPUtils.put("id", 432);
            getData(432, mEara, mYear);
        } else {
            int first = SPUtils.getInt("first", -1);
            if (first == -1) {
                getSubject(id);
            } else {
                int second = SPUtils.getInt("second", -1);
                if (second == -1) {
                    if (mMiddleText.getText().toString().equals("年份")) {
                        mYear = "";
                    } else {
                        mYear = mMiddleText.getText().toString();
                    }
                    if (mText.getText().toString().equals("国家")) {
                        mEara = "";
                    } else {
                        mEara = mText.getText().toString();
                    }
                    getData(SPUtils.getInt("first_id"), mEara, mYear);
                    mLeftText.setText(SPUtils.getString("first_title"));
                } else {
                    int third = SPUtils.getInt("third", -1);
                    if (third == -1) {
                        if (mMiddleText.getText().toString().equals("年份")) {
                            mYear = "";
                        } else {
                            mYear = mMiddleText.getText().toString();
                        }
                        if (mText.getText().toString().equals("国家")) {
                            mEara = "";
                        } else {
                            mEara = mText.getText().toString();
                        }
                        getData(SPUtils.getInt("second_id"), mEara, mYear);
                        mLeftText.setText(SPUtils.getString("second_title"));
                    } else {
                        if (mMiddleText.getText().toString().equals("年份")) {
                            mYear = "";
                        } else {
                            mYear = mMiddleText.getText().toString();
                        }
                        if (mText.getText().toString().equals("国家")) {
                            mEara = "";
                        } else {
                            mEara = mText.getText().toString();
                        }
                        getData(SPUtils.getInt("third_id"), mEara, mYear);
                        mLeftText.setText(SPUtils.getString("third_title"));
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Builds a fresh full-size area popup on each open, highlighting countIndex. A pick sets the
     * area label and reloads with the stored subject id and the current year, then records the new
     * highlight.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void showPopupWindow(final List<String> stringList) {
        view = getLayoutInflater().inflate(R.layout.item_f3_pop, null);
        //创建并显示popWindow
        mPopWindow = new TopPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setTouchable(true);
        mPopWindow.setOutsideTouchable(true);
        ListView listView = (ListView) view.findViewById(R.id.f3_pop_liteview);
        mPopAdapter = new HeadPopAdapter(this, stringList, countIndex);
        listView.setAdapter(mPopAdapter);
        View rootview = findViewById(R.id.line1);
        mPopWindow.showAsDropDown(rootview, Gravity.BOTTOM, 0, 0);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The picked text is sent directly as the area, without the placeholder check
                // applied to the year.
                mText.setText(stringList.get(i));
                int id = SPUtils.getInt("id");
                if (mMiddleText.getText().toString().equals("年份")) {
                    mYear = "";
                } else {
                    mYear = mMiddleText.getText().toString();
                }
                getData(id, mText.getText().toString(), mYear);
                countIndex = i;
                mPopAdapter.notifyDataSetChanged();
                mPopWindow.dismiss();
            }
        });
    }

    /**
     * Year counterpart of showPopupWindow, highlighting yearIndex; a pick reloads with the stored
     * subject id, the current area and the picked year.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void showMiddlePopupWindow(final List<String> stringList) {
        view = getLayoutInflater().inflate(R.layout.item_f3_pop, null);
        //创建并显示popWindow
        mMiddlePopWindow = new TopPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mMiddlePopWindow.setTouchable(true);
        mMiddlePopWindow.setOutsideTouchable(true);
        ListView listView = (ListView) view.findViewById(R.id.f3_pop_liteview);
        mPopAdapter = new HeadPopAdapter(this, stringList, yearIndex);
        listView.setAdapter(mPopAdapter);
        View rootview = findViewById(R.id.line1);
        mMiddlePopWindow.showAsDropDown(rootview, Gravity.BOTTOM, 0, 0);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mMiddleText.setText(stringList.get(i));
                int id = SPUtils.getInt("id");
                if (mText.getText().toString().equals("国家")) {
                    mEara = "";
                } else {
                    mEara = mText.getText().toString();
                }
                getData(id, mEara, mMiddleText.getText().toString());
                yearIndex = i;
                mPopAdapter.notifyDataSetChanged();
                mMiddlePopWindow.dismiss();
            }
        });
    }

    /**
     * Shows the 550 px top-level folder list at the start edge and immediately opens the
     * second-level list beside it. Clicking a top-level row only moves the highlight and fetches
     * that row's children with level 1; getSceendSubject then either loads that entry's papers or
     * refreshes the right list.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void showLeftPopupWindow(final List<FolderScendModel.DataBean> mData) {
        view = getLayoutInflater().inflate(R.layout.item_f3_pop, null);
        //创建并显示popWindow
        leftPopWindow = new PopupWindow(view, 550, ViewGroup.LayoutParams.MATCH_PARENT);
        leftPopWindow.setTouchable(true);
        // Outside touches do not close it; the two folder popups are dismissed together in code.
        leftPopWindow.setOutsideTouchable(false);
        ListView listView = (ListView) view.findViewById(R.id.f3_pop_liteview);
        mLeftHeadPopAdapter = new LeftHeadPopAdapter(this, mData, 1, leftIndex);
        listView.setAdapter(mLeftHeadPopAdapter);
        View rootview = findViewById(R.id.line1);
        leftPopWindow.showAsDropDown(rootview, 0, 0, Gravity.START | Gravity.BOTTOM);
        // Opened with the current scendData, which can still hold the children of an earlier
        // selection until a level-1 request returns.
        showRightPopupWindow(scendData);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                leftIndex = i;
                mLeftHeadPopAdapter.setIndex(leftIndex);
                mLeftHeadPopAdapter.notifyDataSetChanged();
                getSceendSubject(String.valueOf(mData.get(i).getId()), i, 1);
            }
        });
    }

    /**
     * Second-level list. A pick loads that child's papers with the current year and area and
     * closes both popups. It is opened only from showLeftPopupWindow, so leftPopWindow is already
     * set when it is dismissed here.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void showRightPopupWindow(final List<FolderScendModel.DataBean> scendData) {
        // A local view, so the field view keeps the left popup's layout.
        View view = getLayoutInflater().inflate(R.layout.item_f3_pop, null);
        //创建并显示popWindow
        rightPopWindow = new PopupWindow(view, 550, ViewGroup.LayoutParams.MATCH_PARENT);
        rightPopWindow.setTouchable(true);
        rightPopWindow.setOutsideTouchable(false);
        ListView listView = (ListView) view.findViewById(R.id.f3_pop_liteview);
        mRightPopAdapter = new LeftHeadPopAdapter(this, scendData, 2, rightIndex);
        listView.setAdapter(mRightPopAdapter);
        View rootview = findViewById(R.id.line1);
        rightPopWindow.showAsDropDown(rootview, Gravity.END | Gravity.BOTTOM, 0, 0);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                scendData.get(i).getTname().split("\\|");
                if (mMiddleText.getText().toString().equals("年份")) {
                    mYear = "";
                } else {
                    mYear = mMiddleText.getText().toString();
                }
                if (mText.getText().toString().equals("国家")) {
                    mEara = "";
                } else {
                    mEara = mText.getText().toString();
                }
                getData(scendData.get(i).getId(), mEara, mYear);
                rightIndex = i;
                mRightPopAdapter.setIndex(rightIndex);
                mRightPopAdapter.notifyDataSetChanged();
                rightPopWindow.dismiss();
                leftPopWindow.dismiss();
            }
        });
    }

    /**
     * Fetches up to 1000 papers on page 0 for the subject id, year and area, then replaces the
     * contents of mList. Errors and cancellations are ignored, leaving the previous list on
     * screen. Each response replaces the list, so when calls overlap, the last response to arrive
     * is what shows.
     */
    private void getData(int id, String area, String year) {
        RequestParams params = new RequestParams(CommonUrl.HEADURL + "paper/handbook");
        params.addParameter("id", id);
        params.addParameter("year", year);
        params.addParameter("page", "0");
        params.addParameter("count", "1000");
        params.addParameter("area", area);
        params.addParameter("type", "0");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The two notifies below are required because both adapters hold this same list
                // object.
                mList.clear();
                Gson gson = new Gson();
                SimulationModel model = gson.fromJson(result, SimulationModel.class);
                mList.addAll(model.getData());
                adapter.notifyDataSetChanged();
                mDownRealSubjectAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * Loads the top-level entries under id into mData, then fetches the first entry's children
     * with level 2, which picks the default subject. Expects at least one entry, since index 0 is
     * read.
     */
    private void getSubject(final String id) {
        RequestParams params = new RequestParams(CommonUrl.FLODER);
        params.addParameter("id", id);
        x.http().get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                mData.clear();
                Gson gson = new Gson();
                FolderScendModel folderScendModel = gson.fromJson(result, FolderScendModel.class);
                mData.addAll(folderScendModel.getData());
                getSceendSubject(String.valueOf(mData.get(0).getId()), 0, 2);
                // the left popup (and its adapter) may not have been shown yet
                if (mLeftHeadPopAdapter != null) {
                    mLeftHeadPopAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * Loads the children of entry id into scendData; level says who asked. For example, with mData
     * = [A id 10, B id 11] from getSubject, the call ("10", 0, 2) loads A's children. If they are
     * [A1 id 20], papers for 20 are loaded and 20 is stored; if A has none, papers for 10 are
     * loaded and 10 is stored.
     */
    private void getSceendSubject(String id, int position, int level) {
        RequestParams params = new RequestParams(CommonUrl.FLODER);
        params.addParameter("id", id);
        x.http().get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                scendData.clear();
                Gson gson = new Gson();
                FolderScendModel folderScendModel = gson.fromJson(result, FolderScendModel.class);
                scendData.addAll(folderScendModel.getData());
                if (level == 1) {
                    // Level 1 with no children means the clicked top-level entry is a leaf, so
                    // both popups close and its own papers load. When children exist nothing loads
                    // here; the right list is refreshed below for the user to choose.
                    if (scendData.size() <= 0) {
                        mData.get(position).getTname().split("\\|");
                        leftPopWindow.dismiss();
                        rightPopWindow.dismiss();
                        if (mMiddleText.getText().toString().equals("年份")) {
                            mYear = "";
                        } else {
                            mYear = mMiddleText.getText().toString();
                        }
                        if (mText.getText().toString().equals("国家")) {
                            mEara = "";
                        } else {
                            mEara = mText.getText().toString();
                        }
                        getData(mData.get(position).getId(), mEara, mYear);
                        SPUtils.put("id", mData.get(position).getId());
                    }
                } else if (scendData.size() > 0) {
                    scendData.get(position).getTname().split("\\|");
                    if (mMiddleText.getText().toString().equals("年份")) {
                        mYear = "";
                    } else {
                        mYear = mMiddleText.getText().toString();
                    }
                    if (mText.getText().toString().equals("国家")) {
                        mEara = "";
                    } else {
                        mEara = mText.getText().toString();
                    }
                    getData(scendData.get(position).getId(), mEara, mYear);
                    SPUtils.put("id", scendData.get(position).getId());
                } else {
                    mData.get(0).getTname().split("\\|");
                    // the popups are not shown when this runs from getSubject
                    if (leftPopWindow != null) {
                        leftPopWindow.dismiss();
                    }
                    if (rightPopWindow != null) {
                        rightPopWindow.dismiss();
                    }
                    if (mMiddleText.getText().toString().equals("年份")) {
                        mYear = "";
                    } else {
                        mYear = mMiddleText.getText().toString();
                    }
                    if (mText.getText().toString().equals("国家")) {
                        mEara = "";
                    } else {
                        mEara = mText.getText().toString();
                    }
                    getData(mData.get(position).getId(), mEara, mYear);
                    SPUtils.put("id", mData.get(position).getId());
                }

                // Refreshes the right list in every case; the adapter is null until
                // showRightPopupWindow has run.
                if (mRightPopAdapter != null) {
                    mRightPopAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * Replaces the year list in place and reverses the server order, so [a, b, c] is shown as [c,
     * b, a]. showMiddlePopupWindow is handed this same list object.
     */
    private void getYear() {
        RequestParams params = new RequestParams(CommonUrl.HEADURL + "paper/year");
        x.http().get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                year.clear();
                Gson gson = new Gson();
                StringListModel model = gson.fromJson(result, StringListModel.class);
                year.addAll(model.getData());
                Collections.reverse(year);
                // the adapter exists only after a popup has been opened
                if (mPopAdapter != null) {
                    mPopAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * Same flow as getYear for areas, but the server order is kept; the notify reaches whichever
     * popup adapter was created last.
     */
    private void getArea() {
        RequestParams params = new RequestParams(CommonUrl.HEADURL + "paper/area");
        x.http().get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                area.clear();
                Gson gson = new Gson();
                StringListModel model = gson.fromJson(result, StringListModel.class);
                area.addAll(model.getData());

                if (mPopAdapter != null) {
                    mPopAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

}
