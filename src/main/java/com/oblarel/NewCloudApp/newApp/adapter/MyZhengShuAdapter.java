/*
 * Binds each certificate record's four strings directly into the row's text views, with no
 * formatting or click handling. updateData swaps the data reference as a whole and redraws every
 * row. A null reference yields zero rows, so onBindViewHolder never runs.
 */
package com.oblarel.NewCloudApp.newApp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.newApp.activity.bean.MyZhengShuBean;

import java.util.ArrayList;

/**
 * The user's certificates: subject, holder, certificate number and date. The list may start null
 * and arrive later through updateData.
 */
public class MyZhengShuAdapter extends RecyclerView.Adapter<MyZhengShuAdapter.ViewHolder> {
    private final Context mContext;
    private ArrayList<MyZhengShuBean.DataBean> mList;

    public MyZhengShuAdapter(Context context, ArrayList<MyZhengShuBean.DataBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Keeps the given list itself rather than a copy, so later edits to it need another notify
     * call.
     */
    public void updateData(ArrayList<MyZhengShuBean.DataBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.views_item_zheng_shu, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MyZhengShuBean.DataBean item = mList.get(position);
        holder.subject.setText(item.getSubject());
        holder.name.setText(item.getUsername());
        holder.number.setText(item.getCertno());
        // The date is shown as the record's own string, unformatted.
        holder.date.setText(item.getCreatedate());
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Holds the four text views found once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView subject;
        final TextView name;
        final TextView number;
        final TextView date;

        ViewHolder(View itemView) {
            super(itemView);
            subject = (TextView) itemView.findViewById(R.id.views_zheng_shu_subject);
            name = (TextView) itemView.findViewById(R.id.views_zheng_shu_name);
            number = (TextView) itemView.findViewById(R.id.views_zheng_shu_no);
            date = (TextView) itemView.findViewById(R.id.views_zheng_shu_date);
        }
    }
}
