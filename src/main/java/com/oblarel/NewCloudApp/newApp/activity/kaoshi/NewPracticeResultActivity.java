/*
 * Shows the outcome of a finished practice paper: elapsed time, correct and wrong counts, accuracy
 * and score. onCreate reads all of these from the launching intent, and initUI renders them once.
 * initUI also reports a computed score and the paper id to the rank endpoint and ignores the
 * reply. Taps arrive through onViewClicked and lead to the error list, the online-learning screen
 * or a fresh practice run. The back key instead opens the bottom-menu main screen.
 */
package com.oblarel.NewCloudApp.newApp.activity.kaoshi;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.RealQuestion.PracticeModeActivity;
import com.oblarel.NewCloudApp.jiuwei37726.main.MainActicityBottomMenu;
import com.oblarel.NewCloudApp.jiuwei37726.model.PracticeModeModel;
import com.oblarel.NewCloudApp.jiuwei37726.net.HttpRuselt;
import com.oblarel.NewCloudApp.jiuwei37726.net.MyOkHttp;
import com.oblarel.NewCloudApp.jiuwei37726.util.CommonUtil;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPUtils;
import com.oblarel.NewCloudApp.newApp.activity.my.NewOnLineLearnActivity;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewPracticeResultActivity extends BaseActivity {
    @BindView(R.id.ivCommonTitleBack)
    ImageView ivCommonTitleBack;
    @BindView(R.id.new_practice_result_yonghu)
    ImageView newPracticeResultYonghu;
    @BindView(R.id.new_practice_result_jiangbei)
    ImageView newPracticeResultJiangbei;
    @BindView(R.id.new_practice_result_yongshi_tv)
    TextView newPracticeResultYongshiTv;
    @BindView(R.id.new_practice_result_paiming_tv)
    TextView newPracticeResultPaimingTv;
    @BindView(R.id.new_practice_result_fenshu_tv)
    TextView newPracticeResultFenshuTv;
    @BindView(R.id.new_practice_result_cuoti_zuocuo_tv)
    TextView newPracticeResultCuotiZuocuoTv;
    @BindView(R.id.new_practice_result_cuoti_zuodui_tv)
    TextView newPracticeResultCuotiZuoduiTv;
    @BindView(R.id.new_practice_result_cuoti_layout)
    AutoLinearLayout newPracticeResultCuotiLayout;
    @BindView(R.id.new_practice_result_shijuan_layout)
    AutoLinearLayout newPracticeResultShijuanLayout;
    @BindView(R.id.new_practice_result_zhengquelv_tv)
    TextView newPracticeResultZhengquelvTv;
    @BindView(R.id.new_practice_result_wodeshipin_layout)
    AutoLinearLayout newPracticeResultWodeshipinLayout;
    @BindView(R.id.new_practice_result_paihang_tv)
    TextView newPracticeResultPaihangTv;
    @BindView(R.id.new_practice_result_paihang_layout)
    AutoLinearLayout newPracticeResultPaihangLayout;
    @BindView(R.id.new_practice_result_paiming_layout)
    AutoLinearLayout newPracticeResultPaimingLayout;
    /**
     * Number of questions in the paper. It is the denominator for accuracy and the rank score, and
     * the wrong count is derived from it.
     */
    private int size;
    private String title;
    /**
     * Elapsed time in whole seconds, after onCreate divides the millisecond extra by 1000.
     */
    private long time;
    /**
     * Question-to-result map. onCreate replaces this empty map with the isTrue extra, in which a
     * value of 0 marks a correct answer.
     */
    private Map<Integer,Integer> map = new HashMap<>();
    /**
     * Starts at 0 and is only incremented in initUI's loop.
     */
    private int correctCount = 0;
    private int type;
    private int modelType;
    private String id;
    private String classID;
    /**
     * A value of 1 sends the paper button to the error list instead of restarting practice.
     */
    private int mError;
    private List<PracticeModeModel.DataBean> mDataBeen;
    /**
     * Score shown on screen, taken unchanged from the zongfen extra.
     */
    private float zongfen;
    private String vip;
    /**
     * Paper total as text; initUI parses it into the value used for the rank score.
     */
    private String sjzf;
    @BindView(R.id.shijuandefen)
    TextView shijuandefen;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_practice_result);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        // Integer division truncates, so 1999 ms becomes 1 second, and a missing extra gives 0.
        time = intent.getLongExtra("time", 0) / 1000;
        size = intent.getIntExtra("size", 0);
        type = intent.getIntExtra("type", 0);
        modelType = intent.getIntExtra("modelType",0);
        id = intent.getStringExtra("id");
        classID = intent.getStringExtra("classID");
        vip = intent.getStringExtra("vip");
        sjzf = intent.getStringExtra("sjzf");
        mError = intent.getIntExtra("error",0);
        zongfen = intent.getFloatExtra("zongfen",0);
        mDataBeen = (List<PracticeModeModel.DataBean>) intent.getSerializableExtra("listModel");

        // Overwrites the empty map from the field initializer. initUI iterates this map, so the
        // isTrue extra has to be present.
        map = (Map<Integer, Integer>) intent.getSerializableExtra("isTrue");
        initUI();
    }

    private void initUI() {

        // Minutes and seconds are not zero-padded: 45 s shows "00:45", 5 s "00:5" and 125 s "2:5".
        // 3600 s fails the second test (60 minutes) and shows "1:0:0". 86400 s or more matches no
        // branch and leaves the text as laid out.
        if (time >= 0 && time < 60) {
            newPracticeResultYongshiTv.setText("00:" + time);
        } else if ((time / 60) > 0 && (time / 60) < 60) {
            String time1 = String.valueOf(time / 60);
            String time2 = String.valueOf(time % 60);
            newPracticeResultYongshiTv.setText(time1 + ":" + time2);
        } else if ((time / (60 * 60)) > 0 && (time / (60 * 60)) < 24) {
            String time3 = String.valueOf(time / (60 * 60));
            String time1 = String.valueOf(time / 60 % 60);
            String time2 = String.valueOf(time % 60);
            newPracticeResultYongshiTv.setText(time3 + ":" + time1 + ":" + time2);
        }

        //正确到错题计算

        for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
            // Every entry whose value is 0 counts as correct; any other value counts as wrong.
            Integer val = entry.getValue();
            if(val==0) {
                correctCount++;
            }
        }
        newPracticeResultCuotiZuoduiTv.setText(correctCount + "");
        //正确率
        double rate = (double) correctCount / size;
        // Accuracy as a percentage: 7 correct of 30 gives 23.333…, which is then passed to
        // formatDoubleLength with 2 for display.
        double c = rate * 100;
        // scoure holds the paper total sjzf, parsed and formatted.
        int scoure = Integer.parseInt(CommonUtil.formatDoubleZero(CommonUtil.parseDouble(sjzf)));
        // The displayed score is the zongfen extra, not the correctCount * scoure / size value sent
        // for ranking.
        newPracticeResultFenshuTv.setText(zongfen + "");
        // This sentence uses the same zongfen float, so a whole score prints with a trailing ".0",
        // for example "80.0".
        shijuandefen.setText("本试卷得" + zongfen + "分，继续查看该试卷");
        newPracticeResultZhengquelvTv.setText("正确率" + (CommonUtil.formatDoubleLength(c, 2)) + "%");
        // Wrong count is size minus correct, so questions missing from the map count as wrong too.
        newPracticeResultCuotiZuocuoTv.setText(String.valueOf(size - correctCount));
        // Sends correct answers times the paper total, divided by size. For example, 7 correct of
        // 30 with a total of 100 sends "23".
        getRank(String.valueOf(correctCount * scoure / size));
    }
    /**
     * Sends the score and the paper id to the rank endpoint. Both callbacks are empty, so neither
     * a reply nor a failure changes the screen. The ranking text views are never written in this
     * class.
     */
    private void getRank(String scoure) {
        String url = CommonUrl.RANK;
        HashMap<String, Object> map = new HashMap<>();
        map.put("score", scoure);
        map.put("sjid", id);
        MyOkHttp.getInstance().getData(mContext, url, map, new HttpRuselt() {
            @Override
            public void setString(String string) {

            }

            @Override
            public void seterr(Throwable exception) {

            }
        });
    }

    @OnClick({R.id.ivCommonTitleBack,  R.id.new_practice_result_wodeshipin_layout,R.id.new_practice_result_yonghu,R.id.new_practice_result_paihang_layout,R.id.new_practice_result_paiming_layout,R.id.new_practice_result_shijuan_layout,R.id.new_practice_result_cuoti_layout, R.id.new_practice_result_jiangbei})
    public void onViewClicked(View view) {
        // Every bound clickable view lands here. The user and trophy icons reach this switch but
        // take no action.
        switch (view.getId()) {
            case R.id.ivCommonTitleBack:
                // Both branches finish, so mError makes no difference to back navigation.
                if(mError == 1) {
                    finish();
                } else {
                    finish();
                }

                break;
            case R.id.new_practice_result_wodeshipin_layout:
                // Opens the online-learning screen and keeps this result screen on the stack.
                Intent intent = new Intent(mContext, NewOnLineLearnActivity.class);
                startActivity(intent);
                break;
            case R.id.new_practice_result_yonghu:
                break;
            case R.id.new_practice_result_jiangbei:
                break;
            case R.id.new_practice_result_cuoti_layout:
                // Opens the error list and finishes this screen, so leaving the error list does
                // not come back here.
                Intent intent2 = new Intent(mContext,NewErrorListActivity.class);
                startActivity(intent2);
                finish();
                break;
            case R.id.new_practice_result_shijuan_layout:
                // With mError 1 the paper button opens the error list. Otherwise it reopens
                // practice mode with the same type, modelType, vip, id and classID this screen
                // received. Both paths reset the stored practiceAnswer to 0 and finish this
                // screen.
                if(mError==1) {
                    Intent intent1 = new Intent(mContext,NewErrorListActivity.class);
                    SPUtils.put("practiceAnswer", 0);
                    startActivity(intent1);
                    finish();
                }else {
                    Intent intent1 = new Intent(mContext, PracticeModeActivity.class);
                    intent1.putExtra("type", type);
                    intent1.putExtra("modelType", modelType);
                    intent1.putExtra("vip",vip);
                    intent1.putExtra("id",id);
                    intent1.putExtra("classID",classID);
                    startActivity(intent1);
                    SPUtils.put("practiceAnswer", 0);
                    finish();
                }
                break;
            // Both ranking areas only show a toast.
            case R.id.new_practice_result_paihang_layout:
                showToast("排名");
                break;
            case R.id.new_practice_result_paiming_layout:
                showToast("排名");
                break;
            default:
                break;
        }
    }


    /**
     * The back key opens the bottom-menu main screen and finishes this activity before the
     * default handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys go straight to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, MainActicityBottomMenu.class);
            startActivity(intent);
            finish();
        }
        // The default handling still runs after finish, and its result is returned unchanged.
        return   super.onKeyDown(keyCode, event);
    }
}
