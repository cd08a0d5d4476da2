/*
 * Shows the course list for one category, lets the user re-sort or filter it through three header
 * popups, and keeps a cart badge count. On creation the category comes from stored preferences. If
 * none is stored, it is found by walking down the COURSEFOLDER endpoint and taking the first entry
 * at each level. getData then loads that category's courses into alldataBean in server order, and
 * every sort or filter rebuilds the shown list dataBean from it. The id in ids is reused by
 * pull-to-refresh and replaced when the user picks another category.
 */
package com.oblarel.NewCloudApp.jiuwei37726.fragement.newfragment;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.percent.PercentRelativeLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseFragement;
import com.oblarel.NewCloudApp.jiuwei37726.activity.F2.CourseDetailsActivity;
import com.oblarel.NewCloudApp.jiuwei37726.adapter.CourseBottomAdapter;
import com.oblarel.NewCloudApp.jiuwei37726.bean.CourseFragmentBottomBean;
import com.oblarel.NewCloudApp.jiuwei37726.bean.OrderCartBean;
import com.oblarel.NewCloudApp.jiuwei37726.model.FirstModel;
import com.oblarel.NewCloudApp.jiuwei37726.net.HttpRuselt;
import com.oblarel.NewCloudApp.jiuwei37726.net.MyOkHttp;
import com.oblarel.NewCloudApp.jiuwei37726.util.CommonUtil;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPUtils;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;
import com.oblarel.NewCloudApp.jiuwei37726.view.AlertDialog;
import com.oblarel.NewCloudApp.jiuwei37726.view.BadgeView;
import com.oblarel.NewCloudApp.newApp.activity.bean.CourseSelectBean;
import com.oblarel.NewCloudApp.newApp.activity.my.MakeSureOrderActivity;
import com.oblarel.NewCloudApp.newApp.myview.CoursePopupWindow;
import com.oblarel.NewCloudApp.newApp.myview.CourseSelectPopupWindow;
import com.oblarel.NewCloudApp.newApp.myview.SelectPopupWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The root view is inflated once and kept in mView when the view is re-created, while ButterKnife
 * is bound again on each onCreateView call.
 */
public class new_f2_secondf extends BaseFragement {

    @BindView(R.id.head_pop_text1)
    TextView headPopText1;
    @BindView(R.id.head_pop_text2)
    TextView headPopText2;
    @BindView(R.id.head_pop_text3)
    TextView headPopText3;
    @BindView(R.id.head_pop_layout1)
    PercentRelativeLayout headPopLayout1;
    @BindView(R.id.head_pop_layout2)
    PercentRelativeLayout headPopLayout2;
    @BindView(R.id.head_pop_layout3)
    PercentRelativeLayout headPopLayout3;
    @BindView(R.id.new_f2_secondf_rv)
    ListView newF2SecondfRv;
    /**
     * Handle from the ButterKnife.bind call in onCreateView, released in onDestroyView and
     * replaced on each new bind.
     */
    Unbinder unbinder;
    @BindView(R.id.layout_kefu)
    ImageView kefulayout;
    @BindView(R.id.materialrefreshlayout)
    MaterialRefreshLayout materialRefreshLayout;
    /**
     * Inflated only on the first onCreateView call; later calls reuse this same view.
     */
    private View mView = null;
    @BindView(R.id.line1)
    View line1;
    /**
     * Sort popup, built on the first tap of the first header and reused for later taps.
     */
    private SelectPopupWindow mFirstPop;
    private CourseBottomAdapter bottomAdapter;
    /**
     * The list shown by the adapter. It is only cleared and refilled, never reassigned, and each
     * rebuild is followed by notifyDataSetChanged on bottomAdapter, which was built from this
     * list.
     */
    private List<CourseFragmentBottomBean.DataBean> dataBean = new ArrayList<>();
    /**
     * The last non-empty course list from getData, in the order the server sent it. Sorts work on
     * copies of it and filters read from it, so switching sort or filter never loses courses. It
     * is cleared only when the server returns an empty list.
     */
    private List<CourseFragmentBottomBean.DataBean> alldataBean = new ArrayList<>();
    @BindView(R.id.ivRight)
    BadgeView badgeView;
    /**
     * Id of the category now shown. It is set before each getData call that picks a category, and
     * pull-to-refresh passes it again.
     */
    String ids;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.new_f2_secondf, container, false);
        }
        // A new footer is inflated on every call, unlike mView; getData adds it to the list only
        // when more than five courses were loaded.
        infla = View.inflate(mContext, R.layout.foot_view, null);
        unbinder = ButterKnife.bind(this, mView);

        // Runs after bind because, when a category is stored, it writes headPopText2 directly.
        initKaoShi();
        // getData compares this label text on each response to choose an order, and "综合排序" keeps
        // the server order.
        headPopText1.setText("综合排序");
        headPopText3.setText("筛选");
        bottomAdapter = new CourseBottomAdapter(mContext, dataBean);
        newF2SecondfRv.setAdapter(bottomAdapter);
        newF2SecondfRv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position at or past dataBean.size() is the footer view, so that tap shows a
                // toast instead of opening the details screen.
                if (position < dataBean.size()) {
                    Intent intent = new Intent(getActivity(), CourseDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", dataBean.get(position).getId() + "");
                    bundle.putString("title", dataBean.get(position).getTitle());
                    // The whole shown list is sent along with the chosen course's id and title.
                    // The cast holds because dataBean is always the ArrayList created in its field
                    // initializer.
                    bundle.putSerializable("data", (Serializable) dataBean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    showToast("已经到最后了，没有更多了");
                }
            }
        });
        kefulayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a chat through a URI scheme handled by the app whose package is checked
                // first; without that package a toast is shown instead.
                if (isAvilible(mContext, "com.tencent.mobileqq")) {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789&version=1")));

                } else {
                    Toast.makeText(mContext, "本机未安装QQ应用", Toast.LENGTH_SHORT).show();
                }
            }
        });
        materialRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Reloads the current category id; getData ends the refresh animation in both its
                // success and error callbacks.
                getData(ids);
            }
        });
        // The cached mView may still be attached to the container of an earlier view, and Android
        // refuses to add a view that already has a parent, so it is detached before being
        // returned.
        ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent != null) {
            parent.removeView(mView);
        }

        // Fills the cart badge on every view creation.
        getCartData();

        return mView;
    }

    /**
     * Picks the deepest category level saved in SPUtils: a stored third level wins over the
     * second, and the second over the first. A level counts as stored when its *_course int is not
     * -1, and its id and title are read from the matching *_id_course and *_title_course keys.
     * Example: first_course=2 and second_course=-1 load first_id_course and show
     * first_title_course. With nothing stored, getSubject finds a category on the server.
     */
    private void initKaoShi() {
        int first = SPUtils.getInt("first_course", -1);
        if (first == -1) {
            getSubject();
        } else {
            int second = SPUtils.getInt("second_course", -1);
            if (second == -1) {
                ids = SPUtils.getString("first_id_course");
                getData(SPUtils.getString("first_id_course"));
                headPopText2.setText(SPUtils.getString("first_title_course"));
            } else {
                int third = SPUtils.getInt("third_course", -1);
                if (third == -1) {
                    ids = SPUtils.getString("second_id_course");
                    getData(SPUtils.getString("second_id_course"));
                    headPopText2.setText(SPUtils.getString("second_title_course"));
                } else {
                    ids = SPUtils.getString("third_id_course");
                    getData(SPUtils.getString("third_id_course"));
                    headPopText2.setText(SPUtils.getString("third_title_course"));
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getCartData();
        }
    }

    /**
     * Requests the top-level folders (channel 0, id 0) and descends into the first one. A status
     * other than 1, an empty list or a network error leaves the list unloaded and ids unset.
     */
    private void getSubject() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("channel", 0);
        map.put("id", 0);
        MyOkHttp.getInstance().getCancleData(true, mContext, CommonUrl.COURSEFOLDER, map, new HttpRuselt() {
            @Override
            public void setString(String s) {
                Gson gson = new Gson();
                FirstModel firstModel = gson.fromJson(s, FirstModel.class);
                if (firstModel.getStatus() == 1) {
                    if (firstModel.getData() != null && firstModel.getData().size() > 0) {
                        getSecond(firstModel.getData().get(0));

                    }
                }
            }

            @Override
            public void seterr(Throwable throwable) {

            }
        });

    }

    /**
     * Asks for the children of the given folder with channel 5. If there are any, the first child
     * goes on to getThird; if not, the given folder itself becomes the shown category and its
     * title the label. A status other than 1 or an error stops the chain.
     */
    private void getSecond(FirstModel.DataBean dataBean) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("channel", 5);
        map.put("id", dataBean.getId());
        MyOkHttp.getInstance().getCancleData(true, mContext, CommonUrl.COURSEFOLDER, map, new HttpRuselt() {
            @Override
            public void setString(String s) {
                Gson gson = new Gson();
                FirstModel firstModel = gson.fromJson(s, FirstModel.class);
                if (firstModel.getStatus() == 1) {
                    if (firstModel.getData() != null && firstModel.getData().size() > 0) {
                        getThird(firstModel.getData().get(0));
                    } else {
                        headPopText2.setText(dataBean.getAppClassName());
                        ids = dataBean.getId();
                        getData(dataBean.getId());
                    }
                }
            }

            @Override
            public void seterr(Throwable throwable) {
            }
        });
    }

    /**
     * The same request one level further down, but it never descends again: it uses the first
     * child if there is one, otherwise the given folder. Example: top folder A with child B and no
     * grandchildren makes getSecond(A) call getThird(B), which finds nothing and loads B.
     */
    private void getThird(FirstModel.DataBean dataBean) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("channel", 5);
        map.put("id", dataBean.getId());
        MyOkHttp.getInstance().getCancleData(true, mContext, CommonUrl.COURSEFOLDER, map, new HttpRuselt() {
            @Override
            public void setString(String s) {
                Gson gson = new Gson();
                FirstModel firstModel = gson.fromJson(s, FirstModel.class);
                if (firstModel.getStatus() == 1) {
                    if (firstModel.getData() != null && firstModel.getData().size() > 0) {
                        headPopText2.setText(firstModel.getData().get(0).getAppClassName());
                        ids = firstModel.getData().get(0).getId();
                        getData(firstModel.getData().get(0).getId());
                    } else {
                        ids = dataBean.getId();
                        headPopText2.setText(dataBean.getAppClassName());
                        getData(dataBean.getId());
                    }
                }
            }

            @Override
            public void seterr(Throwable throwable) {
            }
        });
    }

    /**
     * Loads the courses for a category id and rebuilds both lists. The progress dialog shown here
     * is dismissed in both callbacks. The active sort label is applied to the new data, but a
     * filter chosen in the third popup is not, so a reload shows every course of the category.
     */
    private void getData(String id_course) {
        showProgressDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id_course);
        MyOkHttp.getInstance().getCancleData(true, mContext, CommonUrl.COURSELIST, map, new HttpRuselt() {
            @Override
            public void setString(String s) {
                materialRefreshLayout.finishRefresh();
                dismissProgressDialog();
                Gson gson = new Gson();
                CourseFragmentBottomBean courseFragmentBottomBean = gson.fromJson(s, CourseFragmentBottomBean.class);
                if (courseFragmentBottomBean.getStatus() == 1) {
                    if (courseFragmentBottomBean.getData() != null && courseFragmentBottomBean.getData().size() > 0) {
                        alldataBean.clear();
                        alldataBean.addAll(courseFragmentBottomBean.getData());
                        //在这里排序1
                        String s1 = headPopText1.getText().toString();
                        // The order is chosen by comparing the label with the strings in
                        // mFirstString; a label that matches none of the four leaves dataBean as
                        // it was.
                        if (s1.equals("综合排序")) {
                            dataBean.clear();
                            dataBean.addAll(courseFragmentBottomBean.getData());
                        } else if (s1.equals("人气排序")) {
                            dataBean.clear();
                            // renqi, zuiGao and zuiDi sort the list they are given in place and
                            // return that same list. So they get a copy, which leaves alldataBean
                            // in server order, and dataBean is refilled from that copy.
                            dataBean.addAll(renqi(new ArrayList<>(alldataBean)));
                        } else if (s1.equals("价格最高")) {
                            dataBean.clear();
                            dataBean.addAll(zuiGao(new ArrayList<>(alldataBean)));
                        } else if (s1.equals("价格最低")) {
                            dataBean.clear();
                            dataBean.addAll(zuiDi(new ArrayList<>(alldataBean)));
                        }
                        if (dataBean.size() == 0) {
                            new AlertDialog(mContext, "没有该类型的课程").showCenter();
                        }
                        bottomAdapter.notifyDataSetChanged();
                    } else {
                        // An empty result clears both lists, so later sorts and filters also find
                        // nothing until another load succeeds.
                        alldataBean.clear();
                        dataBean.clear();
                        new AlertDialog(mContext, "没有该类型的课程").showCenter();
                        bottomAdapter.notifyDataSetChanged();
                    }
                }
                // This check also runs when the status is not 1, using whatever alldataBean still
                // holds. Removing the footer before adding it keeps a repeat load from adding it
                // twice; with five or fewer courses no footer is added here.
                if (alldataBean.size() > 5) {
                    newF2SecondfRv.removeFooterView(infla);
                    newF2SecondfRv.addFooterView(infla);
                }
            }

            @Override
            public void seterr(Throwable throwable) {
                // On failure both lists keep their previous contents; only the dialog and the
                // refresh indicator are closed.
                dismissProgressDialog();
                materialRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Runs when a sort option is picked. It sorts a copy of alldataBean and puts it into
     * dataBean, so any price or content filter applied before is lost.
     */
    private SelectPopupWindow.SelectCategory selectCategory1 = new SelectPopupWindow.SelectCategory() {
        @Override
        public void selectCategory(int parentSelectposition, int childrenSelectposition) {
            // The position indexes mFirstString, whose order is 综合排序, 人气排序, 价格最低, 价格最高, so index 2
            // means ascending price. The array is declared further down, but every instance
            // initializer has run before any popup can call back.
            String parentStr = mFirstString[parentSelectposition];
            headPopText1.setText(parentStr);
            if (alldataBean != null && alldataBean.size() > 0) {
                // Picking "综合排序" refills dataBean from alldataBean, which stays in server order.
                if (parentStr.equals("综合排序")) {
                    dataBean.clear();
                    dataBean.addAll(alldataBean);
                } else if (parentStr.equals("人气排序")) {
                    List<CourseFragmentBottomBean.DataBean> renqi = renqi(new ArrayList<>(alldataBean));
                    dataBean.clear();
                    dataBean.addAll(renqi);
                } else if (parentStr.equals("价格最高")) {
                    List<CourseFragmentBottomBean.DataBean> renqi = zuiGao(new ArrayList<>(alldataBean));
                    dataBean.clear();
                    dataBean.addAll(renqi);
                } else if (parentStr.equals("价格最低")) {
                    List<CourseFragmentBottomBean.DataBean> renqi = zuiDi(new ArrayList<>(alldataBean));
                    dataBean.clear();
                    dataBean.addAll(renqi);
                }
            } else {
                // The label has already changed above, so even with nothing loaded the chosen
                // order is applied by the next successful getData.
                new AlertDialog(mContext, "没有该类型的课程").showCenter();
            }

            bottomAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Bubble sort on getPrice_Member parsed with CommonUtil.parseDouble, lowest price first. It
     * sorts the list passed in, in place, and returns that same list. Pass i carries the largest
     * remaining price to index size-1-i, so each pass stops one step earlier. Equal prices are
     * never swapped, so ties keep their order. Example: [30, 10, 20] becomes [10, 30, 20], then
     * [10, 20, 30] in pass 0, and pass 1 swaps nothing. Lists of 0 or 1 items skip the loops.
     */
    public List<CourseFragmentBottomBean.DataBean> zuiDi(List<CourseFragmentBottomBean.DataBean> dataBean) {

        for (int i = 0; i < dataBean.size() - 1; i++) {
            for (int j = 0; j < dataBean.size() - i - 1; j++) {
                CourseFragmentBottomBean.DataBean dataBean1 = dataBean.get(j);
                CourseFragmentBottomBean.DataBean dataBean2 = dataBean.get(j + 1);
                double data1_price = CommonUtil.parseDouble(dataBean1.getPrice_Member());
                double data2_price = CommonUtil.parseDouble(dataBean2.getPrice_Member());
                if (data1_price > data2_price) {
                    dataBean.set(j, dataBean2);
                    dataBean.set(j + 1, dataBean1);
                }
            }
        }

        return dataBean;
    }

    /**
     * The same in-place bubble sort with the comparison flipped, so the highest price comes first
     * and ties keep their order. Example: [10, 30, 20] becomes [30, 10, 20], then [30, 20, 10].
     */
    public List<CourseFragmentBottomBean.DataBean> zuiGao(List<CourseFragmentBottomBean.DataBean> dataBean) {

        for (int i = 0; i < dataBean.size() - 1; i++) {
            for (int j = 0; j < dataBean.size() - i - 1; j++) {
                CourseFragmentBottomBean.DataBean dataBean1 = dataBean.get(j);
                CourseFragmentBottomBean.DataBean dataBean2 = dataBean.get(j + 1);
                double data1_price = CommonUtil.parseDouble(dataBean1.getPrice_Member());
                double data2_price = CommonUtil.parseDouble(dataBean2.getPrice_Member());
                if (data1_price < data2_price) {
                    dataBean.set(j, dataBean2);
                    dataBean.set(j + 1, dataBean1);
                }
            }
        }
        return dataBean;
    }

    /**
     * The same descending bubble sort, keyed on getHits parsed as a double. The values compare as
     * numbers, so "12" ranks above "9", which a string comparison would not give.
     */
    public List<CourseFragmentBottomBean.DataBean> renqi(List<CourseFragmentBottomBean.DataBean> dataBean) {

        for (int i = 0; i < dataBean.size() - 1; i++) {
            for (int j = 0; j < dataBean.size() - i - 1; j++) {
                CourseFragmentBottomBean.DataBean dataBean1 = dataBean.get(j);
                CourseFragmentBottomBean.DataBean dataBean2 = dataBean.get(j + 1);
                double data1_price = CommonUtil.parseDouble(dataBean1.getHits());
                double data2_price = CommonUtil.parseDouble(dataBean2.getHits());
                if (data1_price < data2_price) {
                    dataBean.set(j, dataBean2);
                    dataBean.set(j + 1, dataBean1);
                }
            }
        }
        return dataBean;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    //条件选择相关方法及数据
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.head_pop_layout1, R.id.head_pop_layout2, R.id.head_pop_layout3})
    public void onViewClicked(View view) {
        // The first header opens the sort popup, the second a category picker, and the third the
        // price and content filter popup.
        switch (view.getId()) {
            case R.id.head_pop_layout1:

                if (mFirstPop == null) {
                    // Built lazily with mFirstString and selectCategory1, then reused.
                    mFirstPop = new SelectPopupWindow(mFirstString, null, getActivity(), selectCategory1);
                }
                mFirstPop.showAsDropDown(line1, -5, 10);

                break;
            case R.id.head_pop_layout2:
                // A new category picker is created on each tap. A pick sets the label and ids
                // before loading, so a later pull-to-refresh reloads the new category.
                CoursePopupWindow popupWindow = new CoursePopupWindow(getActivity(), new CoursePopupWindow.ItemListener() {
                    @Override
                    public void onItemLister(String id, String name) {
                        headPopText2.setText(name);
                        ids = id;
                        getData(id);
                    }
                });
                View rootview = mView.findViewById(R.id.line1);
                // The four-argument showAsDropDown, which takes a gravity, exists from API 19,
                // which the TargetApi annotation on this method covers.
                popupWindow.showAsDropDown(rootview, 80, 0, 0);
                break;
            case R.id.head_pop_layout3:
                // A new filter popup is created on each tap, and its choices arrive in
                // itemListener.
                CourseSelectPopupWindow popupWindow1 = new CourseSelectPopupWindow(getActivity(), itemListener);
                popupWindow1.showAsDropDown(line1, -5, 10);
                break;
        }
    }

    /**
     * Applies the third popup's filter, where mJiage holds the price choice and mContent the
     * content choices. Price ids 2 to 6 keep prices in (0,1000], (1000,3000], (3000,6000],
     * (6000,10000] and above 10000, and id 1 keeps all courses. Content choices are combined with
     * OR, and price with content by AND. Each result starts again from alldataBean in server
     * order, so an earlier sort or filter is not carried over.
     */
    private CourseSelectPopupWindow.ItemListener itemListener = new CourseSelectPopupWindow.ItemListener() {
        @Override
        public void onItemLister(ArrayList<CourseSelectBean> mJiage, ArrayList<CourseSelectBean> mContent) {
            // If either list is null, the final else restores the full list. If both are non-null
            // but empty, nothing changes and the adapter is not notified.
            if (mJiage != null && mContent != null) {
                if (mJiage.size() > 0 || mContent.size() > 0) {
                    if (mJiage.size() > 0 && mContent.size() == 0) {

                        // Only the first price entry is read, and a price id outside 1 to 6 leaves
                        // dataBean as it was.
                        int id = mJiage.get(0).getId();
                        List<CourseFragmentBottomBean.DataBean> data = new ArrayList<>();
                        if (id == 1) {
                            dataBean.clear();
                            dataBean.addAll(alldataBean);
                        } else if (id == 2) {
                            for (int i = 0; i < alldataBean.size(); i++) {
                                double v = CommonUtil.parseDouble(alldataBean.get(i).getPrice_Member());
                                // A price of exactly 0 fails v > 0, so it appears only under id 1.
                                // At the bounds, 1000 falls under id 2 and 1000.01 under id 3.
                                if (v > 0 && v <= 1000) {
                                    data.add(alldataBean.get(i));
                                }
                            }
                            dataBean.clear();
                            dataBean.addAll(data);
                        } else if (id == 3) {
                            for (int i = 0; i < alldataBean.size(); i++) {
                                double v = CommonUtil.parseDouble(alldataBean.get(i).getPrice_Member());
                                if (v > 1000 && v <= 3000) {
                                    data.add(alldataBean.get(i));
                                }
                            }
                            dataBean.clear();
                            dataBean.addAll(data);
                        } else if (id == 4) {
                            for (int i = 0; i < alldataBean.size(); i++) {
                                double v = CommonUtil.parseDouble(alldataBean.get(i).getPrice_Member());
                                if (v > 3000 && v <= 6000) {
                                    data.add(alldataBean.get(i));
                                }
                            }
                            dataBean.clear();
                            dataBean.addAll(data);
                        } else if (id == 5) {
                            for (int i = 0; i < alldataBean.size(); i++) {
                                double v = CommonUtil.parseDouble(alldataBean.get(i).getPrice_Member());
                                if (v > 6000 && v <= 10000) {
                                    data.add(alldataBean.get(i));
                                }
                            }
                            dataBean.clear();
                            dataBean.addAll(data);
                        } else if (id == 6) {
                            for (int i = 0; i < alldataBean.size(); i++) {
                                double v = CommonUtil.parseDouble(alldataBean.get(i).getPrice_Member());
                                if (v > 10000) {
                                    data.add(alldataBean.get(i));
                                }
                            }
                            dataBean.clear();
                            dataBean.addAll(data);
                        }

                    } else if (mContent.size() > 0 && mJiage.size() == 0) {
                        // Content ids 1 to 3 and 6 test a flag field for "1", and ids 4 and 5 test
                        // getKs_Type for "1" and "2". Each chosen id appends matching courses, so
                        // with ids 4 then 6, type "1" courses come first, then the others with
                        // getKs_baoguo "1". The contains check keeps a course that matches two
                        // choices from being added twice.
                        List<CourseFragmentBottomBean.DataBean> data = new ArrayList<>();
                        for (int i = 0; i < mContent.size(); i++) {

                            int id = mContent.get(i).getId();
                            if (id == 1) {
                                for (int j = 0; j < alldataBean.size(); j++) {
                                    if (alldataBean.get(j).getKs_book().equals("1") && !data.contains(alldataBean.get(j))) {
                                        data.add(alldataBean.get(j));
                                    }
                                }

                            } else if (id == 2) {
                                for (int j = 0; j < alldataBean.size(); j++) {
                                    if (alldataBean.get(j).getKs_jiuye().equals("1") && !data.contains(alldataBean.get(j))) {
                                        data.add(alldataBean.get(j));
                                    }
                                }
                            } else if (id == 3) {
                                for (int j = 0; j < alldataBean.size(); j++) {
                                    if (alldataBean.get(j).getKs_shixi().equals("1") && !data.contains(alldataBean.get(j))) {
                                        data.add(alldataBean.get(j));
                                    }
                                }

                            } else if (id == 4) {
                                for (int j = 0; j < alldataBean.size(); j++) {
                                    if (alldataBean.get(j).getKs_Type().equals("1") && !data.contains(alldataBean.get(j))) {
                                        data.add(alldataBean.get(j));
                                    }
                                }

                            } else if (id == 5) {
                                for (int j = 0; j < alldataBean.size(); j++) {
                                    if (alldataBean.get(j).getKs_Type().equals("2") && !data.contains(alldataBean.get(j))) {
                                        data.add(alldataBean.get(j));
                                    }
                                }

                            } else if (id == 6) {
                                for (int j = 0; j < alldataBean.size(); j++) {
                                    if (alldataBean.get(j).getKs_baoguo().equals("1") && !data.contains(alldataBean.get(j))) {
                                        data.add(alldataBean.get(j));
                                    }
                                }
                            }
                        }

                        dataBean.clear();
                        dataBean.addAll(data);

                    } else {

                        //先判断价格在判断类别
                        int id = mJiage.get(0).getId();
                        // With both chosen, the price step writes its result into dataBean, and
                        // the content union is then taken over dataBean instead of alldataBean.
                        // Example: price id 2 with content id 1 keeps courses priced in (0,1000]
                        // whose getKs_book is "1".
                        List<CourseFragmentBottomBean.DataBean> data = new ArrayList<>();
                        if (id == 1) {
                            dataBean.clear();
                            dataBean.addAll(alldataBean);
                        } else if (id == 2) {
                            for (int i = 0; i < alldataBean.size(); i++) {
                                double v = CommonUtil.parseDouble(alldataBean.get(i).getPrice_Member());
                                if (v > 0 && v <= 1000) {
                                    data.add(alldataBean.get(i));
                                }
                            }
                            dataBean.clear();
                            dataBean.addAll(data);
                        } else if (id == 3) {
                            for (int i = 0; i < alldataBean.size(); i++) {
                                double v = CommonUtil.parseDouble(alldataBean.get(i).getPrice_Member());
                                if (v > 1000 && v <= 3000) {
                                    data.add(alldataBean.get(i));
                                }
                            }
                            dataBean.clear();
                            dataBean.addAll(data);
                        } else if (id == 4) {
                            for (int i = 0; i < alldataBean.size(); i++) {
                                double v = CommonUtil.parseDouble(alldataBean.get(i).getPrice_Member());
                                if (v > 3000 && v <= 6000) {
                                    data.add(alldataBean.get(i));
                                }
                            }
                            dataBean.clear();
                            dataBean.addAll(data);
                        } else if (id == 5) {
                            for (int i = 0; i < alldataBean.size(); i++) {
                                double v = CommonUtil.parseDouble(alldataBean.get(i).getPrice_Member());
                                if (v > 6000 && v <= 10000) {
                                    data.add(alldataBean.get(i));
                                }
                            }
                            dataBean.clear();
                            dataBean.addAll(data);
                        } else if (id == 6) {
                            for (int i = 0; i < alldataBean.size(); i++) {
                                double v = CommonUtil.parseDouble(alldataBean.get(i).getPrice_Member());
                                if (v > 10000) {
                                    data.add(alldataBean.get(i));
                                }
                            }
                            dataBean.clear();
                            dataBean.addAll(data);
                        }
                        List<CourseFragmentBottomBean.DataBean> data1 = new ArrayList<>();
                        for (int i = 0; i < mContent.size(); i++) {

                            int id1 = mContent.get(i).getId();
                            if (id1 == 1) {
                                for (int j = 0; j < dataBean.size(); j++) {
                                    if (dataBean.get(j).getKs_book().equals("1") && !data1.contains(dataBean.get(j))) {
                                        data1.add(dataBean.get(j));
                                    }
                                }

                            } else if (id1 == 2) {
                                for (int j = 0; j < dataBean.size(); j++) {
                                    if (dataBean.get(j).getKs_jiuye().equals("1") && !data1.contains(dataBean.get(j))) {
                                        data1.add(dataBean.get(j));
                                    }
                                }
                            } else if (id1 == 3) {
                                for (int j = 0; j < dataBean.size(); j++) {
                                    if (dataBean.get(j).getKs_shixi().equals("1") && !data1.contains(dataBean.get(j))) {
                                        data1.add(dataBean.get(j));
                                    }
                                }

                            } else if (id1 == 4) {
                                for (int j = 0; j < dataBean.size(); j++) {
                                    if (dataBean.get(j).getKs_Type().equals("1") && !data1.contains(dataBean.get(j))) {
                                        data1.add(dataBean.get(j));
                                    }
                                }

                            } else if (id1 == 5) {
                                for (int j = 0; j < dataBean.size(); j++) {
                                    if (dataBean.get(j).getKs_Type().equals("2") && !data1.contains(dataBean.get(j))) {
                                        data1.add(dataBean.get(j));
                                    }
                                }

                            } else if (id1 == 6) {
                                for (int j = 0; j < dataBean.size(); j++) {
                                    if (dataBean.get(j).getKs_baoguo().equals("1") && !data1.contains(dataBean.get(j))) {
                                        data1.add(dataBean.get(j));
                                    }
                                }
                            }
                        }

                        dataBean.clear();
                        dataBean.addAll(data1);

                    }
                    bottomAdapter.notifyDataSetChanged();
                    // The empty notice comes after the adapter refresh, so it covers every branch
                    // above.
                    if (dataBean.size() == 0) {
                        new AlertDialog(mContext, "没有该类型的课程").showCenter();
                    }
                }
            } else {
                // Reached when either list is null: the filter is dropped and every loaded course
                // is shown in server order.
                dataBean.clear();
                dataBean.addAll(alldataBean);
                bottomAdapter.notifyDataSetChanged();
                if (dataBean.size() == 0) {
                    new AlertDialog(mContext, "没有该类型的课程").showCenter();
                }
            }

        }
    };
    /**
     * The array order fixes the positions that selectCategory1 receives. The texts are also
     * compared in getData and selectCategory1 and set as the first label in onCreateView, so
     * renaming an entry must be done in each of those places.
     */
    private String[] mFirstString = {"综合排序", "人气排序", "价格最低", "价格最高"};

    @Override
    public void onDestroy() {
        // Writes null under course_list_jia and course_list_con through SPreferencesmyy when the
        // fragment is destroyed.
        super.onDestroy();
        SPreferencesmyy.setCourseListData(mContext, "course_list_jia", null);
        SPreferencesmyy.setCourseListData(mContext, "course_list_con", null);
    }

    /**
     * Reports whether a package with exactly this name is installed. It copies the name of every
     * installed package into a list and searches that list, with flags 0 asking for no extra
     * package details. A null package list gives false.
     */
    public static boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        List<String> packageNames = new ArrayList<String>();// 用于存储所有已安装程序的包名

        // 从pinfo中将包名字逐一取出，压入pName list中
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        return packageNames.contains(packageName);// 判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
    }

    @OnClick(R.id.ivRight)
    public void onViewClicked() {
        Intent intentEXPRESSQUERY = new Intent(mContext, MakeSureOrderActivity.class);
        intentEXPRESSQUERY.putExtra("state", "1");
        startActivity(intentEXPRESSQUERY);
    }

    /**
     * Footer for the list. onCreateView replaces it on each call, and getData removes it and adds
     * it back.
     */
    private View infla;


    /**
     * 获取购物车数据
     */
    public void getCartData() {
        // Fetches the cart with xUtils, sending the stored user_token (an empty string when there
        // is none) as a token header. The badge is set to the number of entries in the response
        // data. Errors and cancellations are ignored, so the badge keeps its last count.
        RequestParams requestParams = new RequestParams(CommonUrl.SHOPPINGCAR);
        requestParams.addHeader("token", (String) SPreferencesmyy.getData(mContext, "user_token", ""));
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String s) {
                Gson gsonOrder = new Gson();
                OrderCartBean orderCartBean = gsonOrder.fromJson(s, OrderCartBean.class);
                badgeView.setMessageCount(orderCartBean.getData().size());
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
