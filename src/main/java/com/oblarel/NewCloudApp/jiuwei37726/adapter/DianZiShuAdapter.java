package com.oblarel.NewCloudApp.jiuwei37726.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.newApp.activity.bean.DianZiShuBean;

import java.util.ArrayList;

/**
 * The e-book grid of one folder, one cell per book title.
 */
public class DianZiShuAdapter extends BaseAdapter {
    private final ArrayList<DianZiShuBean.DataBean> mList;
    private final Context mContext;

    public DianZiShuAdapter(ArrayList<DianZiShuBean.DataBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.views_item_book, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.views_book_title)).setText(mList.get(position).getTitle());
        return convertView;
    }
}
