/*
 * Shows purchased order items in a RecyclerView, one row per item with a picture, a title and a
 * price, and opens the paid-orders screen when any row is tapped. The list is held by reference
 * and can be swapped later through updateData, which triggers a full rebind.
 */
package com.oblarel.NewCloudApp.newApp.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.util.GlideUtils;
import com.oblarel.NewCloudApp.newApp.activity.Home.MyOrderPayedActivity;
import com.oblarel.NewCloudApp.newApp.activity.bean.F1Data;

import java.text.DecimalFormat;
import java.util.List;

public class NewF1BuyAdapter extends RecyclerView.Adapter<NewF1BuyAdapter.ViewHolder> {

    /**
     * Rows backing the adapter; may be null, in which case getItemCount reports zero rows.
     */
    List<F1Data.DataBean.BuyBean.OrderItemsBean> buy;
    Context mContext;

    public NewF1BuyAdapter(List<F1Data.DataBean.BuyBean.OrderItemsBean> buy, Context mContext) {
        this.buy = buy;
        this.mContext = mContext;
    }

    /**
     * Replaces the list reference and rebinds every visible row; passing null leaves the list
     * showing no rows.
     */
    public void updateData(List<F1Data.DataBean.BuyBean.OrderItemsBean> data) {
        this.buy = data;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_f1_buy_adapter_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final F1Data.DataBean.BuyBean.OrderItemsBean orderItemsBean = buy.get(position);
        GlideUtils.loadImageView(mContext, orderItemsBean.getPhotoUrl(), holder.imageView);
        holder.mTitle.setText(orderItemsBean.getTitle());
        // The price is converted to a Float and printed with two decimals, e.g. 12.5 becomes
        // "￥12.50" and 3 becomes "￥3.00".
        Float aFloat = Float.valueOf(orderItemsBean.getPrice());
        DecimalFormat df = new DecimalFormat("#.00");
        holder.mPrice.setText("￥" + df.format(aFloat));

        // The whole row is clickable, and the intent carries no extras, so the opened screen is
        // not told which item was tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentMYORDER = new Intent(mContext, MyOrderPayedActivity.class);
                mContext.startActivity(intentMYORDER);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts zero rather than failing when no list has been supplied.
        return buy == null ? 0 : buy.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView mPrice;
        TextView mTitle;
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.new_f1_buy_adapter_item_image);
            mTitle = (TextView) itemView.findViewById(R.id.new_f1_buy_adapter_item_title);
            mPrice = (TextView) itemView.findViewById(R.id.new_f1_buy_adapter_item_price);
        }
    }
}
