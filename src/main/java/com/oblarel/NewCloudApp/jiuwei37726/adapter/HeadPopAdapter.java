package com.oblarel.NewCloudApp.jiuwei37726.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;

import java.util.List;

/**
 * Text rows for a filter popup; the row at index is drawn in the theme colour.
 */
public class HeadPopAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<String> mList;
    private final int mIndex;

    public HeadPopAdapter(Context context, List<String> list, int index) {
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
        text.setText(mList.get(position));
        text.setTextColor(ContextCompat.getColor(mContext, position == mIndex ? R.color.app_theme_color : R.color.default_text));
        return convertView;
    }
}
