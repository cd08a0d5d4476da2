package com.oblarel.NewCloudApp.jiuwei37726.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.model.MyRedPackegMode;

import java.util.List;

/**
 * The user's red packets, in the coupon row layout: value, title and expiry date.
 */
public class MyRedPackegAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<MyRedPackegMode.DataBean> mList;

    public MyRedPackegAdapter(Context context, List<MyRedPackegMode.DataBean> list) {
        this.mContext = context;
        this.mList = list;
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_discoount_layout, parent, false);
        }
        MyRedPackegMode.DataBean item = mList.get(position);
        ((TextView) convertView.findViewById(R.id.item_discount_price)).setText("¥ " + nonNull(item.getFaceValue()));
        ((TextView) convertView.findViewById(R.id.item_discount_title)).setText(nonNull(item.getTitle()));
        ((TextView) convertView.findViewById(R.id.item_discount_text)).setText("");
        ((TextView) convertView.findViewById(R.id.item_discount_date))
                .setText(item.getEndDate() == null ? "" : "有效期至:" + item.getEndDate());
        return convertView;
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
