/*
 * Builds a study home screen and fills it from the server. onCreateView inflates one cached root
 * view and wires a search bar plus eighteen tiles to a single click listener that opens other
 * screens. It then reads the current id, title and class id from SPUtils and calls getHome.
 * getHome sends a token-authenticated GET to paper/home and writes yesterday's and today's counts
 * and a three-box day counter into the views. onHiddenChanged repeats the stored-value reads and
 * the request each time the fragment is shown again, so later clicks carry the refreshed id and
 * floderName fields.
 */
package com.oblarel.NewCloudApp.jiuwei37726.fragement.newfragment;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseFragement;
import com.oblarel.NewCloudApp.jiuwei37726.activity.DailyPractice.CollectActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.DailyPractice.DaliyPracticeActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.DailyPractice.OfflineActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.DailyPractice.RealSubjectActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.DailyPractice.SimulationActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.RealQuestion.CalendarActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.RealQuestion.ModuleExameActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.RealQuestion.TimeActivity;
import com.oblarel.NewCloudApp.jiuwei37726.adapter.Fragment3Adapter;
import com.oblarel.NewCloudApp.jiuwei37726.hepler.DBManager;
import com.oblarel.NewCloudApp.jiuwei37726.main.MainActicityBottomMenu;
import com.oblarel.NewCloudApp.jiuwei37726.model.F3HeadModel;
import com.oblarel.NewCloudApp.jiuwei37726.model.F3ListData;
import com.oblarel.NewCloudApp.jiuwei37726.model.F3Model;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPUtils;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialog;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialogCallback;
import com.oblarel.NewCloudApp.newApp.activity.kaoshi.NanDianActivity;
import com.oblarel.NewCloudApp.newApp.activity.kaoshi.NewErrorListActivity;
import com.oblarel.NewCloudApp.newApp.activity.kaoshi.TestQuestionSearchActivity;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class F3_three extends BaseFragement {

    /**
     * Inflated only once and kept across view recreation; onCreateView detaches it from any old
     * parent before returning it.
     */
    private View mRootView = null;
    private Fragment3Adapter adapter;
    private List<F3HeadModel.DataBean> data = new ArrayList<>();
    private PopupWindow mPopWindow;
    private int index;
    private F3ListData mF3ListData = new F3ListData();
    private Map<String, String> map = new HashMap<>();
    /**
     * Holds the stored F3illList value and is sent as the "id" extra by most tiles; it stays null
     * until a non-empty stored entry has been read.
     */
    private String id = null;
    private TextView mTextView, mYes, mDay, mDay1, mDay2, mDay3;
    private ImageView mOffline, mCoolect;
    private List<F3Model.DataBean> mF3List = new ArrayList<>();
    /**
     * Stored F3classId, reread on creation and each time the fragment is shown.
     */
    private String classId = null;
    /**
     * Title passed to CalendarActivity; like id, it is replaced only by a non-empty stored value.
     */
    private String floderName;

    private DBManager mManager;
    private AutoRelativeLayout new_f3_top;
    private String homeId;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates only on the first call; later calls reuse the same view tree but still look up
        // the views and set every listener again.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.new_f3, container, false);
        }
        new_f3_top = mRootView.findViewById(R.id.new_f3_top_layout);
        // Tapping the top bar opens the question search screen.
        new_f3_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TestQuestionSearchActivity.class);
                mContext.startActivity(intent);
            }
        });
        mManager = new DBManager(getContext());
        mOffline = mRootView.findViewById(R.id.layout3_top_3_img3);
        mYes = mRootView.findViewById(R.id.yes_text);
        mDay = mRootView.findViewById(R.id.today_text);
        mCoolect = mRootView.findViewById(R.id.layout3_bottom_4_img4);
        mDay1 = mRootView.findViewById(R.id.tex2);
        mDay2 = mRootView.findViewById(R.id.tex3);
        mDay3 = mRootView.findViewById(R.id.tex4);

        // The three day-counter digits use this asset font; getHome's success callback applies it
        // again before writing the digits.
        Typeface customFont = Typeface.createFromAsset(mContext.getAssets(), "fonts/ft78.ttf");
        mDay1.setTypeface(customFont);
        mDay2.setTypeface(customFont);
        mDay3.setTypeface(customFont);


        // One listener serves every tile and dispatches on the clicked view's id; an id with no
        // case does nothing.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This local id shadows the field, so the field is reached as F3_three.this.id in
                // the cases below.
                int id = view.getId();
                switch (id) {
                    case R.id.layout3_top_1:
                        Intent intent_layout3_top_1 = new Intent(getContext(), ModuleExameActivity.class);
                        intent_layout3_top_1.putExtra("id", F3_three.this.id);
                        // The same activity gets "vip" as "0" here and as "1" on the f3_layout1
                        // path.
                        intent_layout3_top_1.putExtra("vip", "0");
                        getActivity().startActivity(intent_layout3_top_1);
                        break;
                    case R.id.layout3_top_2:
                        Intent tntent_layout3_top_2 = new Intent(getContext(), DaliyPracticeActivity.class);
                        tntent_layout3_top_2.putExtra("id", F3_three.this.id);
                        getActivity().startActivity(tntent_layout3_top_2);
                        break;
                    case R.id.layout3_top_3:
                        Intent intent_layout3_top_3  = new Intent(getContext(), OfflineActivity.class);
                        intent_layout3_top_3.putExtra("id",F3_three.this.id);
                        getActivity().startActivity(intent_layout3_top_3);
                        break;
                    case R.id.layout3_top_4:
                        Intent intent_layout3_top_4 = new Intent(getContext(), NewErrorListActivity.class);
                        getActivity().startActivity(intent_layout3_top_4);
                        break;
                    case R.id.layout3_bottom_1:
                        Intent tntent_layout3_bottom_1 = new Intent(getContext(), RealSubjectActivity.class);
                        tntent_layout3_bottom_1.putExtra("id", F3_three.this.id);
                        // "type" is 1 here and on f3_layout3, and 2 on the f3_layout2 path.
                        tntent_layout3_bottom_1.putExtra("type", 1);
                        getActivity().startActivity(tntent_layout3_bottom_1);
                        break;
                    case R.id.layout3_bottom_2:
                        Intent tntent_layout3_bottom_2 = new Intent(getContext(), SimulationActivity.class);
                        tntent_layout3_bottom_2.putExtra("id", F3_three.this.id);
                        getActivity().startActivity(tntent_layout3_bottom_2);
                        break;
                    case R.id.layout3_bottom_3:
                        Intent tntent_layout3_bottom_3 = new Intent(getContext(), NanDianActivity.class);
                        getActivity().startActivity(tntent_layout3_bottom_3);
                        break;
                    case R.id.layout3_bottom_4:
                        Intent tntent_layout3_bottom_4 = new Intent(getContext(), CollectActivity.class);
                        // ChannelID is fixed at 9 for this tile.
                        tntent_layout3_bottom_4.putExtra("ChannelID", 9);
                        getActivity().startActivity(tntent_layout3_bottom_4);
                        break;
                    // These four tiles only show a toast with their label.
                    case R.id.new_f3_xuexijindu:
                        showToast("学习进度");
                        break;
                    case R.id.new_f3_yucefenxi:
                        showToast("预测分析");
                        break;
                    case R.id.new_f3_wendazhongxin:
                        showToast("问答中心");
                        break;
                    case R.id.new_f3_shixijiuye:
                        showToast("实习/就业");
                        break;
                    case R.id.f3_layout1:
                        // Only a stored user_vip of exactly "1" opens the screen; a missing entry
                        // falls back to "0" and shows the purchase dialog instead.
                        String user_vip = (String) SPreferencesmyy.getData(mContext, "user_vip", "0");
                        if (user_vip.equals("1")) {
                            Intent tntent_f3_layout1 = new Intent(getContext(), ModuleExameActivity.class);
                            tntent_f3_layout1.putExtra("id", F3_three.this.id);
                            tntent_f3_layout1.putExtra("vip", "1");
                            getActivity().startActivity(tntent_f3_layout1);
                        } else {
                            ConfirmDialog mConfirmDialog = new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                                @Override
                                public void onSure() {
                                    // Confirming opens MainActicityBottomMenu with chioceitem 2;
                                    // cancelling only closes the dialog.
                                    Intent intent = new Intent(mContext, MainActicityBottomMenu.class);
                                    intent.putExtra("chioceitem", 2);
                                    mContext.startActivity(intent);
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                            mConfirmDialog.showCenter("未参加培训或未购买VIP会员", "去购买");
                        }
                        break;
                    case R.id.f3_layout2:
                        // Uses the same VIP gate as f3_layout1, but opens RealSubjectActivity with
                        // type 2.
                        String user_vip2 = (String) SPreferencesmyy.getData(mContext, "user_vip", "0");
                        if (user_vip2.equals("1")) {
                            Intent tntent_f3_layout2 = new Intent(getContext(), RealSubjectActivity.class);
                            tntent_f3_layout2.putExtra("id", F3_three.this.id);
                            tntent_f3_layout2.putExtra("type", 2);
                            getActivity().startActivity(tntent_f3_layout2);
                        } else {
                            ConfirmDialog mConfirmDialog = new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                                @Override
                                public void onSure() {
                                    Intent intent = new Intent(mContext, MainActicityBottomMenu.class);
                                    intent.putExtra("chioceitem", 2);
                                    mContext.startActivity(intent);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                            mConfirmDialog.showCenter("未参加培训或未购买VIP会员", "去购买");
                        }
                        break;
                    case R.id.f3_layout3:
                        Intent tntent_layout3 = new Intent(getContext(), RealSubjectActivity.class);
                        tntent_layout3.putExtra("id", F3_three.this.id);
                        tntent_layout3.putExtra("type", 1);
                        // f3_layout3 and f3_layout4 open the same screens as the plain tiles with
                        // isNeiShen set to true, and have no VIP check.
                        tntent_layout3.putExtra("isNeiShen",true);
                        getActivity().startActivity(tntent_layout3);
                        break;
                    case R.id.f3_layout4:
                        Intent tntent_layout4 = new Intent(getContext(), SimulationActivity.class);
                        tntent_layout4.putExtra("id", F3_three.this.id);
                        tntent_layout4.putExtra("isNeiShen",true);
                        getActivity().startActivity(tntent_layout4);
                        break;
                    case R.id.remind:
                        Intent intent = new Intent(getContext(), TimeActivity.class);
                        getActivity().startActivity(intent);
                        break;
                    case R.id.kaoshi:
                        Intent intents = new Intent(getContext(), CalendarActivity.class);
                        // floderName is still null here if no non-empty title has ever been
                        // stored.
                        intents.putExtra("title",floderName);
                        getActivity().startActivity(intents);
                        break;
                }
            }
        };

        // Each id handled by the switch must be registered here; a view left out never reaches the
        // listener.
        mRootView.findViewById(R.id.layout3_top_1).setOnClickListener(listener);
        mRootView.findViewById(R.id.layout3_top_2).setOnClickListener(listener);
        mRootView.findViewById(R.id.layout3_top_3).setOnClickListener(listener);
        mRootView.findViewById(R.id.layout3_top_4).setOnClickListener(listener);
        mRootView.findViewById(R.id.layout3_bottom_1).setOnClickListener(listener);
        mRootView.findViewById(R.id.layout3_bottom_2).setOnClickListener(listener);
        mRootView.findViewById(R.id.layout3_bottom_3).setOnClickListener(listener);
        mRootView.findViewById(R.id.layout3_bottom_4).setOnClickListener(listener);
        mRootView.findViewById(R.id.new_f3_xuexijindu).setOnClickListener(listener);
        mRootView.findViewById(R.id.new_f3_yucefenxi).setOnClickListener(listener);
        mRootView.findViewById(R.id.new_f3_wendazhongxin).setOnClickListener(listener);
        mRootView.findViewById(R.id.new_f3_shixijiuye).setOnClickListener(listener);
        mRootView.findViewById(R.id.f3_layout3).setOnClickListener(listener);
        mRootView.findViewById(R.id.f3_layout4).setOnClickListener(listener);
        mRootView.findViewById(R.id.remind).setOnClickListener(listener);
        mRootView.findViewById(R.id.f3_layout1).setOnClickListener(listener);
        mRootView.findViewById(R.id.f3_layout2).setOnClickListener(listener);
        mRootView.findViewById(R.id.kaoshi).setOnClickListener(listener);

        // The fields are overwritten only when the stored strings are non-empty, so an empty entry
        // keeps the earlier value, which is null on first creation.
        if (!SPUtils.getString("F3idList", "").equals("")) {
            id = SPUtils.getString("F3idList", "");
        }
        if (!SPUtils.getString("floderName","").equals("")){
            floderName = SPUtils.getString("floderName","");
        }
        classId = SPUtils.getString("F3classId");
        getHome(classId, "国家");

        Timer timer = new Timer();


        // A reused root view may still be attached to the container from the previous
        // onCreateView, and Android throws IllegalStateException when a view that has a parent is
        // added again, so it is detached first.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }

        return mRootView;
    }


    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * Fetches the home summary for the stored class and fills the count and day views. The error,
     * cancel and finish callbacks are empty, so a failed request leaves the views showing their
     * previous text.
     */
    private void getHome(String classId, String province) {
        // Falls back to the first listed id when nothing is stored, so that case requests tid
        // 20173509838294; any stored id other than the two listed sends an empty tid.
        String id = SPUtils.getString("F3classId", "20171566048838");
        // map the stored class id to the paper tid used by the home request
        String tid = "";
        if (id.equals("20171566048838")) {
            tid = "20173509838294";
        } else if (id.equals("20172364842139")) {
            tid = "20172253404578";
        }
        RequestParams entity = new RequestParams(CommonUrl.HEADURL + "paper/home");
        // The token header comes from SPreferencesmyy and is an empty string when none is stored.
        entity.addHeader("token", (String) SPreferencesmyy.getData(getContext(), "user_token", ""));
        entity.addParameter("tid", tid);
        entity.addParameter("province", "");
        x.http().get(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                Gson gson = new Gson();
                F3Model f3Model = gson.fromJson(result, F3Model.class);
                // A body without data leaves the counters as they are.
                if (f3Model == null || f3Model.getData() == null) {
                    return;
                }
                mYes.setText(f3Model.getData().getYesdayNum());
                mDay.setText(f3Model.getData().getTodayNum());
                String days = f3Model.getData().getDays();
                Typeface customFont = Typeface.createFromAsset(mContext.getAssets(), "fonts/ft78.ttf");
                mDay1.setTypeface(customFont);
                mDay2.setTypeface(customFont);
                mDay3.setTypeface(customFont);
                // Days is stored before the empty check, so an empty or missing value is stored as
                // well.
                SPUtils.put("Days", days);
                if (!TextUtils.isEmpty(days)) {
                    // Splits the count into hundreds, tens and units: 127 gives 1, 2 and 7, and 5
                    // gives 0, 0 and 5. The hundreds box takes day / 100 whole, so 1234 shows 12,
                    // 3 and 4.
                    int day = Integer.parseInt(days);
                    int baiWei = day / 100;
                    int shiWei = day / 10 % 10;
                    int getWei = day % 10;
                    mDay1.setText(baiWei + "");
                    mDay2.setText(shiWei + "");
                    mDay3.setText(getWei + "");
                } else {
                    // With no day count, all three boxes show 0.
                    mDay1.setText("0");
                    mDay2.setText("0");
                    mDay3.setText("0");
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
     * Runs when show/hide toggles this fragment, and hiding does nothing. On becoming visible it
     * calls uploadData. It then rereads the stored id, title and class id under the same non-empty
     * rule as onCreateView and requests the counters again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            uploadData();
            if (!SPUtils.getString("F3idList", "").equals("")) {
                id = SPUtils.getString("F3idList", "");
            }
            if (!SPUtils.getString("floderName","").equals("")){
                floderName = SPUtils.getString("floderName","");
            }
            classId = SPUtils.getString("F3classId");
            getHome(classId, "国家");
        }
    }
}
