/*
 * Shows a list of BaoKaoBean.DataBean entries in a RecyclerView, with one row per entry holding a
 * name, a number and a third text view that accepts taps. The list is held by reference and
 * replaced through updateData, which redraws every row. A tap on the third view is reported by
 * position to the listener set with setItemClickListener. That listener is called without a null
 * check, so it must be set before any row can be tapped.
 */
package com.oblarel.NewCloudApp.newApp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.newApp.activity.bean.BaoKaoBean;

import java.util.ArrayList;

public class BaoKaoAdapter extends RecyclerView.Adapter<BaoKaoAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<BaoKaoBean.DataBean> dbList;

    public BaoKaoAdapter(Context mContext, ArrayList<BaoKaoBean.DataBean> dbList) {
        this.mContext = mContext;
        this.dbList = dbList;
    }

    /**
     * Keeps the given list by reference rather than copying it. A null list is allowed and makes
     * getItemCount return zero.
     */
    public void updateData(ArrayList<BaoKaoBean.DataBean> list) {
        this.dbList = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.bao_kao_adapter_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        BaoKaoBean.DataBean dataBean = dbList.get(position);
        // A full-width colon follows the name, so a name "A" shows as "A：".
        holder.mName.setText(dataBean.getName() + "：");
        holder.mCardId.setText(dataBean.getNum());
        // The listener is set again on every bind, so a recycled holder reports the position it
        // was last bound to.
        holder.mBianJi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dbList == null ? 0 : dbList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mName;
        private TextView mCardId;
        private TextView mBianJi;

        public ViewHolder(View itemView) {
            super(itemView);
            mName = (TextView) itemView.findViewById(R.id.bao_kao_adapter_item_name);
            mCardId = (TextView) itemView.findViewById(R.id.bao_kao_adapter_item_card_id);
            mBianJi = (TextView) itemView.findViewById(R.id.bao_kao_adapter_item_bianji);
        }
    }

    private OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Replaces any earlier listener; only one receives taps.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }
}
