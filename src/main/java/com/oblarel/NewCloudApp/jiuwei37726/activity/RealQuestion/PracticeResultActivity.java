/*
 * Shows the score screen after a practice run, using counts, timing and per-question results
 * passed in the Intent. The "isTrue" map is scanned to count correct answers, which then give the
 * right and wrong counts, the percentage and a score scaled to the paper total. The two buttons
 * either restart practice (only the missed questions when launched from error review, otherwise a
 * fresh run with the same parameters) or leave with an SPUtils flag set so the previous screen
 * shows answers. Back and the title arrow both go to the main menu.
 */
package com.oblarel.NewCloudApp.jiuwei37726.activity.RealQuestion;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.main.MainActicityBottomMenu;
import com.oblarel.NewCloudApp.jiuwei37726.model.PracticeModeModel;
import com.oblarel.NewCloudApp.jiuwei37726.util.CommonUtil;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PracticeResultActivity extends BaseActivity {

    private ImageView mLeft;
    private TextView mTitle;
    private TextView mAgain;
    private TextView mAnswer;
    private TextView mPractive;
    private TextView mTIme;
    private TextView mRight;
    private TextView mWrong;
    private TextView mRate;
    private TextView mTotal;
    private TextView mScoure;
    private TextView mContent;
    /**
     * Maps question keys to a result code; only entries whose value is 0 count as correct.
     */
    private Map<Integer, Integer> map = new HashMap<>();
    private int rightCount = 0;

    private String classID;

    private List<PracticeModeModel.DataBean> mDataBeen;

    /**
     * Paper total score as text. The Intent value replaces this default in onCreate, and it is
     * parsed as a number for scoring.
     */
    private String sjzf = "100";

    /**
     * 1 means the run came from reviewing wrong questions, which changes what both buttons do.
     */
    private int mError;
    private TextView mSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_result);
        mLeft = (ImageView) findViewById(R.id.ivCommonTitleBack);
        mTitle = (TextView) findViewById(R.id.tvCommonTitle);
        mTitle.setText("测试结果");
        mTitle.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        // Elapsed time arrives in milliseconds and is turned into whole seconds here, e.g. 125400
        // ms becomes 125 s.
        long time = intent.getLongExtra("time", 0) / 1000;
        final int size = intent.getIntExtra("size", 0);
        final int type = intent.getIntExtra("type", 0);
        final int modelType = intent.getIntExtra("modelType", 0);
        final String id = intent.getStringExtra("id");
        classID = intent.getStringExtra("classID");
        final String vip = intent.getStringExtra("vip");
        sjzf = intent.getStringExtra("sjzf");

        mError = intent.getIntExtra("error", 0);
        mLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PracticeResultActivity.this, MainActicityBottomMenu.class);
                // Passes the question list on to the main menu; the back key path further down
                // starts the main menu without it.
                intent.putExtra("listModel", (Serializable) mDataBeen);
                startActivity(intent);
                finish();
            }
        });

        mDataBeen = (List<PracticeModeModel.DataBean>) intent.getSerializableExtra("listModel");
        map = (Map<Integer, Integer>) intent.getSerializableExtra("isTrue");
        mAgain = (TextView) findViewById(R.id.practice_result_again);
        mAnswer = (TextView) findViewById(R.id.practice_result_answer);
        mTIme = (TextView) findViewById(R.id.practice_result_time_score);
        mSize = (TextView) findViewById(R.id.practice_result_num);
        mRight = (TextView) findViewById(R.id.practice_result_right_num);
        mWrong = (TextView) findViewById(R.id.practice_result_wrong_num);
        mRate = (TextView) findViewById(R.id.practice_result_rate);
        mTotal = (TextView) findViewById(R.id.practice_result_totalscore);
        mScoure = (TextView) findViewById(R.id.practice_result_score);

        mTotal.setText(sjzf+"分");
        mSize.setText(String.valueOf(size));
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {

                    case R.id.practice_result_again:
                        //再来一次，注意判断，如果是查看错题进来的，再来一次只能再做一遍本次的错题
                        if (mError == 1) {
                            Intent intent1 = new Intent(PracticeResultActivity.this, PracticeModelErrorActivity.class);
                            intent1.putExtra("listModel", (Serializable) mDataBeen);
                            // Resets the answer-view flag to 0 so the next practice screen opens
                            // in answering mode, not answer review.
                            SPUtils.put("practiceAnswer", 0);
                            startActivity(intent1);
                            finish();

                        } else {
                            Intent intent = new Intent(PracticeResultActivity.this, PracticeModeActivity.class);
                            intent.putExtra("type", type);
                            intent.putExtra("modelType", modelType);
                            intent.putExtra("vip", vip);
                            intent.putExtra("id", id);
                            intent.putExtra("classID", classID);
                            startActivity(intent);
                            SPUtils.put("practiceAnswer", 0);
                            finish();
                        }
                        break;
                    case R.id.practice_result_answer:
                        if (mError == 1) {
                            // Both branches store 1 and close, so the screen underneath can read
                            // the flag and switch to showing answers.
                            SPUtils.put("practiceAnswer", 1);
                            finish();

                        } else {
                            SPUtils.put("practiceAnswer", 1);
                            finish();
                        }
                        break;
                }
            }
        };
        mAnswer.setOnClickListener(onClickListener);
        mAgain.setOnClickListener(onClickListener);
        mContent = (TextView) findViewById(R.id.practice_result_title);
        // Picks a format by size: under 60 s only seconds, e.g. 45 shows "45"; under an hour
        // minutes and seconds, e.g. 125 shows "2分5秒"; under a day hours, minutes and seconds, e.g.
        // 3725 shows "1时2分5秒". A day or more leaves the view's layout text unchanged.
        if (time >= 0 && time < 60) {
            mTIme.setText(String.valueOf(time));
        } else if (time / 60 > 0 && time / 60 < 60) {
            String mHour = String.valueOf(time / 60);
            String mMinute = String.valueOf(time % 60);
            mTIme.setText(mHour + "分" + mMinute + "秒");
        } else if (time / 3600 > 0 && time / 3600 < 24) {
            String mHour = String.valueOf(time / 3600);
            String mMinute = String.valueOf(time % 3600 / 60);
            String mSecond = String.valueOf(time % 60);
            mTIme.setText(mHour + "时" + mMinute + "分" + mSecond + "秒");
        }

        // Only the values are checked; the key is read but not used.
        Iterator<Map.Entry<Integer, Integer>> iter = map.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<Integer, Integer> entry = iter.next();
            int val = entry.getKey();
            if (entry.getValue() == 0) {
                rightCount++;
            }
        }
        mRight.setText("正确 " + rightCount + "道");
        // Percentage of correct answers, e.g. 7 right out of 9 gives 77.77…; it is shown rounded
        // to two places below.
        double rate = ((double) rightCount / size) * 100;

        // The paper total is parsed as a double and passed through CommonUtil before becoming an
        // int. In the integer division below, 7 right of 9 with a total of 100 gives 700 / 9 = 77,
        // since the remainder is dropped.
        int scoure = Integer.parseInt(CommonUtil.formatDoubleZero(CommonUtil.parseDouble(sjzf)));
        if (rightCount == 0) {
            mScoure.setText("0");
        } else {
            // The paper total is multiplied by the right count before dividing; e.g. total 100
            // over 3 questions with 3 right scores 100.
            mScoure.setText(String.valueOf(rightCount * scoure / size));
        }

        Log.d("ssssssssss", rate + "");
        mRate.setText(CommonUtil.formatDoubleLength(rate, 2) + "%");
        mWrong.setText("错误 " + String.valueOf(size - rightCount) + "道");
        mContent.setText(title);
    }

    //返回时候，跳下去需要的
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the user to the main menu and closes this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent2 = new Intent(PracticeResultActivity.this, MainActicityBottomMenu.class);
            startActivity(intent2);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
