/*
 * Shows one question from a list passed in its arguments, lets the user pick options, grades each
 * pick against the stored answer and sends a request for the question after grading. onCreateView
 * inflates and caches the layout, reads the three SPUtils flags and wires one shared click
 * listener to the six text option rows, the four picture option rows and two link rows. onResume
 * then calls getData, which fills the option texts, the expected answer in mTrue and the two
 * RequestParams that getTrue and delete send. Each pick writes the chosen letters into mAnswer and
 * ans, and getTrue compares mAnswer with mTrue and stores 0 or 1 in isTrue; a right pick on a text
 * row also calls delete. Types "3", "5" and "6" let letters build up in mList, while other types
 * lock the option rows after one pick. The host must be a PracticeModelErrorActivity; it reads
 * ans, state and isTrue through getters and can show or hide the explanation panel mView.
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
import com.oblarel.NewCloudApp.jiuwei37726.activity.RealQuestion.PracticeModelErrorActivity;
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
 * Fragment page holding per-question state: position picks the question from practiceModeModel,
 * and the fields below carry the picked letters, the grade and the panel state between the click
 * listener, getData and the getters the host calls.
 */
public class PracticeErrorFragment extends BaseFragement {
    private View mRootView;
    /**
     * Question list taken from the "list" argument in onCreateView; every handler reads the
     * current question as practiceModeModel.get(position), so a list shorter than position + 1
     * throws IndexOutOfBoundsException.
     */
    private List<PracticeModeModel.DataBean> practiceModeModel;
    /**
     * mAnswer shows the picked letters and is the text getTrue grades; mTrue holds the expected
     * answer written by getData; mTitle shows the question title.
     */
    private TextView mTrue, mTitle, mAnswer;
    private TextView mDajs;

    /**
     * Option row labels: mAnswerA to mAnswerF sit inside the text rows layout1 to layoutf, and
     * mAnswerImgA to mAnswerImgD are the clickable rows of the picture layout; their backgrounds
     * switch between yellow, green and red shapes to show picks.
     */
    private TextView mAnswerA, mAnswerB, mAnswerC, mAnswerD, mAnswerE, mAnswerF, mAnswerImgA, mAnswerImgB, mAnswerImgC, mAnswerImgD;
    /**
     * mA to mF hold the option texts parsed in getData and take a highlight text colour when set2
     * reveals the expected option; mDuiGeShu and mCuoGeShu show the two counts from setDuiCuo;
     * zongdaci shows the answer total and dacuolv the error rate.
     */
    private TextView mA, mB, mC, mD, mE, mF, mDuiGeShu, mCuoGeShu, zongdaci;
    private TextView dacuolv;

    /**
     * Two rows of five difficulty images, star1 to star5 and nanduzhishu_first to
     * nanduzhishu_fifth, set identically from the question's difficulty in onCreateView.
     */
    private ImageView star1, star2, star3, star4, star5, nanduzhishu_first, nanduzhishu_second, nanduzhishu_third, nanduzhishu_fourth, nanduzhishu_fifth;
    private TextView nandianzhishu;
    /**
     * Explanation panel; made visible by set2, set3, isLook, a stored practiceAnswer of 1 or
     * setVisiableAnswer, and hidden again by setGoneAnswer.
     */
    private RelativeLayout mView;
    private ImageView mAnswerImg;
    /**
     * Index into practiceModeModel; onCreateView overwrites it from the "id" argument, so a value
     * given through setPosition before the view is created is replaced.
     */
    private int position = 0;
    /**
     * Grade of the latest pick: -1 until getTrue first grades, then 0 when mAnswer equals the
     * expected answer and 1 when it does not.
     */
    private int isTrue = -1;
    private String ans;
    private String pho;
    /**
     * Taken from the "look" argument; when true, onCreateView shows mView and disables the six
     * text rows, so the page opens view-only.
     */
    private boolean isLook;
    private int id;
    /**
     * Built in getData from the current question's id and the stored user_token; getTrue sends
     * params after a wrong grade and delete sends deleteParams after a right one. getData runs
     * from onResume, so both exist before the user can tap a row.
     */
    private RequestParams params, deleteParams;
    /**
     * state becomes 1 after any multi-select pick and is read by the host through getState.
     * isVisible is set by the host; while it is 1 a multi-select tap disables the rows and returns
     * before anything is recorded.
     */
    private int state = 0, isVisible = 0;
    /**
     * Last value passed to setUserVisibleHint.
     */
    private boolean isVisiable;
    /**
     * Verdict label, looked up at the end of onCreateView; the listener only touches it during
     * taps, after the view has been built.
     */
    private TextView mTextView;
    private int isGoTo = 0;
    /**
     * Copy of the stored "practiceAnswer" value loaded in onResume; it keeps its last loaded value
     * when the stored one later reads as -1.
     */
    private int mAnswer1 = -1;
    /**
     * Letters picked so far on a multi-select question; each accepted tap appends one letter and
     * re-sorts the list, and the duplicate check against mAnswer keeps a letter from being added
     * twice.
     */
    private List<String> mList = new ArrayList<>();
    /**
     * Sorted picks joined with no separator, rebuilt from empty on every multi-select tap.
     */
    private String moreString = "";
    /**
     * set1, set2 and set3 mirror the SPUtils flags "isSet1" to "isSet3": set1 moves the pager on
     * after a single pick, set2 reveals mView (and on several paths the counts) at once, and set3
     * reveals mView and locks the text rows when the view is created.
     */
    private boolean set1;
    private boolean set2;
    private boolean set3;

    public PracticeErrorFragment() {
        // Required empty public constructor
    }

    /**
     * Returns ans, or null while nothing has been picked on this page.
     */
    public String getAns() {
        return ans;
    }

    /**
     * Lets the host block further multi-select picks; the value is checked at the start of each
     * multi-select tap rather than applied to the rows right away.
     */
    public void setIsVisible(int isVisible) {
        this.isVisible = isVisible;
    }


    public String getPho() {
        return pho;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Returns the explanation panel mView; null before onCreateView has run.
     */
    public RelativeLayout getRelativeLayout() {
        return mView;
    }

    /**
     * Returns 1 once a multi-select pick has been made on this page, otherwise 0.
     */
    public int getState() {
        return state;
    }

    /**
     * Inflates the layout once and reuses it on later calls, binds the views and wires the shared
     * click listener, then applies the arguments: option-row visibility by type, the set3 and
     * isLook locks, difficulty images, type "4" icons and the error rate. Option texts and the
     * expected answer are filled later by getData from onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflation with a null parent happens only on the first call; later calls reuse the same
        // tree, so the view fields below point at the same views each time.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_practice, null);
        }
        //缓存的rootView需要判断是否已经被加过parent，
        //如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误
        if (mRootView.getParent() != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }

        mAnswer = (TextView) mRootView.findViewById(R.id.fragment_practice_my);
        mTrue = (TextView) mRootView.findViewById(R.id.fragment_practice_true);
        mTitle = (TextView) mRootView.findViewById(R.id.fragment_practice_content);



        mView = (RelativeLayout) mRootView.findViewById(R.id.fragment_layout);
        mAnswerA = (TextView) mRootView.findViewById(R.id.imga);
        mAnswerB = (TextView) mRootView.findViewById(R.id.imgb);
        mAnswerC = (TextView) mRootView.findViewById(R.id.imgc);
        mAnswerD = (TextView) mRootView.findViewById(R.id.imgd);
        mAnswerE = (TextView) mRootView.findViewById(R.id.imge);
        mAnswerF = (TextView) mRootView.findViewById(R.id.imgf);

        mDuiGeShu = (TextView) mRootView.findViewById(R.id.dui_geshu);
        mCuoGeShu = (TextView) mRootView.findViewById(R.id.cuo_geshu);
        dacuolv = (TextView) mRootView.findViewById(R.id.dacuolv);
        zongdaci = (TextView) mRootView.findViewById(R.id.zongdaci);
        mAnswerImgA = (TextView) mRootView.findViewById(R.id.layout1_imga);
        mAnswerImgB = (TextView) mRootView.findViewById(R.id.layout1_imgb);
        mAnswerImgC = (TextView) mRootView.findViewById(R.id.layout1_imgc);
        mAnswerImgD = (TextView) mRootView.findViewById(R.id.layout1_imgd);

        // Picture for the picture layout; getData resizes it from the nrimg fields before loading
        // it.
        mAnswerImg = (ImageView) mRootView.findViewById(R.id.webview);

        // The cast throws ClassCastException unless the host is a PracticeModelErrorActivity; the
        // listener uses it to move the pager.
        final PracticeModelErrorActivity activity = (PracticeModelErrorActivity) getActivity();
        // Read here for the set3 check further down; the listener reads all three again on each
        // tap.
        set1 = SPUtils.getBoolean("isSet1");
        Log.d("ssssssssssssssss", set1 + "");
        set2 = SPUtils.getBoolean("isSet2");
        set3 = SPUtils.getBoolean("isSet3");
        // One listener serves all ten option rows and both link rows, choosing its branch by the
        // id of the tapped view.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setCompoundDrawables draws a drawable only within its bounds, so both icons get
                // 50 by 50 pixel bounds before being placed left of the verdict text.
                final Drawable rightD = getResources().getDrawable(R.drawable.icon_duigou);
                final Drawable falseD = getResources().getDrawable(R.drawable.icon_cha);
                rightD.setBounds(0, 0, 50, 50);
                falseD.setBounds(0, 0, 50, 50);
                // Re-read on every tap so a change to the stored flags after this page was created
                // takes effect on the next pick.
                set1=SPUtils.getBoolean("isSet1");
                set2 = SPUtils.getBoolean("isSet2");
                set3 = SPUtils.getBoolean("isSet3");

                switch (view.getId()) {
                    // Opens the error-report screen with the current question's title and id as
                    // the extras "stitle" and "stid".
                    case R.id.fragment_practice_error:
                        Intent intent = new Intent(getContext(), ErrorActivity.class);
                        intent.putExtra("stitle", practiceModeModel.get(position).getTitle());
                        intent.putExtra("stid", practiceModeModel.get(position).getId());
                        getActivity().startActivity(intent);
                        break;
                    // Opens the notes screen with the current question's difficulty and id.
                    case R.id.fragment_practice_notes:
                        Intent it = new Intent(getContext(), NotesActivity.class);
                        it.putExtra("difficulty", practiceModeModel.get(position).getDifficulty());
                        it.putExtra("id", practiceModeModel.get(position).getId());
                        getActivity().startActivity(it);
                        break;
                    case R.id.layout1:
                        // Types "3", "5" and "6" are multi-select, so letters build up over
                        // several taps; any other type takes the single-pick branch further down,
                        // which locks the rows after one tap.
                        if (practiceModeModel.get(position).getTmtype().equals("3") ||
                                practiceModeModel.get(position).getTmtype().equals("5") || practiceModeModel.get(position).getTmtype().equals("6")) {
                            // While the host has set isVisible to 1, every text row is disabled
                            // and the tap is dropped before any letter is recorded.
                            if (isVisible == 1) {
                                //如有已点过答案则不能再点、
                                mRootView.findViewById(R.id.layout1).setEnabled(false);
                                mRootView.findViewById(R.id.layout2).setEnabled(false);
                                mRootView.findViewById(R.id.layout3).setEnabled(false);
                                mRootView.findViewById(R.id.layout4).setEnabled(false);
                                mRootView.findViewById(R.id.layoute).setEnabled(false);
                                mRootView.findViewById(R.id.layoutf).setEnabled(false);
                                return;
                            }
                            // mAnswer already holding "A" means this letter was picked; the row is
                            // disabled and the tap ignored, so mList never gets the letter twice.
                            if (mAnswer.getText().toString().contains("A")) {
                                mRootView.findViewById(R.id.layout1).setEnabled(false);
                                return;
                            } else {
                                // Rows are re-enabled so the user can keep adding letters; a row
                                // disabled by an earlier duplicate tap becomes tappable again but
                                // is still caught by the check above.
                                mRootView.findViewById(R.id.layout1).setEnabled(true);
                                mRootView.findViewById(R.id.layout2).setEnabled(true);
                                mRootView.findViewById(R.id.layout3).setEnabled(true);
                                mRootView.findViewById(R.id.layout4).setEnabled(true);
                                mRootView.findViewById(R.id.layoute).setEnabled(true);
                                mRootView.findViewById(R.id.layoutf).setEnabled(true);
                            }
                            // Yellow marks a pending multi-select pick; on this path the row does
                            // not turn green or red.
                            mAnswerA.setBackgroundResource(R.drawable.practice_yellow_shape);
                            mList.add("A");
                            moreString = "";
                            // Sorting makes the answer independent of tap order: picks C then A
                            // give mList [A, C] and moreString "AC", which getTrue compares with
                            // the expected answer stripped of commas.
                            Collections.sort(mList, Collator.getInstance(Locale.ENGLISH));
                            for (int i = 0; i < mList.size(); i++) {
                                moreString = moreString + mList.get(i);
                            }
                            mAnswer.setText(moreString);
                            // ans carries the whole sorted selection each time, not only the
                            // newest letter.
                            ans = practiceModeModel.get(position).getId() + "@#@" + moreString;
                            // Every partial selection is graded: with an expected "A,C", picking A
                            // alone leaves isTrue at 1 but sends nothing, and picking C next gives
                            // "AC" and isTrue 0.
                            getTrue();
                            if (isTrue == 0) {
                                mTextView.setText("回答正确");
                                mTextView.setCompoundDrawables(rightD, null, null, null);
                                mAnswer.setTextColor(getResources().getColor(R.color.colorBrightGreen));
                                // A right answer calls delete, which sends the deleteParams
                                // request for this question.
                                delete();
                            } else {
                                mTextView.setText("回答错误");
                                mTextView.setCompoundDrawables(falseD, null, null, null);
                                mAnswer.setTextColor(getResources().getColor(R.color.colorIndexAnimCircle));
                            }
                            state = 1;
                        }
                        else {
                            // set1 moves the host pager to the next page unless this is the last
                            // one; the grading below still runs on this fragment afterwards.
                            if (set1) {
                                int current = activity.getViewPager().getCurrentItem();
                                if (current < practiceModeModel.size() - 1) {
                                    activity.getViewPager().setCurrentItem(current + 1);
                                    isGoTo = 1;
                                }
                            }
                            if (set2) {
                                mView.setVisibility(View.VISIBLE);
                            }
                            mRootView.findViewById(R.id.layout1).setEnabled(false);
                            // Type "4" rows put "对" in mAnswer for row A; getData sets mTrue to
                            // "对" when the answer is "1", so getTrue's text comparison matches.
                            // ans still records the letter A.
                            if (practiceModeModel.get(position).getTmtype().equals("4")) {
                                mAnswer.setText("对");
                            } else {
                                mAnswer.setText("A");
                            }
                            ans = practiceModeModel.get(position).getId() + "@#@A";
                            getTrue();
                            if (isTrue == 0) {
                                mTextView.setText("回答正确");
                                mTextView.setCompoundDrawables(rightD, null, null, null);
                                mAnswer.setTextColor(getResources().getColor(R.color.colorBrightGreen));
                                // Type "4" rows show the verdict through image backgrounds; other
                                // types use green or red shapes.
                                if (practiceModeModel.get(position).getTmtype().equals("4")) {
                                    mAnswerA.setBackgroundResource(R.drawable.true_iv);
                                } else {
                                    mAnswerA.setBackgroundResource(R.drawable.practice_green_shape);
                                }
                                delete();
                            } else {
                                mTextView.setText("回答错误");
                                mTextView.setCompoundDrawables(falseD, null, null, null);
                                mAnswer.setTextColor(getResources().getColor(R.color.colorIndexAnimCircle));
                                if (practiceModeModel.get(position).getTmtype().equals("4")) {
                                    mAnswerA.setBackgroundResource(R.drawable.icon_huidazq_red);
                                } else {
                                    mAnswerA.setBackgroundResource(R.drawable.practice_red_shape);
                                }
                            }
                            // A single pick locks every row, E and F included.
                            mRootView.findViewById(R.id.layout1).setEnabled(false);
                            mRootView.findViewById(R.id.layout2).setEnabled(false);
                            mRootView.findViewById(R.id.layout3).setEnabled(false);
                            mRootView.findViewById(R.id.layout4).setEnabled(false);
                            mRootView.findViewById(R.id.layoute).setEnabled(false);
                            mRootView.findViewById(R.id.layoutf).setEnabled(false);
                        }
                        break;
                    case R.id.layout2:
                        if (practiceModeModel.get(position).getTmtype().equals("3") ||
                                practiceModeModel.get(position).getTmtype().equals("5") || practiceModeModel.get(position).getTmtype().equals("6")) {
                            if (isVisible == 1) {
                                mRootView.findViewById(R.id.layout1).setEnabled(false);
                                mRootView.findViewById(R.id.layout2).setEnabled(false);
                                mRootView.findViewById(R.id.layout3).setEnabled(false);
                                mRootView.findViewById(R.id.layout4).setEnabled(false);
                                mRootView.findViewById(R.id.layoute).setEnabled(false);
                                mRootView.findViewById(R.id.layoutf).setEnabled(false);
                                return;
                            }
                            if (mAnswer.getText().toString().contains("B")) {
                                mRootView.findViewById(R.id.layout2).setEnabled(false);
                                return;
                            } else {
                                mRootView.findViewById(R.id.layout1).setEnabled(true);
                                mRootView.findViewById(R.id.layout2).setEnabled(true);
                                mRootView.findViewById(R.id.layout3).setEnabled(true);
                                mRootView.findViewById(R.id.layout4).setEnabled(true);
                                mRootView.findViewById(R.id.layoute).setEnabled(true);
                                mRootView.findViewById(R.id.layoutf).setEnabled(true);
                            }
                            mAnswerB.setBackgroundResource(R.drawable.practice_yellow_shape);
                            mList.add("B");
                            moreString = "";
                            Collections.sort(mList, Collator.getInstance(Locale.ENGLISH));
                            for (int i = 0; i < mList.size(); i++) {
                                moreString = moreString + mList.get(i);
                            }
                            mAnswer.setText(moreString);
                            ans = practiceModeModel.get(position).getId() + "@#@" + moreString;
                            getTrue();
                            if (isTrue == 0) {
                                mTextView.setText("回答正确");
                                mTextView.setCompoundDrawables(rightD, null, null, null);
                                mAnswer.setTextColor(getResources().getColor(R.color.colorBrightGreen));
                                delete();
                            } else {
                                mTextView.setText("回答错误");
                                mTextView.setCompoundDrawables(falseD, null, null, null);
                                mAnswer.setTextColor(getResources().getColor(R.color.colorIndexAnimCircle));
                            }
                            state = 1;
                        }
                        else {
                            if (set1) {
                                int current = activity.getViewPager().getCurrentItem();
                                if (current < practiceModeModel.size() - 1) {
                                    activity.getViewPager().setCurrentItem(current + 1);
                                    isGoTo = 1;
                                }
                            }
                            if (set2) {
                                mView.setVisibility(View.VISIBLE);
                            }
                            mRootView.findViewById(R.id.layout1).setEnabled(false);
                            // For type "4" row B puts "错" in mAnswer, which matches mTrue when the
                            // expected answer is "0".
                            if (practiceModeModel.get(position).getTmtype().equals("4")) {
                                mAnswer.setText("错");
                            } else {
                                mAnswer.setText("B");
                            }
                            ans = practiceModeModel.get(position).getId() + "@#@B";
                            getTrue();
                            if (isTrue == 0) {
                                mTextView.setText("回答正确");
                                mTextView.setCompoundDrawables(rightD, null, null, null);
                                mAnswer.setTextColor(getResources().getColor(R.color.colorBrightGreen));
                                if (practiceModeModel.get(position).getTmtype().equals("4")) {
                                    mAnswerB.setBackgroundResource(R.drawable.icon_huidacuow_green);
                                } else {
                                    mAnswerB.setBackgroundResource(R.drawable.practice_green_shape);
                                }
                                delete();
                            } else {
                                mTextView.setText("回答错误");
                                mTextView.setCompoundDrawables(falseD, null, null, null);
                                mAnswer.setTextColor(getResources().getColor(R.color.colorIndexAnimCircle));
                                if (practiceModeModel.get(position).getTmtype().equals("4")) {
                                    mAnswerB.setBackgroundResource(R.drawable.icon_huidacuow_red);
                                } else {
                                    mAnswerB.setBackgroundResource(R.drawable.practice_red_shape);
                                }
                            }
                            mRootView.findViewById(R.id.layout1).setEnabled(false);
                            mRootView.findViewById(R.id.layout2).setEnabled(false);
                            mRootView.findViewById(R.id.layout3).setEnabled(false);
                            mRootView.findViewById(R.id.layout4).setEnabled(false);
                            mRootView.findViewById(R.id.layoute).setEnabled(false);
                            mRootView.findViewById(R.id.layoutf).setEnabled(false);
                        }
                        break;
                    case R.id.layout3:
                        if (practiceModeModel.get(position).getTmtype().equals("3") ||
                                practiceModeModel.get(position).getTmtype().equals("5") || practiceModeModel.get(position).getTmtype().equals("6")) {
                            if (isVisible == 1) {
                                mRootView.findViewById(R.id.layout1).setEnabled(false);
                                mRootView.findViewById(R.id.layout2).setEnabled(false);
                                mRootView.findViewById(R.id.layout3).setEnabled(false);
                                mRootView.findViewById(R.id.layout4).setEnabled(false);
                                mRootView.findViewById(R.id.layoute).setEnabled(false);
                                mRootView.findViewById(R.id.layoutf).setEnabled(false);
                                return;
                            }
                            if (mAnswer.getText().toString().contains("C")) {
                                mRootView.findViewById(R.id.layout3).setEnabled(false);
                                return;
                            } else {
                                mRootView.findViewById(R.id.layout1).setEnabled(true);
                                mRootView.findViewById(R.id.layout2).setEnabled(true);
                                mRootView.findViewById(R.id.layout3).setEnabled(true);
                                mRootView.findViewById(R.id.layout4).setEnabled(true);
                                mRootView.findViewById(R.id.layoute).setEnabled(true);
                                mRootView.findViewById(R.id.layoutf).setEnabled(true);
                            }
                            mAnswerC.setBackgroundResource(R.drawable.practice_yellow_shape);
                            mList.add("C");
                            moreString = "";
                            Collections.sort(mList, Collator.getInstance(Locale.ENGLISH));
                            for (int i = 0; i < mList.size(); i++) {
                                moreString = moreString + mList.get(i);
                            }
                            mAnswer.setText(moreString);
                            ans = practiceModeModel.get(position).getId() + "@#@" + moreString;
                            getTrue();
                            if (isTrue == 0) {
                                mTextView.setText("回答正确");
                                mTextView.setCompoundDrawables(rightD, null, null, null);
                                mAnswer.setTextColor(getResources().getColor(R.color.colorBrightGreen));
                                delete();
                            } else {
                                mTextView.setText("回答错误");
                                mTextView.setCompoundDrawables(falseD, null, null, null);
                                mAnswer.setTextColor(getResources().getColor(R.color.colorIndexAnimCircle));
                            }
                            state = 1;
                        }
                        else {
                            if (set1) {
                                int current = activity.getViewPager().getCurrentItem();
                                if (current < practiceModeModel.size() - 1) {
                                    activity.getViewPager().setCurrentItem(current + 1);
                                    isGoTo = 1;
                                }
                            }
                            if (set2) {
                                mView.setVisibility(View.VISIBLE);
                            }
                            mRootView.findViewById(R.id.layout1).setEnabled(false);
                            // Row C has no type "4" case because onCreateView and getData hide
                            // rows C and D for that type.
                            mAnswer.setText("C");
                            ans = practiceModeModel.get(position).getId() + "@#@C";
                            getTrue();
                            if (isTrue == 0) {
                                mTextView.setText("回答正确");
                                mTextView.setCompoundDrawables(rightD, null, null, null);
                                mAnswer.setTextColor(getResources().getColor(R.color.colorBrightGreen));
                                mAnswerC.setBackgroundResource(R.drawable.practice_green_shape);
                                delete();
                            } else {
                                mTextView.setText("回答错误");
                                mTextView.setCompoundDrawables(falseD, null, null, null);
                                mAnswer.setTextColor(getResources().getColor(R.color.colorIndexAnimCircle));
                                mAnswerC.setBackgroundResource(R.drawable.practice_red_shape);
                            }
                            mRootView.findViewById(R.id.layout1).setEnabled(false);
                            mRootView.findViewById(R.id.layout2).setEnabled(false);
                            mRootView.findViewById(R.id.layout3).setEnabled(false);
                            mRootView.findViewById(R.id.layout4).setEnabled(false);
                            mRootView.findViewById(R.id.layoute).setEnabled(false);
                            mRootView.findViewById(R.id.layoutf).setEnabled(false);
                        }
                        break;
                    case R.id.layout4:
                        if (practiceModeModel.get(position).getTmtype().equals("3") ||
                                practiceModeModel.get(position).getTmtype().equals("5") || practiceModeModel.get(position).getTmtype().equals("6")) {
                            if (isVisible == 1) {
                                mRootView.findViewById(R.id.layout1).setEnabled(false);
                                mRootView.findViewById(R.id.layout2).setEnabled(false);
                                mRootView.findViewById(R.id.layout3).setEnabled(false);
                                mRootView.findViewById(R.id.layout4).setEnabled(false);
                                mRootView.findViewById(R.id.layoute).setEnabled(false);
                                mRootView.findViewById(R.id.layoutf).setEnabled(false);
                                return;
                            }
                            if (mAnswer.getText().toString().contains("D")) {
                                mRootView.findViewById(R.id.layout4).setEnabled(false);

                                return;
                            } else {
                                mRootView.findViewById(R.id.layout1).setEnabled(true);
                                mRootView.findViewById(R.id.layout2).setEnabled(true);
                                mRootView.findViewById(R.id.layout3).setEnabled(true);
                                mRootView.findViewById(R.id.layout4).setEnabled(true);
                                mRootView.findViewById(R.id.layoute).setEnabled(true);
                                mRootView.findViewById(R.id.layoutf).setEnabled(true);
                            }
                            mAnswerD.setBackgroundResource(R.drawable.practice_yellow_shape);
                            mList.add("D");
                            moreString = "";
                            Collections.sort(mList, Collator.getInstance(Locale.ENGLISH));
                            for (int i = 0; i < mList.size(); i++) {
                                moreString = moreString + mList.get(i);
                            }
                            mAnswer.setText(moreString);
                            ans = practiceModeModel.get(position).getId() + "@#@" + moreString;
                            getTrue();
                            if (isTrue == 0) {
                                mTextView.setText("回答正确");
                                mTextView.setCompoundDrawables(rightD, null, null, null);
                                mAnswer.setTextColor(getResources().getColor(R.color.colorBrightGreen));
                                delete();
                            } else {
                                mTextView.setText("回答错误");
                                mTextView.setCompoundDrawables(falseD, null, null, null);
                                mAnswer.setTextColor(getResources().getColor(R.color.colorIndexAnimCircle));
                            }
                            state = 1;
                        }
                        else {
                            if (set1) {
                                int current = activity.getViewPager().getCurrentItem();
                                if (current < practiceModeModel.size() - 1) {
                                    activity.getViewPager().setCurrentItem(current + 1);
                                    isGoTo = 1;
                                }
                            }
                            if (set2) {
                                mView.setVisibility(View.VISIBLE);
                            }
                            mRootView.findViewById(R.id.layout1).setEnabled(false);
                            // As with row C, row D needs no type "4" case.
                            mAnswer.setText("D");
                            ans = practiceModeModel.get(position).getId() + "@#@D";
                            getTrue();
                            if (isTrue == 0) {
                                mTextView.setText("回答正确");
                                mTextView.setCompoundDrawables(rightD, null, null, null);
                                mAnswer.setTextColor(getResources().getColor(R.color.colorBrightGreen));
                                mAnswerD.setBackgroundResource(R.drawable.practice_green_shape);
                                delete();
                            } else {
                                mTextView.setText("回答错误");
                                mTextView.setCompoundDrawables(falseD, null, null, null);
                                mAnswer.setTextColor(getResources().getColor(R.color.colorIndexAnimCircle));
                                mAnswerD.setBackgroundResource(R.drawable.practice_red_shape);
                            }
                            mRootView.findViewById(R.id.layout1).setEnabled(false);
                            mRootView.findViewById(R.id.layout2).setEnabled(false);
                            mRootView.findViewById(R.id.layout3).setEnabled(false);
                            mRootView.findViewById(R.id.layout4).setEnabled(false);
                            mRootView.findViewById(R.id.layoute).setEnabled(false);
                            mRootView.findViewById(R.id.layoutf).setEnabled(false);
                        }
                        break;
                    case R.id.layoute:
                        // onCreateView shows row E for types "5", "6" and "8"; "5" and "6" take
                        // the multi-select branch, while "8" falls through to the single-pick
                        // branch.
                        if (practiceModeModel.get(position).getTmtype().equals("3") ||
                                practiceModeModel.get(position).getTmtype().equals("5") || practiceModeModel.get(position).getTmtype().equals("6")) {
                            if (isVisible == 1) {
                                //如有已点过答案则不能再点、
                                mRootView.findViewById(R.id.layout1).setEnabled(false);
                                mRootView.findViewById(R.id.layout2).setEnabled(false);
                                mRootView.findViewById(R.id.layout3).setEnabled(false);
                                mRootView.findViewById(R.id.layout4).setEnabled(false);
                                mRootView.findViewById(R.id.layoute).setEnabled(false);
                                mRootView.findViewById(R.id.layoutf).setEnabled(false);
                                return;
                            }
                            if (mAnswer.getText().toString().contains("E")) {
                                mRootView.findViewById(R.id.layoute).setEnabled(false);
                                return;
                            }
                            else {
                                mRootView.findViewById(R.id.layout1).setEnabled(true);
                                mRootView.findViewById(R.id.layout2).setEnabled(true);
                                mRootView.findViewById(R.id.layout3).setEnabled(true);
                                mRootView.findViewById(R.id.layout4).setEnabled(true);
                                mRootView.findViewById(R.id.layoute).setEnabled(true);
                                mRootView.findViewById(R.id.layoutf).setEnabled(true);
                            }
                            mAnswerE.setBackgroundResource(R.drawable.practice_yellow_shape);
                            mList.add("E");
                            moreString = "";
                            Collections.sort(mList, Collator.getInstance(Locale.ENGLISH));
                            for (int i = 0; i < mList.size(); i++) {
                                moreString = moreString + mList.get(i);
                            }
                            mAnswer.setText(moreString);
                            ans = practiceModeModel.get(position).getId() + "@#@" + moreString;
                            getTrue();
                            if (isTrue == 0) {
                                mTextView.setText("回答正确");
                                mTextView.setCompoundDrawables(rightD, null, null, null);
                                mAnswer.setTextColor(getResources().getColor(R.color.colorBrightGreen));
                                delete();
                            } else {
                                mTextView.setText("回答错误");
                                mTextView.setCompoundDrawables(falseD, null, null, null);
                                mAnswer.setTextColor(getResources().getColor(R.color.colorIndexAnimCircle));
                            }
                            state = 1;
                        }
                        else {
                                // Unlike rows A to D, this single-pick path does not update the
                                // verdict text. It sets ans, colours the row and calls delete
                                // when the answer is correct.
                                mAnswer.setText("E");
                                ans = practiceModeModel.get(position).getId() + "@#@E";
                                getTrue();
                                if (isTrue == 0) {
                                    mAnswerE.setBackgroundResource(R.drawable.practice_green_shape);
                                    delete();
                                } else {
                                    mAnswerE.setBackgroundResource(R.drawable.practice_red_shape);
                                }
                                mRootView.findViewById(R.id.layout1).setEnabled(false);
                                mRootView.findViewById(R.id.layout2).setEnabled(false);
                                mRootView.findViewById(R.id.layout3).setEnabled(false);
                                mRootView.findViewById(R.id.layout4).setEnabled(false);
                                mRootView.findViewById(R.id.layoute).setEnabled(false);
                                mRootView.findViewById(R.id.layoutf).setEnabled(false);

                            // Here the pager moves after grading, and isGoTo is written only when
                            // the page is already the last one.
                            if (set1) {
                                int current = activity.getViewPager().getCurrentItem();
                                if (current < practiceModeModel.size() - 1) {
                                    activity.getViewPager().setCurrentItem(current + 1);
                                } else {
                                    isGoTo = 1;
                                }
                            }
                            if (set2) {
                                mView.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    case R.id.layoutf:
                        // onCreateView shows row F for type "5" and hides it for "3", "6" and "8".
                        if (practiceModeModel.get(position).getTmtype().equals("3") ||
                                practiceModeModel.get(position).getTmtype().equals("5") || practiceModeModel.get(position).getTmtype().equals("6")) {
                            if (isVisible == 1) {
                                mRootView.findViewById(R.id.layout1).setEnabled(false);
                                mRootView.findViewById(R.id.layout2).setEnabled(false);
                                mRootView.findViewById(R.id.layout3).setEnabled(false);
                                mRootView.findViewById(R.id.layout4).setEnabled(false);
                                mRootView.findViewById(R.id.layoute).setEnabled(false);
                                mRootView.findViewById(R.id.layoutf).setEnabled(false);
                                return;
                            }
                            if (mAnswer.getText().toString().contains("F")) {
                                mRootView.findViewById(R.id.layoutf).setEnabled(false);
                                return;
                            }
                            else {
                                mRootView.findViewById(R.id.layout1).setEnabled(true);
                                mRootView.findViewById(R.id.layout2).setEnabled(true);
                                mRootView.findViewById(R.id.layout3).setEnabled(true);
                                mRootView.findViewById(R.id.layout4).setEnabled(true);
                                mRootView.findViewById(R.id.layoute).setEnabled(true);
                                mRootView.findViewById(R.id.layoutf).setEnabled(true);
                            }
                            mAnswerF.setBackgroundResource(R.drawable.practice_yellow_shape);
                            mList.add("F");
                            moreString = "";
                            Collections.sort(mList, Collator.getInstance(Locale.ENGLISH));
                            for (int i = 0; i < mList.size(); i++) {
                                moreString = moreString + mList.get(i);
                            }
                            mAnswer.setText(moreString);
                            ans = practiceModeModel.get(position).getId() + "@#@" + moreString;
                            getTrue();
                            if (isTrue == 0) {
                                mTextView.setText("回答正确");
                                mTextView.setCompoundDrawables(rightD, null, null, null);
                                mAnswer.setTextColor(getResources().getColor(R.color.colorBrightGreen));
                                delete();
                            } else {
                                mTextView.setText("回答错误");
                                mTextView.setCompoundDrawables(falseD, null, null, null);
                                mAnswer.setTextColor(getResources().getColor(R.color.colorIndexAnimCircle));
                            }
                            state = 1;
                        }
                        else {
                                // The single-pick F path sets the verdict colour only. Like E,
                                // it calls delete when the answer is correct.
                                mAnswer.setText("F");
                                // getTrue grades the text in mAnswer, so this pick is graded from
                                // the "F" written just above.
                                getTrue();
                                if (isTrue == 0) {
                                    mAnswerF.setBackgroundResource(R.drawable.practice_green_shape);
                                    delete();
                                } else {
                                    mAnswerF.setBackgroundResource(R.drawable.practice_red_shape);
                                }
                                mRootView.findViewById(R.id.layout1).setEnabled(false);
                                mRootView.findViewById(R.id.layout2).setEnabled(false);
                                mRootView.findViewById(R.id.layout3).setEnabled(false);
                                mRootView.findViewById(R.id.layout4).setEnabled(false);
                                mRootView.findViewById(R.id.layoute).setEnabled(false);
                                mRootView.findViewById(R.id.layoutf).setEnabled(false);

                            if (set1) {
                                int current = activity.getViewPager().getCurrentItem();
                                if (current < practiceModeModel.size() - 1) {
                                    activity.getViewPager().setCurrentItem(current + 1);
                                } else {
                                    isGoTo = 1;
                                }
                            }
                            if (set2) {
                                mView.setVisibility(View.VISIBLE);
                            }
                         }
                        break;
                    // Picture-layout row A, used when the question's webview field is "1". Its
                    // branches follow text row A but enable and disable only the four picture
                    // rows, leave the verdict label without an icon, and a right pick does not
                    // call delete.
                    case R.id.layout1_imga:
                        if (practiceModeModel.get(position).getTmtype().equals("3") ||
                                practiceModeModel.get(position).getTmtype().equals("5") || practiceModeModel.get(position).getTmtype().equals("6")) {
                            if (isVisible == 1) {
                                //如有已点过答案则不能再点、
                                mAnswerImgA.setEnabled(false);
                                mAnswerImgB.setEnabled(false);
                                mAnswerImgC.setEnabled(false);
                                mAnswerImgD.setEnabled(false);
                                return;
                            }
                            if (mAnswer.getText().toString().contains("A")) {
                                mAnswerImgA.setEnabled(false);
                                return;
                            } else {
                                mAnswerImgA.setEnabled(true);
                                mAnswerImgB.setEnabled(true);
                                mAnswerImgC.setEnabled(true);
                                mAnswerImgD.setEnabled(true);
                            }
                            mAnswerImgA.setBackgroundResource(R.drawable.practice_yellow_shape);
                            mList.add("A");
                            moreString = "";
                            Collections.sort(mList, Collator.getInstance(Locale.ENGLISH));
                            for (int i = 0; i < mList.size(); i++) {
                                moreString = moreString + mList.get(i);
                            }
                            mAnswer.setText(moreString);
                            ans = practiceModeModel.get(position).getId() + "@#@" + moreString;
                            getTrue();
                            if (isTrue == 0) {
                                mTextView.setText("回答正确");
                                mAnswer.setTextColor(getResources().getColor(R.color.colorBrightGreen));
                            } else {
                                mTextView.setText("回答错误");
                                mAnswer.setTextColor(getResources().getColor(R.color.colorIndexAnimCircle));
                            }
                            state = 1;
                        }
                        else {
                                // On this row the pager advance comes first, before the pick is
                                // recorded and graded.
                                if (set1) {
                                    int current = activity.getViewPager().getCurrentItem();
                                    if (current < practiceModeModel.size() - 1) {
                                        activity.getViewPager().setCurrentItem(current + 1);
                                        isGoTo = 1;
                                    }
                                }
                                mAnswerImgA.setEnabled(false);
                                if (practiceModeModel.get(position).getTmtype().equals("4")) {
                                    mAnswer.setText("对");
                                } else {
                                    mAnswer.setText("A");
                                }
                                ans = practiceModeModel.get(position).getId() + "@#@A";
                                getTrue();
                                if (isTrue == 0) {
                                    mTextView.setText("回答正确");
                                    mAnswer.setTextColor(getResources().getColor(R.color.colorBrightGreen));
                                    // Type "4" picture rows use the true_iv and false_iv
                                    // backgrounds for the verdict.
                                    if (practiceModeModel.get(position).getTmtype().equals("4")) {
                                        mAnswerImgA.setBackgroundResource(R.drawable.true_iv);
                                    } else {
                                        if (set2) {
                                            mAnswerImgA.setBackgroundResource(R.drawable.practice_green_shape);
                                        } else {
                                            mAnswerImgA.setBackgroundResource(R.drawable.practice_green_shape);
                                        }
                                        Log.e("=====点击成功", "点击成功");

                                    }
                                } else {
                                    mTextView.setText("回答错误");
                                    mAnswer.setTextColor(getResources().getColor(R.color.colorIndexAnimCircle));
                                    if (practiceModeModel.get(position).getTmtype().equals("4")) {
                                        mAnswerImgA.setBackgroundResource(R.drawable.false_iv);
                                    } else {
                                        // With set2 on, a wrong pick also shows the expected
                                        // option: its picture row gets the green shape and its
                                        // option text the matching colour. The comparison is with
                                        // single letters B, C or D, so an answer of any other form
                                        // highlights nothing; the picked row A then turns red.
                                        if (set2) {
                                            String answer = practiceModeModel.get(position).getAnswer();
                                            if (answer.equals("B")) {
                                                mAnswerImgB.setBackgroundResource(R.drawable.practice_green_shape);
                                                mB.setTextColor(0xFF70C386);
                                            } else if (answer.equals("C")) {
                                                mAnswerImgC.setBackgroundResource(R.drawable.practice_green_shape);
                                                mC.setTextColor(0xFF70C386);
                                            } else if (answer.equals("D")) {
                                                mAnswerImgD.setBackgroundResource(R.drawable.practice_green_shape);
                                                mD.setTextColor(0xFF70C386);
                                            }

                                            mAnswerImgA.setBackgroundResource(R.drawable.practice_red_shape);
                                            mA.setTextColor(0xFFE2674F);
                                        } else {
                                            mAnswerImgA.setBackgroundResource(R.drawable.practice_red_shape);
                                        }

                                        Log.e("=====点击成功", "点击成功");
                                    }
                                }
                                // set2 shows the panel and refreshes the counts from the host
                                // after the pick has been graded.
                                if (set2) {
                                    mView.setVisibility(View.VISIBLE);
                                    setDuiCuo();
                                }
                                mAnswerImgA.setEnabled(false);
                                mAnswerImgB.setEnabled(false);
                                mAnswerImgC.setEnabled(false);
                                mAnswerImgD.setEnabled(false);
                            }
                        break;
                    case R.id.layout1_imgb:
                        if (practiceModeModel.get(position).getTmtype().equals("3") ||
                                practiceModeModel.get(position).getTmtype().equals("5") || practiceModeModel.get(position).getTmtype().equals("6")) {
                            if (isVisible == 1) {
                                mAnswerImgA.setEnabled(false);
                                mAnswerImgB.setEnabled(false);
                                mAnswerImgC.setEnabled(false);
                                mAnswerImgD.setEnabled(false);
                                return;
                            }
                            if (mAnswer.getText().toString().contains("B")) {
                                mAnswerImgB.setEnabled(false);
                                return;
                            } else {
                                mAnswerImgA.setEnabled(true);
                                mAnswerImgB.setEnabled(true);
                                mAnswerImgC.setEnabled(true);
                                mAnswerImgD.setEnabled(true);
                            }
                            mAnswerImgB.setBackgroundResource(R.drawable.practice_yellow_shape);
                            mList.add("B");
                            moreString = "";
                            Collections.sort(mList, Collator.getInstance(Locale.ENGLISH));
                            for (int i = 0; i < mList.size(); i++) {
                                moreString = moreString + mList.get(i);
                            }
                            ans = practiceModeModel.get(position).getId() + "@#@" + moreString;

                            mAnswer.setText(moreString);
                            getTrue();
                            if (isTrue == 0) {
                                mTextView.setText("回答正确");
                                mAnswer.setTextColor(getResources().getColor(R.color.colorBrightGreen));
                            } else {
                                mTextView.setText("回答错误");
                                mAnswer.setTextColor(getResources().getColor(R.color.colorIndexAnimCircle));
                            }
                            state = 1;
                        }
                        else {
                                if (set1) {
                                    int current = activity.getViewPager().getCurrentItem();
                                    if (current < practiceModeModel.size() - 1) {
                                        activity.getViewPager().setCurrentItem(current + 1);
                                        isGoTo = 1;
                                    }
                                }
                                // Unlike picture row A, this row reveals the panel and counts
                                // before the pick is graded.
                                if (set2) {
                                    mView.setVisibility(View.VISIBLE);
                                    setDuiCuo();
                                }
                                mRootView.findViewById(R.id.layout1).setEnabled(false);
                                if (practiceModeModel.get(position).getTmtype().equals("4")) {
                                    mAnswer.setText("错");
                                } else {
                                    mAnswer.setText("B");
                                }
                                ans = practiceModeModel.get(position).getId() + "@#@B";
                                getTrue();
                                if (isTrue == 0) {
                                    mTextView.setText("回答正确");
                                    mAnswer.setTextColor(getResources().getColor(R.color.colorBrightGreen));
                                    if (practiceModeModel.get(position).getTmtype().equals("4")) {
                                        mAnswerImgB.setBackgroundResource(R.drawable.true_iv);
                                    } else {
                                        mAnswerImgB.setBackgroundResource(R.drawable.practice_green_shape);
                                    }
                                } else {
                                    mTextView.setText("回答错误");
                                    mAnswer.setTextColor(getResources().getColor(R.color.colorIndexAnimCircle));
                                    if (practiceModeModel.get(position).getTmtype().equals("4")) {
                                        mAnswerImgB.setBackgroundResource(R.drawable.false_iv);
                                    } else {
                                        if (set2) {
                                            // Same reveal of the expected option as picture row A,
                                            // with B as the wrong pick and A, C or D as the
                                            // candidates.
                                            String answer = practiceModeModel.get(position).getAnswer();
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
                                mAnswerImgA.setEnabled(false);
                                mAnswerImgB.setEnabled(false);
                                mAnswerImgC.setEnabled(false);
                                mAnswerImgD.setEnabled(false);
                            }
                        break;
                    case R.id.layout1_imgc:
                        if (practiceModeModel.get(position).getTmtype().equals("3") ||
                                practiceModeModel.get(position).getTmtype().equals("5") || practiceModeModel.get(position).getTmtype().equals("6")) {
                            if (isVisible == 1) {
                                mAnswerImgA.setEnabled(false);
                                mAnswerImgB.setEnabled(false);
                                mAnswerImgC.setEnabled(false);
                                mAnswerImgD.setEnabled(false);
                                return;
                            }
                            if (mAnswer.getText().toString().contains("C")) {
                                mAnswerImgC.setEnabled(false);
                                return;
                            } else {
                                mAnswerImgA.setEnabled(true);
                                mAnswerImgB.setEnabled(true);
                                mAnswerImgC.setEnabled(true);
                                mAnswerImgD.setEnabled(true);

                            }
                            mAnswerImgC.setBackgroundResource(R.drawable.practice_yellow_shape);
                            mList.add("C");
                            moreString = "";
                            Collections.sort(mList, Collator.getInstance(Locale.ENGLISH));
                            for (int i = 0; i < mList.size(); i++) {
                                moreString = moreString + mList.get(i);
                            }
                            ans = practiceModeModel.get(position).getId() + "@#@" + moreString;

                            mAnswer.setText(moreString);
                            getTrue();
                            if (isTrue == 0) {
                                mTextView.setText("回答正确");
                                mAnswer.setTextColor(getResources().getColor(R.color.colorBrightGreen));
                            } else {
                                mTextView.setText("回答错误");
                                mAnswer.setTextColor(getResources().getColor(R.color.colorIndexAnimCircle));
                            }
                            state = 1;
                        }
                        else {
                                if (set1) {
                                    int current = activity.getViewPager().getCurrentItem();
                                    if (current < practiceModeModel.size() - 1) {
                                        activity.getViewPager().setCurrentItem(current + 1);
                                        isGoTo = 1;
                                    }
                                }
                                if (set2) {
                                    mView.setVisibility(View.VISIBLE);
                                    setDuiCuo();
                                }
                                mAnswerImgA.setEnabled(false);
                                mAnswer.setText("C");
                                ans = practiceModeModel.get(position).getId() + "@#@C";
                                getTrue();
                                if (isTrue == 0) {
                                    mTextView.setText("回答正确");
                                    mAnswer.setTextColor(getResources().getColor(R.color.colorBrightGreen));
                                    mAnswerImgC.setBackgroundResource(R.drawable.practice_green_shape);
                                } else {
                                    mTextView.setText("回答错误");
                                    mAnswer.setTextColor(getResources().getColor(R.color.colorIndexAnimCircle));
                                    if (set2) {

                                        // Reveal of the expected option for a wrong C pick,
                                        // checking A, B and D.
                                        String answer = practiceModeModel.get(position).getAnswer();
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
                    case R.id.layout1_imgd:
                        if (practiceModeModel.get(position).getTmtype().equals("3") ||
                                practiceModeModel.get(position).getTmtype().equals("5") || practiceModeModel.get(position).getTmtype().equals("6")) {
                            if (isVisible == 1) {
                                //如有已点过答案则不能再点、
                                mAnswerImgA.setEnabled(false);
                                mAnswerImgB.setEnabled(false);
                                mAnswerImgC.setEnabled(false);
                                mAnswerImgD.setEnabled(false);
                                return;
                            }
                            if (mAnswer.getText().toString().contains("D")) {
                                mAnswerImgD.setEnabled(false);
                                return;
                            } else {
                                mAnswerImgA.setEnabled(true);
                                mAnswerImgB.setEnabled(true);
                                mAnswerImgC.setEnabled(true);
                                mAnswerImgD.setEnabled(true);
                            }
                            mAnswerImgD.setBackgroundResource(R.drawable.practice_yellow_shape);
                            mList.add("D");
                            // Sorting before moreString is reset gives the same result as on the
                            // other rows, because the loop rebuilds moreString from empty.
                            Collections.sort(mList, Collator.getInstance(Locale.ENGLISH));
                            moreString = "";
                            for (int i = 0; i < mList.size(); i++) {
                                moreString = moreString + mList.get(i);
                            }
                            ans = practiceModeModel.get(position).getId() + "@#@" + moreString;

                            mAnswer.setText(moreString);
                            getTrue();
                            if (isTrue == 0) {
                                mTextView.setText("回答正确");
                                mAnswer.setTextColor(getResources().getColor(R.color.colorBrightGreen));
                            } else {
                                mTextView.setText("回答错误");
                                mAnswer.setTextColor(getResources().getColor(R.color.colorIndexAnimCircle));
                            }
                            state = 1;
                        }
                        else {
                                if (set1) {
                                    int current = activity.getViewPager().getCurrentItem();
                                    if (current < practiceModeModel.size() - 1) {
                                        activity.getViewPager().setCurrentItem(current + 1);
                                        isGoTo = 1;
                                    }
                                }
                                if (set2) {
                                    mView.setVisibility(View.VISIBLE);
                                    setDuiCuo();
                                }
                                mAnswerImgA.setEnabled(false);
                                mAnswer.setText("D");
                                ans = practiceModeModel.get(position).getId() + "@#@D";
                                getTrue();
                                if (isTrue == 0) {
                                    mTextView.setText("回答正确");
                                    mAnswer.setTextColor(getResources().getColor(R.color.colorBrightGreen));
                                    mAnswerImgD.setBackgroundResource(R.drawable.practice_green_shape);
                                } else {
                                    mTextView.setText("回答错误");
                                    mAnswer.setTextColor(getResources().getColor(R.color.colorIndexAnimCircle));
                                    if (set2) {
                                        String answer = practiceModeModel.get(position).getAnswer();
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

                }
            }
        };
        // All ten option rows and the two link rows share the listener; a row that is GONE for the
        // current type cannot be tapped.
        mRootView.findViewById(R.id.layout1).setOnClickListener(listener);
        mRootView.findViewById(R.id.layout2).setOnClickListener(listener);
        mRootView.findViewById(R.id.layout3).setOnClickListener(listener);
        mRootView.findViewById(R.id.layout4).setOnClickListener(listener);
        mRootView.findViewById(R.id.layoute).setOnClickListener(listener);
        mRootView.findViewById(R.id.layoutf).setOnClickListener(listener);
        mAnswerImgA.setOnClickListener(listener);
        mAnswerImgB.setOnClickListener(listener);
        mAnswerImgC.setOnClickListener(listener);
        mAnswerImgD.setOnClickListener(listener);

        mRootView.findViewById(R.id.fragment_practice_error).setOnClickListener(listener);
        mRootView.findViewById(R.id.fragment_practice_notes).setOnClickListener(listener);

        // These option-text views are looked up after the listener is created; the listener reads
        // them only during a tap, so they are bound by then.
        mA = (TextView) mRootView.findViewById(R.id.fragment_practice_answer_a);

        mB = (TextView) mRootView.findViewById(R.id.fragment_practice_answer_b);

        mC = (TextView) mRootView.findViewById(R.id.fragment_practice_answer_c);

        mD = (TextView) mRootView.findViewById(R.id.fragment_practice_answer_d);

        mE = (TextView) mRootView.findViewById(R.id.fragment_practice_answer_e);
        mF = (TextView) mRootView.findViewById(R.id.fragment_practice_answer_f);

        star1 = (ImageView) mRootView.findViewById(R.id.ratingbar1);
        star2 = (ImageView) mRootView.findViewById(R.id.ratingbar2);
        star3 = (ImageView) mRootView.findViewById(R.id.ratingbar3);
        star4 = (ImageView) mRootView.findViewById(R.id.ratingbar4);
        star5 = (ImageView) mRootView.findViewById(R.id.ratingbar5);
        mDajs = (TextView) mRootView.findViewById(R.id.ll3_text);
        nandianzhishu = (TextView) mRootView.findViewById(R.id.nandianzhishu);
        nanduzhishu_first = (ImageView) mRootView.findViewById(R.id.nanduzhishu_first);
        nanduzhishu_second = (ImageView) mRootView.findViewById(R.id.nanduzhishu_second);
        nanduzhishu_third = (ImageView) mRootView.findViewById(R.id.nanduzhishu_third);
        nanduzhishu_fourth = (ImageView) mRootView.findViewById(R.id.nanduzhishu_fourth);
        nanduzhishu_fifth = (ImageView) mRootView.findViewById(R.id.nanduzhishu_fifth);


        // Arguments must hold "list", a serializable question list, and "id", the index into it; a
        // missing bundle or list makes the lines below throw. "look" reads as false when absent.
        Bundle bundle = getArguments();
        practiceModeModel = (List<PracticeModeModel.DataBean>) bundle.getSerializable("list");
        position = bundle.getInt("id");
        isLook = bundle.getBoolean("look");
        bundle.getBoolean("isSet3");
        // Rows E and F follow the type: "5" shows both, "6" and "8" show E only, "3" hides both,
        // and any other type keeps the visibility set in the layout.
        if(practiceModeModel.get(position).getTmtype().equals("5")) {
            mRootView.findViewById(R.id.layoute).setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.layoutf).setVisibility(View.VISIBLE);

            } else if(practiceModeModel.get(position).getTmtype().equals("6"))  {
            mRootView.findViewById(R.id.layoute).setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.layoutf).setVisibility(View.GONE);

        } else if(practiceModeModel.get(position).getTmtype().equals("8"))  {
            mRootView.findViewById(R.id.layoute).setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.layoutf).setVisibility(View.GONE);

        } else if(practiceModeModel.get(position).getTmtype().equals("3"))  {
            mRootView.findViewById(R.id.layoute).setVisibility(View.GONE);
            mRootView.findViewById(R.id.layoutf).setVisibility(View.GONE);

        }


        // With set3 on, the page opens with the panel shown and the six text rows disabled; the
        // picture rows stay enabled.
        if (set3) {
            mView.setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.layout1).setEnabled(false);
            mRootView.findViewById(R.id.layout2).setEnabled(false);
            mRootView.findViewById(R.id.layout3).setEnabled(false);
            mRootView.findViewById(R.id.layout4).setEnabled(false);
            mRootView.findViewById(R.id.layoute).setEnabled(false);
            mRootView.findViewById(R.id.layoutf).setEnabled(false);
        }

        // Difficulty must be a numeric string or parseInt throws NumberFormatException. 0 gives
        // one icon_nand1 followed by four icon_nand2 and the text "1.0", 1 gives three icon_nand1
        // and "3.0", and any other number, negatives included, gives four and "4.0".
        if (Integer.parseInt(practiceModeModel.get(position).getDifficulty()) == 0) {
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
        } else if (Integer.parseInt(practiceModeModel.get(position).getDifficulty()) == 1) {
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
        // isLook applies the same lock as set3, so either one opens the text rows view-only.
        if (isLook) {
            mView.setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.layout1).setEnabled(false);
            mRootView.findViewById(R.id.layout2).setEnabled(false);
            mRootView.findViewById(R.id.layout3).setEnabled(false);
            mRootView.findViewById(R.id.layout4).setEnabled(false);
            mRootView.findViewById(R.id.layoute).setEnabled(false);
            mRootView.findViewById(R.id.layoutf).setEnabled(false);
        }

        // Type "4" keeps only rows A and B and replaces their letters with the icon_duigou and
        // icon_cha drawables, on both the text and picture rows.
        if (practiceModeModel.get(position).getTmtype().equals("4")) {
            mRootView.findViewById(R.id.layout3).setVisibility(View.GONE);
            mRootView.findViewById(R.id.layout4).setVisibility(View.GONE);
            mRootView.findViewById(R.id.layoute).setVisibility(View.GONE);
            mRootView.findViewById(R.id.layoutf).setVisibility(View.GONE);
            mAnswerA.setBackgroundResource(R.drawable.icon_duigou);
            mAnswerB.setBackgroundResource(R.drawable.icon_cha);
            mAnswerImgA.setBackgroundResource(R.drawable.icon_duigou);
            mAnswerImgB.setBackgroundResource(R.drawable.icon_cha);
            mAnswerA.setText("");
            mAnswerB.setText("");
            mAnswerImgA.setText("");
            mAnswerImgB.setText("");

        }


        // Error rate from the question's counters: wrong 3 and right 1 give 3 / 4 = 0.75, shown as
        // "75.0%" with a total of "4次". The guard skips both labels when there are no answers,
        // which avoids a 0 / 0 division.
        int wrong = practiceModeModel.get(position).getWrong();
        int right = practiceModeModel.get(position).getRight();

        if (wrong + right > 0) {
            float x = (float) wrong / ((float) wrong + (float) right);
            dacuolv.setText(x * 100 + "%");
            zongdaci.setText(wrong + right + "次");
        }
        mTextView = (TextView) mRootView.findViewById(R.id.answer_text);
        return mRootView;
    }

    /**
     * Strips every whitespace character, so " A  b\n" becomes "Ab"; null gives an empty string.
     * The \s* alternative also matches empty runs, which are replaced by nothing and change no
     * text.
     */
    public String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");//定义正则表达式
            Matcher m = p.matcher(str);//定义需要检查的字符串
            dest = m.replaceAll("");
        }
        return dest;
    }


    /**
     * Fills the page from the current question: option texts from tmnr, the expected answer in
     * mTrue, the explanation, title and picture layout, and the two requests. It runs from
     * onResume, so each resume repeats it and builds fresh params and deleteParams.
     */
    private void getData() {
        String tmnr = practiceModeModel.get(position).getTmnr();
        // Option markers in ASCII and full-width parentheses; each one found in tmnr is replaced
        // with the "|" separator.
        List<String> list = new ArrayList<>();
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
        // Type "4" has no option text to parse; rows A and B show "对" and "错".
        if (practiceModeModel.get(position).getTmtype().equals("4")) {
            mA.setText("对");
            mB.setText("错");

        } else if(practiceModeModel.get(position).getTmtype().equals("5")) {
            if (!TextUtils.isEmpty(tmnr)) {
                for (int i = 0; i < list.size(); i++) {
                    if (tmnr.contains(list.get(i))) {
                        tmnr = tmnr.replace(list.get(i), "|");
                    }
                }
                // Worked example: tmnr "(A)red（B）blue(C)green" becomes "|red|blue|green";
                // substring(1) drops the leading separator and split gives [red, blue, green], so
                // mA to mC are filled. Dropping the first character relies on tmnr starting with a
                // marker, and the pipe is escaped because split takes a regex.
                String[] s = tmnr.substring(1, tmnr.length()).split("\\|");
                // The check only guarantees two elements, so the lines below read s[2] to s[5]
                // only when the text holds that many options.
                if (s.length > 1) {
                    if (s[0] != null) {
                        mA.setText(replaceBlank(s[0]));
                    }
                    if (s[1] != null) {

                        mB.setText(replaceBlank(s[1]));
                    }
                    if (s.length > 2 && s[2] != null) {

                        mC.setText(replaceBlank(s[2]));
                    }
                    if (s.length > 3 && s[3] != null) {

                        mD.setText(replaceBlank(s[3]));
                    }
                    if (s.length > 4 && s[4] != null) {

                        mE.setText(replaceBlank(s[4]));
                    }
                    if (s.length > 5 && s[5] != null) {
                        mF.setText(replaceBlank(s[5]));
                    }
                }
            }
        }

        else if(practiceModeModel.get(position).getTmtype().equals("6") || practiceModeModel.get(position).getTmtype().equals("8"))  {
            // Types "6" and "8" fill at most five options, matching row F being hidden for them.
            if (!TextUtils.isEmpty(tmnr)) {
                for (int i = 0; i < list.size(); i++) {
                    if (tmnr.contains(list.get(i))) {
                        tmnr = tmnr.replace(list.get(i), "|");
                    }
                }
                String[] s = tmnr.substring(1, tmnr.length()).split("\\|");
                if (s.length > 1) {
                    if (s[0] != null) {
                        mA.setText(replaceBlank(s[0]));
                    }
                    if (s[1] != null) {

                        mB.setText(replaceBlank(s[1]));
                    }
                    if (s.length > 2 && s[2] != null) {

                        mC.setText(replaceBlank(s[2]));
                    }
                    if (s.length > 3 && s[3] != null) {

                        mD.setText(replaceBlank(s[3]));
                    }
                    if (s.length > 4 && s[4] != null) {
                        mE.setText(replaceBlank(s[4]));
                    }

                }
            }

        } else {
            // All other types fill at most four options, A to D; a tmnr that splits into fewer
            // than two parts leaves the option texts as they were.
            if (!TextUtils.isEmpty(tmnr)) {
                for (int i = 0; i < list.size(); i++) {
                    if (tmnr.contains(list.get(i))) {
                        tmnr = tmnr.replace(list.get(i), "|");
                    }
                }
                String[] s = tmnr.substring(1, tmnr.length()).split("\\|");
                if (s.length > 1) {
                    if (s[0] != null) {
                        mA.setText(replaceBlank(s[0]));
                    }
                    if (s[1] != null) {

                        mB.setText(replaceBlank(s[1]));
                    }
                    if (s.length > 2 && s[2] != null) {

                        mC.setText(replaceBlank(s[2]));
                    }
                    if (s.length > 3 && s[3] != null) {

                        mD.setText(replaceBlank(s[3]));
                    }
                }
            }

        }


        // The explanation is HTML and is rendered through Html.fromHtml; a null value leaves the
        // label unchanged.
        if (practiceModeModel.get(position).getDajs() != null) {
            mDajs.setText(Html.fromHtml(practiceModeModel.get(position).getDajs()));
        }
        if (practiceModeModel.get(position).getAnswer() != null) {
            // Expected answers "1" and "0" become "对" and "错", the texts type "4" rows put in
            // mAnswer, so getTrue's text comparison works for them. Any other answer is shown as
            // given, for example "A,C", and getTrue drops the commas for multi-select types.
            if (practiceModeModel.get(position).getAnswer().equals("1")) {
                mTrue.setText("对");
            } else if (practiceModeModel.get(position).getAnswer().equals("0")) {
                mTrue.setText("错");
            } else {
                // Type "1" with an answer other than "1" or "0" hides layout5 and layout6 and
                // shows fragment_practice_error2 instead of writing mTrue.
                if (practiceModeModel.get(position).getTmtype().equals("1")) {
                    mRootView.findViewById(R.id.layout5).setVisibility(View.GONE);
                    mRootView.findViewById(R.id.layout6).setVisibility(View.GONE);
                    mRootView.findViewById(R.id.fragment_practice_error2).setVisibility(View.VISIBLE);
                } else {
                    mRootView.findViewById(R.id.fragment_practice_error2).setVisibility(View.GONE);
                    mTrue.setText(practiceModeModel.get(position).getAnswer());
                }

            }

        }

        mTitle.setText(practiceModeModel.get(position).getTitle());
        // A webview value of "1" swaps the text option block for the picture block, whose image
        // comes from nrimg.
        String webview = practiceModeModel.get(position).getWebview();
        if (!TextUtils.isEmpty(webview)) {
            if (webview.equals("1")) {
                mRootView.findViewById(R.id.linear).setVisibility(View.GONE);
                mRootView.findViewById(R.id.fragment_practice_layout1).setVisibility(View.VISIBLE);
                String nrimg = practiceModeModel.get(position).getNrimg();
                if (!TextUtils.isEmpty(nrimg)) {
                    // nrimg is split on "&", with fields 1 and 2 read as a width and height sized
                    // for a 720 by 1080 reference and scaled to the screen: a width of 360 on a
                    // 1080-pixel-wide screen gives 360 * 1080 / 720 = 540. Non-numeric fields
                    // throw NumberFormatException; fewer than three fields keep the image's layout
                    // size.
                    String[] split = nrimg.split("&");
                    if (split.length >= 3) {
                        String width = split[1];
                        String height = split[2];
                        int screenWidth = getScreenWidth();
                        int screenHeight = getScreenHeight();
                        int imW = (Integer.valueOf(width)).intValue() * screenWidth / 720;
                        // Height is scaled the same way against 1080: a height of 540 on a
                        // 1920-pixel-tall screen gives 540 * 1920 / 1080 = 960.
                        int imH = (Integer.valueOf(height)).intValue() * screenHeight / 1080;
                        ViewGroup.LayoutParams layoutParams = mAnswerImg.getLayoutParams();
                        layoutParams.width = imW;
                        layoutParams.height = imH;
                        mAnswerImg.setLayoutParams(layoutParams);
                    }
                }
                // The whole nrimg string, including its "&" fields, is passed to GlideUtils
                // together with the base fragment's mContext.
                GlideUtils.loadImageView(mContext, nrimg, mAnswerImg);

                if (set2) {
                    mView.setVisibility(View.VISIBLE);
                    setDuiCuo();
                }

                // In the picture block type "4" keeps two picture rows and type "1" hides all
                // four.
                if (practiceModeModel.get(position).getTmtype().equals("4")) {
                    mAnswerImgC.setVisibility(View.GONE);
                    mAnswerImgD.setVisibility(View.GONE);
                }else if (practiceModeModel.get(position).getTmtype().equals("1")) {
                    mAnswerImgA.setVisibility(View.GONE);
                    mAnswerImgB.setVisibility(View.GONE);
                    mAnswerImgC.setVisibility(View.GONE);
                    mAnswerImgD.setVisibility(View.GONE);
                }

            }
        }

        // Type "1" hides the text option block and shows fragment_practice_layout2; with set2 on,
        // the panel and counts are shown as well.
        if (practiceModeModel.get(position).getTmtype().equals("4")) {
            mRootView.findViewById(R.id.layout3).setVisibility(View.GONE);
            mRootView.findViewById(R.id.layout4).setVisibility(View.GONE);
        }   else if (practiceModeModel.get(position).getTmtype().equals("1")) {
            mRootView.findViewById(R.id.linear).setVisibility(View.GONE);
            mRootView.findViewById(R.id.fragment_practice_layout2).setVisibility(View.VISIBLE);
            if (set2) {
                mView.setVisibility(View.VISIBLE);
                setDuiCuo();
            }
        }

        // Request sent by getTrue after a wrong grade: the question id, type=false and the stored
        // user_token header, read with "" as the default.
        params = new RequestParams(CommonUrl.HEADURL + "paper/answer/res");
        params.addHeader("token", (String) SPreferencesmyy.getData(getContext(), "user_token", ""));
        params.addParameter("id", practiceModeModel.get(position).getId());
        params.addParameter("type", false);

        // Request sent by delete after a right grade, carrying the same token and question id.
        deleteParams = new RequestParams(CommonUrl.WORRYDELETE);
        deleteParams.addHeader("token", (String) SPreferencesmyy.getData(getContext(), "user_token", ""));
        deleteParams.addParameter("id", practiceModeModel.get(position).getId());
    }

    /**
     * Refreshes the page through getData, then applies the stored "practiceAnswer" value: once it
     * has been read as 1, this and later resumes disable the text rows and show the panel.
     */
    @Override
    public void onResume() {
        super.onResume();
        getData();
        // A stored value of -1, the default passed here, leaves mAnswer1 unchanged.
        if (SPUtils.getInt("practiceAnswer", -1) != -1) {
            mAnswer1 = SPUtils.getInt("practiceAnswer");
        }
        if (mAnswer1 == 1) {
            mRootView.findViewById(R.id.layout1).setEnabled(false);
            mRootView.findViewById(R.id.layout2).setEnabled(false);
            mRootView.findViewById(R.id.layout3).setEnabled(false);
            mRootView.findViewById(R.id.layout4).setEnabled(false);
            mRootView.findViewById(R.id.layoute).setEnabled(false);
            mRootView.findViewById(R.id.layoutf).setEnabled(false);
            mView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Grades the current answer text against mTrue and sets isTrue to 0 when it matches and 1 when
     * it does not. For types "3", "5" and "6" the commas are stripped from the expected answer
     * first, so an expected "A,C" matches a picked "AC". A mismatch also sends the "res" request
     * built in getData with type=false, unless it is an unfinished multi-select pick of right
     * letters only. The placeholder text "未作答" returns early and leaves isTrue
     * unchanged.
     */
    private void getTrue() {

        if (practiceModeModel.get(position).getTmtype().equals("3") ||
                practiceModeModel.get(position).getTmtype().equals("5") ||
                practiceModeModel.get(position).getTmtype().equals("6")) {
            if (mAnswer.getText().toString().equals("未作答")) {
                return;
            }
            // For example an expected "A,C,D" becomes "ACD"; picks giving "ACD" set isTrue to 0
            // and return without sending anything.
            if (mAnswer.getText().toString().equals(mTrue.getText().toString().replace(",", ""))) {
                isTrue = 0;
                return;
            } else {
                //错题集
                isTrue = 1;
                // Letters that are all in the answer, but not yet all of it, are not reported:
                // the user may still be picking.
                String right = mTrue.getText().toString().replace(",", "");
                // With an expected "ACD", a pick text of "AC" is shorter and uses only letters
                // from the class [ACD], so nothing is sent; "AB" holds B and is reported, and so
                // is "ACDE", which is not shorter.
                if (mAnswer.length() < right.length() && mAnswer.getText().toString().matches("[" + right + "]+")) {
                    return;
                }
                // The callback handlers are all empty, so the outcome is not checked; isTrue has
                // already been set before the request is made.
                x.http().get(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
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
        else {
            // Other types need an exact text match: a row A pick on a type "4" question gives "对",
            // which equals mTrue when the expected answer is "1".
            if (mAnswer.getText().toString().equals("未作答")) {
                return;
            }
            if (!mAnswer.getText().toString().equals(mTrue.getText().toString())) {
                isTrue = 1;
                //错题集
                x.http().get(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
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

            } else {
                isTrue = 0;
            }
        }


    }

    /**
     * Returns the latest grade: -1 before any grading, 0 for right, 1 for wrong.
     */
    public int isTrue() {
        return isTrue;
    }

    /**
     * Sends deleteParams built in getData; the empty callbacks leave the result unchecked. The
     * text-row branches call it after a right grade.
     */
    private void delete() {
        x.http().get(deleteParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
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
     * Runs any queued child fragment transactions before the page pauses, so none are left
     * pending.
     */
    @Override
    public void onPause() {
        super.onPause();
        getChildFragmentManager().executePendingTransactions();
    }

    /**
     * Records the pager's visibility hint in isVisiable.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisiable = isVisibleToUser;
        if (isVisiable) {
            View rootView = mRootView;
        }
    }

    /**
     * Copies the two counts from the host's setDuiCuoGeShu into the labels: element 0 to mDuiGeShu
     * and element 1 to mCuoGeShu, so the array needs at least two elements. The null checks cover
     * calls before onCreateView has bound the labels, but the host cast still needs an attached
     * PracticeModelErrorActivity.
     */
    public void setDuiCuo() {
        PracticeModelErrorActivity activity1 = (PracticeModelErrorActivity) getActivity();
        int[] ints = activity1.setDuiCuoGeShu();
        if (mDuiGeShu != null) {
            mDuiGeShu.setText(ints[0] + "");
        }
        if (mCuoGeShu != null) {
            mCuoGeShu.setText(ints[1] + "");
        }
    }

    /**
     * Host-called reveal: disables the six text rows, shows the panel and refreshes the counts. It
     * reads mRootView, so it can only be called after onCreateView.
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
     * Host-called reset: re-enables the six text rows and hides the panel; the picture rows keep
     * their enabled state.
     */
    public void setGoneAnswer() {
        //可以重新练习
        mRootView.findViewById(R.id.layout1).setEnabled(true);
        mRootView.findViewById(R.id.layout2).setEnabled(true);
        mRootView.findViewById(R.id.layout3).setEnabled(true);
        mRootView.findViewById(R.id.layout4).setEnabled(true);
        mRootView.findViewById(R.id.layoute).setEnabled(true);
        mRootView.findViewById(R.id.layoutf).setEnabled(true);
        mView.setVisibility(View.GONE);
    }


}
