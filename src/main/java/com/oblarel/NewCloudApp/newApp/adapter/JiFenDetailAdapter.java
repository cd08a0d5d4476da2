/*
 * Shows JiFenDetailBean.DataBean records as RecyclerView rows, each with a description, a date and
 * a signed, colored score. The in/out flag of each record decides the sign and the color.
 * updateData swaps in a new list and redraws all rows.
 */
package com.oblarel.NewCloudApp.newApp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.newApp.activity.bean.JiFenDetailBean;

import java.util.ArrayList;

public class JiFenDetailAdapter extends RecyclerView.Adapter<JiFenDetailAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<JiFenDetailBean.DataBean> list;

    public JiFenDetailAdapter(Context mContext, ArrayList<JiFenDetailBean.DataBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * Keeps the list by reference. A null list is allowed and shows no rows.
     */
    public void updateData(ArrayList<JiFenDetailBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.ji_fen_detail_adapter_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        JiFenDetailBean.DataBean dataBean = list.get(position);
        // A flag of "1" shows the score in red with a plus sign, so a score of 5 becomes +5. Any
        // other flag shows it in green with a minus sign, as -5. getInOrOutFlag must not return
        // null.
        if (dataBean.getInOrOutFlag().equals("1")) {
            holder.mFenZhi.setTextColor(Color.RED);
            holder.mFenZhi.setText("+" + dataBean.getScore());
        } else {
            holder.mFenZhi.setTextColor(Color.GREEN);
            holder.mFenZhi.setText("-" + dataBean.getScore());
        }
        // Title and time are set on every bind, so a recycled row keeps no text from its earlier
        // position.
        holder.mTitle.setText(dataBean.getDescript());
        holder.mTime.setText(dataBean.getAddDate());
    }

    @Override
    public int getItemCount() {
        // Returns zero rather than failing when the list is null.
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitle;
        private TextView mTime;
        private TextView mFenZhi;

        public ViewHolder(View itemView) {
            super(itemView);
            mTitle = (TextView) itemView.findViewById(R.id.ji_fen_detail_adapter_item_title);
            mTime = (TextView) itemView.findViewById(R.id.ji_fen_detail_adapter_item_time);
            mFenZhi = (TextView) itemView.findViewById(R.id.ji_fen_detail_adapter_item_fen_zhi);
        }
    }

}
