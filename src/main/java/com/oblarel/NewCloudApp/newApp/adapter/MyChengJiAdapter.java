/*
 * Adapts a list of MyChengJiBean.DataBean entries to a BaseAdapter-backed list, with one inflated
 * row per entry holding four text fields. getView reuses convertView and keeps the looked-up views
 * in a ViewHolder stored as the tag. updateData swaps in a new list and tells the widget to
 * redraw.
 */
package com.oblarel.NewCloudApp.newApp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.newApp.activity.bean.MyChengJiBean;

import java.util.ArrayList;

public class MyChengJiAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<MyChengJiBean.DataBean> data;

    public MyChengJiAdapter (Context mContext, ArrayList<MyChengJiBean.DataBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    /**
     * Stores the list by reference. A null list makes getCount return zero.
     */
    public void updateData(ArrayList<MyChengJiBean.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // View.inflate with a null root, so no parent applies the row root's layout params.
            convertView = View.inflate(mContext, R.layout.my_cheng_ji_adapter_item, null);
            viewHolder.mMingCheng = (TextView) convertView.findViewById(R.id.my_zheng_shu_adapter_item_mingcheng);
            viewHolder.mBianHao = (TextView) convertView.findViewById(R.id.my_zheng_shu_adapter_item_bianhao);
            viewHolder.mName = (TextView) convertView.findViewById(R.id.my_zheng_shu_adapter_item_xingming);
            viewHolder.mZhengJian = (TextView) convertView.findViewById(R.id.my_zheng_shu_adapter_item_zhengjian);
            // The holder stored as the tag lets a recycled row skip the findViewById lookups on
            // later calls.
            convertView.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) convertView.getTag();
        MyChengJiBean.DataBean dataBean = data.get(position);
        // All four texts are overwritten on each call, in the order username, ticket number,
        // subject and creation date. A reused row therefore shows nothing from its earlier
        // position.
        viewHolder.mMingCheng.setText(dataBean.getUsername());
        viewHolder.mBianHao.setText(dataBean.getTicketno());
        viewHolder.mName.setText(dataBean.getSubject());
        viewHolder.mZhengJian.setText(dataBean.getCreatedate());
        return convertView;
    }

    /**
     * Holds the four text views found once per inflated row.
     */
    public class ViewHolder {
        private TextView mMingCheng;
        private TextView mBianHao;
        private TextView mName;
        private TextView mZhengJian;
    }
}
