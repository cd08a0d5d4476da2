/*
 * Lets the user pick a subject, a question type and a VIP filter, then fetches a fixed number of
 * questions and opens the practice screen with them. onCreate binds the views, sets header labels
 * that match the field defaults, and builds the option arrays in initData. The header popups write
 * their choices into the shared Id, type and vip fields. The count buttons go through tiaozhuan,
 * which checks those fields before getData reads them into the request map. A status-1 reply with
 * questions starts PracticeModelErrorActivity, and a status-3 reply offers a purchase prompt.
 */
package com.oblarel.NewCloudApp.newApp.activity.kaoshi;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.content.Intent;
import android.os.Bundle;
import android.support.percent.PercentRelativeLayout;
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
import com.oblarel.NewCloudApp.jiuwei37726.main.MainActicityBottomMenu;
import com.oblarel.NewCloudApp.jiuwei37726.model.PracticeModeModel;
import com.oblarel.NewCloudApp.jiuwei37726.net.HttpRuselt;
import com.oblarel.NewCloudApp.jiuwei37726.net.MyOkHttp;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialog;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialogCallback;
import com.oblarel.NewCloudApp.newApp.myview.KaoShiPopupWindow;
import com.oblarel.NewCloudApp.newApp.myview.SelectPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;

public class NanDianActivity extends BaseActivity {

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
    @BindView(R.id.ivCommonTitleBack)
    ImageView ivCommonTitleBack;
    @BindView(R.id.tvCommonTitle)
    TextView tvCommonTitle;//标题
    @BindView(R.id.nandian_shi)
    TextView nandianShi;//十题
    @BindView(R.id.nandian_ershi)
    TextView nandianErshi;//二十题
    @BindView(R.id.nandian_wushi)
    TextView nandianWushi;//五十题
    @BindView(R.id.nandian_all)
    TextView nandianAll;//全部

    /**
     * Filled by initData during onCreate; the type popup's callback uses the clicked position as
     * an index into this array, so its order must match the order of the labels passed to that
     * popup.
     */
    private String[] mSecondString = null;
    private ArrayList<String> mSecondList = new ArrayList<String>();
    private SelectPopupWindow mSecondPop = null;

    /**
     * Same contract as mSecondString, for the VIP filter popup.
     */
    private String[] mStringThird = null;
    private SelectPopupWindow mThirdPop = null;
    private ArrayList<String> mThirdList = new ArrayList<String>();

    /**
     * Empty until the subject popup reports a choice; the same value is sent as both "id" and
     * "classid".
     */
    private String Id = "";
    /**
     * Defaults to "2", which is the code selectCategory2 assigns to 单选, the label onCreate shows
     * initially.
     */
    private String type = "2";
    /**
     * Defaults to "1", matching the "VIP试题" label onCreate sets, so an untouched filter requests
     * with vip=1.
     */
    private String vip = "1";

    /**
     * Reused across requests: each successful reply clears it before refilling, and the whole list
     * is handed to the next screen.
     */
    ArrayList<PracticeModeModel.DataBean> dataBeans = new ArrayList<PracticeModeModel.DataBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nan_dian);
        ButterKnife.bind(this);
        tvCommonTitle.setVisibility(View.VISIBLE);
        tvCommonTitle.setText("难点攻克");
        // These texts keep the header in step with the default type and vip values, which are sent
        // even if the popups are never opened.
        headPopLayout3.setVisibility(View.VISIBLE);
        headPopText2.setText("单选");
        headPopText3.setText("VIP试题");

        initData();
    }

    /**
     * 初始化
     */
    private void initData() {
        //题目类型
        mSecondList.add("单选");
        mSecondList.add("多选");
        mSecondList.add("判断");
        mSecondList.add("主观");
        // toArray fills and returns the presized array, so mSecondString holds the four labels in
        // list order.
        mSecondString = new String[mSecondList.size()];
        mSecondString = mSecondList.toArray(mSecondString);
        //试题类型

        mThirdList.add("全部");
        mThirdList.add("VIP试题");
        mThirdList.add("普通试题");
        mStringThird = new String[mThirdList.size()];
        mStringThird = mThirdList.toArray(mStringThird);
    }

    /**
     * 获取考试内容
     *
     * @param number 总题目量
     */
    public void getData(final int number) {
        // Both the success and error callbacks dismiss this dialog, so every finished request
        // removes it.
        showProgressDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", Id);
        map.put("classid", Id);
        map.put("type", type);
        map.put("num", number);
        map.put("vip", vip);
        // The request runs asynchronously; the fields are read when the map is built, so later
        // popup changes don't affect a request already sent.
        MyOkHttp.getInstance().getData(mContext, CommonUrl.HEADURL + "paper/chapters/content", map, new HttpRuselt() {
            @Override
            public void setString(String s) {
                dismissProgressDialog();
                Gson gson = new Gson();
                PracticeModeModel practiceModeModel = gson.fromJson(s, PracticeModeModel.class);
                // Only statuses 1 and 3 are handled; any other status just closes the progress
                // dialog without feedback.
                if (practiceModeModel.getStatus() == 1) {
                    dataBeans.clear();
                    dataBeans.addAll(practiceModeModel.getData());
                    if (dataBeans.size() > 0) {
                        Intent intent = new Intent(mContext, PracticeModelErrorActivity.class);
                        // The list goes through the Serializable overload of putExtra, so
                        // PracticeModelErrorActivity receives the same items this reply produced.
                        intent.putExtra("listModel", dataBeans);
                        intent.putExtra("look", false);
                        intent.putExtra("type", 8);
                        mContext.startActivity(intent);
                    } else {
                        showToast("没有该类型的题目");
                    }
                } else if (practiceModeModel.getStatus() == 3) {
                    // Status 3 means the server refused access; confirming opens the main
                    // bottom-menu screen with chioceitem set to 2, and cancelling does nothing.
                    new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                        @Override
                        public void onSure() {
                            Intent in = new Intent(mContext, MainActicityBottomMenu.class);
                            in.putExtra("chioceitem", 2);
                            mContext.startActivity(in);

                        }
                        @Override
                        public void onCancel() {
                        }
                    }).showCenter("您无权限浏览此类型栏目的题目", "去购买");
                }

            }

            @Override
            public void seterr(Throwable e) {
                dismissProgressDialog();
                showToast("接口访问失败");
            }
        });
    }

    @OnClick({R.id.ivCommonTitleBack, R.id.head_pop_layout1, R.id.nandian_shi, R.id.nandian_ershi,
            R.id.nandian_wushi, R.id.nandian_all, R.id.head_pop_layout2, R.id.head_pop_layout3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivCommonTitleBack: //返回键
                finish();
                break;
            case R.id.head_pop_layout1: //选择科目
                // The callback updates both the visible subject name and Id; the label change is
                // what lets the count buttons below get past their "科目" check.
                KaoShiPopupWindow kaoShiPopupWindow = new KaoShiPopupWindow(mContext,
                        new KaoShiPopupWindow.ItemListener() {
                            @Override
                            public void onItemLister(String id, String name) {
                                headPopText1.setText(name);
                                Id = id;
                            }
                        }, false);
                View rootview = findViewById(com.cjj.R.id.line1);
                // The dropdown is anchored to the view found by com.cjj.R.id.line1, shifted 80
                // pixels to the right.
                kaoShiPopupWindow.showAsDropDown(rootview, 80, 0, 0);
                break;
            case R.id.nandian_shi: //10题
                // While the subject label still reads "科目", no request is made; tiaozhuan repeats
                // the check on Id itself.
                if (headPopText1.getText().toString().equals("科目")) {
                    showToast("请先选择栏目");
                } else {
                    tiaozhuan(10);
                }
                break;
            case R.id.nandian_ershi: //20题
                if (headPopText1.getText().toString().equals("科目")) {
                    showToast("请先选择栏目");
                } else {
                    tiaozhuan(20);
                }
                break;
            case R.id.nandian_wushi: //50题
                if (headPopText1.getText().toString().equals("科目")) {
                    showToast("请先选择栏目");
                } else {
                    tiaozhuan(50);
                }
                break;
            case R.id.nandian_all: //全部，按100题请求
                if (headPopText1.getText().toString().equals("科目")) {
                    showToast("请先选择栏目");
                } else {
                    tiaozhuan(100);
                }
                break;
            case R.id.head_pop_layout2: //选择题型
                // Built once on first click and reused afterwards, so it always shows the arrays
                // initData built.
                if (mSecondPop == null) {
                    mSecondPop = new SelectPopupWindow(mSecondString, null, NanDianActivity.this, selectCategory2);
                }
                mSecondPop.showAsDropDown(headPopLayout2, -5, 10);
                break;
            case R.id.head_pop_layout3: //选择试题类型
                if (mThirdPop == null) {
                    mThirdPop = new SelectPopupWindow(mStringThird, null, NanDianActivity.this, selectCategory3);
                }
                mThirdPop.showAsDropDown(headPopLayout2, -5, 10);
                break;
        }
    }

    /**
     * 题目类型
     **/
    private SelectPopupWindow.SelectCategory selectCategory2 = new SelectPopupWindow.SelectCategory() {
        @Override
        public void selectCategory(int parentSelectposition, int childrenSelectposition) {
            // The position maps straight to a label, for example position 1 gives "多选", which sets
            // type to "3".
            String parentStr = mSecondString[parentSelectposition];
            headPopText2.setText(parentStr);
            // A label with no branch here leaves type unchanged.
            if (parentStr.equals("主观")) {
                type = "1";
            } else if (parentStr.equals("单选")) {
                type = "2";
            } else if (parentStr.equals("多选")) {
                type = "3";
            } else if (parentStr.equals("判断")) {
                type = "4";
            }
        }
    };

    /**
     * 试题类型
     **/
    private SelectPopupWindow.SelectCategory selectCategory3 = new SelectPopupWindow.SelectCategory() {
        @Override
        public void selectCategory(int parentSelectposition, int childrenSelectposition) {
            String parentStr = mStringThird[parentSelectposition];
            headPopText3.setText(parentStr);
            // "全部" and "VIP试题" both send vip "1", and only "普通试题" sends "0".
            if (parentStr.equals("全部")) {
                vip = "1";
            } else if (parentStr.equals("VIP试题")) {
                vip = "1";
            } else if (parentStr.equals("普通试题")) {
                vip = "0";
            }
        }
    };

    /**
     * 条件检测
     *
     * @param number 题目数量
     */
    public void tiaozhuan(int number) {
        // The checks run in order subject, type, filter, and the first empty one stops the request
        // with its own toast; type and vip start non-empty, so in practice only Id can fail here.
        if (TextUtils.isEmpty(Id)) {
            showToast("请先选择栏目");
            return;
        }
        if (TextUtils.isEmpty(type)) {
            showToast("请选择题型");
            return;
        }
        if (TextUtils.isEmpty(vip)) {
            showToast("请选择试题类型");
            return;
        }
        getData(number);
    }
}
