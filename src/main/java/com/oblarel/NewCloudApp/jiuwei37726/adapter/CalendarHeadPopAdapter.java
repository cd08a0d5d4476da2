package com.oblarel.NewCloudApp.jiuwei37726.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.model.CourseFragmentTopBean;

import java.util.List;

/**
 * Category rows for the exam-calendar popup, by app class name; the row at index is drawn in the
 * theme colour.
 */
public class CalendarHeadPopAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<CourseFragmentTopBean.DataBean> mList;
    private final int mIndex;

    public CalendarHeadPopAdapter(Context context, List<CourseFragmentTopBean.DataBean> list, int index) {
        this.mContext = context;
        this.mList = list;
        this.mIndex = index;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.views_item_pop_text, parent, false);
        }
        TextView text = (TextView) convertView.findViewById(R.id.views_pop_text);
        text.setText(mList.get(position).getAppClassName());
        text.setTextColor(ContextCompat.getColor(mContext, position == mIndex ? R.color.app_theme_color : R.color.default_text));
        return convertView;
    }
}
