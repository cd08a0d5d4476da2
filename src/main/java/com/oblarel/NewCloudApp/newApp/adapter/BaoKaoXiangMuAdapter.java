/*
 * Backs a list-style view with plain strings. Each row inflates a shared text layout once and is
 * reused through convertView, so later binds only set the text. setDatas replaces the list
 * reference as a whole, and a null reference gives a count of zero.
 */
package com.oblarel.NewCloudApp.newApp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;

import java.util.ArrayList;

/**
 * Exam subject names for the registration popup. setDatas keeps the caller's list, so later
 * additions show after notifyDataSetChanged.
 */
public class BaoKaoXiangMuAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Starts as an empty list, so getCount returns 0 before any data arrives.
     */
    private ArrayList<String> mDatas = new ArrayList<>();

    public BaoKaoXiangMuAdapter(Context context) {
        this.mContext = context;
    }

    public void setDatas(ArrayList<String> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when the list view hands back no recycled row; a reused row just gets new
        // text.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.views_item_pop_text, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.views_pop_text)).setText(mDatas.get(position));
        return convertView;
    }
}
