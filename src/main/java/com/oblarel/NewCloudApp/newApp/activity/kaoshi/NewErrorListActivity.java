/*
 * Shows the user's wrong-question book: it loads the exam categories, then the wrong questions
 * grouped by question type, lists them in a RecyclerView, and lets the user filter, delete or
 * start practising them. The category request in getFloderName fills data and mFirstString, then
 * calls getAllErrorList, which rebuilds the shared mData map and the mlist order. The type and
 * difficulty popups call shaixuan, which filters mData into a map handed to the adapter. sujitimu
 * reads that filtered map back from the adapter to pick questions for practice. deleteData removes
 * one item, or sends the request without an id, then reloads the list with the current id field.
 */
package com.oblarel.NewCloudApp.newApp.activity.kaoshi;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.content.Intent;
import android.os.Bundle;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.RealQuestion.PracticeModelErrorActivity;
import com.oblarel.NewCloudApp.jiuwei37726.model.BaseModel;
import com.oblarel.NewCloudApp.jiuwei37726.model.PracticeModeModel;
import com.oblarel.NewCloudApp.jiuwei37726.net.HttpRuselt;
import com.oblarel.NewCloudApp.jiuwei37726.net.MyOkHttp;
import com.oblarel.NewCloudApp.jiuwei37726.util.AlertDialog;
import com.oblarel.NewCloudApp.jiuwei37726.util.AlertDialogCallBack;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialog;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialogCallback;
import com.oblarel.NewCloudApp.newApp.activity.bean.BaoKaoXiangMuBean;
import com.oblarel.NewCloudApp.newApp.activity.bean.NewErrorListBean;
import com.oblarel.NewCloudApp.newApp.adapter.NewErrorListAdapter;
import com.oblarel.NewCloudApp.newApp.myview.SelectPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the wrong-question state for one screen; all network replies feed the same mData and mlist
 * fields, so a reload always replaces the previous contents.
 */
public class NewErrorListActivity extends BaseActivity {

    @BindView(R.id.ivCommonTitleBack)
    ImageView ivCommonTitleBack;
    @BindView(R.id.tvCommonRight)
    TextView tvCommonRight;
    @BindView(R.id.tvCommonTitle)
    TextView tvCommonTitle;
    @BindView(R.id.head_pop_text1)
    TextView headPopText1;
    @BindView(R.id.head_pop_layout1)
    PercentRelativeLayout headPopLayout1;
    @BindView(R.id.head_pop_text2)
    TextView headPopText2;
    @BindView(R.id.head_pop_layout2)
    PercentRelativeLayout headPopLayout2;
    @BindView(R.id.head_pop_text3)
    TextView headPopText3;
    @BindView(R.id.head_pop_layout3)
    PercentRelativeLayout headPopLayout3;
    @BindView(R.id.new_error_list_rRV)
    RecyclerView newErrorListRRV;
    @BindView(R.id.new_error_list_ershi_layout)
    TextView mErShi;
    @BindView(R.id.new_error_list_wushi_layout)
    TextView mWuShi;
    @BindView(R.id.new_error_list_wu_layout)
    TextView mWu;
    @BindView(R.id.new_error_list_all_layout)
    TextView mAll;
    /**
     * Labels for the question-type popup; each must match a key that getAllErrorList puts into
     * mData, or shaixuan finds nothing for it.
     */
    private ArrayList<String> mSecondList = new ArrayList<String>();
    /**
     * Labels for the difficulty popup; shaixuan maps these exact strings to difficulty codes, so
     * renaming one here silently changes the filter.
     */
    private ArrayList<String> mThirdList = new ArrayList<String>();
    /**
     * Question-type label to questions of that type, as last loaded; it is handed to the adapter
     * at construction and is the source every filter starts from.
     */
    private Map<String, List<PracticeModeModel.DataBean>> mData = new HashMap<>();
    /**
     * Type labels present in mData, in the order they were added (主观, 单选, 多选, 判断, skipping empty
     * ones); shaixuan iterates this list rather than the map.
     */
    private ArrayList<String> mlist = new ArrayList<>();
    private SelectPopupWindow mSecondPop = null;
    private String[] mSecondString = null;
    private String[] mThirdString = null;
    private SelectPopupWindow mThirdPop = null;
    private String[] mFirstString = null;
    private SelectPopupWindow mFirstPop = null;
    private NewErrorListAdapter adapter = null;
    /**
     * Category id sent as "tid" when loading questions; it changes only in the first popup
     * callback and is reused when reloading after a delete.
     */
    private String id = "";
    /**
     * Categories from the FLODER request; its index order matches mFirstString, which is built
     * from the same list.
     */
    List<BaoKaoXiangMuBean.DataBean> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_error_list);
        ButterKnife.bind(this);
        // Stays disabled until getFloderName has filled mFirstString and re-enables it.
        headPopLayout1.setEnabled(false);
        // These placeholder texts double as "no filter chosen" markers: the popup callbacks
        // compare against them to decide which arguments to pass to shaixuan.
        headPopText2.setText("全部题型");
        headPopText3.setText("排序");

        // Starts the category request; its reply in turn triggers the first question load.
        getFloderName();

        tvCommonTitle.setText("错题本");
        // Builds the adapter that the reply from getAllErrorList later updates through
        // adapter.updateData.
        initData();

        headPopLayout3.setVisibility(View.GONE);
        headPopLayout1.setVisibility(View.GONE);
        tvCommonRight.setVisibility(View.VISIBLE);
        tvCommonRight.setText("清空");
        tvCommonRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                    @Override
                    public void onSure() {
                        // Passing null makes deleteData send its request without an "id"
                        // parameter; this is the action behind the "clear" confirmation.
                        deleteData(null);
                    }

                    @Override
                    public void onCancel() {

                    }
                }).showCenter("是否确认清空错题本", "清空");
            }
        });
    }


    private void initData() {

        mSecondList.add("单选");
        mSecondList.add("多选");
        mSecondList.add("判断");
        mSecondList.add("主观");

        mThirdList.add("全部");
        mThirdList.add("难度：易");
        mThirdList.add("难度：中");
        mThirdList.add("难度：高");

        // toArray fills the pre-sized array; the popups take String arrays, not lists.
        mSecondString = new String[mSecondList.size()];
        mSecondString = mSecondList.toArray(mSecondString);

        mThirdString = new String[mThirdList.size()];
        mThirdString = mThirdList.toArray(mThirdString);

        // The adapter receives the mData map itself, and later filter results are pushed to it
        // through updateData.
        adapter = new NewErrorListAdapter(mContext, mData);
        newErrorListRRV.setLayoutManager(new LinearLayoutManager(mContext));
        newErrorListRRV.setAdapter(adapter);
        // Each row's delete action goes through deleteData, so a successful delete reloads the
        // whole list from the server.
        adapter.setOnDeleteItem(new NewErrorListAdapter.onDeleteItem() {
            @Override
            public void deleteitem(PracticeModeModel.DataBean dataBean) {
                deleteData(dataBean);
            }
        });

    }

    /**
     * 一级弹窗的回调，得到位置从而确定分科名+题型+难度
     */

    private SelectPopupWindow.SelectCategory selectCategory1 = new SelectPopupWindow.SelectCategory() {
        @Override
        public void selectCategory(int ParentSelectposition, int ChildrenSelectposition) {
            // ParentSelectposition indexes both mFirstString and data, which line up because both
            // come from the same category list.
            String name = mFirstString[ParentSelectposition];
            headPopText1.setText(name);
            // Stores the chosen category id so that later reloads, including those after a delete,
            // use this category.
            id = "" + data.get(ParentSelectposition).getClassID();
            getAllErrorList(id);
        }

    };
    /**
     * 二级弹窗的回调，得到位置从而确定分科名+题型+难度
     */

    private SelectPopupWindow.SelectCategory selectCategory2 = new SelectPopupWindow.SelectCategory() {
        @Override
        public void selectCategory(int ParentSelectposition, int ChildrenSelectposition) {
            String name = mSecondString[ParentSelectposition];
            headPopText2.setText(name);

            Map<String, List<PracticeModeModel.DataBean>> shaixuan;
            // If the difficulty header still shows its placeholder, only the type filter applies.
            // Picking "全部" in the difficulty popup replaces the placeholder, so it goes through
            // the difficulty branch with code "4", which keeps whole lists.
            if (headPopText3.getText().toString().equals("排序")) {
                shaixuan = shaixuan(name, null);
            } else {
                shaixuan = shaixuan(name, headPopText3.getText().toString());
            }

            // The adapter then shows the filtered map, and sujitimu reads it back later through
            // getShaixuan.
            adapter.updateData(shaixuan);
        }

    };

    /**
     * 三级弹窗的回调，得到位置从而确定分科名+题型+难度
     */

    private SelectPopupWindow.SelectCategory selectCategory3 = new SelectPopupWindow.SelectCategory() {
        @Override
        public void selectCategory(int ParentSelectposition, int ChildrenSelectposition) {
            String name = mThirdString[ParentSelectposition];
            headPopText3.setText(name);

            Map<String, List<PracticeModeModel.DataBean>> shaixuan;
            if (headPopText2.getText().toString().equals("全部题型")) {
                shaixuan = shaixuan(name, null);
            } else {
                // Combines the chosen type with the new difficulty. The type popup has no "all"
                // entry, so once a type is picked the type filter stays active.
                shaixuan = shaixuan(headPopText2.getText().toString(), name);
            }

            adapter.updateData(shaixuan);


        }

    };

    @OnClick({R.id.ivCommonTitleBack, R.id.head_pop_layout1, R.id.head_pop_layout2, R.id.head_pop_layout3,
            R.id.new_error_list_all_layout, R.id.new_error_list_ershi_layout, R.id.new_error_list_wushi_layout, R.id.new_error_list_wu_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivCommonTitleBack:
                finish();
                break;
            case R.id.head_pop_layout1:
                // Each popup is built once, on first tap, and reused; later label changes would
                // not reach an existing popup.
                if (mFirstPop == null) {
                    mFirstPop = new SelectPopupWindow(mFirstString, null, this, selectCategory1);
                }
                // The -5 and 10 offsets position the dropdown relative to the header cell it opens
                // from.
                mFirstPop.showAsDropDown(headPopLayout1, -5, 10);
                break;
            case R.id.head_pop_layout2:
                if (mSecondPop == null) {
                    mSecondPop = new SelectPopupWindow(mSecondString, null, this, selectCategory2);
                }
                mSecondPop.showAsDropDown(headPopLayout2, -5, 10);
                break;
            case R.id.head_pop_layout3:
                if (mThirdPop == null) {
                    mThirdPop = new SelectPopupWindow(mThirdString, null, this, selectCategory3);
                }
                mThirdPop.showAsDropDown(headPopLayout3, -5, 10);
                break;
            case R.id.new_error_list_all_layout:
                // Each practice button asks for up to this many questions from the current filter;
                // fewer are used if the filter holds fewer.
                sujitimu(100);
                break;
            case R.id.new_error_list_ershi_layout:
                sujitimu(20);
                break;
            case R.id.new_error_list_wushi_layout:
                sujitimu(50);
                break;
            case R.id.new_error_list_wu_layout:
                sujitimu(5);
                break;
        }
    }


    //获取考试项目
    public void getFloderName() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        MyOkHttp.getInstance().getData(mContext, CommonUrl.FLODER, map, new HttpRuselt() {
            @Override
            public void setString(String msg) {
                Gson gson = new Gson();
                BaoKaoXiangMuBean baoKaoXiangMuBean = gson.fromJson(msg, BaoKaoXiangMuBean.class);
                // A status of 1 is treated as success here, as in the other reply handlers; any
                // other status leaves the screen unchanged.
                if (baoKaoXiangMuBean.getStatus() == 1) {
                    data = baoKaoXiangMuBean.getData();
                    if (data != null && data.size() > 0) {
                        // Shows the first category's name as the default selection.
                        headPopText1.setText(data.get(0).getClassName());
                        mFirstString = new String[data.size()];
                        for (int i = 0; i < data.size(); i++) {
                            mFirstString[i] = data.get(i).getClassName();
                        }
                        headPopLayout1.setEnabled(true);
                        // Loads questions with the current id field, not with the ClassID of the
                        // first category whose name is shown.
                        getAllErrorList(id);
                    }
                }
            }

            @Override
            public void seterr(Throwable e) {

            }
        });
    }

    //获取错题数据
    public void getAllErrorList(String id) {
        // The progress dialog is dismissed in both the success and error callbacks.
        showProgressDialog();
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("tid", id);
        MyOkHttp.getInstance().getData(mContext, CommonUrl.WOORYLIST, map, new HttpRuselt() {
            @Override
            public void setString(String msg) {
                dismissProgressDialog();
                Gson gson = new Gson();
                NewErrorListBean newErrorListBean = gson.fromJson(msg, NewErrorListBean.class);
                // The old contents are cleared before the status check, so a reply with another
                // status leaves mData and mlist empty without updating the adapter.
                mData.clear();
                mlist.clear();
                if (newErrorListBean.getStatus() == 1) {
                    // Fixed mapping of reply lists to labels: type1 becomes 主观, type2 单选, type3 多选
                    // and type4 判断, matching the labels used in mSecondList.
                    List<NewErrorListBean.DataBean.Type1Bean> type1 = newErrorListBean.getData().getType1();
                    List<NewErrorListBean.DataBean.Type2Bean> type2 = newErrorListBean.getData().getType2();
                    List<NewErrorListBean.DataBean.Type3Bean> type3 = newErrorListBean.getData().getType3();
                    List<NewErrorListBean.DataBean.Type4Bean> type4 = newErrorListBean.getData().getType4();

                    if (type1 != null && type1.size() > 0) {
                        // A type is recorded in mlist only when its list is non-empty, so mlist
                        // and mData keys stay in step.
                        mlist.add("主观");
                        List<PracticeModeModel.DataBean> list = new ArrayList<>();

                        for (int i = 0; i < type1.size(); i++) {
                            NewErrorListBean.DataBean.Type1Bean type1Bean = type1.get(i);
                            // Each item is serialised to JSON and parsed back as
                            // PracticeModeModel.DataBean. Fields carry over only where JSON names
                            // match, so the practice screen can take the same model.
                            String s = new Gson().toJson(type1Bean);
                            PracticeModeModel.DataBean practiceModeModel = new Gson().fromJson(s, PracticeModeModel.DataBean.class);
                            list.add(practiceModeModel);
                        }
                        mData.put("主观", list);
                    }

                    if (type2 != null && type2.size() > 0) {
                        mlist.add("单选");
                        List<PracticeModeModel.DataBean> list = new ArrayList<>();

                        for (int i = 0; i < type2.size(); i++) {
                            NewErrorListBean.DataBean.Type2Bean type1Bean = type2.get(i);
                            String s = new Gson().toJson(type1Bean);
                            PracticeModeModel.DataBean practiceModeModel = new Gson().fromJson(s, PracticeModeModel.DataBean.class);
                            list.add(practiceModeModel);
                        }
                        mData.put("单选", list);
                    }

                    if (type3 != null && type3.size() > 0) {
                        mlist.add("多选");
                        List<PracticeModeModel.DataBean> list = new ArrayList<>();

                        for (int i = 0; i < type3.size(); i++) {
                            NewErrorListBean.DataBean.Type3Bean type1Bean = type3.get(i);
                            String s = new Gson().toJson(type1Bean);
                            PracticeModeModel.DataBean practiceModeModel = new Gson().fromJson(s, PracticeModeModel.DataBean.class);
                            list.add(practiceModeModel);
                        }
                        mData.put("多选", list);
                    }

                    if (type4 != null && type4.size() > 0) {
                        mlist.add("判断");
                        List<PracticeModeModel.DataBean> list = new ArrayList<>();

                        for (int i = 0; i < type4.size(); i++) {
                            NewErrorListBean.DataBean.Type4Bean type1Bean = type4.get(i);
                            String s = new Gson().toJson(type1Bean);
                            PracticeModeModel.DataBean practiceModeModel = new Gson().fromJson(s, PracticeModeModel.DataBean.class);
                            list.add(practiceModeModel);
                        }
                        mData.put("判断", list);
                    }

                    // The adapter is refreshed with the unfiltered map, so any previous filter
                    // choice shown in the headers no longer applies to the list.
                    adapter.updateData(mData);
                    // The empty-book dialog appears only when all four type lists were null or
                    // empty.
                    if (mData.size() == 0) {
                        new AlertDialog(mContext, new AlertDialogCallBack() {
                            @Override
                            public void onSure() {

                            }
                        }).showCenter("错题本空空如也~，继续保持啊！", "关闭");
                    }
                }
            }

            @Override
            public void seterr(Throwable e) {
                dismissProgressDialog();
            }
        });
    }

    //对数据进行筛选
    public Map<String, List<PracticeModeModel.DataBean>> shaixuan(String typeName, String nandu) {
        // Builds a new result map each call, except the no-filter case at the end, which returns
        // mData itself.
        Map<String, List<PracticeModeModel.DataBean>> mListData = new HashMap<>();

        if (mData.size() > 0) {
            if (!TextUtils.isEmpty(typeName)) {
                if (TextUtils.isEmpty(nandu)) {
                    // Type only: the map keeps just the entry whose key equals typeName; a name
                    // that is not a key gives an empty map.
                    for (int i = 0; i < mlist.size(); i++) {
                        List<PracticeModeModel.DataBean> list = mData.get(mlist.get(i));
                        if (mlist.get(i).equals(typeName)) {
                            mListData.put(mlist.get(i), list);
                        }
                    }
                } else {
                    // Difficulty labels map to the codes "1", "2" and "3"; "全部" maps to "4", which
                    // means no difficulty filter. Any other label keeps the default "1".
                    String diffi = "1";
                    if (nandu.equals("难度：易")) {
                        diffi = "1";
                    } else if (nandu.equals("难度：中")) {
                        diffi = "2";
                    } else if (nandu.equals("难度：高")) {
                        diffi = "3";
                    } else if (nandu.equals("全部")) {
                        diffi = "4";
                    }

                    for (int i = 0; i < mlist.size(); i++) {
                        List<PracticeModeModel.DataBean> mcheckList = new ArrayList<>();
                        if (mlist.get(i).equals(typeName)) {
                            List<PracticeModeModel.DataBean> list = mData.get(mlist.get(i));
                            for (int k = 0; k < list.size(); k++) {
                                // Compares the item's difficulty string with the code. For
                                // example, type 单选 with "难度：中" gives code "2" and keeps only the
                                // 单选 items whose difficulty is "2".
                                if (list.get(k).getDifficulty().equals(diffi)) {
                                    mcheckList.add(list.get(k));
                                }
                            }
                            // With code "4" the full list is kept and the list built above is
                            // discarded.
                            if (diffi.equals("4")) {
                                mListData.put(mlist.get(i), list);
                            } else {
                                mListData.put(mlist.get(i), mcheckList);
                            }
                        }
                    }
                }
            } else {
                if (TextUtils.isEmpty(nandu)) {
                    // Neither filter given, so the shared mData map is returned as is, not a copy.
                    mListData = mData;
                } else {
                    String diffi = "1";
                    if (nandu.equals("难度：易")) {
                        diffi = "1";
                    } else if (nandu.equals("难度：中")) {
                        diffi = "2";
                    } else if (nandu.equals("难度：高")) {
                        diffi = "3";
                    } else if (nandu.equals("全部")) {
                        diffi = "4";
                    }

                    for (int i = 0; i < mlist.size(); i++) {
                        List<PracticeModeModel.DataBean> mcheckList = new ArrayList<>();
                        // Difficulty across every type: each type in mlist gets an entry even when
                        // no item matches, so the result's size counts types, not questions.
                        for (int k = 0; k < mData.get(mlist.get(i)).size(); k++) {
                            if (mData.get(mlist.get(i)).get(k).getDifficulty().equals(diffi)) {
                                mcheckList.add(mData.get(mlist.get(i)).get(k));
                            }

                        }
                        if (diffi.equals("4")) {
                            mListData.put(mlist.get(i), mData.get(mlist.get(i)));
                        } else {
                            mListData.put(mlist.get(i), mcheckList);
                        }
                    }
                }
            }
        }

        return mListData;
    }

    //取当前筛选结果中的前 size 道错题开始练习
    public void sujitimu(final int size) {
        if (adapter != null){

            // Uses whatever filtered map the adapter currently holds, so practice follows the last
            // filter shown in the list.
            Map<String, List<PracticeModeModel.DataBean>> shaixuan = adapter.getShaixuan();
            if (shaixuan != null) {
                if (shaixuan.size() > 0) {
                    final ArrayList<PracticeModeModel.DataBean> shuliang = new ArrayList<>();
                    // The maps built in this class are HashMaps, so the order of types in the
                    // flattened list follows map iteration, not mlist.
                    for (Map.Entry<String, List<PracticeModeModel.DataBean>> entry : shaixuan.entrySet()) {
                        List<PracticeModeModel.DataBean> value = entry.getValue();
                        for (int i = 0; i < value.size(); i++) {
                            shuliang.add(value.get(i));
                        }
                    }
                    // Example: with 30 questions, size 20 takes the first 20, while size 50 takes
                    // all 30 through the else branch.
                    if (shuliang.size() >= size) {
                        // The subList view is copied into a new ArrayList so that a plain
                        // ArrayList is put into the Intent extra.
                        final ArrayList<PracticeModeModel.DataBean> dataBeans = new ArrayList<PracticeModeModel.DataBean>(shuliang.subList(0, size));
                        new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                            @Override
                            public void onSure() {
                                Intent intent = new Intent(mContext, PracticeModelErrorActivity.class);
                                intent.putExtra("listModel", dataBeans);
                                intent.putExtra("look", false);
                                intent.putExtra("type", 8);
                                mContext.startActivity(intent);
                                // Closes this list once practice starts.
                                finish();
                            }

                            @Override
                            public void onCancel() {

                            }
                        }).showCenter("做对之后将移出我的错题", "开始做题");
                    } else {
                        new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                            @Override
                            public void onSure() {
                                Intent intent = new Intent(mContext, PracticeModelErrorActivity.class);
                                intent.putExtra("listModel", shuliang);
                                intent.putExtra("look", false);
                                intent.putExtra("type", 8);
                                mContext.startActivity(intent);
                                finish();
                            }

                            @Override
                            public void onCancel() {

                            }
                        }).showCenter("做对之后将移出我的错题", "开始做题");
                    }
                } else {
                    // Shown when the filtered map has no entries at all.
                    new AlertDialog(mContext, new AlertDialogCallBack() {
                        @Override
                        public void onSure() {

                        }
                    }).showCenter("你没有做错过", "关闭");
                }
            } else {
                new AlertDialog(mContext, new AlertDialogCallBack() {
                    @Override
                    public void onSure() {

                    }
                }).showCenter("你没有做错过", "关闭");
            }
        }

    }

    //删除错题数据
    public void deleteData(PracticeModeModel.DataBean dataBean){
        HashMap<String, Object> map = new HashMap<String, Object>();
        // An id is sent only for a single-item delete; the clear-all action sends an empty
        // parameter map.
        if (dataBean != null){
            map.put("id", dataBean.getId());
        }
        MyOkHttp.getInstance().getData(mContext, CommonUrl.WORRYDELETE, map, new HttpRuselt() {
            @Override
            public void setString(String msg) {
                Gson gson = new Gson();
                BaseModel baseModel = gson.fromJson(msg,BaseModel.class);
                if (baseModel.getStatus() == 1){
                    // Reloads with the stored id field so the list keeps showing the current
                    // category.
                    getAllErrorList(id);//删除成功刷新数据
                }
            }

            @Override
            public void seterr(Throwable e) {
                // The failure message includes the exception text returned by the request.
                showToast("删除我的错题失败"+e.getMessage());
            }
        });

    }



}
