/*
 * Shows one question from a PracticeModeModel list as a page of a PracticeModeActivity, and grades
 * the user's taps on its options. onCreateView reads the model and the list index from the
 * arguments, binds the views and wires one shared click listener. It then calls getData, which
 * fills the option labels from the question text, sets the rows and answer text for each type, and
 * builds the request params; onResume runs getData again. Each option tap writes the picked
 * letters into mAnswer and ans, then getTrue compares them with mTrue, sets isTrue and, for most
 * wrong answers, sends a GET request. Types "3", "5" and "6" collect letters over several taps,
 * while the other types lock every option after one tap. The preferences isSet1, isSet2 and isSet3
 * decide whether a tap moves the pager on and whether the explanation panel mView and the counts
 * from setDuiCuo appear.
 */
package com.oblarel.NewCloudApp.jiuwei37726.fragement.newfragment;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseFragement;
import com.oblarel.NewCloudApp.jiuwei37726.activity.RealQuestion.ErrorActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.RealQuestion.NotesActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.RealQuestion.PracticeModeActivity;
import com.oblarel.NewCloudApp.jiuwei37726.model.PracticeModeModel;
import com.oblarel.NewCloudApp.jiuwei37726.util.GlideUtils;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPUtils;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Subclass of BaseFragement. The mContext, getScreenWidth and getScreenHeight used in getData are
 * not declared here, so they come from that base class.
 */
public class PracticeFragment2 extends BaseFragement {

    /**
     * Inflated at most once per instance. Later onCreateView calls return the same view tree after
     * detaching it from any earlier parent.
     */
    private View mRootView;
    /**
     * Read from the "practice" argument in onCreateView. Every lookup below goes through
     * getData().get(position), so position must be a valid index into that list or the call throws
     * IndexOutOfBoundsException.
     */
    private PracticeModeModel practiceModeModel;
    /**
     * position is overwritten by the "id" argument, which is used as a list index. isTrue is -1
     * until getTrue first grades, then 0 for right and 1 for wrong. It keeps its last value
     * whenever mAnswer reads "未作答".
     */
    private int position = 0, isTrue = -1;
    //服务器答案
    private TextView mTrue;
    //我选择的答案
    private TextView mAnswer;
    /**
     * 回答正确
     */
    private TextView mTextView;
    /**
     * Receives the question's getTitle text in getData.
     */
    private TextView mTitle;
    /**
     * Mirrors the int preference "practiceAnswer" in onResume. Only the value 1 has an effect: it
     * locks all six rows and shows mView.
     */
    private int mAnswer1 = -1;
    private String ans;
    /**
     * mA to mF are the option label texts filled by getData and recoloured in the set2
     * wrong-answer branches. mDuiGeShu and mCuoGeShu show the two counts from setDuiCuo.
     */
    private TextView mA, mB, mC, mD, mE, mF, mCuoGeShu, mDuiGeShu;
    /**
     * mAnswerImg shows the picture question and is resized in getData. star1 to star5 show the
     * difficulty level chosen in onCreateView.
     */
    private ImageView mAnswerImg, star1, star2, star3, star4, star5;
    /**
     * Option buttons for picture questions. There are only four of them, A to D, and the listener
     * handles them apart from the text rows.
     */
    private TextView mAnswerImgA, mAnswerImgB, mAnswerImgC, mAnswerImgD;
    /**
     * Letter badges of the six text rows. They turn yellow, green or red as the user picks, and
     * for type "4" they turn into tick and cross icons. nandianzhishu shows the difficulty as
     * text.
     */
    private TextView mAnswerA, mAnswerB, mAnswerC, mAnswerD, mAnswerE, mAnswerF, nandianzhishu;
    /**
     * Shows getDajs rendered from HTML, or "暂无详解" when that field is empty.
     */
    private TextView mDajs;
    /**
     * The panel revealed in set2 mode after a tap, at creation when set3 is on, and by
     * setVisiableAnswer or onResume. Only setGoneAnswer hides it again.
     */
    private RelativeLayout mView;
    /**
     * state turns from 0 to 1 only on the multi-select paths. isVisible is set from outside, and
     * only the value 1 is tested. isGoTo is set to 1 by the auto-advance logic and is never set
     * back to 0 in this class.
     */
    private int state = 0, isVisible = 0, isGoTo = 0;
    /**
     * set1, set2 and set3 are read from SPUtils in onCreateView and read again at the start of
     * every click. isVisiable only records the last visibility hint.
     */
    private boolean set1, set2, set3, isVisiable;
    /**
     * The type label chosen by tmtype in getData. It stays null for any tmtype other than "1" to
     * "8".
     */
    private String pho;
    /**
     * A second row of difficulty icons that always gets the same images as star1 to star5.
     */
    private ImageView nanduzhishu_first,nanduzhishu_second,nanduzhishu_third,nanduzhishu_fourth,nanduzhishu_fifth;
    /**
     * dacuolv shows a percentage and zongdaci shows the total count followed by "次". Both are set
     * only when the question has at least one recorded attempt.
     */
    private TextView dacuolv,zongdaci;

    /**
     * Returns 1 once a tap moved the pager (rows A to D) or found it already on the last page
     * (rows E and F). Otherwise it returns 0.
     */
    public int getIsGoTo() {
        return isGoTo;
    }

    /**
     * Only the value 1 changes behaviour: multi-select taps then lock the options instead of
     * recording a letter.
     */
    public void setIsVisible(int isVisible) {
        this.isVisible = isVisible;
    }

    /**
     * Null until getData has run and for tmtype values outside "1" to "8".
     */
    public String getPho() {
        return pho;
    }

    /**
     * Only stores the index. The views keep showing the earlier question until getData runs again,
     * as it does in onResume.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Returns mView, which is null until onCreateView has run.
     */
    public RelativeLayout getRelativeLayout() {
        return mView;
    }

    /**
     * Returns 1 after the first recorded multi-select pick, and 0 otherwise.
     */
    public int getState() {
        return state;
    }

    /**
     * Returns the latest "<id>@#@<letters>" string, or null if nothing has been tapped yet.
     */
    public String getAns() {
        return ans;
    }

    /**
     * Adds nothing beyond the base class call.
     */
    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Runs once per view creation and must finish before any click, because it builds params
     * through getData and binds every view the listener touches.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent gives the view no layout parent here. The fragment
        // machinery attaches it after this method returns.
        if (mRootView == null)
            mRootView = inflater.inflate(R.layout.fragment_practice, null);
        // A view that still has a parent cannot be added to another container, since
        // ViewGroup.addView throws IllegalStateException. Detaching first lets the cached
        // mRootView be reused.
        if (mRootView.getParent() != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);//从父view中移除
        }
        //用户根据自己选择的答案
        mAnswer = mRootView.findViewById(R.id.fragment_practice_my);
        //服务器的答案
        mTrue = mRootView.findViewById(R.id.fragment_practice_true);
        //题目
        mTitle = mRootView.findViewById(R.id.fragment_practice_content);
        // mView is the explanation panel that set2, set3, onResume and setVisiableAnswer reveal.
        mView = mRootView.findViewById(R.id.fragment_layout);
        mAnswerA = mRootView.findViewById(R.id.imga);
        mAnswerB = mRootView.findViewById(R.id.imgb);
        mAnswerC = mRootView.findViewById(R.id.imgc);
        mAnswerD = mRootView.findViewById(R.id.imgd);
        mAnswerE = mRootView.findViewById(R.id.imge);
        mAnswerF = mRootView.findViewById(R.id.imgf);
        // These two counters are filled only by setDuiCuo from the activity's totals.
        mDuiGeShu = mRootView.findViewById(R.id.dui_geshu);
        mCuoGeShu = mRootView.findViewById(R.id.cuo_geshu);
        // The A to D buttons used when the question is shown as a picture. They get their own
        // cases in the listener.
        mAnswerImgA = mRootView.findViewById(R.id.layout1_imga);
        mAnswerImgB = mRootView.findViewById(R.id.layout1_imgb);
        mAnswerImgC = mRootView.findViewById(R.id.layout1_imgc);
        mAnswerImgD = mRootView.findViewById(R.id.layout1_imgd);
        mAnswerImg = mRootView.findViewById(R.id.webview);
        // The cast throws ClassCastException unless the host is a PracticeModeActivity. The
        // listener below captures this reference to reach the ViewPager.
        final PracticeModeActivity activity = (PracticeModeActivity) getActivity();
        // These initial reads serve the set3 check further down. The listener reads all three
        // again on every tap, so a preference changed later takes effect on the next tap.
        set1 = SPUtils.getBoolean("isSet1");
        set2 = SPUtils.getBoolean("isSet2");
        set3 = SPUtils.getBoolean("isSet3");
        // One listener serves the option rows, the image buttons, the notes button and both error
        // buttons. It dispatches on the id of the tapped view.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Drawable drawable = getResources().getDrawable(R.drawable.icon_duigou);
                Drawable drawable2 = getResources().getDrawable(R.drawable.icon_cha);
                drawable.setBounds(0, 0, 50, 50);
                drawable2.setBounds(0, 0, 50, 50);
                // Reread here so that an auto-advance or explanation setting changed elsewhere
                // applies to this tap.
                set1 = SPUtils.getBoolean("isSet1");
                set2 = SPUtils.getBoolean("isSet2");
                set3 = SPUtils.getBoolean("isSet3");
                switch (v.getId()) {
                    // Picture question, option A. Multi-select types add A to the pick set; any
                    // other type grades A at once and locks all four buttons.
                    case R.id.layout1_imga:
                        // Types "3", "5" and "6" take several letters. Each tap adds one letter
                        // and grades the whole set built so far.
                        if (practiceModeModel.getData().get(position).getTmtype().equals("3") || practiceModeModel.getData().get(position).getTmtype().equals("5") || practiceModeModel.getData().get(position).getTmtype().equals("6")) {
                            if (isVisible == 1) {//无解析
                                // With isVisible at 1, a tap records nothing and just freezes the
                                // four buttons.
                                mAnswerImgA.setEnabled(false);
                                mAnswerImgB.setEnabled(false);
                                mAnswerImgC.setEnabled(false);
                                mAnswerImgD.setEnabled(false);
                            } else {
                                // The test runs on the displayed answer text. A letter that is
                                // already shown only has its own button disabled, so mList never
                                // gets the same letter twice.
                                if (mAnswer.getText().toString().contains("A")) {
                                    mAnswerImgA.setEnabled(false);
                                } else {
                                    // All four buttons are re-enabled so the user can keep adding
                                    // other letters after this one.
                                    mAnswerImgA.setEnabled(true);
                                    mAnswerImgB.setEnabled(true);
                                    mAnswerImgC.setEnabled(true);
                                    mAnswerImgD.setEnabled(true);
                                    // Yellow marks a picked letter. Multi-select picks are never
                                    // turned green or red in this listener.
                                    mAnswerImgA.setBackgroundResource(R.drawable.practice_yellow_shape);
                                    // mList keeps every letter picked so far. For example, tapping
                                    // D then B gives [D] and then [B, D].
                                    mList.add("A");
                                    moreString = "";
                                    // Sorting puts the letters in alphabetical order. Picks made
                                    // in any order then match an answer such as "A,C", which
                                    // getTrue compares as "AC".
                                    Collections.sort(mList, Collator.getInstance(Locale.ENGLISH));//按字母顺序排序
                                    for (int i = 0; i < mList.size(); i++) {//拼接
                                        moreString += mList.get(i);
                                    }
                                    // The text must be set before getTrue runs, because getTrue
                                    // reads mAnswer, not moreString.
                                    mAnswer.setText(moreString);
                                    // Uses the sorted string. With id 42 and picks C then A, ans
                                    // ends as "42@#@AC".
                                    ans = practiceModeModel.getData().get(position).getId() + "@#@" + moreString;
                                    getTrue();
                                    // mTextView is bound in onCreateView after getData, which is
                                    // still before any click can reach this line.
                                    if (isTrue == 0) {//正确
                                        mTextView.setText("回答正确");
                                        mAnswer.setTextColor(getResources().getColor(R.color.colorBrightGreen));
                                    } else {
                                        mTextView.setText("回答错误");
                                        mAnswer.setTextColor(getResources().getColor(R.color.colorIndexAnimCircle));
                                    }
                                    // Set after every recorded pick, whether the set is right or
                                    // wrong so far.
                                    state = 1;
                                }
                            }
                        } else {
                            // Auto-advance moves the pager only when there is a next page. With 10
                            // questions and cur at 9, nothing moves and isGoTo stays unchanged.
                            if (set1) {
                                int cur = activity.getViewPager().getCurrentItem();
                                if (cur < practiceModeModel.getData().size() - 1) {
                                    activity.getViewPager().setCurrentItem(cur + 1);
                                    isGoTo = 1;
                                }
                            }

                            // Disabled right away, before grading. The whole group is disabled
                            // again at the end of this branch.
                            mAnswerImgA.setEnabled(false);

                            // A judgement question shows "对" for option A, but ans below still
                            // records the letter "A".
                            if (practiceModeModel.getData().get(position).getTmtype().equals("4")) {
                                mAnswer.setText("对");
                            } else {
                                mAnswer.setText("A");
                            }
                            // A single tap always replaces ans with exactly one letter, so a
                            // repeat tap cannot build up a pick set.
                            ans = practiceModeModel.getData().get(position).getId() + "@#@" + "A";
                            // For type "4", mTrue shows "对" when getAnswer is "1". Tapping A then
                            // sets isTrue to 0, because "对" equals "对".
                            getTrue();
                            if (isTrue == 0) {//正确
                                mTextView.setText("回答正确");
                                mAnswer.setTextColor(getResources().getColor(R.color.colorBrightGreen));
                                if (practiceModeModel.getData().get(position).getTmtype().equals("4")) {
                                    // Judgement answers use the true_iv and false_iv images
                                    // instead of the coloured shapes.
                                    mAnswerImgA.setBackgroundResource(R.drawable.true_iv);
                                } else {
                                    if (set2) {//精讲模式
                                        mAnswerImgA.setBackgroundResource(R.drawable.practice_green_shape);
                                    } else {
                                        mAnswerImgA.setBackgroundResource(R.drawable.practice_green_shape);
                                    }
                                    Log.e("=====点击成功", "点击成功");
                                }
                            } else {//错误

                                mTextView.setText("回答错误");
                                mAnswer.setTextColor(getResources().getColor(R.color.colorIndexAnimCircle));
                                if (practiceModeModel.getData().get(position).getTmtype().equals("4")) {
                                    mAnswerImgA.setBackgroundResource(R.drawable.false_iv);
                                } else {
                                    // The correct option is highlighted only when getAnswer is
                                    // exactly one of B, C or D. A value such as "B,C" matches no
                                    // branch, so only the red mark on A is shown.
                                    if (set2) {//1.精讲模式
                                        String answer = practiceModeModel.getData().get(position).getAnswer();
                                        if (answer.equals("B")) {
                                            mAnswerImgB.setBackgroundResource(R.drawable.practice_green_shape);

                                            // The text colour that goes with practice_green_shape
                                            // in every branch of this listener.
                                            mB.setTextColor(0xFF70C386);
                                        } else if (answer.equals("C")) {
                                            mAnswerImgC.setBackgroundResource(R.drawable.practice_green_shape);
                                            mC.setTextColor(0xFF70C386);
                                        } else if (answer.equals("D")) {
                                            mAnswerImgD.setBackgroundResource(R.drawable.practice_green_shape);
                                            mD.setTextColor(0xFF70C386);
                                        }
                                        // The picked option is marked red after the green one, so
                                        // the user's choice always ends up red here.
                                        mAnswerImgA.setBackgroundResource(R.drawable.practice_red_shape);
                                        mA.setTextColor(0xFFE2674F);

                                    } else {
                                        mAnswerImgA.setBackgroundResource(R.drawable.practice_red_shape);
                                    }
                                    Log.e("=====点击成功", "点击成功");
                                }


                            }
                            // The panel is revealed after grading on this path. setDuiCuo then
                            // pulls fresh totals from the activity.
                            if (set2) {//精讲模式
                                mView.setVisibility(View.VISIBLE);
                                setDuiCuo();
                            }
                            // Locks all four image options, so a single-answer question cannot be
                            // answered twice.
                            mAnswerImgA.setEnabled(false);
                            mAnswerImgB.setEnabled(false);
                            mAnswerImgC.setEnabled(false);
                            mAnswerImgD.setEnabled(false);
                        }

                        break;
                    // Picture question, option B. The flow matches option A, except that the pager
                    // advance and panel reveal happen before grading.
                    case R.id.layout1_imgb:
                        if (practiceModeModel.getData().get(position).getTmtype().equals("3") || practiceModeModel.getData().get(position).getTmtype().equals("5") || practiceModeModel.getData().get(position).getTmtype().equals("6")) {
                            if (isVisible == 1) {//无解析
                                mAnswerImgA.setEnabled(false);
                                mAnswerImgB.setEnabled(false);
                                mAnswerImgC.setEnabled(false);
                                mAnswerImgD.setEnabled(false);
                            } else {
                                // If B is already part of the shown answer, the tap only disables
                                // the B button and adds nothing.
                                if (mAnswer.getText().toString().contains("B")) {
                                    mAnswerImgB.setEnabled(false);
                                } else {
                                    mAnswerImgA.setEnabled(true);
                                    mAnswerImgB.setEnabled(true);
                                    mAnswerImgC.setEnabled(true);
                                    mAnswerImgD.setEnabled(true);
                                    mAnswerImgB.setBackgroundResource(R.drawable.practice_yellow_shape);
                                    // Added before sorting, so tapping B after C still yields
                                    // "BC".
                                    mList.add("B");
                                    moreString = "";
                                    Collections.sort(mList, Collator.getInstance(Locale.ENGLISH));//按字母顺序排序
                                    for (int i = 0; i < mList.size(); i++) {//拼接
                                        moreString += mList.get(i);
                                    }
                                    ans = practiceModeModel.getData().get(position).getId() + "@#@" + moreString;
                                    mAnswer.setText(moreString);
                                    getTrue();
                                    if (isTrue == 0) {//正确
                                        mTextView.setText("回答正确");
                                        mAnswer.setTextColor(getResources().getColor(R.color.colorBrightGreen));
                                    } else {
                                        mTextView.setText("回答错误");
                                        mAnswer.setTextColor(getResources().getColor(R.color.colorIndexAnimCircle));
                                    }
                                    state = 1;
                                }
                            }
                        } else {
                            if (set1) {
                                int cur = activity.getViewPager().getCurrentItem();
                                if (cur < practiceModeModel.getData().size() - 1) {
                                    activity.getViewPager().setCurrentItem(cur + 1);
                                    isGoTo = 1;
                                }
                            }
                            if (set2) {//精讲模式
                                mView.setVisibility(View.VISIBLE);
                                setDuiCuo();
                            }
                            mRootView.findViewById(R.id.layout1).setEnabled(false);
                            if (practiceModeModel.getData().get(position).getTmtype().equals("4")) {
                                // For judgement questions option B stands for "错", which matches
                                // mTrue when getAnswer is "0".
                                mAnswer.setText("错");
                            } else {
                                mAnswer.setText("B");
                            }
                            // ans stores the letter B even when the screen shows "错".
                            ans = practiceModeModel.getData().get(position).getId() + "@#@" + "B";
                            getTrue();
                            if (isTrue == 0) {//正确
                                mTextView.setText("回答正确");
                                mAnswer.setTextColor(getResources().getColor(R.color.colorBrightGreen));
                                if (practiceModeModel.getData().get(position).getTmtype().equals("4")) {
                                    mAnswerImgB.setBackgroundResource(R.drawable.true_iv);
                                } else {
                                    mAnswerImgB.setBackgroundResource(R.drawable.practice_green_shape);
                                }

                            } else {//错误

                                mTextView.setText("回答错误");
                                mAnswer.setTextColor(getResources().getColor(R.color.colorIndexAnimCircle));
                                if (practiceModeModel.getData().get(position).getTmtype().equals("4")) {
                                    mAnswerImgB.setBackgroundResource(R.drawable.false_iv);
                                } else {
                                    if (set2) {//1.精讲模式

                                        String answer = practiceModeModel.getData().get(position).getAnswer();

                                        // With set2 on, the correct option is turned green only if
                                        // getAnswer is a single letter A, C or D.
                                        if (answer.equals("A")) {

                                            mAnswerImgA.setBackgroundResource(R.drawable.practice_green_shape);
                                            mA.setTextColor(0xFF70C386);
                                        } else if (answer.equals("C")) {
                                            mAnswerImgC.setBackgroundResource(R.drawable.practice_green_shape);
                                            mC.setTextColor(0xFF70C386);
                                        } else if (answer.equals("D")) {
                                            mAnswerImgD.setBackgroundResource(R.drawable.practice_green_shape);
                                            mD.setTextColor(0xFF70C386);
                                        }
                                        mAnswerImgB.setBackgroundResource(R.drawable.practice_red_shape);
                                        mB.setTextColor(0xFFE2674F);
                                    } else {
                                        mAnswerImgB.setBackgroundResource(R.drawable.practice_red_shape);
                                    }
                                }


                            }

                            // All four image buttons end disabled whatever the outcome.
                            mAnswerImgA.setEnabled(false);
                            mAnswerImgB.setEnabled(false);
                            mAnswerImgC.setEnabled(false);
                            mAnswerImgD.setEnabled(false);
                        }

                        break;
                    // Picture question, option C. There is no type "4" check here, because getData
                    // hides the C and D buttons for judgement picture questions.
                    case R.id.layout1_imgc:
                        if (practiceModeModel.getData().get(position).getTmtype().equals("3") || practiceModeModel.getData().get(position).getTmtype().equals("5") || practiceModeModel.getData().get(position).getTmtype().equals("6")) {
                            if (isVisible == 1) {//无解析
                                mAnswerImgA.setEnabled(false);
                                mAnswerImgB.setEnabled(false);
                                mAnswerImgC.setEnabled(false);
                                mAnswerImgD.setEnabled(false);
                            } else {
                                // A repeat tap on C only disables the C button.
                                if (mAnswer.getText().toString().contains("C")) {
                                    mAnswerImgC.setEnabled(false);
                                } else {
                                    mAnswerImgA.setEnabled(true);
                                    mAnswerImgB.setEnabled(true);
                                    mAnswerImgC.setEnabled(true);
                                    mAnswerImgD.setEnabled(true);
                                    mAnswerImgC.setBackgroundResource(R.drawable.practice_yellow_shape);
                                    // C joins the running set, and the whole set is graded again
                                    // below.
                                    mList.add("C");
                                    moreString = "";
                                    Collections.sort(mList, Collator.getInstance(Locale.ENGLISH));//按字母顺序排序
                                    for (int i = 0; i < mList.size(); i++) {//拼接
                                        moreString += mList.get(i);
                                    }
                                    ans = practiceModeModel.getData().get(position).getId() + "@#@" + moreString;
                                    mAnswer.setText(moreString);
                                    getTrue();
                                    if (isTrue == 0) {//正确
                                        mTextView.setText("回答正确");
                                        mAnswer.setTextColor(getResources().getColor(R.color.colorBrightGreen));
                                    } else {
                                        mTextView.setText("回答错误");
                                        mAnswer.setTextColor(getResources().getColor(R.color.colorIndexAnimCircle));
                                    }
                                    state = 1;
                                }
                            }
                        } else {
                            if (set1) {
                                int cur = activity.getViewPager().getCurrentItem();
                                if (cur < practiceModeModel.getData().size() - 1) {
                                    activity.getViewPager().setCurrentItem(cur + 1);
                                    isGoTo = 1;
                                }
                            }
                            if (set2) {//精讲模式
                                mView.setVisibility(View.VISIBLE);
                                setDuiCuo();
                            }
                            mAnswerImgA.setEnabled(false);
                            // On the single-answer path the shown answer is just "C", which
                            // replaces any earlier text.
                            mAnswer.setText("C");
                            ans = practiceModeModel.getData().get(position).getId() + "@#@" + "C";
                            getTrue();
                            if (isTrue == 0) {//正确
                                mTextView.setText("回答正确");
                                mAnswer.setTextColor(getResources().getColor(R.color.colorBrightGreen));
                                mAnswerImgC.setBackgroundResource(R.drawable.practice_green_shape);
                            } else {//错误

                                mTextView.setText("回答错误");
                                mAnswer.setTextColor(getResources().getColor(R.color.colorIndexAnimCircle));
                                // In set2 mode the correct single letter A, B or D turns green
                                // before C is marked red.
                                if (set2) {//1.精讲模式

                                    String answer = practiceModeModel.getData().get(position).getAnswer();
                                    if (answer.equals("A")) {
                                        mAnswerImgA.setBackgroundResource(R.drawable.practice_green_shape);
                                        mA.setTextColor(0xFF70C386);
                                    } else if (answer.equals("B")) {
                                        mAnswerImgB.setBackgroundResource(R.drawable.practice_green_shape);
                                        mB.setTextColor(0xFF70C386);
                                    } else if (answer.equals("D")) {
                                        mAnswerImgD.setBackgroundResource(R.drawable.practice_green_shape);
                                        mD.setTextColor(0xFF70C386);
                                    }
                                    mAnswerImgC.setBackgroundResource(R.drawable.practice_red_shape);
                                    mC.setTextColor(0xFFE2674F);
                                } else {
                                    mAnswerImgC.setBackgroundResource(R.drawable.practice_red_shape);
                                }

                            }

                            mAnswerImgA.setEnabled(false);
                            mAnswerImgB.setEnabled(false);
                            mAnswerImgC.setEnabled(false);
                            mAnswerImgD.setEnabled(false);
                        }
                        break;
                    // Picture question, option D. The grading follows option C.
                    case R.id.layout1_imgd:
                        if (practiceModeModel.getData().get(position).getTmtype().equals("3") || practiceModeModel.getData().get(position).getTmtype().equals("5") || practiceModeModel.getData().get(position).getTmtype().equals("6")) {
                            if (isVisible == 1) {//无解析
                                mAnswerImgA.setEnabled(false);
                                mAnswerImgB.setEnabled(false);
                                mAnswerImgC.setEnabled(false);
                                mAnswerImgD.setEnabled(false);
                            } else {
                                if (mAnswer.getText().toString().contains("D")) {
                                    mAnswerImgD.setEnabled(false);
                                } else {
                                    mAnswerImgA.setEnabled(true);
                                    mAnswerImgB.setEnabled(true);
                                    mAnswerImgC.setEnabled(true);
                                    mAnswerImgD.setEnabled(true);
                                    mAnswerImgD.setBackgroundResource(R.drawable.practice_yellow_shape);
                                    mList.add("D");
                                    // Here the list is sorted before moreString is reset. The
                                    // result is the same, since the string is rebuilt from the
                                    // sorted list either way.
                                    Collections.sort(mList, Collator.getInstance(Locale.ENGLISH));//按字母顺序排序
                                    moreString = "";

                                    for (int i = 0; i < mList.size(); i++) {//拼接
                                        moreString += mList.get(i);
                                    }

                                    ans = practiceModeModel.getData().get(position).getId() + "@#@" + moreString;
                                    mAnswer.setText(moreString);
                                    getTrue();
                                    if (isTrue == 0) {//正确
                                        mTextView.setText("回答正确");
                                        mAnswer.setTextColor(getResources().getColor(R.color.colorBrightGreen));
                                    } else {
                                        mTextView.setText("回答错误");
                                        mAnswer.setTextColor(getResources().getColor(R.color.colorIndexAnimCircle));
                                    }
                                    state = 1;
                                }
                            }
                        } else {
                            if (set1) {
                                int cur = activity.getViewPager().getCurrentItem();
                                if (cur < practiceModeModel.getData().size() - 1) {
                                    activity.getViewPager().setCurrentItem(cur + 1);
                                    isGoTo = 1;
                                }
                            }
                            if (set2) {//精讲模式
                                mView.setVisibility(View.VISIBLE);
                                setDuiCuo();
                            }
                            mAnswerImgA.setEnabled(false);
                            // Single-answer path: the shown answer becomes "D" and ans becomes
                            // "<id>@#@D".
                            mAnswer.setText("D");
                            ans = practiceModeModel.getData().get(position).getId() + "@#@" + "D";
                            getTrue();
                            if (isTrue == 0) {//正确
                                mTextView.setText("回答正确");
                                mAnswer.setTextColor(getResources().getColor(R.color.colorBrightGreen));
                                mAnswerImgD.setBackgroundResource(R.drawable.practice_green_shape);
                            } else {//错误

                                mTextView.setText("回答错误");
                                mAnswer.setTextColor(getResources().getColor(R.color.colorIndexAnimCircle));
                                // With set2 on, the correct letter A, B or C is shown green and D
                                // red.
                                if (set2) {//1.精讲模式
                                    String answer = practiceModeModel.getData().get(position).getAnswer();
                                    if (answer.equals("A")) {
                                        mA.setTextColor(0xFF70C386);
                                        mAnswerImgA.setBackgroundResource(R.drawable.practice_green_shape);

                                    } else if (answer.equals("B")) {
                                        mB.setTextColor(0xFF70C386);
                                        mAnswerImgB.setBackgroundResource(R.drawable.practice_green_shape);
                                    } else if (answer.equals("C")) {
                                        mC.setTextColor(0xFF70C386);
                                        mAnswerImgC.setBackgroundResource(R.drawable.practice_green_shape);
                                    }
                                    mAnswerImgD.setBackgroundResource(R.drawable.practice_red_shape);
                                    mD.setTextColor(0xFFE2674F);
                                } else {
                                    mAnswerImgD.setBackgroundResource(R.drawable.practice_red_shape);
                                }
                            }

                            mAnswerImgA.setEnabled(false);
                            mAnswerImgB.setEnabled(false);
                            mAnswerImgC.setEnabled(false);
                            mAnswerImgD.setEnabled(false);
                        }

                        break;
                    // Text option row A. Unlike the image buttons, the text rows cover options A
                    // to F.
                    case R.id.layout1:
                        // Multi-select types again. Each tap toggles nothing off; it can only add
                        // a letter to mList.
                        if (practiceModeModel.getData().get(position).getTmtype().equals("3") || practiceModeModel.getData().get(position).getTmtype().equals("5") || practiceModeModel.getData().get(position).getTmtype().equals("6")) { //多选
                            if (isVisible == 1) {//无解析
                                // isVisible at 1 freezes all six rows, including rows that getData
                                // has hidden.
                                mRootView.findViewById(R.id.layout1).setEnabled(false);
                                mRootView.findViewById(R.id.layout2).setEnabled(false);
                                mRootView.findViewById(R.id.layout3).setEnabled(false);
                                mRootView.findViewById(R.id.layout4).setEnabled(false);
                                mRootView.findViewById(R.id.layoute).setEnabled(false);
                                mRootView.findViewById(R.id.layoutf).setEnabled(false);
                            } else {
                                // A letter that is already shown just disables its own row.
                                if (mAnswer.getText().toString().contains("A")) {
                                    mRootView.findViewById(R.id.layout1).setEnabled(false);
                                } else {
                                    // Re-enables all six rows so that further letters can be
                                    // added.
                                    mRootView.findViewById(R.id.layout1).setEnabled(true);
                                    mRootView.findViewById(R.id.layout2).setEnabled(true);
                                    mRootView.findViewById(R.id.layout3).setEnabled(true);
                                    mRootView.findViewById(R.id.layout4).setEnabled(true);
                                    mRootView.findViewById(R.id.layoute).setEnabled(true);
                                    mRootView.findViewById(R.id.layoutf).setEnabled(true);
                                    // The A badge turns yellow as a picked-but-ungraded letter.
                                    mAnswerA.setBackgroundResource(R.drawable.practice_yellow_shape);
                                    mList.add("A");
                                    moreString = "";
                                    Collections.sort(mList, Collator.getInstance(Locale.ENGLISH));//按字母顺序排序
                                    for (int i = 0; i < mList.size(); i++) {//拼接
                                        moreString += mList.get(i);
                                    }
                                    // ans reflects the whole sorted set. For example, A added to
                                    // an existing "D" gives "<id>@#@AD".
                                    ans = practiceModeModel.getData().get(position).getId() + "@#@" + moreString;
                                    mAnswer.setText(moreString);
                                    getTrue();
                                    // For a type "3" question whose answer is "A,D", this becomes
                                    // 0 only once both letters are picked.
                                    if (isTrue == 0) {//正确
                                        mTextView.setText("回答正确");
                                        mAnswer.setTextColor(getResources().getColor(R.color.colorBrightGreen));
                                    } else {
                                        mTextView.setText("回答错误");
                                        mAnswer.setTextColor(getResources().getColor(R.color.colorIndexAnimCircle));
                                    }
                                    state = 1;
                                }
                            }
                        } else {
                            // Same auto-advance rule as the image buttons: move on only if the
                            // pager is not on its last page, and only then set isGoTo.
                            if (set1) {
                                int cur = activity.getViewPager().getCurrentItem();
                                if (cur < practiceModeModel.getData().size() - 1) {
                                    activity.getViewPager().setCurrentItem(cur + 1);
                                    isGoTo = 1;
                                }
                            }
                            // Row A is disabled first. All six rows are locked once grading has
                            // finished below.
                            mRootView.findViewById(R.id.layout1).setEnabled(false);
                            // Judgement questions show "对" for row A, while ans records "A".
                            if (practiceModeModel.getData().get(position).getTmtype().equals("4")) {
                                mAnswer.setText("对");
                            } else {
                                mAnswer.setText("A");
                            }
                            ans = practiceModeModel.getData().get(position).getId() + "@#@" + "A";
                            getTrue();
                            if (isTrue == 0) {//正确
                                mTextView.setText("回答正确");
                                mAnswer.setTextColor(getResources().getColor(R.color.colorBrightGreen));
                                // Judgement rows get true_iv or false_iv as their badge, which
                                // replaces the tick icon set in onCreateView.
                                if (practiceModeModel.getData().get(position).getTmtype().equals("4")) {
                                    mAnswerA.setBackgroundResource(R.drawable.true_iv);
                                } else {
                                    if (set2) {//精讲模式
                                        mAnswerA.setBackgroundResource(R.drawable.practice_green_shape);
                                    } else {
                                        mAnswerA.setBackgroundResource(R.drawable.practice_green_shape);
                                    }
                                    Log.e("=====点击成功", "点击成功");
                                }
                            } else {//错误
                                mTextView.setText("回答错误");
                                mAnswer.setTextColor(getResources().getColor(R.color.colorIndexAnimCircle));
                                if (practiceModeModel.getData().get(position).getTmtype().equals("4")) {
                                    mAnswerA.setBackgroundResource(R.drawable.false_iv);
                                } else {
                                    if (set2) {//精讲模式
                                        String answer = practiceModeModel.getData().get(position).getAnswer();
                                        // For text rows the set2 highlight also covers single
                                        // answers E and F, since those rows exist in this layout.
                                        if (answer.equals("B")) {
                                            mAnswerB.setBackgroundResource(R.drawable.practice_green_shape);
                                            mB.setTextColor(0xFF70C386);
                                        } else if (answer.equals("C")) {
                                            mAnswerC.setBackgroundResource(R.drawable.practice_green_shape);
                                            mC.setTextColor(0xFF70C386);
                                        } else if (answer.equals("D")) {
                                            mAnswerD.setBackgroundResource(R.drawable.practice_green_shape);
                                            mD.setTextColor(0xFF70C386);
                                        } else if (answer.equals("E")) {
                                            mAnswerE.setBackgroundResource(R.drawable.practice_green_shape);
                                            mE.setTextColor(0xFF70C386);
                                        } else if (answer.equals("F")) {
                                            mAnswerF.setBackgroundResource(R.drawable.practice_green_shape);
                                            mF.setTextColor(0xFF70C386);
                                        }
                                        // Row A is marked red last, so it stays red even if the
                                        // answer matched nothing above.
                                        mAnswerA.setBackgroundResource(R.drawable.practice_red_shape);
                                        mA.setTextColor(0xFFE2674F);

                                    } else {
                                        mAnswerA.setBackgroundResource(R.drawable.practice_red_shape);
                                    }
                                    Log.e("=====点击成功", "点击成功");
                                }

                            }
                            // With set2 on, the panel opens after the answer is graded.
                            if (set2) {//精讲模式
                                mView.setVisibility(View.VISIBLE);
                                setDuiCuo();
                            }
                            // Every row is locked after a single-choice tap, E and F included.
                            mRootView.findViewById(R.id.layout1).setEnabled(false);
                            mRootView.findViewById(R.id.layout2).setEnabled(false);
                            mRootView.findViewById(R.id.layout3).setEnabled(false);
                            mRootView.findViewById(R.id.layout4).setEnabled(false);
                            mRootView.findViewById(R.id.layoute).setEnabled(false);
                            mRootView.findViewById(R.id.layoutf).setEnabled(false);
                        }

                        break;
                    // Text option row B. It mirrors row A; for judgement questions the shown
                    // answer is "错".
                    case R.id.layout2:
                        if (practiceModeModel.getData().get(position).getTmtype().equals("3") || practiceModeModel.getData().get(position).getTmtype().equals("5") || practiceModeModel.getData().get(position).getTmtype().equals("6")) {
                            if (isVisible == 1) {//无解析
                                mRootView.findViewById(R.id.layout1).setEnabled(false);
                                mRootView.findViewById(R.id.layout2).setEnabled(false);
                                mRootView.findViewById(R.id.layout3).setEnabled(false);
                                mRootView.findViewById(R.id.layout4).setEnabled(false);
                                mRootView.findViewById(R.id.layoute).setEnabled(false);
                                mRootView.findViewById(R.id.layoutf).setEnabled(false);
                            } else {
                                // Repeat taps on B only disable row B.
                                if (mAnswer.getText().toString().contains("B")) {
                                    mRootView.findViewById(R.id.layout2).setEnabled(false);
                                } else {
                                    mRootView.findViewById(R.id.layout1).setEnabled(true);
                                    mRootView.findViewById(R.id.layout2).setEnabled(true);
                                    mRootView.findViewById(R.id.layout3).setEnabled(true);
                                    mRootView.findViewById(R.id.layout4).setEnabled(true);
                                    mRootView.findViewById(R.id.layoute).setEnabled(true);
                                    mRootView.findViewById(R.id.layoutf).setEnabled(true);
                                    mAnswerB.setBackgroundResource(R.drawable.practice_yellow_shape);
                                    // B is added, the list is sorted and the set is graded again.
                                    mList.add("B");
                                    moreString = "";
                                    Collections.sort(mList, Collator.getInstance(Locale.ENGLISH));//按字母顺序排序
                                    for (int i = 0; i < mList.size(); i++) {//拼接
                                        moreString += mList.get(i);
                                    }
                                    ans = practiceModeModel.getData().get(position).getId() + "@#@" + moreString;
                                    mAnswer.setText(moreString);
                                    getTrue();
                                    if (isTrue == 0) {//正确
                                        mTextView.setText("回答正确");
                                        mAnswer.setTextColor(getResources().getColor(R.color.colorBrightGreen));
                                    } else {
                                        mTextView.setText("回答错误");
                                        mAnswer.setTextColor(getResources().getColor(R.color.colorIndexAnimCircle));
                                    }
                                    state = 1;
                                }
                            }
                        } else {
                            // Here the pager advance and panel reveal run before the answer is
                            // graded.
                            if (set1) {
                                int cur = activity.getViewPager().getCurrentItem();
                                if (cur < practiceModeModel.getData().size() - 1) {
                                    activity.getViewPager().setCurrentItem(cur + 1);
                                    isGoTo = 1;
                                }
                            }
                            if (set2) {//精讲模式
                                mView.setVisibility(View.VISIBLE);
                                setDuiCuo();
                            }
                            mRootView.findViewById(R.id.layout1).setEnabled(false);
                            if (practiceModeModel.getData().get(position).getTmtype().equals("4")) {
                                // For judgement questions, "错" matches mTrue when getAnswer is
                                // "0", so isTrue becomes 0.
                                mAnswer.setText("错");
                            } else {
                                mAnswer.setText("B");
                            }
                            // ans records "B" whatever label is shown.
                            ans = practiceModeModel.getData().get(position).getId() + "@#@" + "B";
                            getTrue();
                            if (isTrue == 0) {//正确
                                mTextView.setText("回答正确");
                                mAnswer.setTextColor(getResources().getColor(R.color.colorBrightGreen));
                                if (practiceModeModel.getData().get(position).getTmtype().equals("4")) {
                                    mAnswerB.setBackgroundResource(R.drawable.true_iv);
                                } else {
                                    mAnswerB.setBackgroundResource(R.drawable.practice_green_shape);
                                }
                            } else {//错误
                                mTextView.setText("回答错误");
                                mAnswer.setTextColor(getResources().getColor(R.color.colorIndexAnimCircle));
                                if (practiceModeModel.getData().get(position).getTmtype().equals("4")) {
                                    mAnswerB.setBackgroundResource(R.drawable.false_iv);
                                } else {
                                    // set2 highlights the correct single letter A, C, D, E or F in
                                    // green, then marks B red.
                                    if (set2) {//精讲模式
                                        String answer = practiceModeModel.getData().get(position).getAnswer();
                                        if (answer.equals("A")) {
                                            mAnswerA.setBackgroundResource(R.drawable.practice_green_shape);
                                            mA.setTextColor(0xFF70C386);
                                        } else if (answer.equals("C")) {
                                            mAnswerC.setBackgroundResource(R.drawable.practice_green_shape);
                                            mC.setTextColor(0xFF70C386);
                                        } else if (answer.equals("D")) {
                                            mAnswerD.setBackgroundResource(R.drawable.practice_green_shape);
                                            mD.setTextColor(0xFF70C386);
                                        } else if (answer.equals("E")) {
                                            mAnswerE.setBackgroundResource(R.drawable.practice_green_shape);
                                            mE.setTextColor(0xFF70C386);
                                        } else if (answer.equals("F")) {
                                            mAnswerF.setBackgroundResource(R.drawable.practice_green_shape);
                                            mF.setTextColor(0xFF70C386);
                                        }
                                        mAnswerB.setBackgroundResource(R.drawable.practice_red_shape);
                                        mB.setTextColor(0xFFE2674F);
                                    } else {
                                        mAnswerB.setBackgroundResource(R.drawable.practice_red_shape);
                                    }
                                }


                            }
                            // Every row is locked, so the question takes one single-choice answer.
                            mRootView.findViewById(R.id.layout1).setEnabled(false);
                            mRootView.findViewById(R.id.layout2).setEnabled(false);
                            mRootView.findViewById(R.id.layout3).setEnabled(false);
                            mRootView.findViewById(R.id.layout4).setEnabled(false);
                            mRootView.findViewById(R.id.layoute).setEnabled(false);
                            mRootView.findViewById(R.id.layoutf).setEnabled(false);
                        }

                        break;
                    // Text option row C. There is no judgement check, because onCreateView hides
                    // rows C to F for type "4".
                    case R.id.layout3:
                        if (practiceModeModel.getData().get(position).getTmtype().equals("3") || practiceModeModel.getData().get(position).getTmtype().equals("5") || practiceModeModel.getData().get(position).getTmtype().equals("6")) {
                            if (isVisible == 1) {//无解析
                                mRootView.findViewById(R.id.layout1).setEnabled(false);
                                mRootView.findViewById(R.id.layout2).setEnabled(false);
                                mRootView.findViewById(R.id.layout3).setEnabled(false);
                                mRootView.findViewById(R.id.layout4).setEnabled(false);
                                mRootView.findViewById(R.id.layoute).setEnabled(false);
                                mRootView.findViewById(R.id.layoutf).setEnabled(false);
                            } else {
                                // A repeat tap on C disables only row C.
                                if (mAnswer.getText().toString().contains("C")) {
                                    mRootView.findViewById(R.id.layout3).setEnabled(false);
                                } else {
                                    mRootView.findViewById(R.id.layout1).setEnabled(true);
                                    mRootView.findViewById(R.id.layout2).setEnabled(true);
                                    mRootView.findViewById(R.id.layout3).setEnabled(true);
                                    mRootView.findViewById(R.id.layout4).setEnabled(true);
                                    mRootView.findViewById(R.id.layoute).setEnabled(true);
                                    mRootView.findViewById(R.id.layoutf).setEnabled(true);
                                    mAnswerC.setBackgroundResource(R.drawable.practice_yellow_shape);
                                    // C is added and graded together with any earlier picks.
                                    mList.add("C");
                                    moreString = "";
                                    Collections.sort(mList, Collator.getInstance(Locale.ENGLISH));//按字母顺序排序
                                    for (int i = 0; i < mList.size(); i++) {//拼接
                                        moreString += mList.get(i);
                                    }
                                    ans = practiceModeModel.getData().get(position).getId() + "@#@" + moreString;
                                    mAnswer.setText(moreString);
                                    getTrue();
                                    if (isTrue == 0) {//正确
                                        mTextView.setText("回答正确");
                                        mAnswer.setTextColor(getResources().getColor(R.color.colorBrightGreen));
                                    } else {
                                        mTextView.setText("回答错误");
                                        mAnswer.setTextColor(getResources().getColor(R.color.colorIndexAnimCircle));
                                    }
                                    state = 1;
                                }
                            }
                        } else {
                            if (set1) {
                                int cur = activity.getViewPager().getCurrentItem();
                                if (cur < practiceModeModel.getData().size() - 1) {
                                    activity.getViewPager().setCurrentItem(cur + 1);
                                    isGoTo = 1;
                                }
                            }
                            if (set2) {//精讲模式
                                mView.setVisibility(View.VISIBLE);
                                setDuiCuo();
                            }
                            mRootView.findViewById(R.id.layout1).setEnabled(false);
                            // The single-answer path always shows "C" as the answer.
                            mAnswer.setText("C");
                            ans = practiceModeModel.getData().get(position).getId() + "@#@" + "C";
                            getTrue();
                            if (isTrue == 0) {//正确
                                mTextView.setText("回答正确");
                                mAnswer.setTextColor(getResources().getColor(R.color.colorBrightGreen));
                                mAnswerC.setBackgroundResource(R.drawable.practice_green_shape);
                            } else {//错误
                                mTextView.setText("回答错误");
                                mAnswer.setTextColor(getResources().getColor(R.color.colorIndexAnimCircle));

                                // In set2 mode the correct letter among A, B, D, E and F turns
                                // green and C turns red.
                                if (set2) {//精讲模式
                                    String answer = practiceModeModel.getData().get(position).getAnswer();
                                    if (answer.equals("A")) {
                                        mAnswerA.setBackgroundResource(R.drawable.practice_green_shape);
                                        mA.setTextColor(0xFF70C386);
                                    } else if (answer.equals("B")) {
                                        mAnswerB.setBackgroundResource(R.drawable.practice_green_shape);
                                        mB.setTextColor(0xFF70C386);
                                    } else if (answer.equals("D")) {
                                        mAnswerD.setBackgroundResource(R.drawable.practice_green_shape);
                                        mD.setTextColor(0xFF70C386);
                                    } else if (answer.equals("E")) {
                                        mAnswerE.setBackgroundResource(R.drawable.practice_green_shape);
                                        mE.setTextColor(0xFF70C386);
                                    } else if (answer.equals("F")) {
                                        mAnswerF.setBackgroundResource(R.drawable.practice_green_shape);
                                        mF.setTextColor(0xFF70C386);
                                    }
                                    mAnswerC.setBackgroundResource(R.drawable.practice_red_shape);
                                    mC.setTextColor(0xFFE2674F);
                                } else {
                                    mAnswerC.setBackgroundResource(R.drawable.practice_red_shape);
                                }
                            }
                            // Locks all six rows once the answer is graded.
                            mRootView.findViewById(R.id.layout1).setEnabled(false);
                            mRootView.findViewById(R.id.layout2).setEnabled(false);
                            mRootView.findViewById(R.id.layout3).setEnabled(false);
                            mRootView.findViewById(R.id.layout4).setEnabled(false);
                            mRootView.findViewById(R.id.layoute).setEnabled(false);
                            mRootView.findViewById(R.id.layoutf).setEnabled(false);
                        }

                        break;
                    // Text option row D. The flow matches row C.
                    case R.id.layout4:
                        if (practiceModeModel.getData().get(position).getTmtype().equals("3") || practiceModeModel.getData().get(position).getTmtype().equals("5") || practiceModeModel.getData().get(position).getTmtype().equals("6")) { //多选
                            if (isVisible == 1) {//无解析
                                mRootView.findViewById(R.id.layout1).setEnabled(false);
                                mRootView.findViewById(R.id.layout2).setEnabled(false);
                                mRootView.findViewById(R.id.layout3).setEnabled(false);
                                mRootView.findViewById(R.id.layout4).setEnabled(false);
                                mRootView.findViewById(R.id.layoute).setEnabled(false);
                                mRootView.findViewById(R.id.layoutf).setEnabled(false);
                            } else {
                                // A repeat tap on D disables only row D.
                                if (mAnswer.getText().toString().contains("D")) {
                                    mRootView.findViewById(R.id.layout4).setEnabled(false);
                                } else {
                                    mRootView.findViewById(R.id.layout1).setEnabled(true);
                                    mRootView.findViewById(R.id.layout2).setEnabled(true);
                                    mRootView.findViewById(R.id.layout3).setEnabled(true);
                                    mRootView.findViewById(R.id.layout4).setEnabled(true);
                                    mRootView.findViewById(R.id.layoute).setEnabled(true);
                                    mRootView.findViewById(R.id.layoutf).setEnabled(true);
                                    mAnswerD.setBackgroundResource(R.drawable.practice_yellow_shape);
                                    mList.add("D");
                                    // Sorted before the string is rebuilt, which gives the same
                                    // outcome as the other rows.
                                    Collections.sort(mList, Collator.getInstance(Locale.ENGLISH));//按字母顺序排序
                                    moreString = "";

                                    for (int i = 0; i < mList.size(); i++) {//拼接
                                        moreString += mList.get(i);
                                    }

                                    ans = practiceModeModel.getData().get(position).getId() + "@#@" + moreString;
                                    mAnswer.setText(moreString);
                                    getTrue();
                                    if (isTrue == 0) {//正确
                                        mTextView.setText("回答正确");
                                        mAnswer.setTextColor(getResources().getColor(R.color.colorBrightGreen));
                                    } else {
                                        mTextView.setText("回答错误");
                                        mAnswer.setTextColor(getResources().getColor(R.color.colorIndexAnimCircle));
                                    }
                                    state = 1;
                                }
                            }
                        } else {
                            if (set1) {
                                int cur = activity.getViewPager().getCurrentItem();
                                if (cur < practiceModeModel.getData().size() - 1) {
                                    activity.getViewPager().setCurrentItem(cur + 1);
                                    isGoTo = 1;
                                }
                            }
                            if (set2) {//精讲模式
                                mView.setVisibility(View.VISIBLE);
                                setDuiCuo();
                            }
                            mRootView.findViewById(R.id.layout1).setEnabled(false);
                            // Single-answer path: shows "D" and sets ans to "<id>@#@D".
                            mAnswer.setText("D");
                            ans = practiceModeModel.getData().get(position).getId() + "@#@" + "D";
                            getTrue();
                            if (isTrue == 0) {//正确
                                mTextView.setText("回答正确");
                                mAnswer.setTextColor(getResources().getColor(R.color.colorBrightGreen));
                                mAnswerD.setBackgroundResource(R.drawable.practice_green_shape);
                            } else {//错误
                                mTextView.setText("回答错误");
                                mAnswer.setTextColor(getResources().getColor(R.color.colorIndexAnimCircle));
                                // set2 highlights the correct single letter among A, B, C, E and
                                // F, then marks D red.
                                if (set2) {//精讲
                                    String answer = practiceModeModel.getData().get(position).getAnswer();
                                    if (answer.equals("A")) {

                                        mA.setTextColor(0xFF70C386);
                                        mAnswerA.setBackgroundResource(R.drawable.practice_green_shape);
                                    } else if (answer.equals("B")) {
                                        mB.setTextColor(0xFF70C386);
                                        mAnswerB.setBackgroundResource(R.drawable.practice_green_shape);
                                    } else if (answer.equals("C")) {
                                        mC.setTextColor(0xFF70C386);
                                        mAnswerC.setBackgroundResource(R.drawable.practice_green_shape);
                                    } else if (answer.equals("E")) {
                                        mE.setTextColor(0xFF70C386);
                                        mAnswerE.setBackgroundResource(R.drawable.practice_green_shape);
                                    } else if (answer.equals("F")) {
                                        mF.setTextColor(0xFF70C386);
                                        mAnswerF.setBackgroundResource(R.drawable.practice_green_shape);
                                    }
                                    mAnswerD.setBackgroundResource(R.drawable.practice_red_shape);
                                    mD.setTextColor(0xFFE2674F);

                                } else {
                                    mAnswerD.setBackgroundResource(R.drawable.practice_red_shape);
                                }
                            }

                            // All six rows end disabled.
                            mRootView.findViewById(R.id.layout1).setEnabled(false);
                            mRootView.findViewById(R.id.layout2).setEnabled(false);
                            mRootView.findViewById(R.id.layout3).setEnabled(false);
                            mRootView.findViewById(R.id.layout4).setEnabled(false);
                            mRootView.findViewById(R.id.layoute).setEnabled(false);
                            mRootView.findViewById(R.id.layoutf).setEnabled(false);
                        }

                        break;
                    // Text option row E. onCreateView makes this row visible only for types "5",
                    // "6" and "8".
                    case R.id.layoute:
                        if (practiceModeModel.getData().get(position).getTmtype().equals("3") || practiceModeModel.getData().get(position).getTmtype().equals("5") || practiceModeModel.getData().get(position).getTmtype().equals("6")) { //多选
                            if (isVisible == 1) {//无解析
                                mRootView.findViewById(R.id.layout1).setEnabled(false);
                                mRootView.findViewById(R.id.layout2).setEnabled(false);
                                mRootView.findViewById(R.id.layout3).setEnabled(false);
                                mRootView.findViewById(R.id.layout4).setEnabled(false);
                                mRootView.findViewById(R.id.layoute).setEnabled(false);
                                mRootView.findViewById(R.id.layoutf).setEnabled(false);
                            } else {
                                // A repeat tap on E disables only row E.
                                if (mAnswer.getText().toString().contains("E")) {
                                    mRootView.findViewById(R.id.layoute).setEnabled(false);
                                } else {
                                    mRootView.findViewById(R.id.layout1).setEnabled(true);
                                    mRootView.findViewById(R.id.layout2).setEnabled(true);
                                    mRootView.findViewById(R.id.layout3).setEnabled(true);
                                    mRootView.findViewById(R.id.layout4).setEnabled(true);
                                    mRootView.findViewById(R.id.layoute).setEnabled(true);
                                    mRootView.findViewById(R.id.layoutf).setEnabled(true);
                                    mAnswerE.setBackgroundResource(R.drawable.practice_yellow_shape);
                                    // E joins the pick set. For example, picks E then A are shown
                                    // as "AE".
                                    mList.add("E");
                                    moreString = "";
                                    Collections.sort(mList, Collator.getInstance(Locale.ENGLISH));//按字母顺序排序
                                    for (int i = 0; i < mList.size(); i++) {//拼接
                                        moreString += mList.get(i);
                                    }
                                    ans = practiceModeModel.getData().get(position).getId() + "@#@" + moreString;
                                    mAnswer.setText(moreString);
                                    getTrue();
                                    if (isTrue == 0) {//正确
                                        mTextView.setText("回答正确");
                                        mAnswer.setTextColor(getResources().getColor(R.color.colorBrightGreen));
                                    } else {
                                        mTextView.setText("回答错误");
                                        mAnswer.setTextColor(getResources().getColor(R.color.colorIndexAnimCircle));
                                    }
                                    state = 1;
                                }
                            }
                        } else {
                            // Unlike rows A–D, the E and F single-choice paths leave the
                            // 回答正确/回答错误 text and the answer colour unchanged.
                            mAnswer.setText("E");
                            // ans records E, and getTrue grades it against the shown answer.
                            ans = practiceModeModel.getData().get(position).getId() + "@#@" + "E";
                            getTrue();
                            if (isTrue == 0) {//正确
                                mAnswerE.setBackgroundResource(R.drawable.practice_green_shape);
                            } else {//错误
                                mAnswerE.setBackgroundResource(R.drawable.practice_red_shape);
                            }

                            // The rows are locked before the auto-advance, which on this path runs
                            // after grading.
                            mRootView.findViewById(R.id.layout1).setEnabled(false);
                            mRootView.findViewById(R.id.layout2).setEnabled(false);
                            mRootView.findViewById(R.id.layout3).setEnabled(false);
                            mRootView.findViewById(R.id.layout4).setEnabled(false);
                            mRootView.findViewById(R.id.layoute).setEnabled(false);
                            mRootView.findViewById(R.id.layoutf).setEnabled(false);
                            // On this path isGoTo is set only when the pager is already on its
                            // last page. When a next page exists, the pager moves and isGoTo is
                            // left as it was.
                            if (set1) {
                                int cur = activity.getViewPager().getCurrentItem();
                                if (cur < practiceModeModel.getData().size() - 1) {
                                    activity.getViewPager().setCurrentItem(cur + 1);
                                } else {
                                    isGoTo = 1;
                                }
                            }
                            if (set2) {//精讲模式
                                mView.setVisibility(View.VISIBLE);
                                setDuiCuo();
                            }
                        }

                        break;
                    // Text option row F. onCreateView makes it visible only for type "5".
                    case R.id.layoutf:
                        if (practiceModeModel.getData().get(position).getTmtype().equals("3") || practiceModeModel.getData().get(position).getTmtype().equals("5") || practiceModeModel.getData().get(position).getTmtype().equals("6")) { //多选
                            if (isVisible == 1) {//无解析
                                mRootView.findViewById(R.id.layout1).setEnabled(false);
                                mRootView.findViewById(R.id.layout2).setEnabled(false);
                                mRootView.findViewById(R.id.layout3).setEnabled(false);
                                mRootView.findViewById(R.id.layout4).setEnabled(false);
                                mRootView.findViewById(R.id.layoute).setEnabled(false);
                                mRootView.findViewById(R.id.layoutf).setEnabled(false);
                            } else {
                                // A repeat tap on F disables only row F.
                                if (mAnswer.getText().toString().contains("F")) {
                                    mRootView.findViewById(R.id.layoutf).setEnabled(false);
                                } else {
                                    mRootView.findViewById(R.id.layout1).setEnabled(true);
                                    mRootView.findViewById(R.id.layout2).setEnabled(true);
                                    mRootView.findViewById(R.id.layout3).setEnabled(true);
                                    mRootView.findViewById(R.id.layout4).setEnabled(true);
                                    mRootView.findViewById(R.id.layoute).setEnabled(true);
                                    mRootView.findViewById(R.id.layoutf).setEnabled(true);
                                    mAnswerF.setBackgroundResource(R.drawable.practice_yellow_shape);
                                    // F sorts last, so a set of A, C and F is shown as "ACF".
                                    mList.add("F");
                                    moreString = "";
                                    Collections.sort(mList, Collator.getInstance(Locale.ENGLISH));//按字母顺序排序
                                    for (int i = 0; i < mList.size(); i++) {//拼接
                                        moreString = moreString +mList.get(i);
                                    }

                                    ans = practiceModeModel.getData().get(position).getId() + "@#@" + moreString;
                                    mAnswer.setText(moreString);
                                    getTrue();
                                    if (isTrue == 0) {//正确
                                        mTextView.setText("回答正确");
                                        mAnswer.setTextColor(getResources().getColor(R.color.colorBrightGreen));
                                    } else {
                                        mTextView.setText("回答错误");
                                        mAnswer.setTextColor(getResources().getColor(R.color.colorIndexAnimCircle));
                                    }
                                    state = 1;
                                }
                            }
                        } else {
                            // Single-answer path for F: shows "F" and sets ans to "<id>@#@F".
                            mAnswer.setText("F");
                            ans = practiceModeModel.getData().get(position).getId() + "@#@" + "F";
                            getTrue();
                            if (isTrue == 0) {//正确
                                mAnswerF.setBackgroundResource(R.drawable.practice_green_shape);
                            } else {//错误
                                mAnswerF.setBackgroundResource(R.drawable.practice_red_shape);
                            }
                            mRootView.findViewById(R.id.layout1).setEnabled(false);
                            mRootView.findViewById(R.id.layout2).setEnabled(false);
                            mRootView.findViewById(R.id.layout3).setEnabled(false);
                            mRootView.findViewById(R.id.layout4).setEnabled(false);
                            mRootView.findViewById(R.id.layoute).setEnabled(false);
                            mRootView.findViewById(R.id.layoutf).setEnabled(false);
                            // Same last-page rule as row E: advance when possible, and otherwise
                            // set isGoTo to 1.
                            if (set1) {
                                int cur = activity.getViewPager().getCurrentItem();
                                if (cur < practiceModeModel.getData().size() - 1) {
                                    activity.getViewPager().setCurrentItem(cur + 1);
                                } else {
                                    isGoTo = 1;
                                }
                            }
                            if (set2) {//精讲模式
                                mView.setVisibility(View.VISIBLE);
                                setDuiCuo();
                            }
                        }

                        break;
                    //笔记
                    case R.id.fragment_practice_notes:
                        // Opens the notes screen for the question on this page.
                        Intent it = new Intent(getContext(), NotesActivity.class);
                        // Passes the raw difficulty string and the question id as the "difficulty"
                        // and "id" extras.
                        it.putExtra("difficulty", practiceModeModel.getData().get(position).getDifficulty());
                        it.putExtra("id", practiceModeModel.getData().get(position).getId());
                        getActivity().startActivity(it);
                        break;
                    case R.id.fragment_practice_error:
                        //纠错
                        Intent intent_error = new Intent(getContext(), ErrorActivity.class);
                        // Both error buttons pass the same "stitle" and "stid" extras to
                        // ErrorActivity.
                        intent_error.putExtra("stitle", practiceModeModel.getData().get(position).getTitle());
                        intent_error.putExtra("stid", practiceModeModel.getData().get(position).getId());
                        getActivity().startActivity(intent_error);
                        break;
                    case R.id.fragment_practice_error2:
                        //纠错
                        Intent intent_error2 = new Intent(getContext(), ErrorActivity.class);
                        // fragment_practice_error2 is shown only when getAnswer is neither "1" nor
                        // "0" and tmtype is "1"; getData sets that.
                        intent_error2.putExtra("stitle", practiceModeModel.getData().get(position).getTitle());
                        intent_error2.putExtra("stid", practiceModeModel.getData().get(position).getId());
                        getActivity().startActivity(intent_error2);
                        break;
                }
            }
        };
        // All six text rows share the one listener, whether or not they are visible.
        mRootView.findViewById(R.id.layout1).setOnClickListener(onClickListener);
        mRootView.findViewById(R.id.layout2).setOnClickListener(onClickListener);
        mRootView.findViewById(R.id.layout3).setOnClickListener(onClickListener);
        mRootView.findViewById(R.id.layout4).setOnClickListener(onClickListener);
        mRootView.findViewById(R.id.layoute).setOnClickListener(onClickListener);
        mRootView.findViewById(R.id.layoutf).setOnClickListener(onClickListener);
        // Only the four image buttons are wired; picture questions offer no E or F button.
        mAnswerImgA.setOnClickListener(onClickListener);
        mAnswerImgB.setOnClickListener(onClickListener);
        mAnswerImgC.setOnClickListener(onClickListener);
        mAnswerImgD.setOnClickListener(onClickListener);

        // The notes and error buttons go through the same listener and are told apart by id.
        mRootView.findViewById(R.id.fragment_practice_error).setOnClickListener(onClickListener);
        mRootView.findViewById(R.id.fragment_practice_notes).setOnClickListener(onClickListener);
        mRootView.findViewById(R.id.fragment_practice_error2).setOnClickListener(onClickListener);
        // The labels are bound after the listener is created but before any tap. The listener
        // reads these fields at click time, so binding them here is enough.
        mA = mRootView.findViewById(R.id.fragment_practice_answer_a);
        mB = mRootView.findViewById(R.id.fragment_practice_answer_b);
        mC = mRootView.findViewById(R.id.fragment_practice_answer_c);
        mD = mRootView.findViewById(R.id.fragment_practice_answer_d);
        mE = mRootView.findViewById(R.id.fragment_practice_answer_e);
        mF = mRootView.findViewById(R.id.fragment_practice_answer_f);
        mDajs = mRootView.findViewById(R.id.ll3_text);
        // The five difficulty icons. They are given images by the difficulty switch below.
        star1 = mRootView.findViewById(R.id.ratingbar1);
        star2 = mRootView.findViewById(R.id.ratingbar2);
        star3 = mRootView.findViewById(R.id.ratingbar3);
        star4 = mRootView.findViewById(R.id.ratingbar4);
        star5 = mRootView.findViewById(R.id.ratingbar5);

        // The second difficulty row and its text. They always get the same icons as star1 to
        // star5.
        nandianzhishu=mRootView.findViewById(R.id.nandianzhishu);
        nanduzhishu_first = mRootView.findViewById(R.id.nanduzhishu_first);
        nanduzhishu_second = mRootView.findViewById(R.id.nanduzhishu_second);
        nanduzhishu_third = mRootView.findViewById(R.id.nanduzhishu_third);
        nanduzhishu_fourth = mRootView.findViewById(R.id.nanduzhishu_fourth);
        nanduzhishu_fifth = mRootView.findViewById(R.id.nanduzhishu_fifth);
        // The stats texts, filled below from the question's right and wrong counts.
        dacuolv=mRootView.findViewById(R.id.dacuolv);
        zongdaci=mRootView.findViewById(R.id.zongdaci);


        // The arguments must hold a PracticeModeModel under "practice" and an index under "id".
        // Otherwise the next lines throw when they use them.
        Bundle bundle = getArguments();
        practiceModeModel = (PracticeModeModel) bundle.getSerializable("practice");
        // The "id" argument is taken as the list index, not as a question id.
        position = bundle.getInt("id");
        boolean isSet3 = bundle.getBoolean("isSet3");
        // Choosing which of the E and F rows show: "5" shows both, "6" and "8" show only E, and
        // "3" hides both. Other types keep the layout's own visibility.
        if (practiceModeModel.getData().get(position).getTmtype().equals("5")) {
            mRootView.findViewById(R.id.layoute).setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.layoutf).setVisibility(View.VISIBLE);
        } else if (practiceModeModel.getData().get(position).getTmtype().equals("6")) {
            mRootView.findViewById(R.id.layoute).setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.layoutf).setVisibility(View.GONE);
        } else if (practiceModeModel.getData().get(position).getTmtype().equals("8")) {
            mRootView.findViewById(R.id.layoute).setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.layoutf).setVisibility(View.GONE);
        } else if (practiceModeModel.getData().get(position).getTmtype().equals("3")) {
            mRootView.findViewById(R.id.layoute).setVisibility(View.GONE);
            mRootView.findViewById(R.id.layoutf).setVisibility(View.GONE);
        }



        // set3 reveals the panel and locks every row as soon as the page is built, before the user
        // taps anything.
        if (set3 == true) {//无解析
            mView.setVisibility(View.VISIBLE);
            setDuiCuo();
            mRootView.findViewById(R.id.layout1).setEnabled(false);
            mRootView.findViewById(R.id.layout2).setEnabled(false);
            mRootView.findViewById(R.id.layout3).setEnabled(false);
            mRootView.findViewById(R.id.layout4).setEnabled(false);
            mRootView.findViewById(R.id.layoute).setEnabled(false);
            mRootView.findViewById(R.id.layoutf).setEnabled(false);
        }
        // getDifficulty must hold integer text, since Integer.parseInt throws
        // NumberFormatException otherwise. A value of 0 lights one icon and shows "1.0".
        if (Integer.parseInt(practiceModeModel.getData().get(position).getDifficulty()) == 0) {
            star1.setImageResource(R.drawable.icon_nand1);
            star2.setImageResource(R.drawable.icon_nand2);
            star3.setImageResource(R.drawable.icon_nand2);
            star4.setImageResource(R.drawable.icon_nand2);
            star5.setImageResource(R.drawable.icon_nand2);

            nanduzhishu_first.setImageResource(R.drawable.icon_nand1);
            nanduzhishu_second.setImageResource(R.drawable.icon_nand2);
            nanduzhishu_third.setImageResource(R.drawable.icon_nand2);
            nanduzhishu_fourth.setImageResource(R.drawable.icon_nand2);
            nanduzhishu_fifth.setImageResource(R.drawable.icon_nand2);
            nandianzhishu.setText("1.0");
        } else if (Integer.parseInt(practiceModeModel.getData().get(position).getDifficulty()) == 1) {
            star1.setImageResource(R.drawable.icon_nand1);
            star2.setImageResource(R.drawable.icon_nand1);
            star3.setImageResource(R.drawable.icon_nand1);
            star4.setImageResource(R.drawable.icon_nand2);
            star5.setImageResource(R.drawable.icon_nand2);

            nanduzhishu_first.setImageResource(R.drawable.icon_nand1);
            nanduzhishu_second.setImageResource(R.drawable.icon_nand1);
            nanduzhishu_third.setImageResource(R.drawable.icon_nand1);
            nanduzhishu_fourth.setImageResource(R.drawable.icon_nand2);
            nanduzhishu_fifth.setImageResource(R.drawable.icon_nand2);
            nandianzhishu.setText("3.0");
        } else {
            star1.setImageResource(R.drawable.icon_nand1);
            star2.setImageResource(R.drawable.icon_nand1);
            star3.setImageResource(R.drawable.icon_nand1);
            star4.setImageResource(R.drawable.icon_nand1);
            star5.setImageResource(R.drawable.icon_nand2);

            nanduzhishu_first.setImageResource(R.drawable.icon_nand1);
            nanduzhishu_second.setImageResource(R.drawable.icon_nand1);
            nanduzhishu_third.setImageResource(R.drawable.icon_nand1);
            nanduzhishu_fourth.setImageResource(R.drawable.icon_nand1);
            nanduzhishu_fifth.setImageResource(R.drawable.icon_nand2);
            nandianzhishu.setText("4.0");
        }

        //判断题
        if (practiceModeModel.getData().get(position).getTmtype().equals("4")) {
            // Judgement questions keep only rows A and B.
            mRootView.findViewById(R.id.layout3).setVisibility(View.GONE);
            mRootView.findViewById(R.id.layout4).setVisibility(View.GONE);
            mRootView.findViewById(R.id.layoute).setVisibility(View.GONE);
            mRootView.findViewById(R.id.layoutf).setVisibility(View.GONE);
            // The row and image badges become tick and cross icons. Their letters are cleared so
            // only the icons show.
            mAnswerA.setBackgroundResource(R.drawable.icon_duigou);
            mAnswerB.setBackgroundResource(R.drawable.icon_cha);
            mAnswerImgA.setBackgroundResource(R.drawable.icon_duigou);
            mAnswerImgB.setBackgroundResource(R.drawable.icon_cha);
            mAnswerA.setText("");
            mAnswerB.setText("");
            mAnswerImgA.setText("");
            mAnswerImgB.setText("");
        }
        // dui takes getWrong() and cuo takes getRight(), and their sum is the total number of
        // attempts.
        int dui = practiceModeModel.getData().get(position).getWrong();
        int cuo = practiceModeModel.getData().get(position).getRight();

        // Skipping a zero total avoids dividing by zero. With no attempts both texts keep their
        // layout values.
        if(dui+cuo>0){
            // The float cast keeps the fraction. For example, dui 3 and cuo 1 give 0.75.
            float daiciLv = (float) dui/(dui+cuo);
            // Float concatenation prints the float as it is, so 0.75 shows as "75.0%" and one out
            // of three shows as "33.333336%".
            dacuolv.setText(daiciLv*100+"%");
            zongdaci.setText((dui+cuo)+"次");
        }


        // getData reads mRootView and the bound views, so it has to run after the lookups above.
        // It does not use mTextView.
        getData();
        // Bound last but before the view is returned, so it is set before any click can reach the
        // listener.
        mTextView = mRootView.findViewById(R.id.answer_text);
        return mRootView;
    }

    /**
     * Stores the visibility hint in isVisiable after the base class has handled it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisiable = isVisibleToUser;
        if (isVisiable) {
            View view = mRootView;
        }
    }

    /**
     * Returns "" for null input. Otherwise it returns the text with all whitespace removed.
     */
    public String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            // \s* also matches empty text, and replaceAll drops every whitespace run, including
            // spaces inside words. For example, "red apple\r\n" becomes "redapple".
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    /**
     * Rebuilt from mList on every multi-select tap.
     */
    private String moreString = "";
    /**
     * Collects the multi-select letters for the life of this instance. Nothing in this class
     * clears it.
     */
    private List<String> mList = new ArrayList<>();

    /**
     * Runs from onCreateView and again from onResume. It fills the labels, type label, answer text
     * and picture, and rebuilds params, but it does not reset picks or colours.
     */
    private void getData() {
        // The question text, with option markers in it that are split out below.
        String tmnr = practiceModeModel.getData().get(position).getTmnr();
        List<String> list = new ArrayList<>();
        // The markers are (A) to (F) in both ASCII and full-width parentheses, so either style
        // splits the options.
        list.add("(A)");
        list.add("(B)");
        list.add("(C)");
        list.add("(D)");
        list.add("(E)");
        list.add("(F)");
        list.add("（A）");
        list.add("（B）");
        list.add("（C）");
        list.add("（D）");
        list.add("（E）");
        list.add("（F）");
        // For judgement questions the two labels are fixed as "对" and "错", and the question text
        // is not parsed.
        if (practiceModeModel.getData().get(position).getTmtype().equals("4")) {//判断
            mA.setText("对");
            mB.setText("错");
        } else if (practiceModeModel.getData().get(position).getTmtype().equals("5")) {//多选
            // With an empty tmnr the labels keep their current text.
            if (!TextUtils.isEmpty(tmnr)) {
                for (int i = 0; i < list.size(); i++) { //循环list，tmnr是否包含list里面的选项标记
                    // String.replace replaces every occurrence, so a marker that appears twice
                    // also becomes two separators.
                    if (tmnr.contains(list.get(i))) {//如果包含，替换成‘|’
                        tmnr = tmnr.replace(list.get(i), "|");
                    }
                }
                // Dropping the first character removes the "|" that replaced a leading marker. For
                // example, "(A)red(B)blue" becomes "|red|blue", then "red|blue", then ["red",
                // "blue"]. split drops trailing empty pieces.
                String[] ss = tmnr.substring(1, tmnr.length()).split("\\|");
                // At least two pieces are required; with fewer, no label changes.
                if (ss.length > 1) {
                    if (ss[0] != null) {
                        // Only the text before the first "\r\n" is kept, and then whitespace is
                        // removed. For example, "12 kg\r\nnote" shows as "12kg".
                        mA.setText(replaceBlank(ss[0].split("\r\n")[0]));
                    }
                    if (ss[1] != null) {
                        mB.setText(replaceBlank(ss[1].split("\r\n")[0]));
                    }
                    // Type "5" fills up to six labels, A to F.
                    if (ss.length >= 3) {
                        if (ss[2] != null) {
                            mC.setText(replaceBlank(ss[2].split("\r\n")[0]));
                        }

                    }
                    if (ss.length >= 4) {
                        if (ss[3] != null) {
                            mD.setText(replaceBlank(ss[3].split("\r\n")[0]));
                        }

                    }
                    if (ss.length >= 5) {
                        if (ss[4] != null) {
                            mE.setText(replaceBlank(ss[4].split("\r\n")[0]));
                        }

                    }
                    if (ss.length >= 6) {
                        if (ss[5] != null) {
                            mF.setText(replaceBlank(ss[5].split("\r\n")[0]));
                        }

                    }

                }
            }
        } else if (practiceModeModel.getData().get(position).getTmtype().equals("6")) {//多选
            if (!TextUtils.isEmpty(tmnr)) {
                for (int i = 0; i < list.size(); i++) { //循环list，tmnr是否包含list里面的选项标记
                    if (tmnr.contains(list.get(i))) {//如果包含，替换成‘|’
                        tmnr = tmnr.replace(list.get(i), "|");
                    }
                }
                // Type "6" uses the same parsing but fills at most five labels, A to E.
                String[] ss = tmnr.substring(1, tmnr.length()).split("\\|");
                if (ss.length > 1) {
                    if (ss[0] != null) {
                        mA.setText(replaceBlank(ss[0].split("\r\n")[0]));
                    }
                    if (ss[1] != null) {
                        mB.setText(replaceBlank(ss[1].split("\r\n")[0]));
                    }
                    if (ss.length >= 3) {
                        if (ss[2] != null) {
                            mC.setText(replaceBlank(ss[2].split("\r\n")[0]));
                        }

                    }
                    if (ss.length >= 4) {
                        if (ss[3] != null) {
                            mD.setText(replaceBlank(ss[3].split("\r\n")[0]));
                        }

                    }
                    if (ss.length >= 5) {
                        if (ss[4] != null) {
                            mE.setText(replaceBlank(ss[4].split("\r\n")[0]));
                        }

                    }

                }
            }
        } else if (practiceModeModel.getData().get(position).getTmtype().equals("8")) {//单选
            if (!TextUtils.isEmpty(tmnr)) {
                for (int i = 0; i < list.size(); i++) { //循环list，tmnr是否包含list里面的选项标记
                    if (tmnr.contains(list.get(i))) {//如果包含，替换成‘|’
                        tmnr = tmnr.replace(list.get(i), "|");
                    }
                }
                // Type "8" also fills at most five labels, A to E.
                String[] ss = tmnr.substring(1, tmnr.length()).split("\\|");
                if (ss.length > 1) {
                    if (ss[0] != null) {
                        mA.setText(replaceBlank(ss[0].split("\r\n")[0]));
                    }
                    if (ss[1] != null) {
                        mB.setText(replaceBlank(ss[1].split("\r\n")[0]));
                    }
                    if (ss.length >= 3) {
                        if (ss[2] != null) {
                            mC.setText(replaceBlank(ss[2].split("\r\n")[0]));
                        }

                    }
                    if (ss.length >= 4) {
                        if (ss[3] != null) {
                            mD.setText(replaceBlank(ss[3].split("\r\n")[0]));
                        }

                    }
                    if (ss.length >= 5) {
                        if (ss[4] != null) {
                            mE.setText(replaceBlank(ss[4].split("\r\n")[0]));
                        }

                    }

                }
            }
        } else {//其它题型，最多四个选项
            if (!TextUtils.isEmpty(tmnr)) {
                for (int i = 0; i < list.size(); i++) { //循环list，tmnr是否包含list里面的选项标记
                    if (tmnr.contains(list.get(i))) {//如果包含，替换成‘|’
                        tmnr = tmnr.replace(list.get(i), "|");
                    }
                }
                // Any other type fills at most four labels, even if the text has E or F markers.
                String[] ss = tmnr.substring(1, tmnr.length()).split("\\|");
                if (ss.length > 1) {
                    if (ss[0] != null) {
                        mA.setText(replaceBlank(ss[0].split("\r\n")[0]));
                    }
                    if (ss[1] != null) {
                        mB.setText(replaceBlank(ss[1].split("\r\n")[0]));
                    }
                    if (ss.length >= 3) {
                        if (ss[2] != null) {
                            mC.setText(replaceBlank(ss[2].split("\r\n")[0]));
                        }

                    }
                    if (ss.length >= 4) {
                        if (ss[3] != null) {
                            mD.setText(replaceBlank(ss[3].split("\r\n")[0]));
                        }

                    }


                }
            }
        }
        // Maps tmtype to the type label and, for some types, to the visible rows.
        if (practiceModeModel.getData().get(position).getTmtype().equals("1")) {//主观题
            pho = "主观题";
        } else if (practiceModeModel.getData().get(position).getTmtype().equals("2")) {//单选
            pho = "单项选择题";

        } else if (practiceModeModel.getData().get(position).getTmtype().equals("3")) {
            pho = "多项选择题";

            // Type "3" shows rows A to D and hides E and F.
            mRootView.findViewById(R.id.layout1).setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.layout2).setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.layout3).setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.layout4).setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.layoute).setVisibility(View.GONE);
            mRootView.findViewById(R.id.layoutf).setVisibility(View.GONE);

        } else if (practiceModeModel.getData().get(position).getTmtype().equals("4")) {//0错1对
            pho = "判断题";

        } else if (practiceModeModel.getData().get(position).getTmtype().equals("5")) {
            pho = "多项选择题";
        } else if (practiceModeModel.getData().get(position).getTmtype().equals("6")) {//多选多
            pho = "多项选择题";
            // Type "6" shows rows A to E.
            mRootView.findViewById(R.id.layout1).setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.layout2).setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.layout3).setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.layout4).setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.layoute).setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.layoutf).setVisibility(View.GONE);
        } else if (practiceModeModel.getData().get(position).getTmtype().equals("7")) {
            pho = "填空题";
        } else if (practiceModeModel.getData().get(position).getTmtype().equals("8")) {//单选
            pho = "单项选择题";
            // Type "8" shows rows A to E, the same set as type "6".
            mRootView.findViewById(R.id.layout1).setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.layout2).setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.layout3).setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.layout4).setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.layoute).setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.layoutf).setVisibility(View.GONE);
        }
        final PracticeModeActivity activity = (PracticeModeActivity) getActivity();
        // Logs the type label chosen above.
        Log.e("====类型", pho);


        // An empty or null explanation shows "暂无详解". Otherwise the HTML is rendered.
        if (TextUtils.isEmpty(practiceModeModel.getData().get(position).getDajs())) {
            mDajs.setText("暂无详解");
        } else {
            mDajs.setText(Html.fromHtml(practiceModeModel.getData().get(position).getDajs()));
        }
        // The answer value is checked before the type, so any question whose answer is "1" shows
        // "对" and one whose answer is "0" shows "错".
        if (practiceModeModel.getData().get(position).getAnswer().equals("1")) {
            mTrue.setText("对");
        } else if (practiceModeModel.getData().get(position).getAnswer().equals("0")) {
            mTrue.setText("错");
        } else if (practiceModeModel.getData().get(position).getTmtype().equals("1")) {//主观题
            mRootView.findViewById(R.id.layout5).setVisibility(View.GONE);
            mRootView.findViewById(R.id.layout6).setVisibility(View.GONE);
            mRootView.findViewById(R.id.fragment_practice_error2).setVisibility(View.VISIBLE);//纠错
        } else {
            // Every other question shows its raw answer, such as "A,C". getTrue drops the commas
            // when it compares multi-select types.
            mRootView.findViewById(R.id.fragment_practice_error2).setVisibility(View.GONE);//纠错
            mTrue.setText(practiceModeModel.getData().get(position).getAnswer());
        }
        mTitle.setText(practiceModeModel.getData().get(position).getTitle());
        // A webview value of "1" marks a picture question. The text option area is then hidden and
        // the image area is shown.
        String webview = practiceModeModel.getData().get(position).getWebview();

        if (!TextUtils.isEmpty(webview) && webview.equals("1")) {//图片题
            mRootView.findViewById(R.id.linear).setVisibility(View.GONE);
            mRootView.findViewById(R.id.fragment_practice_layout1).setVisibility(View.VISIBLE);
            String nrimg = practiceModeModel.getData().get(position).getNrimg();
            if (!TextUtils.isEmpty(nrimg)) {
                // At least three "&"-separated parts are needed. Parts 1 and 2 must be integer
                // text, since Integer.valueOf throws otherwise.
                String[] split = nrimg.split("&");
                if (split.length >= 3) {
                    String s = split[1];
                    String s1 = split[2];
                    int screenWidth = getScreenWidth();
                    int screenHeight = getScreenHeight();
                    // The sizes are scaled from a 720 by 1080 base in integer arithmetic,
                    // multiplying before dividing. For example, 360 on a 1080-wide screen gives
                    // 540, and 540 on a 1920-high screen gives 960.
                    int width = Integer.valueOf(s) * screenWidth / 720;
                    int height = Integer.valueOf(s1) * screenHeight / 1080;
                    ViewGroup.LayoutParams layoutParams = mAnswerImg.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = height;
                    mAnswerImg.setLayoutParams(layoutParams);
                }
            }
            // The whole nrimg string is handed to the image loader, and this happens even when the
            // string is empty.
            GlideUtils.loadImageView(mContext, nrimg, mAnswerImg);
            // On picture questions, set2 opens the panel when the page is built, not after a tap.
            if (set2) {//精讲模式
                mView.setVisibility(View.VISIBLE);
                setDuiCuo();
            }
            // Judgement picture questions keep only buttons A and B, and subjective ones hide all
            // four.
            if (practiceModeModel.getData().get(position).getTmtype().equals("4")) {//判断
                mAnswerImgC.setVisibility(View.GONE);
                mAnswerImgD.setVisibility(View.GONE);
            } else if (practiceModeModel.getData().get(position).getTmtype().equals("1")) {//主观题
                mAnswerImgA.setVisibility(View.GONE);
                mAnswerImgB.setVisibility(View.GONE);
                mAnswerImgC.setVisibility(View.GONE);
                mAnswerImgD.setVisibility(View.GONE);
            }

        }

        // Judgement questions hide rows C and D again, matching onCreateView.
        if (practiceModeModel.getData().get(position).getTmtype().equals("4")) {//判断
            mRootView.findViewById(R.id.layout3).setVisibility(View.GONE);
            mRootView.findViewById(R.id.layout4).setVisibility(View.GONE);
        } else if (practiceModeModel.getData().get(position).getTmtype().equals("1")) {//主观题
            // Subjective questions replace the option area with fragment_practice_layout2.
            mRootView.findViewById(R.id.linear).setVisibility(View.GONE);
            mRootView.findViewById(R.id.fragment_practice_layout2).setVisibility(View.VISIBLE);
            if (set2) {//精讲模式
                mView.setVisibility(View.VISIBLE);
                setDuiCuo();
            }
        }

        // params is rebuilt on every getData call, so the token header is read again on each
        // onResume. getTrue sends these params on wrong answers.
        params = new RequestParams(CommonUrl.HEADURL + "paper/answer/res");
        // The token comes from the "user_token" preference, with "" as the default when it is
        // missing.
        params.addHeader("token", (String) SPreferencesmyy.getData(getContext(), "user_token", ""));
        params.addParameter("id", practiceModeModel.getData().get(position).getId());
        // The request also carries the question id and a "type" parameter of false.
        params.addParameter("type", false);
    }

    /**
     * Runs every time the page resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Re-parses the labels and rebuilds params. The current picks, colours and locked rows
        // stay as they are.
        getData();
        // -1 means the preference is not set. In that case mAnswer1 keeps its earlier value, -1 at
        // first.
        if (SPUtils.getInt("practiceAnswer", -1) != -1) {
            mAnswer1 = SPUtils.getInt("practiceAnswer");
        }
        // A stored 1 locks all six rows and opens the panel with fresh counts. Other values leave
        // the page open to taps.
        if (mAnswer1 == 1) {
            mRootView.findViewById(R.id.layout1).setEnabled(false);
            mRootView.findViewById(R.id.layout2).setEnabled(false);
            mRootView.findViewById(R.id.layout3).setEnabled(false);
            mRootView.findViewById(R.id.layout4).setEnabled(false);
            mRootView.findViewById(R.id.layoute).setEnabled(false);
            mRootView.findViewById(R.id.layoutf).setEnabled(false);

            mView.setVisibility(View.VISIBLE);
            setDuiCuo();
        }
    }

    /**
     * Built by getData before any click can reach getTrue.
     */
    private RequestParams params;

    /**
     * Compares mAnswer's text with the shown answer, unless it is "未作答". For multi-select types
     * and "8", commas are stripped from the answer first, so "A,C" matches "AC". For other types
     * the match must be exact. The outcome goes into isTrue, and a wrong answer also fires the
     * report request without waiting for it, unless it is an unfinished multi-select pick of
     * right letters only. When mAnswer says "未作答", isTrue keeps its previous value.
     */
    private void getTrue() {
        // Type "8" is graded with commas removed, the same as the multi-select types, although its
        // taps follow the single-answer path.
        if (practiceModeModel.getData().get(position).getTmtype().equals("3") || practiceModeModel.getData().get(position).getTmtype().equals("5") || practiceModeModel.getData().get(position).getTmtype().equals("6") || practiceModeModel.getData().get(position).getTmtype().equals("8")) { //多选及选项较多的题型
            // "未作答" is never graded, so isTrue keeps its previous value.
            if (!mAnswer.getText().toString().equals("未作答")) {
                // mTrue "A,C" becomes "AC", so the sorted pick "AC" gives 0 and "A" alone does
                // not.
                if (mAnswer.getText().toString().equals(mTrue.getText().toString().replace(",",""))) {
                    isTrue = 0;

                } else {
                    isTrue = 1;
                    // Letters that are all in the answer, but not yet all of it, are not reported:
                    // the user may still be picking.
                    String right = mTrue.getText().toString().replace(",", "");
                    // Tracing answer "A,C": after the first tap mAnswer is "C", of length 1, which
                    // is less than 2 and matches "[AC]+", so isTrue is 1 and no request is sent. A
                    // later "AB" does send the request.
                    if (mAnswer.length() < right.length() && mAnswer.getText().toString().matches("[" + right + "]+")) {
                        return;
                    }
                    // xUtils runs the GET request asynchronously, so this method returns before
                    // any reply. Every callback only writes a log line.
                    x.http().get(params, new Callback.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String s) {
                            Log.e("=======", "====");
                        }

                        @Override
                        public void onError(Throwable throwable, boolean b) {
                            Log.e("=======", "====");
                        }

                        @Override
                        public void onCancelled(CancelledException e) {
                            Log.e("=======", "====");
                        }

                        @Override
                        public void onFinished() {
                            Log.e("=======", "====");
                        }
                    });
                }
            }
        } else {//单选
            // Every other type needs an exact text match with mTrue, commas included.
            if (!mAnswer.getText().toString().equals("未作答")) {
                // For example, a type "2" question with answer "B": tapping B gives "B" equal to
                // "B", so isTrue becomes 0.
                if (mAnswer.getText().toString().equals(mTrue.getText().toString())) {
                    isTrue = 0;

                } else {
                    // Every mismatch on this path sends the request, with no exception for partial
                    // picks.
                    isTrue = 1;
                    x.http().get(params, new Callback.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String s) {
                            Log.e("=======", "====");
                        }

                        @Override
                        public void onError(Throwable throwable, boolean b) {
                            Log.e("=======", "====");
                        }

                        @Override
                        public void onCancelled(CancelledException e) {
                            Log.e("=======", "====");
                        }

                        @Override
                        public void onFinished() {
                            Log.e("=======", "====");
                        }
                    });
                }
            }
        }
    }

    /**
     * Returns -1 before the first graded tap, 0 after a right answer and 1 after a wrong one.
     */
    public int isTrue() {
        return isTrue;
    }

    /**
     * Locks all six text rows, opens the panel and refreshes the counts. The four image buttons
     * are left as they are.
     */
    public void setVisiableAnswer() {
        mRootView.findViewById(R.id.layout1).setEnabled(false);
        mRootView.findViewById(R.id.layout2).setEnabled(false);
        mRootView.findViewById(R.id.layout3).setEnabled(false);
        mRootView.findViewById(R.id.layout4).setEnabled(false);
        mRootView.findViewById(R.id.layoute).setEnabled(false);
        mRootView.findViewById(R.id.layoutf).setEnabled(false);
        mView.setVisibility(View.VISIBLE);
        setDuiCuo();
    }

    /**
     * Unlocks all six text rows, including hidden ones, and hides the panel. Picks, colours and
     * the image buttons are not reset.
     */
    public void setGoneAnswer() {
        mRootView.findViewById(R.id.layout1).setEnabled(true);
        mRootView.findViewById(R.id.layout2).setEnabled(true);
        mRootView.findViewById(R.id.layout3).setEnabled(true);
        mRootView.findViewById(R.id.layout4).setEnabled(true);
        mRootView.findViewById(R.id.layoute).setEnabled(true);
        mRootView.findViewById(R.id.layoutf).setEnabled(true);
        mView.setVisibility(View.GONE);
    }

    /**
     * Copies the activity's two totals into the counters. It needs the fragment to be attached to
     * a PracticeModeActivity, because the cast and the call run on getActivity().
     */
    public void setDuiCuo() {
        PracticeModeActivity activity = (PracticeModeActivity) getActivity();
        // The array must have at least two elements: index 0 fills mDuiGeShu and index 1 fills
        // mCuoGeShu.
        int[] ints = activity.setDuiCuoGeShu();
        // The null checks let this run before onCreateView has bound the counters, for example
        // when the activity calls setDuiCuo early.
        if (mDuiGeShu != null) {
            mDuiGeShu.setText("" + ints[0]);
        }
        if (mCuoGeShu != null) {
            mCuoGeShu.setText("" + ints[1]);
        }
    }
}
