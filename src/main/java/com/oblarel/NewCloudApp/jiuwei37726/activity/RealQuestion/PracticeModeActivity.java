/*
 * Runs a paper of questions. The type extra picks where the questions come from, the ViewPager
 * shows one question per page through MyAdapter, and a hand-in totals the score and opens the
 * result screen. Three loaders fill the paper: getData from the server, getOfflineData from a
 * local database row, and getCollectData from a model passed in the intent. Each sets
 * practiceModeModel and fills mList with one PracticeFragment2 per question, so the page listener,
 * buttons and scoring all index both by the same position. In exam mode (mol 1) a Timer counts
 * down and hands in at zero. goTo or showCofim read every fragment's isTrue and getAns, start
 * NewPracticeResultActivity, finish, then post the score with saveScore.
 */
package com.oblarel.NewCloudApp.jiuwei37726.activity.RealQuestion;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.fragement.newfragment.PracticeFragment2;
import com.oblarel.NewCloudApp.jiuwei37726.hepler.DBManager;
import com.oblarel.NewCloudApp.jiuwei37726.main.MainActicityBottomMenu;
import com.oblarel.NewCloudApp.jiuwei37726.model.DbUtilsModel;
import com.oblarel.NewCloudApp.jiuwei37726.model.PracticeModeModel;
import com.oblarel.NewCloudApp.jiuwei37726.model.StringModel;
import com.oblarel.NewCloudApp.jiuwei37726.util.AlertDialog;
import com.oblarel.NewCloudApp.jiuwei37726.util.AlertDialogCallBack;
import com.oblarel.NewCloudApp.jiuwei37726.util.CommonUtil;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPUtils;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialog;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialogCallback;
import com.oblarel.NewCloudApp.newApp.activity.NewRegister.LoginAndRegisterActivity;
import com.oblarel.NewCloudApp.newApp.activity.kaoshi.NewPracticeResultActivity;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class PracticeModeActivity extends BaseActivity {

    private ViewPager mViewPager;
    /**
     * One PracticeFragment2 per question, in the same order as practiceModeModel.getData(). The
     * adapter holds this same list object, so mList and the pager stay in step.
     */
    private List<Fragment> mList = new ArrayList<>();
    private ImageView mLeftImg, mRightImg, mCollectImg, mIvMenu4, mBottom5;
    private TextView mTitle, mCollenTV, mPage1, mPage2, mTvMenu4;
    /**
     * posi is the database row index for the offline source. type selects the data source and the
     * save path. modelType is sent as the request's type in chapter mode. mol is 1 in exam mode.
     */
    private int posi, type, modelType, mol;
    private MyAdapter adapter;
    private Intent intent;
    private DBManager mManager;
    /**
     * Set by whichever loader runs. The page listener, the answer card and the scoring loops read
     * it by page index.
     */
    PracticeModeModel practiceModeModel;
    private TextView mContent, tvCommonTitleLayout_dati, tvCommonTitleLayout_beijing;
    private ProgressBar mPb;
    private RelativeLayout mLeft, mAnswer, mCollect, mRight, rl_bottom_menu5;
    /**
     * kssj is a whole number of minutes when mol is 1. sjzf is passed through to the result
     * screen. kscount is the question count, set by each loader and posted by saveScore.
     */
    private String id, title, vip, kssj, sjzf, classID, kscount;
    private Switch mSwitch1, mSwitch2, mSwitch3;
    /**
     * Field copies of the isSet1, isSet2 and isSet3 preference values. They are refreshed only
     * when the settings popup opens; the switch listeners write only the stored preferences.
     */
    private boolean isSet1, isSet2, isSet3;
    /**
     * When true, the next call to goTo hands the paper in even if it also moves the pager. It is
     * set on the last page or by the countdown, and cleared just before finish().
     */
    private boolean isIntent = false;
    private SeekBar mSeekBar;
    /**
     * Question id of the page on screen. The favourite calls use it, and it is updated on every
     * page change and by each loader for question 0.
     */
    private int ProID;
    private PopupWindow mPopWindow;
    private LinearLayout tvCommonTitleLayout;
    private int answer = -1; //某个item的答案状态
    /**
     * Seconds left in exam mode, decremented once per timer tick.
     */
    private int time;
    /**
     * Reset in every onResume, so the elapsed time sent to the result screen counts only from the
     * latest return to this screen, for example after coming back from the answer card.
     */
    private long startTime;


    /**
     * Gives other code, such as the question fragments, access to the pager so they can change
     * pages.
     */
    public ViewPager getViewPager() {
        return mViewPager;
    }


    /**
     * The label above the question that shows its type. The next button compares its text to pick
     * out multiple-choice questions.
     */
    public TextView getContent() {
        return mContent;
    }

    public List<Fragment> getmList() {
        return mList;
    }

    public void setmList(List<Fragment> mList) {
        this.mList = mList;
    }

    /**
     * A single TimerTask instance, scheduled only in exam mode. Each tick hops to the UI thread
     * because it touches views and the shared time field.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {      // UI thread
                @Override
                public void run() {
                    time--;
                    mTitle.setText(time + "");
                    // Picks the format by size. For time 45 the label is "45秒". For 125, 125/60 =
                    // 2, so it is "2分5秒". For 3725, 3725/60 = 62 fails the under-60 test, so the
                    // hour branch gives 1 hour, (62 % 60) = 2 minutes and 5 seconds. At 0 no
                    // branch matches, and the plain "0" set just above stays.
                    if (time > 0 && time < 60) {
                        mTitle.setText(String.valueOf(time) + "秒");
                    } else if (time / 60 > 0 && time / 60 < 60) {
                        String h = String.valueOf(time / 60);
                        String m = String.valueOf(time % 60);
                        mTitle.setText(h + "分" + m + "秒");
                    } else if (time / 3600 > 0 && time / 3600 < 24) {
                        String h = String.valueOf(time / 3600);
                        String m = String.valueOf((time / 60) % 60);
                        String s = String.valueOf(time % 60);
                        mTitle.setText(h + "时" + m + "分" + s + "秒");
                    }
                    int seconds = time;
                    // At zero the exam is over: the countdown stops and the paper is handed in
                    // as from the last page.
                    if (seconds == 0) {
                        timer.cancel();
                        isIntent = true;
                        goTo();
                    }
                }
            });
        }
    };

    Timer timer = new Timer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_mode);
        mLeftImg = (ImageView) findViewById(R.id.ivCommonTitleBack);
        mTitle = (TextView) findViewById(R.id.tvCommonTitle);
        mRightImg = (ImageView) findViewById(R.id.ivCommonRight);
        mCollenTV = (TextView) findViewById(R.id.tv_bottom_menu3);
        mBottom5 = (ImageView) findViewById(R.id.iv_bottom_menu5);
        tvCommonTitleLayout = (LinearLayout) findViewById(R.id.tvCommonTitleLayout);
        tvCommonTitleLayout_dati = (TextView) findViewById(R.id.tvCommonTitleLayout_dati);
        tvCommonTitleLayout_beijing = (TextView) findViewById(R.id.tvCommonTitleLayout_beijing);
        rl_bottom_menu5 = (RelativeLayout) findViewById(R.id.rl_bottom_menu5);
        mTitle.setVisibility(View.VISIBLE);
        mLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCofim();
            }
        });
        mRightImg.setImageResource(R.drawable.ic_navi_set_pre);
        mRightImg.setVisibility(View.VISIBLE);
        mRightImg.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onClick(View v) {
                showPopupWindow();
            }
        });
        // Clears any value stored under the "ans" key before a new session starts.
        SPUtils.remove("ans");
        mPb = (ProgressBar) findViewById(R.id.practice_mode_pb);
        intent = getIntent();
        type = intent.getIntExtra("type", 0);
        modelType = intent.getIntExtra("modelType", 0);
        intent.getStringExtra("read");
        id = intent.getStringExtra("id");
        title = intent.getStringExtra("title");
        // Reading the raw extra and wrapping it in String.valueOf accepts vip whether it was put
        // as a number or a string. For example, an int 1 becomes "1". An absent extra leaves vip
        // null.
        vip = intent.hasExtra("vip") ? String.valueOf(intent.getExtras().get("vip")) : null;
        kssj = intent.getStringExtra("kssj");
        mol = intent.getIntExtra("mol", 0);//0应该是练习模式1是考试模式
        sjzf = intent.getStringExtra("sjzf");
        // With no sjzf extra, the result screen is given "100".
        if (sjzf == null) {
            sjzf = "100";
        }
        classID = intent.getStringExtra("classID");
        // Defaults to -1. The offline source uses it as a row index, so type 4 needs a valid
        // position extra.
        posi = intent.getIntExtra("position", -1);
        // Exam mode. kssj must parse as an integer: "90" gives 5400 seconds. The first tick fires
        // one second after scheduling and then every second.
        if (mol == 1) {
            mTitle.setVisibility(View.VISIBLE);
            tvCommonTitleLayout.setVisibility(View.GONE);
            time = Integer.parseInt(kssj);
            time = time * 60;//单位分钟，时间*60=秒
            //计时器每秒运行
            timer.schedule(task, 1000, 1000);
            // In exam mode the stored isSet2 is forced to false, and the two header buttons that
            // switch answers on or off are disabled.
            SPUtils.put("isSet2", false);
            tvCommonTitleLayout_dati.setEnabled(false);
            tvCommonTitleLayout_beijing.setEnabled(false);
        } else {
            // Practice mode hides the countdown title and shows the two-button header that
            // switches answer display.
            mTitle.setVisibility(View.GONE);
            tvCommonTitleLayout.setVisibility(View.VISIBLE);
            tvCommonTitleLayout_dati.setEnabled(true);
            tvCommonTitleLayout_beijing.setEnabled(true);
        }
        //初始化
        mManager = new DBManager(this);
        mLeft = (RelativeLayout) findViewById(R.id.rl_bottom_menu1);
        mAnswer = (RelativeLayout) findViewById(R.id.rl_bottom_menu2);
        mCollect = (RelativeLayout) findViewById(R.id.rl_bottom_menu3);
        mRight = (RelativeLayout) findViewById(R.id.rl_bottom_menu4);
        mContent = (TextView) findViewById(R.id.practice_text);
        mPage1 = (TextView) findViewById(R.id.practice_page_num1);
        mPage2 = (TextView) findViewById(R.id.practice_page_num2);
        mTvMenu4 = (TextView) findViewById(R.id.tv_bottom_menu4);
        mIvMenu4 = (ImageView) findViewById(R.id.iv_bottom_menu4);
        mCollectImg = (ImageView) findViewById(R.id.iv_bottom_menu3);
        mViewPager = (ViewPager) findViewById(R.id.practice_viewpager);
        // The adapter starts with the empty mList. Loaders add fragments to the same list and then
        // call notifyDataSetChanged.
        adapter = new MyAdapter(getSupportFragmentManager(), mList);
        // The page label starts at "1". The next button and showCofim parse this text as the
        // 1-based current page, so it must stay a plain number.
        mPage1.setText(String.valueOf(1));
        mPb.setProgress(1 / mPb.getMax() * 100);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                itemPosition = position;
                int index = position;
                ProID = practiceModeModel.getData().get(index).getId();
                mPage1.setText(String.valueOf(position + 1));
                mPb.setProgress(1 / mPb.getMax() * 100 + position);
                // Reaching the last page relabels the next button as "提交" (submit). From that page
                // goTo hands the paper in instead of advancing.
                if (position + 1 == mList.size()) {
                    mTvMenu4.setText("提交");
                    mTvMenu4.setVisibility(View.VISIBLE);
                }
                // Maps tmtype codes to labels: 1 subjective; 2 and 8 single choice; 3, 5 and 6
                // multiple choice; 4 true/false; 7 fill-in. Any other code leaves the previous
                // label in place.
                String tmtype = practiceModeModel.getData().get(position).getTmtype();
                if (tmtype.equals("1")) {
                    mContent.setText("主观题");
                } else if (tmtype.equals("2") || tmtype.equals("8")) {
                    mContent.setText("单项选择题");
                } else if (tmtype.equals("3") || tmtype.equals("5") || tmtype.equals("6")) {
                    mContent.setText("多项选择题");
                } else if (tmtype.equals("4")) {
                    mContent.setText("判断题");
                } else if (tmtype.equals("7")) {
                    mContent.setText("填空题");
                }
                mContent.setVisibility(View.VISIBLE);
                isVisable = false;
                mBottom5.setImageResource(R.drawable.eyes_invisable);
                //收藏
                isCollet(ProID, 1);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // One listener serves the bottom menu and both header buttons, and switches on the clicked
        // view's id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.rl_bottom_menu1:
                        // The previous button does nothing on the first page.
                        if (mViewPager.getCurrentItem() != 0) {
                            mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, true);
                        }
                        break;
                    case R.id.rl_bottom_menu2:
                        //答题卡
                        Map<Integer, Integer> map = new HashMap<>();
                        for (int i = 0; i < mList.size(); i++) {
                            PracticeFragment2 fragment2 = (PracticeFragment2) mList.get(i);
                            int answer = fragment2.isTrue();
                            map.put(i, answer);
                        }
                        Intent intent = new Intent(PracticeModeActivity.this, AnswerCardActivity.class);
                        intent.putExtra("answer", (Serializable) practiceModeModel.getData());
                        intent.putExtra("page", mPage1.getText().toString());
                        intent.putExtra("isTrue", (Serializable) map);
                        intent.putExtra("lujin", 1);
                        intent.putExtra("type", type);
                        startActivityForResult(intent, 1);
                        //跳转到答题卡页面1
                        break;
                    case R.id.rl_bottom_menu3:
                        //收藏
                        isCollet(ProID, 2);
                        break;
                    case R.id.rl_bottom_menu4:
                        //下一题
                        if (mList.isEmpty()) {
                            goTo();
                            break;
                        }
                        // The fragment index comes from the page label, not from the pager: label
                        // "3" selects mList.get(2).
                        final PracticeFragment2 f2 = (PracticeFragment2) mList.get(Integer.parseInt(mPage1.getText().toString()) - 1);
                        String tmlx = mContent.getText().toString();
                        //多选题
                        if (tmlx.equals("多项选择题")) {
                            if (isSet2) {
                                f2.getRelativeLayout().setVisibility(View.VISIBLE);
                            } else {
                                f2.getRelativeLayout().setVisibility(View.GONE);

                            }
                            if (f2.getState() == 1) {
                                f2.setIsVisible(1);
                            }
                        }
                        goTo();
                        break;
                    // Turns answer display on: the stored isSet3 becomes true and the header
                    // colours swap. The next page is updated as well as the current one because
                    // the pager has already built it. Pages built later get isSet3 through
                    // getItem.
                    case R.id.tvCommonTitleLayout_beijing:
                        if (mList.isEmpty()) {
                            break;
                        }
                        SPUtils.put("isSet3", true);
                        // On the last page there is no next fragment, so only the current one is
                        // updated.
                        if (itemPosition < mList.size() - 1) {
                            PracticeFragment2 practiceFragment2 = (PracticeFragment2) mList.get(itemPosition + 1);
                            practiceFragment2.setVisiableAnswer();
                        }
                        PracticeFragment2 practiceFragment2 = (PracticeFragment2) mList.get(itemPosition);
                        practiceFragment2.setVisiableAnswer();
                        tvCommonTitleLayout_dati.setBackgroundColor(0xffd7193c);
                        tvCommonTitleLayout_dati.setTextColor(0xffffffff);
                        tvCommonTitleLayout_beijing.setBackgroundColor(0xff51c280);
                        tvCommonTitleLayout_beijing.setTextColor(0xffffffff);
                        break;
                    // The reverse of the button above. It stores isSet3 false and hides the answer
                    // on the current and next pages.
                    case R.id.tvCommonTitleLayout_dati:
                        if (mList.isEmpty()) {
                            break;
                        }
                        SPUtils.put("isSet3", false);
                        if (itemPosition < (mList.size() - 1)) {
                            PracticeFragment2 practice = (PracticeFragment2) mList.get(itemPosition + 1);
                            practice.setGoneAnswer();
                        }
                        PracticeFragment2 practice = (PracticeFragment2) mList.get(itemPosition);
                        practice.setGoneAnswer();
                        tvCommonTitleLayout_dati.setBackgroundColor(0xff51c280);
                        tvCommonTitleLayout_dati.setTextColor(0xffffffff);
                        tvCommonTitleLayout_beijing.setBackgroundColor(0xffd7193c);
                        tvCommonTitleLayout_beijing.setTextColor(0xffffffff);
                        break;
                    // The eye toggle flips the answer on the current page only. isVisable records
                    // the state and is reset to hidden on every page change. Exam mode refuses it
                    // with a toast.
                    case R.id.rl_bottom_menu5:
                        if (mList.isEmpty()) {
                            break;
                        }
                        //答案
                        if(mol==1){
                            showToast("非练习模式下无法查看答案");
                            return;
                        }
                        if (isVisable) {
                            PracticeFragment2 practiceFragment22 = (PracticeFragment2) mList.get(itemPosition);
                            practiceFragment22.setGoneAnswer();
                            mBottom5.setImageResource(R.drawable.eyes_invisable);
                            isVisable = false;
                        } else {
                            isVisable = true;
                            PracticeFragment2 practiceFragment22 = (PracticeFragment2) mList.get(itemPosition);
                            practiceFragment22.setVisiableAnswer();
                            mBottom5.setImageResource(R.drawable.eyes_visable);
                        }
                        break;
                }
            }
        };
        //初始化
        if (SPUtils.getBoolean("isSet3")) {
            tvCommonTitleLayout_dati.setBackgroundColor(0xffe93131);
            tvCommonTitleLayout_dati.setTextColor(0xffffffff);
            tvCommonTitleLayout_beijing.setBackgroundColor(0xff51c280);
            tvCommonTitleLayout_beijing.setTextColor(0xffffffff);
        } else {
            tvCommonTitleLayout_dati.setBackgroundColor(0xff51c280);
            tvCommonTitleLayout_dati.setTextColor(0xffffffff);
            tvCommonTitleLayout_beijing.setBackgroundColor(0xffe93131);
            tvCommonTitleLayout_beijing.setTextColor(0xffffffff);
        }
        //答案解析
        rl_bottom_menu5.setOnClickListener(listener);
        //左
        mLeft.setOnClickListener(listener);
        //答题卡
        mAnswer.setOnClickListener(listener);
        //收藏
        mCollect.setOnClickListener(listener);
        //下一题
        mRight.setOnClickListener(listener);

        tvCommonTitleLayout_dati.setOnClickListener(listener);
        tvCommonTitleLayout_beijing.setOnClickListener(listener);
        // Source selection. Types 0, 1 and 2 load from HANDCONTENT, 4 from the local database, and
        // 5 from the model in the intent. Any other type loads chapter content, where vip "1"
        // papers first need a logged-in user whose stored user_vip is "1".
        if (type == 0 || type == 1 || type == 2) {
            RequestParams params = new RequestParams(CommonUrl.HANDCONTENT);
            params.addParameter("id", id);
            params.addParameter("type", type);
            params.addParameter("vip", vip);
            params.addHeader("token", (String) SPreferencesmyy.getData(this, "user_token", ""));
            getData(params);
        } else if (type == 4) {
            //离线题目
            try {
                getOfflineData();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        } else if (type == 5) {
            //收藏功能
            practiceModeModel = (PracticeModeModel) intent.getSerializableExtra("model");
            // An empty favourites list goes straight to getCollectData, which shows the
            // no-questions dialog. Otherwise get(0) is read here.
            if (practiceModeModel.getData().size() == 0) {
                getCollectData();
                return;
            }
            // For favourites, the first question's type label and favourite state are set here,
            // before getCollectData builds the pages.
            String tmtype = practiceModeModel.getData().get(0).getTmtype();
            ProID = practiceModeModel.getData().get(0).getId();
            //收藏
            isCollet(ProID, 1);

            if (tmtype.equals("1")) {
                mContent.setText("主观题");
            } else if (tmtype.equals("2") || tmtype.equals("8")) {
                mContent.setText("单项选择题");
            } else if (tmtype.equals("3") || tmtype.equals("5") || tmtype.equals("6")) {
                mContent.setText("多项选择题");
            } else if (tmtype.equals("4")) {
                mContent.setText("判断题");
            } else if (tmtype.equals("7")) {
                mContent.setText("填空题");
            }
            mContent.setVisibility(View.VISIBLE);
            getCollectData();
        } else {
            //章节练习
            RequestParams params = new RequestParams(CommonUrl.HEADURL + "paper/chapters/content");
            params.addHeader("token", (String) SPreferencesmyy.getData(this, "user_token", ""));
            params.addParameter("id", id);
            params.addParameter("classid", classID);
            params.addParameter("type", modelType);
            params.addParameter("vip", vip);
            // vip must be present on this path because equals is called on it. A paper with vip
            // other than "1" loads without any login check.
            if (vip.equals("1")) {
                // Not logged in (no stored user name) leads to the login prompt. Logged in without
                // VIP leads to the purchase prompt, which opens the main screen with chioceitem 2.
                // Neither prompt loads the questions.
                if (!TextUtils.isEmpty((String) SPreferencesmyy.getData(this, "user_userName", ""))) {
                    if (((String) SPreferencesmyy.getData(this, "user_vip", "")).equals("1")) {
                        getData(params);
                    } else {

                        new ConfirmDialog(PracticeModeActivity.this, new ConfirmDialogCallback() {
                            @Override
                            public void onSure() {
                                Intent intent = new Intent(PracticeModeActivity.this, MainActicityBottomMenu.class);
                                intent.putExtra("chioceitem", 2);
                                startActivity(intent);
                            }

                            @Override
                            public void onCancel() {

                            }
                        }).showCenter("您无权查看，请联系购买", "去购买");
                    }
                } else {
                    new ConfirmDialog(PracticeModeActivity.this, new ConfirmDialogCallback() {
                        @Override
                        public void onSure() {
                            Intent intent = new Intent(PracticeModeActivity.this, LoginAndRegisterActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).showCenter("您没有登陆会员哦~暂时不能查看", "去登陆");
                }
            } else {
                getData(params);

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == 100) {
                Intent intent = new Intent(mContext, PracticeModeActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", 0);
                mContext.startActivity(intent);
                finish();
            } else if (resultCode == 1000) {
                showCofim();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 开始计时
        startTime = System.currentTimeMillis();
        int itemPosition = SPUtils.getInt("practiceAnswer");
        if (itemPosition == 1) {
            //切换到第一页
            mViewPager.setCurrentItem(0);
        }
        // On the first start itemPosition is still 0, so this dialog shows only when returning
        // after leaving the first page. The check runs before cardPosition updates itemPosition.
        if (this.itemPosition != 0) {
            new ConfirmDialog(PracticeModeActivity.this, new ConfirmDialogCallback() {
                @Override
                public void onSure() {
                }

                @Override
                public void onCancel() {
                    showCofim();
                }
            }).showCancle("是否继续答题", "继续", "退出");
        }
        //切换到指定item
        int cardPosition = SPUtils.getInt("cardPosition", -1);
        if (cardPosition != -1) {
            this.itemPosition = cardPosition;
            mViewPager.setCurrentItem(this.itemPosition);
        }
        SPUtils.remove("cardPosition");
    }

    //自定义弹出窗口
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void showPopupWindow() {
        //加载布局文件
        View view = getLayoutInflater().inflate(R.layout.item_setting_pop, null);
        //创建PopupWindow对象，并设置宽、高。
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //支持返回键关闭弹窗
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // A background drawable lets the popup close on outside touches and the back key. The
        // translucent colour dims the screen behind it.
        mPopWindow.setBackgroundDrawable(dw);
        mPopWindow.setTouchable(true);
        mPopWindow.setOutsideTouchable(true);
        //获取弹窗界面控件
        mSeekBar = (SeekBar) view.findViewById(R.id.layout1_seekbar);
        mSwitch1 = (Switch) view.findViewById(R.id.layout2_switch);
        mSwitch2 = (Switch) view.findViewById(R.id.layout3_switch);
        mSwitch3 = (Switch) view.findViewById(R.id.layout4_switch);
        View views = (View) view.findViewById(R.id.view);
        //初始化界面数据
        mSeekBar.setProgress(getSystemBrightness());
        //在标题栏下方弹出
        View rootview = findViewById(R.id.appbar);
        mPopWindow.showAsDropDown(rootview, 80, 0, 0);
        //监听器
        views.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                changeAppBrightness(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // In exam mode switches 2 and 3 are disabled and isSet2 is stored as false. The lines
        // after this block run in every mode, so switch 1 is set up again there and its second
        // listener replaces the one set here.
        if (mol == 1) {
            mSwitch2.setEnabled(false);
            SPUtils.put("isSet2", false);
            isSet3 = (boolean) SPUtils.getBoolean("isSet3");
            mSwitch3.setEnabled(false);

            isSet1 = (boolean) SPUtils.getBoolean("isSet1");
            mSwitch1.setChecked(isSet1);
            mSwitch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        SPUtils.put("isSet1", isChecked);
                    } else {
                        SPUtils.put("isSet1", isChecked);
                    }
                }
            });
        }
        // Each switch starts from its stored value, and each change is written straight back to
        // SPUtils under the same key. Both branches of every listener store the new checked state.
        isSet1 = (boolean) SPUtils.getBoolean("isSet1");
        mSwitch1.setChecked(isSet1);
        mSwitch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SPUtils.put("isSet1", isChecked);
                } else {
                    SPUtils.put("isSet1", isChecked);
                }
            }
        });
        isSet2 = (boolean) SPUtils.getBoolean("isSet2");
        mSwitch2.setChecked(isSet2);
        mSwitch2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SPUtils.put("isSet2", isChecked);
                } else {
                    SPUtils.put("isSet2", isChecked);
                }
            }
        });
        isSet3 = (boolean) SPUtils.getBoolean("isSet3");
        mSwitch3.setChecked(isSet3);
        mSwitch3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SPUtils.put("isSet3", isChecked);
                } else {
                    SPUtils.put("isSet3", isChecked);
                }
            }
        });

    }

    /**
     * Offline source. It reads every saved row, takes the row at posi and parses its text as a
     * PracticeModeModel. Status 1 builds one page per question. Status 3 shows the purchase prompt
     * and builds nothing. Any other status leaves the pager empty.
     */
    private void getOfflineData() throws SQLException {
        mList.clear();
        List<DbUtilsModel> dbUtilsModels = mManager.queryAll();
        Gson gson = new Gson();
        String read = dbUtilsModels.get(posi).getText();
        gson.toJson(read);
        practiceModeModel = gson.fromJson(read, PracticeModeModel.class);
        // Only status 1 fills counts, labels and pages. The size of getData() sets the "/N" label,
        // the progress bar maximum and kscount together.
        if (practiceModeModel.getStatus() == 1) {

            kscount = String.valueOf(practiceModeModel.getData().size());
            mPage2.setText("/" + String.valueOf(practiceModeModel.getData().size()));
            mPb.setMax(practiceModeModel.getData().size());
            mPb.setProgress(1 / mPb.getMax() * 100);
            String tmtype = practiceModeModel.getData().get(0).getTmtype();
            ProID = practiceModeModel.getData().get(0).getId();

            // Favourite state for question 0 is requested before the pages exist. Later pages
            // refresh it in onPageSelected.
            isCollet(ProID, 1);
            if (tmtype.equals("1")) {
                mContent.setText("主观题");
            } else if (tmtype.equals("2") || tmtype.equals("8")) {
                mContent.setText("单项选择题");
            } else if (tmtype.equals("3") || tmtype.equals("5") || tmtype.equals("6")) {
                mContent.setText("多项选择题");
            } else if (tmtype.equals("4")) {
                mContent.setText("判断题");
            } else if (tmtype.equals("7")) {
                mContent.setText("填空题");
            }
            mContent.setVisibility(View.VISIBLE);
            if (practiceModeModel.getData().size() > 25) {
                for (int i = 0; i < 25; i++) {
                    Fragment fragment = new PracticeFragment2();
                    mList.add(fragment);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("practice", practiceModeModel);//practiceModeModel存入bundle
                    bundle.putInt("id", i);
                    // answer is -1 for every fragment here. MyAdapter.getItem later replaces these
                    // arguments with its own bundle, keyed by the page position.
                    bundle.putInt("answer", answer);
                    fragment.setArguments(bundle);
                }

                for (int i = 0; i < practiceModeModel.getData().size() - 25; i++) {
                    Fragment fragment = new PracticeFragment2();
                    mList.add(fragment);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("practice", practiceModeModel);
                    bundle.putInt("id", i);
                    bundle.putInt("answer", answer);
                    fragment.setArguments(bundle);
                }
            } else {
                for (int i = 0; i < practiceModeModel.getData().size(); i++) {
                    Fragment fragment = new PracticeFragment2();
                    mList.add(fragment);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("practice", practiceModeModel);
                    bundle.putInt("id", i);
                    bundle.putInt("answer", answer);
                    fragment.setArguments(bundle);
                }
            }
            // mList is the adapter's own list, so setData keeps the same reference.
            // notifyDataSetChanged makes the pager ask getCount again and build the new pages.
            adapter.setData(mList);//将所有fragment传入adapter，再在MyAdapter中取出fragment去渲染
            adapter.notifyDataSetChanged();
        } else if (practiceModeModel.getStatus() == 3) {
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
            }).showCenter("未参加培训或未购买VIP会员", "去购买");
            return;
        }
    }

    /**
     * Favourites source. An empty list shows the no-questions dialog and returns before get(0)
     * is read.
     */
    private void getCollectData() {
        // Pages are rebuilt from scratch each call, so calling it twice does not double the paper.
        mList.clear();
        if (practiceModeModel.getData().size() == 0) {
            new AlertDialog(PracticeModeActivity.this, new AlertDialogCallBack() {
                @Override
                public void onSure() {
                    finish();
                }
            }).showCenter("暂无试题", "确定");
            // The next button is disabled so it cannot start a hand-in while the "暂无试题" dialog is
            // waiting to close the screen.
            mTvMenu4.setEnabled(false);
            return;
        }
        // Same setup as the other loaders: count, "/N" label, progress maximum, type label of
        // question 0, then one fragment per question.
        kscount = String.valueOf(practiceModeModel.getData().size());
        mPage2.setText("/" + String.valueOf(practiceModeModel.getData().size()));
        mPb.setMax(practiceModeModel.getData().size());
        mPb.setProgress(1 / mPb.getMax() * 100);
        String tmtype = practiceModeModel.getData().get(0).getTmtype();
        if (tmtype.equals("1")) {
            mContent.setText("主观题");
        } else if (tmtype.equals("2") || tmtype.equals("8")) {
            mContent.setText("单项选择题");
        } else if (tmtype.equals("3") || tmtype.equals("5") || tmtype.equals("6")) {
            mContent.setText("多项选择题");
        } else if (tmtype.equals("4")) {
            mContent.setText("判断题");
        } else if (tmtype.equals("7")) {
            mContent.setText("填空题");
        }
        mContent.setVisibility(View.VISIBLE);
        if (practiceModeModel.getData().size() > 25) {
            for (int i = 0; i < 25; i++) {
                Fragment fragment = new PracticeFragment2();
                mList.add(fragment);
                Bundle bundle = new Bundle();
                bundle.putSerializable("practice", practiceModeModel);
                bundle.putInt("id", i);
                bundle.putInt("answer", answer);
                fragment.setArguments(bundle);
            }
            for (int i = 0; i < practiceModeModel.getData().size() - 25; i++) {
                Fragment fragment = new PracticeFragment2();
                mList.add(fragment);
                Bundle bundle = new Bundle();
                bundle.putSerializable("practice", practiceModeModel);
                bundle.putInt("id", i);
                bundle.putInt("answer", answer);
                fragment.setArguments(bundle);
            }
        } else {
            for (int i = 0; i < practiceModeModel.getData().size(); i++) {
                Fragment fragment = new PracticeFragment2();
                mList.add(fragment);
                Bundle bundle = new Bundle();
                bundle.putSerializable("practice", practiceModeModel);
                bundle.putInt("id", i);
                bundle.putInt("answer", answer);
                fragment.setArguments(bundle);
            }
        }
        adapter.setData(mList);//将list传入adapter
        adapter.notifyDataSetChanged();
    }


    private void getData(RequestParams params) {
        // The progress dialog is shown before the request and dismissed in every callback path,
        // whether the request succeeds, fails or is cancelled.
        showProgressDialog();
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                dismissProgressDialog();
                mList.clear();
                Gson gson = new Gson();
                Log.d("ddddddddddd", s);
                // The reply body becomes the model that every page reads. Status 3 shows the
                // server's message in a dialog whose button closes the screen, and no pages are
                // built.
                practiceModeModel = gson.fromJson(s, PracticeModeModel.class);
                if (practiceModeModel.getStatus() == 3) {
                    new AlertDialog(mContext, new AlertDialogCallBack() {
                        @Override
                        public void onSure() {
                            finish();
                        }
                    }).showCenter(practiceModeModel.getMsg(), "关闭");
                    return;
                }
                // An empty question list shows "暂无试题" and disables the next button. Returning here
                // skips the get(0) reads below.
                if (practiceModeModel.getData().size() == 0) {
                    new AlertDialog(PracticeModeActivity.this, new AlertDialogCallBack() {
                        @Override
                        public void onSure() {
                            finish();
                        }
                    }).showCenter("暂无试题", "确定");
                    mTvMenu4.setEnabled(false);
                    return;
                }
                String tmtype = practiceModeModel.getData().get(0).getTmtype();
                ProID = practiceModeModel.getData().get(0).getId();

                //收藏
                isCollet(ProID, 1);

                if (tmtype.equals("1")) {
                    mContent.setText("主观题");
                } else if (tmtype.equals("2") || tmtype.equals("8")) {
                    mContent.setText("单项选择题");
                } else if (tmtype.equals("3") || tmtype.equals("5") || tmtype.equals("6")) {
                    mContent.setText("多项选择题");
                } else if (tmtype.equals("4")) {
                    mContent.setText("判断题");
                } else if (tmtype.equals("7")) {
                    mContent.setText("填空题");
                }
                mContent.setVisibility(View.VISIBLE);
                kscount = String.valueOf(practiceModeModel.getData().size());
                mPage2.setText("/" + String.valueOf(practiceModeModel.getData().size()));
                mPb.setMax(practiceModeModel.getData().size());
                mPb.setProgress(1 / mPb.getMax() * 100);
                if (practiceModeModel.getData().size() > 25) {
                    for (int i = 0; i < 25; i++) {
                        Fragment fragment = new PracticeFragment2();
                        mList.add(fragment);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("practice", practiceModeModel);
                        bundle.putInt("id", i);
                        bundle.putInt("answer", answer);
                        // Each fragment also gets the stored isSet3, so it can open with the
                        // answer already shown or hidden.
                        bundle.putBoolean("isSet3", (Boolean) SPUtils.getBoolean("isSet3"));
                        fragment.setArguments(bundle);
                    }
                    for (int i = 0; i < practiceModeModel.getData().size() - 25; i++) {
                        Fragment fragment = new PracticeFragment2();
                        mList.add(fragment);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("practice", practiceModeModel);
                        bundle.putInt("id", i);
                        bundle.putInt("answer", answer);
                        bundle.putBoolean("isSet3", (Boolean) SPUtils.getBoolean("isSet3"));
                        fragment.setArguments(bundle);
                    }
                } else {
                    for (int i = 0; i < practiceModeModel.getData().size(); i++) {
                        Fragment fragment = new PracticeFragment2();
                        mList.add(fragment);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("practice", practiceModeModel);
                        bundle.putInt("id", i);
                        bundle.putInt("answer", answer);
                        bundle.putBoolean("isSet3", (Boolean) SPUtils.getBoolean("isSet3"));
                        fragment.setArguments(bundle);
                    }
                }

                // The pages are published only after mList is complete, so the pager never sees a
                // half-built list.
                adapter.setData(mList);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                dismissProgressDialog();
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                dismissProgressDialog();
            }

            @Override
            public void onFinished() {
                dismissProgressDialog();
            }
        });
    }

    //收藏接口
    private void doCollet(int ProID, int id) {
        RequestParams params = new RequestParams(CommonUrl.USERFAVORITE);
        params.addHeader("token", (String) SPreferencesmyy.getData(this, "user_token", ""));
        params.addParameter("ProID", ProID);
        params.addParameter("ChannelID", 9);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    //是否收藏
    private void isCollet(int ProID, int id) {
        RequestParams params = new RequestParams(CommonUrl.USERISFAVORITE);
        params.addHeader("token", (String) SPreferencesmyy.getData(this, "user_token", ""));
        params.addParameter("ProID", ProID);
        params.addParameter("ChannelID", 9);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Gson gson = new Gson();
                StringModel stringModel = gson.fromJson(s, StringModel.class);//fromJson：json转对象
                // The code treats the reply "收藏" as "not yet a favourite" and "取消收藏" as "already a
                // favourite". A toggle (id 2) flips the label to the opposite state. Any other
                // message leaves the button as it was.
                if (stringModel.getMsg().equals("收藏")) {
                    if (id == 2) {
                        showToast("收藏成功");
                        doCollet(ProID, 9);
                        mCollenTV.setText("已收藏");
                        mCollectImg.setImageResource(R.drawable.shoucang_check);
                    } else {
                        mCollenTV.setText("收藏");
                        mCollectImg.setImageResource(R.drawable.shoucang_ischeck);
                    }
                } else if (stringModel.getMsg().equals("取消收藏")) {
                    if (id == 2) {
                        showToast("取消收藏");
                        mCollenTV.setText("收藏");
                        doCollet(ProID, 9);
                        mCollectImg.setImageResource(R.drawable.shoucang_ischeck);
                    } else {
                        mCollenTV.setText("已收藏");
                        mCollectImg.setImageResource(R.drawable.shoucang_check);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //获取系统亮度
    private int getSystemBrightness() {
        int systemBrightness = 0;
        try {
            systemBrightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return systemBrightness;
    }

    //调节当前窗口亮度
    public void changeAppBrightness(int brightness) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        if (brightness == -1) {
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        } else {
            if (brightness <= 0) {
                brightness = 1;
            }
            lp.screenBrightness = brightness / 255f;
        }
        window.setAttributes(lp);
    }

    /**
     * Zero-based index of the page on screen. The page listener and the answer-card return update
     * it, and the answer buttons and onResume read it.
     */
    private int itemPosition = 0;
    /**
     * State of the eye toggle for the current page. It is reset to false on each page change.
     */
    private boolean isVisable = false;

    /**
     * Serves the fragments in mList to the pager. Each fragment gets fresh arguments keyed by its
     * position. Pages are hidden instead of detached, so every fragment keeps its answer state for
     * scoring.
     */
    class MyAdapter extends FragmentPagerAdapter {

        private List<Fragment> data;

        /**
         * Replaces the backing list. The loaders pass mList itself, so the adapter and the
         * activity share one list.
         */
        public void setData(List<Fragment> data) {
            this.data = data;
        }

        public MyAdapter(FragmentManager fm, List<Fragment> data) {
            super(fm);
            this.data = data;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = data.get(position);//取出fragment
            Bundle bundle = new Bundle();          //添加参
            bundle.putSerializable("practice", practiceModeModel);//练习模式model
            bundle.putInt("id", position);
            bundle.putInt("answer", answer);
            bundle.putBoolean("isSet3", (Boolean) SPUtils.getBoolean("isSet3"));
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Fragment instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            getSupportFragmentManager().beginTransaction().show(fragment).commit();
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            Fragment fragment = data.get(position);
            getSupportFragmentManager().beginTransaction().hide(fragment).commit();
        }

    }

    /**
     * Moves to the next page. On the last page it builds the result directly, without the
     * confirmation dialog, and saves the score as showCofim does.
     */
    private void goTo() {
        // Advances one page when there is a next one. On the last page it only arms isIntent.
        if (mViewPager.getCurrentItem() < mList.size() - 1) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
        } else {
            // isIntent is set on the last page (or by the countdown at zero) and is cleared again
            // before finish(), so the block below runs once per tap on the last page.
            this.isIntent = true;
        }

        // After a countdown timeout this block runs even when the pager also moved forward. For
        // example, at page 3 of 10 the pager advances and the paper is handed in anyway.
        if (isIntent) {
            if (mList.size() > 0) {
                long endTime = System.currentTimeMillis();
                // Elapsed time in milliseconds since the last onResume, passed to the result
                // screen as "time".
                long time = endTime - startTime;
                Map<Integer, Integer> map2 = new HashMap<>();
                float zongfen = 0;
                String ans = "";
                int right = 0;
                for (int i = 0; i < mList.size(); i++) {
                    PracticeFragment2 f2 = (PracticeFragment2) mList.get(i);
                    // isTrue() == 0 counts as correct. Each correct question adds its tmfs, parsed
                    // as a float. With tmfs "2", "2" and "5" and questions 1 and 3 correct,
                    // zongfen is 7.0 and right is 2.
                    if (f2.isTrue() == 0) {
                        zongfen += Float.valueOf(practiceModeModel.getData().get(i).getTmfs());
                        right++;
                    }
                    int answer2 = f2.isTrue();
                    map2.put(i, answer2);
                    if (f2.getAns() != null) {
                        // Answers are joined with the "##@##" separator and keep a trailing one:
                        // answers A and B give "A##@##B##@##". Questions whose getAns is null add
                        // nothing.
                        ans += f2.getAns() + "##@##";
                    }
                }
                Intent it = new Intent(this, NewPracticeResultActivity.class);
                it.putExtra("title", title);
                it.putExtra("time", time);
                it.putExtra("size", mList.size());
                it.putExtra("isTrue", (Serializable) map2);
                it.putExtra("type", type);
                it.putExtra("modelType", modelType);
                it.putExtra("vip", vip);
                it.putExtra("id", id);
                it.putExtra("classID", classID);
                it.putExtra("error", 0);
                it.putExtra("sjzf", sjzf);
                it.putExtra("zongfen", zongfen);
                startActivity(it);
                // isIntent is cleared before finish(). The result screen has already been started,
                // so the save below runs after the hand-off.
                isIntent = false;
                finish();
                String score = CommonUtil.formatDoubleZero(zongfen);
                // The save target depends on type. Types 0–2 use the paper id. Type 3 uses "-1"
                // when vip is "0" and "-2" otherwise. Types 4, 5 and chapter papers are not saved
                // here.
                if (type == 0 || type == 1 || type == 2) {
                    saveScore(id, ans, score, kssj, right);
                } else if (type == 3) {
                    saveScore(vip.equals("0") ? "-1" : "-2", ans, score, kssj, right);
                }
            } else {
                showToast("没有题目");
            }
        }
    }

    /**
     * 返回键弹出交卷确认
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key opens the hand-in dialog and consumes the event, so the screen stays open
        // until the user chooses in the dialog.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mViewPager.getCurrentItem() < mList.size()) {
            showCofim();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Posts the result for a paper: kscount is the question count, ksright is passed in by the
     * caller. The response is parsed but not used.
     */
    private void saveScore(String sjid, String remark, String score, String kssj, int ksright) {
        // Sends the result as POST body fields with the stored user token. kscount is whatever the
        // last loader stored.
        RequestParams params = new RequestParams(CommonUrl.HEADURL + "paper/save/sjScore");
        params.addHeader("token", (String) SPreferencesmyy.getData(this, "user_token", ""));
        params.addBodyParameter("sjid", sjid);
        params.addBodyParameter("remark", remark);
        params.addBodyParameter("score", score);
        params.addBodyParameter("kssj", kssj);
        params.addBodyParameter("kscount", kscount);
        params.addBodyParameter("ksright", "" + ksright);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Gson gson = new Gson();
                // The reply is parsed but nothing happens after it, and the error paths are empty,
                // so a failed save is silent.
                StringModel model = gson.fromJson(s, StringModel.class);

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Asks before handing in. With no questions it simply closes the screen. Otherwise it builds
     * the same result as goTo once the user confirms "现在交卷", while "继续作答" just closes the dialog.
     */
    private void showCofim() {
        //当前页数
        if (mList.size() > 0) {
            int size = practiceModeModel.getData().size();
            // The current page comes from the page label. It is compared with the model's question
            // count to choose the dialog text.
            Integer integer = Integer.valueOf(mPage1.getText().toString());
            if (integer == size) {
                new ConfirmDialog(this, new ConfirmDialogCallback() {
                    @Override
                    public void onSure() {
                        String ans = "";
                        //结束总时间
                        long endTime = System.currentTimeMillis();
                        //总时间 除以1000表示秒
                        long time = endTime - startTime;
                        Map<Integer, Integer> map2 = new HashMap<>();
                        //答对题目的分数
                        float zongfen = 0;
                        for (int i = 0; i < mList.size(); i++) {
                            PracticeFragment2 f2 = (PracticeFragment2) mList.get(i);
                            if (f2.isTrue() == 0) {//0表示答对
                                zongfen += Float.valueOf(practiceModeModel.getData().get(i).getTmfs());
                            }
                            int answer2 = f2.isTrue();//是否正确 1。0
                            map2.put(i, answer2);//存入集合，题号，题目状态
                            if (f2.getAns() != null) {
                                String text = f2.getAns() + "##@##";
                                ans += text;
                            }
                        }
                        Log.d("dddddd", ans);
                        Intent it = new Intent(PracticeModeActivity.this, NewPracticeResultActivity.class);
                        it.putExtra("title", title);
                        it.putExtra("time", time); //单位毫秒
                        it.putExtra("size", mList.size());//总题数
                        it.putExtra("isTrue", (Serializable) map2);//题号和答题状态
                        it.putExtra("type", type);
                        it.putExtra("modelType", modelType);
                        it.putExtra("vip", vip);
                        it.putExtra("id", id);
                        it.putExtra("classID", classID);
                        it.putExtra("error", 0);
                        it.putExtra("sjzf", sjzf); //总分
                        it.putExtra("zongfen", zongfen);//答对得分
                        startActivity(it);//进入结果页面

                        isIntent = false;
                        finish();

                        // right is counted again from the map: every entry equal to 0 is a correct
                        // answer. It is the same count that goTo keeps while scoring.
                        int right = 0;
                        Iterator<Map.Entry<Integer, Integer>> iter = map2.entrySet().iterator();
                        while (iter.hasNext()) {
                            Map.Entry<Integer, Integer> entry = iter.next();
                            int key = entry.getKey();
                            Integer val = entry.getValue();
                            if (val == 0) {
                                right++;//答对题数
                            }
                        }
                        // The score sent is the earned zongfen, formatted.
                        String score = CommonUtil.formatDoubleZero(zongfen);
                        // Same save rule as goTo: types 0–2 save under the paper id, and type 3
                        // under "-1" or "-2" depending on vip.
                        if (type == 0 || type == 1 || type == 2) {
                            saveScore(id, ans, score, kssj, right);//保存成绩
                        } else if (type == 3) {//考试，type=3
                            if (vip.equals("0")) {//判断是否为0，
                                saveScore("-1", ans, score, kssj, right);
                            } else {
                                saveScore("-2", ans, score, kssj, right);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }).showCancle("确定要交卷吗？", "现在交卷", "继续作答");
            } else {
                // sheng counts the pages after the current one, not questions left unanswered.
                // With 20 questions and page 7 on screen, the dialog says 13 remain.
                int sheng = size - integer;
                new ConfirmDialog(this, new ConfirmDialogCallback() {
                    @Override
                    public void onSure() {
                        String ans = "";
                        //结束总时间
                        long endTime = System.currentTimeMillis();
                        //总时间 除以1000表示秒
                        long time = endTime - startTime;
                        Map<Integer, Integer> map2 = new HashMap<>();
                        //答对题目的分数
                        float zongfen = 0;
                        for (int i = 0; i < mList.size(); i++) {
                            PracticeFragment2 f2 = (PracticeFragment2) mList.get(i);
                            if (f2.isTrue() == 0) {//0表示答对
                                zongfen += Float.valueOf(practiceModeModel.getData().get(i).getTmfs());
                            }
                            int answer2 = f2.isTrue();//是否正确 1。0
                            map2.put(i, answer2);//存入集合，题号，题目状态

                            if (f2.getAns() != null) {
                                String text = f2.getAns() + "##@##";
                                ans += text;
                            }
                        }
                        Log.d("dddddd", ans);
                        Intent it = new Intent(PracticeModeActivity.this, NewPracticeResultActivity.class);
                        it.putExtra("title", title);
                        it.putExtra("time", time); //单位毫秒
                        it.putExtra("size", mList.size());//总题数
                        it.putExtra("isTrue", (Serializable) map2);//题号和答题状态
                        it.putExtra("type", type);
                        it.putExtra("modelType", modelType);
                        it.putExtra("vip", vip);
                        it.putExtra("id", id);
                        it.putExtra("classID", classID);
                        it.putExtra("error", 0);
                        it.putExtra("sjzf", sjzf); //总分
                        it.putExtra("zongfen", zongfen);//答对得分
                        startActivity(it);//进入结果页面

                        isIntent = false;
                        finish();

                        int right = 0;
                        Iterator<Map.Entry<Integer, Integer>> iter = map2.entrySet().iterator();
                        while (iter.hasNext()) {
                            Map.Entry<Integer, Integer> entry = iter.next();
                            int key = entry.getKey();
                            Integer val = entry.getValue();
                            if (val == 0) {
                                right++;//答对题数
                            }
                        }
                        String score = CommonUtil.formatDoubleZero(zongfen);
                        if (type == 0 || type == 1 || type == 2) {
                            saveScore(id, ans, score, kssj, right);//保存成绩
                        } else if (type == 3) {//考试，type=3
                            if (vip.equals("0")) {//判断是否为0，
                                saveScore("-1", ans, score, kssj, right);
                            } else {
                                saveScore("-2", ans, score, kssj, right);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }).showCancle("还有" + sheng + "题未作答，确定要交卷吗？", "现在交卷", "继续作答");
            }

        } else {
            // No questions loaded, so there is nothing to hand in and the screen just closes.
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no tick runs goTo after the screen is gone. practiceAnswer is set
        // to -1 so the next onResume does not jump to page one.
        timer.cancel();
        SPUtils.put("practiceAnswer", -1);
    }

    /**
     * Counts correct and wrong answers over all pages and returns them as {correct, wrong}.
     * isTrue() 0 counts as correct, 1 as wrong, and any other value in neither. For the states 0,
     * 1, 0, -1 the result is {2, 1}.
     */
    public int[] setDuiCuoGeShu() {
        //对了几个
        ArrayList<Integer> map = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            PracticeFragment2 fragment2 = (PracticeFragment2) mList.get(i);
            int answer = fragment2.isTrue();
            map.add(answer);
        }
        int dui = 0;
        int cuo = 0;
        for (int i = 0; i < map.size(); i++) {
            if (map.get(i) == 1) {
                cuo++;
            } else if (map.get(i) == 0) {
                dui++;
            }
        }
        int[] result = {dui, cuo};
        return result;
    }
}
