/*
 * Shows an exam calendar. onCreate sets up the title bar, two header dropdowns and a reminder
 * button, then starts two GET requests: initTabData loads the category tabs and getArea loads the
 * region names. When the tabs arrive, the tab whose name equals the left header text triggers
 * getData. getData fills a three-digit day countdown, the registration, exam and result dates, and
 * the HTML article text. Choosing a tab in the left popup calls getData again with whatever region
 * the right header currently shows, while choosing a region only changes that header. The reminder
 * button sends the subtitle, the exam time that getData stores in date, and the saved mobile
 * number.
 */
package com.oblarel.NewCloudApp.jiuwei37726.activity.RealQuestion;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.adapter.CalendarHeadPopAdapter;
import com.oblarel.NewCloudApp.jiuwei37726.adapter.HeadPopAdapter;
import com.oblarel.NewCloudApp.jiuwei37726.adapter.LeftHeadPopAdapter;
import com.oblarel.NewCloudApp.jiuwei37726.model.CalendarModel;
import com.oblarel.NewCloudApp.jiuwei37726.model.CourseFragmentTopBean;
import com.oblarel.NewCloudApp.jiuwei37726.model.FolderScendModel;
import com.oblarel.NewCloudApp.jiuwei37726.model.Info;
import com.oblarel.NewCloudApp.jiuwei37726.model.StringListModel;
import com.oblarel.NewCloudApp.jiuwei37726.util.FormatUtil;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPUtils;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 考试日历
 */

public class CalendarActivity extends BaseActivity
{
    private View mSubmit;
    private ImageView mLeft;
    private TextView mTitle;
    private TextView mMiddleText;
    private PopupWindow mPopWindow;
    private HeadPopAdapter mPopAdapter;
    private PopupWindow leftPopWindow;
    private View view;
    private TextView mLeftText;
    private TextView mText;
    /**
     * Tab folder id from the "id" extra, or "0" when the extra is absent; initTabData sends it as
     * its "id" parameter.
     */
    private String id;
    private String title;
    /**
     * Region names. getArea clears and refills this same list instance, so the HeadPopAdapter
     * built over it sees the new entries after notifyDataSetChanged.
     */
    private List<String> area = new ArrayList<>();
    private List<FolderScendModel.DataBean> mData = new ArrayList<>();
    private LeftHeadPopAdapter mLeftHeadPopAdapter;
    private List<FolderScendModel.DataBean> scendData = new ArrayList<>();
    private LeftHeadPopAdapter mRightPopAdapter;
    /**
     * Position in mDataBean of the current tab. It is set by the name match in initTabData or by a
     * click in the left popup, and passed to each new CalendarHeadPopAdapter.
     */
    private int leftIndex;
    /**
     * Position in area of the chosen region, passed to each new HeadPopAdapter.
     */
    private int rightIndex;
    private List<CalendarModel.DataBean> mList = new ArrayList<>();
    private PopupWindow rightPopWindow;
    private TextView mSubTitle;
    private TextView mDay1;
    private TextView mDay2;
    private TextView mDay3;
    private TextView mTextTitle;
    private TextView mYearDay1;
    private TextView mYearDay2;
    private TextView mYearDay3;
    private TextView mMonth1;
    private TextView mMonth2;
    private TextView mMonth3;
    private TextView beginTime;
    private TextView ingTime;
    private TextView endTime;
    private TextView content;
    private CalendarHeadPopAdapter mCalendarHeadPopAdapter;
    /**
     * Category tabs from initTabData. Each success clears and refills this one instance, which is
     * also the list the left popup's adapter is built over.
     */
    private List<CourseFragmentTopBean.DataBean> mDataBean = new ArrayList<>();
    private String stringTime;
    /**
     * Exam start time formatted by getData and sent as txtime by submit; it stays null until a
     * getData response has been handled.
     */
    private String date;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);

        mLeft = (ImageView) findViewById(R.id.ivCommonTitleBack);
        mTitle = (TextView) findViewById(R.id.tvCommonTitle);
        mTitle.setText("考试日历");
        mTitle.setVisibility(View.VISIBLE);

        mLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        // Read once when the screen is created, and final so the shared listener can capture it.
        final String mobile = SPUtils.getString("mobile");

        // One listener serves the region header, the tab header and the reminder button, and
        // dispatches on the clicked view's id.
        View.OnClickListener listener = new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
               switch (v.getId())
               {
                   case R.id.head_pop_layout3:

                       showPopupWindow(area);

                       break;

                   case R.id.head_pop_layout1:

                       showLeftPopupWindow(mData);

                       break;
                   case R.id.calendar_btn:
                       // The subtitle holds the exam title written by getData.
                       submit(mSubTitle.getText().toString(),date,mobile);
                       break;
               }
            }
        };

        findViewById(R.id.head_pop_layout1).setOnClickListener(listener);

        // Only header slots 1 and 3 are used, so the middle slot is hidden.
        findViewById(R.id.head_pop_layout2).setVisibility(View.GONE);

        findViewById(R.id.head_pop_layout3).setOnClickListener(listener);

        mLeftText = (TextView) findViewById(R.id.head_pop_text1);

        mText = (TextView) findViewById(R.id.head_pop_text3);

        Intent intent = getIntent();

        id = intent.hasExtra("id") ? intent.getStringExtra("id") : "0";

        title = intent.getStringExtra("title");

        // initTabData compares each tab name with this text, so a tab loads automatically only
        // when its name matches this title plus the suffix.
        mLeftText.setText(title + "日历");

        // Both requests start here, before the countdown and date views below are looked up.
        // getData writes to those views, so they must be assigned before any tab response is
        // handled.
        initTabData(id);

        getArea();

        mSubTitle = (TextView) findViewById(R.id.mSubTitle);

        mDay1 = (TextView) findViewById(R.id.tex2);
        mDay2 = (TextView) findViewById(R.id.tex3);
        mDay3 = (TextView) findViewById(R.id.tex4);

        // Loads the font from the app's assets and applies it to the three countdown digit views
        // only.
        Typeface customFont = Typeface.createFromAsset(mContext.getAssets(), "fonts/ft78.ttf");
        mDay1.setTypeface(customFont);
        mDay2.setTypeface(customFont);
        mDay3.setTypeface(customFont);

        mTextTitle = (TextView) findViewById(R.id.calendar_text_title);

        mYearDay1 = (TextView) findViewById(R.id.calendar_layout4_img1);
        mYearDay2 = (TextView) findViewById(R.id.calendar_layout5_img1);
        mYearDay3 = (TextView) findViewById(R.id.calendar_layout6_img1);

        mMonth1 = (TextView) findViewById(R.id.calendar_layout4_day);
        mMonth2 = (TextView) findViewById(R.id.calendar_layout5_day);
        mMonth3 = (TextView) findViewById(R.id.calendar_layout6_day);

        beginTime = (TextView) findViewById(R.id.calendar_layout4_text2);
        ingTime = (TextView) findViewById(R.id.calendar_layout5_text2);
        endTime = (TextView) findViewById(R.id.calendar_layout6_text2);

        content = (TextView) findViewById(R.id.calendar_content);

        mSubmit = findViewById(R.id.calendar_btn);

        mSubmit.setOnClickListener(listener);
    }

    /**
     * Builds a new full-screen, focusable popup on every call, with a translucent dark background.
     * It lists mDataBean with the current leftIndex and hangs it below the view line1.
     */
    private void showLeftPopupWindow(List<FolderScendModel.DataBean> mData)
    {
        view = getLayoutInflater().inflate(R.layout.item_f3_pop, null);

        leftPopWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);

        // With a background drawable set, touches outside the popup can dismiss it; the high alpha
        // byte gives a dimmed backdrop.
        ColorDrawable dw = new ColorDrawable(0xB0000000);

        leftPopWindow.setBackgroundDrawable(dw);

        leftPopWindow.setTouchable(true);

        leftPopWindow.setOutsideTouchable(true);

        final ListView listView = (ListView) view.findViewById(R.id.f3_pop_liteview);

        mCalendarHeadPopAdapter = new CalendarHeadPopAdapter(this, mDataBean, leftIndex);

        listView.setAdapter(mCalendarHeadPopAdapter);

        View rootview = (View) findViewById(R.id.line1);

        leftPopWindow.showAsDropDown(rootview, 0, 0, Gravity.START | Gravity.BOTTOM);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                mLeftText.setText(mDataBean.get(position).getAppClassName());

                // The countdown and dates are fetched for the chosen tab and the region currently
                // shown in the right header.
                getData(mDataBean.get(position).getId(), mText.getText().toString());

                // leftIndex is saved before notifyDataSetChanged. The adapter received the old
                // index in its constructor, so a new popup is what picks up the new value.
                leftIndex = position;

                mCalendarHeadPopAdapter.notifyDataSetChanged();

                leftPopWindow.dismiss();
            }
        });
    }

    /**
     * Same popup pattern as the tab list, but over the region list, shifted 80 pixels horizontally
     * from line1.
     */
    private void showPopupWindow(final List<String> stringList)
    {
        view = getLayoutInflater().inflate(R.layout.item_f3_pop, null);

        mPopWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);

        ColorDrawable dw = new ColorDrawable(0xB0000000);

        mPopWindow.setBackgroundDrawable(dw);

        mPopWindow.setTouchable(true);

        mPopWindow.setOutsideTouchable(true);

        final ListView listView = (ListView) view.findViewById(R.id.f3_pop_liteview);

        mPopAdapter = new HeadPopAdapter(this, stringList, rightIndex);

        listView.setAdapter(mPopAdapter);

        View rootview = (View) findViewById(R.id.line1);

        mPopWindow.showAsDropDown(rootview, 80, 0, 0);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Picking a region only updates the header and rightIndex. The new region reaches
                // the server the next time a tab is chosen, because getData reads this header text
                // then.
                mText.setText(stringList.get(position));

                rightIndex = position;

                mPopAdapter.notifyDataSetChanged();

                mPopWindow.dismiss();
            }
        });
    }

    /**
     * Requests calendar data for one tab id and one region name, then fills every calendar view
     * from the single data object in the response.
     */
    private void getData(String id, String province)
    {
        RequestParams params = new RequestParams(CommonUrl.HEADURL + "paper/obtion/rili");
        params.addParameter("id",id);
        params.addParameter("province",province);

        x.http().get(params, new CommonCallback<String>()
        {
            @Override
            public void onSuccess(String s)
            {
                Gson gson = new Gson();
                CalendarModel calendarModel = gson.fromJson(s, CalendarModel.class);

                CalendarModel.DataBean data = calendarModel.getData();

                    mSubTitle.setText(data.getTitle());

                    stringTime = FormatUtil.formatDateTimeYMDHIS(data.getKs_KStime());

                    // The current time and the exam time are both turned into strings and parsed
                    // back with the pattern below. If FormatUtil's output does not fit that
                    // pattern, ParseException is caught and the countdown keeps its previous
                    // digits.
                    String currentTime = FormatUtil.formatDateTimeYMDHIS(System.currentTimeMillis());

                    String timeExam = FormatUtil.formatDateTimeYMDHIS(data.getKs_KStime());

                    DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

                    try
                    {
                        Date d1 = df.parse(currentTime);
                        Date d2 = df.parse(timeExam);

                        long diff = d2.getTime() - d1.getTime();
                        // Integer division truncates toward zero. A gap of 2.9 days gives 2, and
                        // an exam less than a day past gives 0 rather than a negative number.
                        long days = diff / (1000 * 60 * 60 * 24);

                        // Spreads days over three digit views. For example, 7 gives 0,0,7; 45
                        // gives 0,4,5; 123 gives 1,2,3; and 1234 shows only its first three
                        // digits, 1,2,3. A negative count shows 0,0,0.
                        if (days < 0)
                        {
                            mDay1.setText("0");
                            mDay2.setText("0");
                            mDay3.setText("0");
                        }
                        else if (String.valueOf(days).length() == 1)
                        {
                            mDay1.setText("0");
                            mDay2.setText("0");
                            mDay3.setText(String.valueOf(days));
                        }
                        else if (String.valueOf(days).length() == 2)
                        {
                            mDay1.setText("0");
                            mDay2.setText(String.valueOf(days).substring(0,1));
                            mDay3.setText(String.valueOf(days).substring(1,2));
                        }
                        else
                        {
                            mDay1.setText(String.valueOf(days).substring(0,1));
                            mDay2.setText(String.valueOf(days).substring(1,2));
                            mDay3.setText(String.valueOf(days).substring(2,3));
                        }
                    } catch (ParseException e)
                    {
                        e.printStackTrace();
                    }


                mTextTitle.setText(data.getTitle());
                // Kept for the reminder request in submit.
                date = FormatUtil.formatDateTimeYMDHIS(data.getKs_KStime());
                // Each date string is split on "-", with part 0 read as the year, part 1 as the
                // month and part 2 as the day. The range text uses the month and day of both the
                // start and the end.
                String[] day1 = FormatUtil.formatDateTimeYMD(data.getKs_BMtime()).split("-");
                String[] day2 = FormatUtil.formatDateTimeYMD(data.getKs_BMendtime()).split("-");

                mYearDay1.setText(day1[0]);
                mMonth1.setText(day1[1]);
                beginTime.setText("官方时间"+day1[1] +"月" +day1[2] + "日"+ "-" + day2[1] +"月" +day2[2] + "日");

                String[] farm1 = FormatUtil.formatDateTimeYMD(data.getKs_KStime()).split("-");
                String[] farm2 = FormatUtil.formatDateTimeYMD(data.getKs_KSendtime()).split("-");
                mYearDay2.setText(farm1[0]);

                mMonth2.setText(farm1[1]);

                ingTime.setText("官方时间"+farm1[1] +"月" +farm1[2] + "日"+ "-" + farm2[1] +"月" +farm2[2] + "日");

                // A result time of zero or less is treated as not announced: the year and month
                // are cleared and a "not yet published" label is shown.
                if (data.getKs_CJtime() <= 0)
                {
                    mYearDay3.setText("");
                    mMonth3.setText("");
                    endTime.setText("暂未公布");
                }
                else
                {
                    String[] farm3 = FormatUtil.formatDateTimeYMD(data.getKs_CJtime()).split("-");
                    mYearDay3.setText(farm3[0]);
                    mMonth3.setText(farm3[1]);
                    endTime.setText("预计" +farm3[1] +"月" +farm3[2] + "日");
                }

                // When the response has no article text, the previous content is left in place.
                if (data.getArticleContent() != null)
                {
                    content.setText(Html.fromHtml(data.getArticleContent()));
                }

            }

            @Override
            public void onError(Throwable throwable, boolean b)
            {

            }

            @Override
            public void onCancelled(CancelledException e)
            {

            }

            @Override
            public void onFinished()
            {

            }
        });
    }

    /**
     * Fetches the category tabs for the given folder id, always with channel "112".
     */
    public void initTabData(String id)
    {
        RequestParams reqObj = new RequestParams(CommonUrl.COURSEFOLDER);

        reqObj.addParameter("channel", "112");

        reqObj.addParameter("id", id);

        x.http().get(reqObj, new CommonCallback<String>()
        {
            @Override
            public void onSuccess(String result)
            {
                // Clearing first keeps repeated responses from adding duplicate tabs.
                mDataBean.clear();
                Gson gson = new Gson();

                CourseFragmentTopBean mTabData = null;

                mTabData = gson.fromJson(result, CourseFragmentTopBean.class);

                mDataBean.addAll(mTabData.getData());

                // Every tab whose name matches the left header starts its own getData request and
                // overwrites leftIndex, so when names repeat the last match wins.
                for (int i = 0; i < mDataBean.size(); i++)
                {
                    if (mTabData.getData().get(i).getAppClassName().equals(mLeftText.getText()))
                    {
                        leftIndex = i;
                        getData(mDataBean.get(i).getId(), mText.getText().toString());
                    }
                }
                // the adapter only exists once the popup has been opened
                if (mCalendarHeadPopAdapter != null)
                {
                    mCalendarHeadPopAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback)
            {
            }

            @Override
            public void onCancelled(CancelledException cex)
            {
            }

            @Override
            public void onFinished()
            {
            }

        });


    }

    /**
     * Fetches the region names shown in the right header popup.
     */
    private void getArea()
    {
        RequestParams params = new RequestParams(CommonUrl.HEADURL + "paper/area");
        x.http().get(params, new CommonCallback<String>()
        {
            @Override
            public void onSuccess(String result)
            {
                area.clear();
                Gson gson = new Gson();
                StringListModel model = gson.fromJson(result, StringListModel.class);
                area.addAll(model.getData());
                // the adapter only exists once the popup has been opened
                if (mPopAdapter != null)
                {
                    mPopAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback)
            {

            }

            @Override
            public void onCancelled(CancelledException cex)
            {

            }

            @Override
            public void onFinished()
            {

            }
        });
    }

    /**
     * Asks the server for an SMS reminder, sending the stored user token as a header, or "" if
     * none is saved. Status 1 shows a fixed confirmation; any other status shows the response's
     * data text. Network errors and cancellations show nothing.
     */
    private void submit(String title,String txtime, String mobile)
    {
        RequestParams params = new RequestParams(CommonUrl.HEADURL + "paper/Subscriber/tixing");
        String token = (String) SPreferencesmyy.getData(this, "user_token", "");

        params.addHeader("token",token);

        params.addParameter("title",title);
        params.addParameter("txtime",txtime);
        params.addParameter("mobile",mobile);

        x.http().get(params, new CommonCallback<String>()
        {
            @Override
            public void onSuccess(String result)
            {
                Gson gson = new Gson();
                Info info = gson.fromJson(result, Info.class);
                if (info.getStatus() == 1)
                {
                    showToast("定制成功，将在24小时内发送短信提醒");
                }
                else
                    {
                        showToast(info.getData());
                    }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback)
            {

            }

            @Override
            public void onCancelled(CancelledException cex)
            {

            }

            @Override
            public void onFinished()
            {

            }
        });
    }
}
