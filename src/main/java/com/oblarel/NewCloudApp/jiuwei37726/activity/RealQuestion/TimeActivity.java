/*
 * Lets a logged-in user choose a daily practice reminder time and schedule it as a JPush local
 * notification. The picked time is zero-padded and saved under "mTime" in SPUtils. The switch's
 * state is saved under "TimeIsCheck" and controls whether the picker is visible. A stored "Days"
 * string is split over three digit views in a bundled font. The push button works out the next
 * moment that matches the saved time and registers one notification for it.
 */
package com.oblarel.NewCloudApp.jiuwei37726.activity.RealQuestion;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushLocalNotification;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.util.FormatUtil;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPUtils;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TimeActivity extends BaseActivity {

    private TimePicker mTimePicker;
    private ImageView mLeft;
    private TextView mTitle;
    private Switch mSwitch;
    private TextView mTime;
    private TextView mPush;
    private TextView mDay1;
    private TextView mDay2;
    private TextView mDay3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time);
        mLeft = (ImageView) findViewById(R.id.ivCommonTitleBack);
        mTitle = (TextView) findViewById(R.id.tvCommonTitle);
        mTitle.setText("时间提醒");
        mTitle.setVisibility(View.VISIBLE);
        mLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTimePicker = (TimePicker) findViewById(R.id.timepicker);
        mSwitch = (Switch) findViewById(R.id.btn);
        mTime = (TextView) findViewById(R.id.tiem);
        // Until a time is saved, the label shows the current clock time as HH:mm.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = formatter.format(curDate);
        mTime.setText(str);

        if (SPUtils.getString("mTime", null) != null) {
            mSwitch.setChecked(true);
            findViewById(R.id.layout).setVisibility(View.VISIBLE);
            mTimePicker.setVisibility(View.VISIBLE);
            mTime.setText(SPUtils.getString("mTime"));
        }

        // An empty stored user name counts as logged out, and the picker area is hidden here.
        if (SPreferencesmyy.getData(this, "user_userName", "").equals("")) {
            findViewById(R.id.layout).setVisibility(View.GONE);
            mTimePicker.setVisibility(View.GONE);
        }

        // Holds the last picked hour and minute and is reused by the push button as its working
        // calendar.
        final Calendar c = Calendar.getInstance();
        mTimePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                String mMinute = String.valueOf(minute);
                String mHour = String.valueOf(hourOfDay);
                c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                c.set(Calendar.MINUTE, minute);
                // Pads single digits, so 7 and 5 are saved and shown as "07:05"; the push button
                // later splits this string on ":".
                if (mMinute.length() == 1) {
                    mMinute = "0" + mMinute;
                }
                if (mHour.length() == 1) {
                    mHour = "0" + mHour;
                }
                SPUtils.put("mTime", (mHour + ":" + mMinute));
                mTime.setText(mHour + ":" + mMinute);
            }
        });
        // Set before the listener is attached, so restoring the stored state (default true) fires
        // no login check or save. Because it runs after the login check, it also decides the final
        // visibility of the picker.
        mSwitch.setChecked(SPUtils.getBoolean("TimeIsCheck", true));
        if (mSwitch.isChecked()) {
            findViewById(R.id.layout).setVisibility(View.VISIBLE);
            mTimePicker.setVisibility(View.VISIBLE);
        }
        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // When logged out, the switch still changes position, but nothing is saved and
                    // visibility stays as it was.
                    if (SPreferencesmyy.getData(TimeActivity.this, "user_userName", "").equals("")) {
                        showToast("请登录");
                        return;
                    }
                    findViewById(R.id.layout).setVisibility(View.VISIBLE);
                    mTimePicker.setVisibility(View.VISIBLE);
                    SPUtils.put("TimeIsCheck", true);
                } else {
                    if (SPreferencesmyy.getData(TimeActivity.this, "user_userName", "").equals("")) {
                        showToast("请登录");
                        return;
                    }
                    findViewById(R.id.layout).setVisibility(View.GONE);
                    mTimePicker.setVisibility(View.GONE);
                    SPUtils.put("TimeIsCheck", false);
                }
            }
        });
        mDay1 = (TextView) findViewById(R.id.tex2);
        mDay2 = (TextView) findViewById(R.id.tex3);
        mDay3 = (TextView) findViewById(R.id.tex4);
        //自定义的以为字体
        Typeface customFont = Typeface.createFromAsset(mContext.getAssets(), "fonts/ft78.ttf");
        mDay1.setTypeface(customFont);
        mDay2.setTypeface(customFont);
        mDay3.setTypeface(customFont);
        String days = SPUtils.getString("Days");
        // Spreads up to three characters across the three views, left-padding with "0": "7" shows
        // 0 0 7, "42" shows 0 4 2, and longer strings show only their first three characters. An
        // empty string leaves the views unchanged.
        if(days.length()>0) {
            if(days.length()==1){
                mDay1.setText("0");
                mDay2.setText("0");
                mDay3.setText(String.valueOf(days));
            }else if(String.valueOf(days).length()==2){
                mDay1.setText("0");
                mDay2.setText(String.valueOf(days).substring(0, 1));
                mDay3.setText(String.valueOf(days).substring(1, 2));
            }else{
                mDay1.setText(String.valueOf(days).substring(0, 1));
                mDay2.setText(String.valueOf(days).substring(1, 2));
                mDay3.setText(String.valueOf(days).substring(2, 3));
            }
        }

        mPush = (TextView) findViewById(R.id.shed);

        mPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int hour = c.get(Calendar.HOUR_OF_DAY);
                int minute = c.get(Calendar.MINUTE);
                // The saved "HH:mm" string wins over the calendar's fields, so a time saved in an
                // earlier visit is used even if the picker was not touched this time.
                String saved = SPUtils.getString("mTime", null);
                if (saved != null) {
                    String[] hm = saved.split(":");
                    hour = Integer.parseInt(hm[0]);
                    minute = Integer.parseInt(hm[1]);
                }
                // The calendar is reset to now before the hour and minute are applied, so the date
                // is today. Seconds and milliseconds are zeroed so the time falls exactly on the
                // minute.
                c.setTimeInMillis(System.currentTimeMillis());
                c.set(Calendar.HOUR_OF_DAY, hour);
                c.set(Calendar.MINUTE, minute);
                c.set(Calendar.SECOND, 0);
                c.set(Calendar.MILLISECOND, 0);
                // A time that is not in the future moves to the next day, e.g. at 20:30 a saved
                // 08:00 becomes tomorrow 08:00, while 21:00 stays today.
                if (c.getTimeInMillis() <= System.currentTimeMillis()) {
                    c.add(Calendar.DAY_OF_MONTH, 1);
                }
                Log.d("sssssssssssssssss", "" + FormatUtil.formatDateTimeYMDHI(c.getTimeInMillis()));
                mTime.setText(FormatUtil.formatDateTimeHI(c.getTimeInMillis()));
                JPushLocalNotification ln = new JPushLocalNotification();
                ln.setBuilderId(0);
                ln.setContent("亲，做题时间到了哟，记得每天坚持练习！");
                ln.setTitle("通知");
                // The same fixed id is used for every reminder scheduled from this screen.
                ln.setNotificationId(11111);
                // The next occurrence of the saved or picked time, today or tomorrow.
                ln.setBroadcastTime(c.getTimeInMillis());
                Map<String, Object> extras = new HashMap<String, Object>();
                extras.put("name", "jpush");
                JSONObject extrasJson = new JSONObject(extras);
                // The extras are sent as a JSON string holding the single pair name = "jpush".
                ln.setExtras(extrasJson.toString());
                JPushInterface.addLocalNotification(TimeActivity.this.getApplicationContext(), ln);
                showToast("设定成功");
            }
        });
    }

}
