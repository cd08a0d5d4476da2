/*
 * Shows a filterable list of exam papers fetched from the server for one subject: past papers when
 * type is 1, predicted papers otherwise, or the internal auditor exam. onCreate reads the intent
 * extras and the stored VIP level, and wires the title bar and three header filters (subject,
 * year, area). It then picks the starting subject through initKaoShi and loads the year and area
 * option lists in the background. Every filter change ends in getData, which refills mList, the
 * single list shared by the normal adapter and the download adapter. The chosen subject id is kept
 * in SPUtils under "id", and the year and area popups read it back whenever they reload.
 */
package com.oblarel.NewCloudApp.jiuwei37726.activity.DailyPractice;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.adapter.DownRealSubjectAdapter;
import com.oblarel.NewCloudApp.jiuwei37726.adapter.HeadPopAdapter;
import com.oblarel.NewCloudApp.jiuwei37726.adapter.LeftHeadPopAdapter;
import com.oblarel.NewCloudApp.jiuwei37726.adapter.RealSubjectAdapter;
import com.oblarel.NewCloudApp.jiuwei37726.hepler.DBManager;
import com.oblarel.NewCloudApp.jiuwei37726.model.DbUtilsModel;
import com.oblarel.NewCloudApp.jiuwei37726.model.FolderScendModel;
import com.oblarel.NewCloudApp.jiuwei37726.model.SimulationModel;
import com.oblarel.NewCloudApp.jiuwei37726.model.StringListModel;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPUtils;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;
import com.oblarel.NewCloudApp.newApp.myview.KaoShiPopupWindow;
import com.oblarel.NewCloudApp.newApp.myview.TopPopupWindow;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class RealSubjectActivity extends BaseActivity {

    private View view;
    private ImageView mLeft;
    private TextView mTitle;
    private TextView mRightText;
    private ImageView mRight;
    private DBManager mManager;
    private ArrayList<View> mViewArray = new ArrayList<>();
    /**
     * Shared by reference between adapter and mDownRealSubjectAdapter, so getData must clear and
     * refill this same instance; assigning a new list would leave both adapters showing old rows.
     */
    private List<SimulationModel.DataBean> mList = new ArrayList<>();
    private SwipeMenuListView mListView;
    private RealSubjectAdapter adapter;
    private DownRealSubjectAdapter mDownRealSubjectAdapter;
    /**
     * Row last chosen in the area popup; it is handed to HeadPopAdapter the next time that popup
     * opens.
     */
    private int countIndex;
    /**
     * Row last chosen in the year popup, used the same way for the year popup.
     */
    private int yearIndex;
    private TextView mLeftText;
    private TextView mMiddleText;

    private int index = 0;
    /**
     * 1 selects past papers; any other value selects predicted papers, and only that mode gets an
     * empty view under the list.
     */
    private int type = 1;
    private int vip = 0;
    private int modelType = 0;
    /**
     * Filled asynchronously by getYear and getArea and passed by reference to the popups, so a
     * popup opened before its response arrives shows the list as it stands, possibly empty.
     */
    private List<String> year = new ArrayList<>();
    private List<String> area = new ArrayList<>();
    /**
     * mData holds the first-level folders from getSubject; scendData holds the second-level
     * folders and is replaced on every getSceendSubject response.
     */
    private List<FolderScendModel.DataBean> mData = new ArrayList<>();
    private List<FolderScendModel.DataBean> scendData = new ArrayList<>();
    /**
     * Current year and area filters; an empty string means no filter and is set whenever the
     * header text still shows its placeholder.
     */
    private String mYear = "";
    private String mEara = "";
    private int state = 0;
    private String id;
    private PopupWindow mPopWindow;
    private PopupWindow leftPopWindow, rightPopWindow;
    private HeadPopAdapter mPopAdapter;
    private int leftIndex, rightIndex;
    private LeftHeadPopAdapter mLeftHeadPopAdapter, mRightPopAdapter;
    private PopupWindow mMiddlePopWindow;
    private int width;
    private int height;
    private MaterialRefreshLayout mContentRefresh;
    private View mNullView;
    private boolean isNeiShen;

    private TextView mText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_subject);

        // An empty stored value gives 0; any other value must parse as an integer, otherwise
        // parseInt throws NumberFormatException.
        if (TextUtils.isEmpty((String) SPreferencesmyy.getData(mContext, "user_vip", "0"))) {
            vip = 0;
        } else {
            vip = Integer.parseInt((String) SPreferencesmyy.getData(mContext, "user_vip", "0"));
        }

        // Inflated once without a parent; it is attached to the list's parent further down, and
        // only when type is not 1.
        mNullView = View.inflate(mContext, R.layout.subiect_null_view, null);


        //初始化所需工作
        mLeft = (ImageView) findViewById(R.id.ivCommonTitleBack);
        mTitle = (TextView) findViewById(R.id.tvCommonTitle);
        mRightText = (TextView) findViewById(R.id.tvCommonRight);
        mRight = (ImageView) findViewById(R.id.ivCommonRight);
        mRight.setImageResource(R.drawable.icon_xiazbai);
        mRight.setVisibility(View.VISIBLE);
        mLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Intent intent = getIntent();
        // id is the folder id that getSubject expands when no subject was saved before; type
        // defaults to 1 when the extra is absent.
        id = intent.getStringExtra("id");
        type = intent.getIntExtra("type", 1);
        isNeiShen = intent.getBooleanExtra("isNeiShen", false);
        if (type == 1) {
            mTitle.setText("历年真题");
        } else {
            mTitle.setText("考前押题");
        }
        // Checked after the type branch so the auditor title replaces either of the two titles
        // above.
        if (isNeiShen) {
            mTitle.setText("内审员正式考试");
        }
        mTitle.setVisibility(View.VISIBLE);
        mManager = new DBManager(this);
        // One listener is shared by both title-bar buttons and the three header cells and
        // dispatches on the clicked view's id.
        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.ivCommonRight:
                        // Enters download mode by swapping in the download adapter over the same
                        // mList, so no reload is needed; the cancel text below swaps back.
                        mRightText.setText("取消");
                        mRightText.setVisibility(View.VISIBLE);
                        mRight.setVisibility(View.GONE);
                        mListView.setAdapter(mDownRealSubjectAdapter);
                        break;
                    case R.id.tvCommonRight:
                        mRight.setVisibility(View.VISIBLE);
                        mRightText.setVisibility(View.GONE);
                        mListView.setAdapter(adapter);
                        break;
                    case R.id.head_pop_layout1:
                        // Subject picker: on a pick it sets the left label, derives year and area
                        // from the header texts (treating the placeholders as no filter), saves
                        // the id under "id" and reloads. Integer.valueOf requires id to be a
                        // numeric string.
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
                                SPUtils.put("id", Integer.valueOf(id));
                                getData(Integer.valueOf(id), mEara, mYear, type);
                            }
                        }, isNeiShen);
                        View viewLINE = findViewById(R.id.line1);
                        kaoShiPopupWindow.showAsDropDown(viewLINE, Gravity.BOTTOM, 0, 0);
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
        //设置右上角按钮的监听事件
        mRight.setOnClickListener(l);

        mRightText.setOnClickListener(l);

        mListView = (SwipeMenuListView) findViewById(R.id.subject_listview);
        // Both adapters are built over the same mList with the same type and VIP level before any
        // request starts, so getData always has both adapters to notify.
        adapter = new RealSubjectAdapter(this, mList, type, vip, modelType);
        mDownRealSubjectAdapter = new DownRealSubjectAdapter(this, mList, type, vip, modelType);
        mListView.setAdapter(adapter);
        // The empty view is added hidden; setEmptyView then shows it only while the adapter has no
        // rows.
        if (type != 1) {
            ((ViewGroup) mListView.getParent()).addView(mNullView);
            mNullView.setVisibility(View.GONE);
            mListView.setEmptyView(mNullView);
        }

        //设置头部按钮的监听事件
        findViewById(R.id.head_pop_layout1).setOnClickListener(l);
        findViewById(R.id.head_pop_layout2).setOnClickListener(l);
        findViewById(R.id.head_pop_layout3).setOnClickListener(l);

        //头部筛选条件的显示文字
        mLeftText = (TextView) findViewById(R.id.head_pop_text1);
        mMiddleText = (TextView) findViewById(R.id.head_pop_text2);
        mText = (TextView) findViewById(R.id.head_pop_text3);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();

        // initKaoShi may start a paper request at once; getArea and getYear run alongside it and
        // only fill the option lists.
        initKaoShi();
        getArea();
        getYear();

        mContentRefresh = (MaterialRefreshLayout) findViewById(R.id.assets_list_refresh);
        //下拉刷新上拉加载
        MaterialRefreshListener mrl = new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                // Pull-to-refresh does not reload anything; it only hides the indicator after 2000
                // ms, since getData already fetches up to 1000 papers in one page.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mContentRefresh.finishRefresh();
                    }
                }, 2000);
            }

            @Override
            public void onRefreshLoadMore(final MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // Load-more likewise only closes its indicator after 2000 ms; no further page is
                // requested.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mContentRefresh.finishRefreshLoadMore();
                    }
                }, 2000);
            }
        };
        mContentRefresh.setMaterialRefreshListener(mrl);
        mContentRefresh.setLoadMore(true);
        // Load-more is enabled and triggered automatically at the list bottom, and its handler
        // above only ends the indicator.
        mContentRefresh.enableAutoRefreshLoadMore();
    }

    /**
     * The auditor mode always uses the fixed id 432. Otherwise it uses the deepest level saved in
     * SPUtils. For example, first=2, second=5 and third=-1 loads second_id and shows second_title.
     * If "first" was never saved (-1), it expands the intent's folder id through getSubject
     * instead.
     */
    private void initKaoShi() {
        if (isNeiShen == true) {
            mLeftText.setText("ISO9001");
            SPUtils.put("id", 432);
            getData(432, mEara, mYear, type);
        } else {

            int first = SPUtils.getInt("first", -1);
            if (first == -1) {
                getSubject(id);
            } else {
                int second = SPUtils.getInt("second", -1);
                if (second == -1) {
                    // The placeholder text means no year filter; the same placeholder check for
                    // year and area repeats in every branch, popup handler and folder callback.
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
                    getData(SPUtils.getInt("first_id"), mEara, mYear, type);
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
                        getData(SPUtils.getInt("second_id"), mEara, mYear, type);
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
                        getData(SPUtils.getInt("third_id"), mEara, mYear, type);
                        mLeftText.setText(SPUtils.getString("third_title"));
                    }
                }
            }
        }
    }

    /**
     * Stores the paper id and two header texts with the current time in milliseconds through
     * DBManager; a SQLException is only printed, so the caller never sees the failure.
     */
    public void insert(int paper_id, String head_pop_text3, String head_pop_text1) {

        DbUtilsModel text = new DbUtilsModel(paper_id, head_pop_text3, head_pop_text1, System.currentTimeMillis());
        try {
            mManager.insertText(text);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    //国家

    private void showPopupWindow(final List<String> data) {
        // The field view is reassigned on each open; the local view declared further down shadows
        // it, so the popup is anchored to line1 and not to its own content.
        view = getLayoutInflater().inflate(R.layout.item_f3_pop, null);
        // The fourth argument makes the popup focusable, and together with outside touch enabled,
        // a tap outside it dismisses it.
        mPopWindow = new TopPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setTouchable(true);
        mPopWindow.setOutsideTouchable(true);
        ListView mListView = (ListView) view.findViewById(R.id.f3_pop_liteview);
        mPopAdapter = new HeadPopAdapter(this, data, countIndex);
        mListView.setAdapter(mPopAdapter);
        View view = findViewById(R.id.line1);
        mPopWindow.showAsDropDown(view, Gravity.BOTTOM, 0, 0);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Reads the subject id back from SPUtils "id" and the year from the middle header,
                // then passes the chosen text directly as the area; getData sends null when it
                // equals the area placeholder.
                mText.setText(data.get(i));
                int id = SPUtils.getInt("id");
                if (mMiddleText.getText().toString().equals("年份")) {
                    mYear = "";
                } else {
                    mYear = mMiddleText.getText().toString();
                }
                getData(id, mText.getText().toString(), mYear, type);
                countIndex = i;
                mPopAdapter.notifyDataSetChanged();
                mPopWindow.dismiss();
            }
        });

    }

    /**
     * Mirrors showPopupWindow for years: the chosen year is passed straight to getData, while the
     * area is taken from the right header, with its placeholder meaning none.
     */
    private void showMiddlePopupWindow(final List<String> data) {
        view = getLayoutInflater().inflate(R.layout.item_f3_pop, null);
        mMiddlePopWindow = new TopPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mMiddlePopWindow.setTouchable(true);
        mMiddlePopWindow.setOutsideTouchable(true);
        ListView mListView = (ListView) view.findViewById(R.id.f3_pop_liteview);
        mPopAdapter = new HeadPopAdapter(this, data, yearIndex);
        mListView.setAdapter(mPopAdapter);
        View view = findViewById(R.id.line1);
        mMiddlePopWindow.showAsDropDown(view, Gravity.BOTTOM, 0, 0);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mMiddleText.setText(data.get(i));
                int id = SPUtils.getInt("id");
                if (mText.getText().toString().equals("国家")) {
                    mEara = "";
                } else {
                    mEara = mText.getText().toString();
                }
                getData(id, mEara, mMiddleText.getText().toString(), type);
                yearIndex = i;
                mPopAdapter.notifyDataSetChanged();
                mMiddlePopWindow.dismiss();
            }
        });
    }


    @Override
    protected void onResume() {

        super.onResume();
    }

    /**
     * Sends a GET to paper/handbook with the stored token header, asking for page 0 with up to
     * 1000 papers. On success it replaces mList's contents and notifies both adapters. The
     * progress dialog opens first and is dismissed in each callback; xUtils calls onFinished after
     * success, error or cancel.
     */
    private void getData(int id, final String eara, String year, int type) {
        showProgressDialog();

        RequestParams params = new RequestParams(CommonUrl.HEADURL + "paper/handbook");
        params.addHeader("token", (String) SPreferencesmyy.getData(this, "user_token", ""));
        params.addParameter("id", id);
        params.addParameter("year", year);
        params.addParameter("page", "0");
        params.addParameter("count", "1000");
        // eara must not be null because equals is called on it; the area placeholder text is sent
        // as null so the server receives no area value.
        params.addParameter("area", eara.equals("国家") ? null : eara);
        params.addParameter("type", type);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                dismissProgressDialog();
                // Clearing before addAll makes the list reflect only the latest response, even
                // when filter changes fire several requests.
                mList.clear();
                Gson gson = new Gson();
                SimulationModel handModel = gson.fromJson(s, SimulationModel.class);
                mList.addAll(handModel.getData());
                adapter.notifyDataSetChanged();
                mDownRealSubjectAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                dismissProgressDialog();
            }

            @Override
            public void onCancelled(CancelledException e) {
                dismissProgressDialog();
            }

            @Override
            public void onFinished() {
                dismissProgressDialog();
            }
        });

    }

    /**
     * Loads the child folders of the given id into mData, then at once asks for the children of
     * the first one, with position 0 and mode 2. The label and paper list therefore end on its
     * first subfolder, or on that folder itself when it has none. The response needs at least one
     * folder, because get(0) throws on an empty list.
     */
    private void getSubject(String id) {
        RequestParams params = new RequestParams(CommonUrl.FLODER);
        params.addParameter("id", id);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                mData.clear();
                Gson gson = new Gson();
                FolderScendModel folderScendModel = gson.fromJson(s, FolderScendModel.class);
                mData.addAll(folderScendModel.getData());
                //请求完一级目录去请求二级目录
                getSceendSubject(String.valueOf(mData.get(0).getId()), 0, 2);
                // The left popup adapter is refreshed only if it has already been created.
                if (mLeftHeadPopAdapter != null) {
                    mLeftHeadPopAdapter.notifyDataSetChanged();
                }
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
     * In mode 1 it loads mData[position] only when that folder has no children, and otherwise just
     * refreshes the right popup. In any other mode it loads scendData[position] when children
     * exist and falls back to a first-level folder when they don't.
     */
    private void getSceendSubject(String id, final int position, final int t) {
        RequestParams params = new RequestParams(CommonUrl.FLODER);
        params.addParameter("id", id);
        x.http().get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String s) {
                scendData.clear();
                Gson gson = new Gson();
                FolderScendModel folderScendModel = gson.fromJson(s, FolderScendModel.class);
                scendData.addAll(folderScendModel.getData());
                if (t == 1) {
                    if (scendData.size() <= 0) {
                        // Tname must contain a pipe; the part after the first pipe becomes the
                        // label, so "a|b" shows "b". Without a pipe, split[1] throws
                        // ArrayIndexOutOfBoundsException.
                        String[] split = mData.get(position).getTname().split("\\|");
                        mLeftText.setText(split[1]);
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
                        getData(mData.get(position).getId(), mEara, mYear, type);
                        // The id is saved after the request starts so that later year and area
                        // picks reload this same subject.
                        SPUtils.put("id", mData.get(position).getId());
                    }
                } else {
                    // Here position indexes scendData, so it must be smaller than the number of
                    // children returned; getSubject passes 0.
                    if (scendData.size() > 0) {
                        scendData.get(position).getTname().split("\\|");
                        // The label comes from className here, unlike the first-level paths, which
                        // use the part of tname after the pipe.
                        mLeftText.setText(scendData.get(position).getClassName());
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
                        getData(scendData.get(position).getId(), mEara, mYear, type);
                        //用缓存记录上次的位置
                        SPUtils.put("id", scendData.get(position).getId());
                    } else {
                        // The label comes from mData[0] while the paper id comes from
                        // mData[position]; from getSubject both indices are 0.
                        String[] split = mData.get(0).getTname().split("\\|");
                        mLeftText.setText(split[1]);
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
                        getData(mData.get(position).getId(), mEara, mYear, type);
                        //用缓存记录上次的位置
                        SPUtils.put("id", mData.get(position).getId());

                    }
                }

                // Runs after scendData has been replaced, so the right popup, once created, lists
                // the new children.
                if (mRightPopAdapter != null) {
                    mRightPopAdapter.notifyDataSetChanged();
                }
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
     * Fetches the year options and reverses them in place from the order the server returns, so
     * ["2019","2020","2021"] becomes ["2021","2020","2019"]. Errors are ignored and leave the list
     * unchanged.
     */
    private void getYear() {
        RequestParams params = new RequestParams(CommonUrl.HEADURL + "paper/year");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                year.clear();
                Gson gson = new Gson();
                StringListModel stringListModel = gson.fromJson(s, StringListModel.class);
                year.addAll(stringListModel.getData());
                Collections.reverse(year);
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
     * Fetches the area options in the order the server returns, without reversing them; a failed
     * request leaves the previous list in place.
     */
    private void getArea() {
        RequestParams params = new RequestParams(CommonUrl.HEADURL + "paper/area");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                area.clear();
                Gson gson = new Gson();
                StringListModel areaModel = gson.fromJson(s, StringListModel.class);
                area.addAll(areaModel.getData());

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
