package com.oblarel.NewCloudApp.newApp.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;

import java.util.ArrayList;

/**
 * One column of a selection popup: text rows, the selected one in the theme colour. getPos
 * returns the selected row (0 until one is chosen).
 */
public class FirstSelectionAdapter extends BaseAdapter {
    private final Context mContext;
    private ArrayList<String> mList = new ArrayList<>();
    private int mSelected;

    public FirstSelectionAdapter(Context context) {
        this.mContext = context;
    }

    public void setList(ArrayList<String> list) {
        this.mList = list == null ? new ArrayList<String>() : list;
        mSelected = 0;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        mSelected = position;
    }

    public int getPos() {
        return mSelected;
    }

    @Override
    public int getCount() {
        return mList.size();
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
        text.setTextColor(ContextCompat.getColor(mContext, position == mSelected ? R.color.app_theme_color : R.color.default_text));
        return convertView;
    }
}
