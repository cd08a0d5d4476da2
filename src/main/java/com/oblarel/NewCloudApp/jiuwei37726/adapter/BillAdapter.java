/*
 * Fills a list with bill records, each row showing the remark, the amount signed by direction, and
 * a date label relative to the current day. getView splits both today's formatted date and the
 * record's payTime on "-" into year, month and day parts and compares them. For a payTime in the
 * current year, getWeekByDateStr turns it into a weekday name through Calendar.
 */
package com.oblarel.NewCloudApp.jiuwei37726.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.model.BillModel;
import com.oblarel.NewCloudApp.jiuwei37726.util.FormatUtil;

import java.util.Calendar;
import java.util.List;

public class BillAdapter extends BaseAdapter {

    private List<BillModel.DataBean> data;
    private Context mContext;

    public BillAdapter(Context context, List<BillModel.DataBean> data) {
        this.mContext = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bill_layout, null);
        }
        TextView day = (TextView) convertView.findViewById(R.id.item_bill_day);
        TextView date = (TextView) convertView.findViewById(R.id.item_bill_date);
        TextView money = (TextView) convertView.findViewById(R.id.item_bill_money);
        TextView content = (TextView) convertView.findViewById(R.id.item_bill_content);
        content.setText(data.get(position).getRemark());
        // A value of 1 marks income and gets "+", while any other value gets "-", so an amount of
        // 20 shows as "+20" or "-20".
        if (data.get(position).getIncomeOrPayOut() == 1) {

            money.setText(String.valueOf("+" + data.get(position).getMoney()));
        } else {
            money.setText(String.valueOf("-" + data.get(position).getMoney()));
        }
        // Both strings need at least three dash-separated parts, otherwise reading index 2 throws.
        String[] curSplit = FormatUtil.formatDateTimeYMD(System.currentTimeMillis()).split("\\-");
        String[] split = data.get(position).getPayTime().split("\\-");
        // Same year shows "今天" or a weekday; date text is set in both branches.
        if (curSplit[0].equals(split[0])) {
            date.setText(split[1] + "-" + split[2]);
            if (curSplit[1].equals(split[1]) && curSplit[2].equals(split[2])) {
                day.setText("今天");
            } else {
                day.setText(getWeekByDateStr(data.get(position).getPayTime()));
            }
        }else {
            // A record from another year shows its year in place of a day name, with the same
            // month-day text.
            day.setText(split[0]);
            date.setText(split[1] + "-" + split[2]);
        }


        return convertView;
    }

    /**
     * Reads year, month and day from fixed offsets, so strDate must start with a yyyy-MM-dd
     * prefix. Non-digits there throw NumberFormatException, and a string shorter than ten
     * characters throws StringIndexOutOfBoundsException. The time of day stays at the current
     * time, which does not change the weekday.
     */
    public static String getWeekByDateStr(String strDate) {
        int year = Integer.parseInt(strDate.substring(0, 4));
        int month = Integer.parseInt(strDate.substring(5, 7));
        int day = Integer.parseInt(strDate.substring(8, 10));
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        // Calendar months are zero-based, so the month text 03 becomes 2.
        c.set(Calendar.MONTH, month - 1);
        c.set(Calendar.DAY_OF_MONTH, day);
        String week = "";
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, matching the cases below.
        int weekIndex = c.get(Calendar.DAY_OF_WEEK);
        switch (weekIndex) {
            case 1:
                week = "星期日";
                break;
            case 2:
                week = "星期一";
                break;
            case 3:
                week = "星期二";
                break;
            case 4:
                week = "星期三";
                break;
            case 5:
                week = "星期四";
                break;
            case 6:
                week = "星期五";
                break;
            case 7:
                week = "星期六";
                break;
        }
        return week;
    }
}
