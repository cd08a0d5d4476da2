/*
 * Fills the rows for items of a paid order: each row shows the item's title, its price, and an
 * express label. The label is shown only when the item carries a non-empty order ID. Views are
 * cached in a holder stored in the row's tag.
 */
package com.oblarel.NewCloudApp.jiuwei37726.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.bean.MyOrderBean;

import java.util.List;

public class MyOrderAlreadyAdapter extends BaseAdapter {

    /**
     * The list is held by reference, so any change to it shows only after the adapter is notified.
     */
    private List<MyOrderBean.DataBean.AlreadyPayBean.OrderItemsBeanX> dataBean;
    private Context context;

    public MyOrderAlreadyAdapter(final Context context, final List<MyOrderBean.DataBean.AlreadyPayBean.OrderItemsBeanX> dataBean) {
        this.context = context;
        this.dataBean = dataBean;
    }

    @Override
    public int getCount() {
        return dataBean.size();
    }

    @Override
    public Object getItem(final int position) {
        return dataBean.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;


        // Views are looked up once per inflated row, and later binds read them back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_already_order, parent, false);
            holder.my_order_item_iv = (ImageView) convertView.findViewById(R.id.my_order_item_iv);
            holder.my_order_item_describe = (TextView) convertView.findViewById(R.id.my_order_item_describe);
            holder.my_order_item_price = (TextView) convertView.findViewById(R.id.my_order_item_price);
            holder.my_order_item_express = (TextView) convertView.findViewById(R.id.my_order_item_express);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.my_order_item_describe.setText(dataBean.get(position).getTitle());
        // The price is turned into a string and split at the first dot; a fractional part of only
        // zeros is dropped: 12.0 becomes "￥12", 12.5 stays "￥12.5".
        String[] s = String.valueOf(dataBean.get(position).getPrice()).split("\\.");
        holder.my_order_item_price.setText("￥" + (s.length > 1 && !s[1].matches("0+") ? s[0] + "." + s[1] : s[0]));
        // getOrderID must not return null here, because isEmpty is called on it directly. An empty
        // ID hides the express label.
        if (dataBean.get(position).getOrderID().isEmpty()) {
            // Visibility is set in both branches because a recycled row would otherwise keep the
            // setting from its last item.
            holder.my_order_item_express.setVisibility(View.GONE);
        } else {
            holder.my_order_item_express.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Caches the row's views so they are looked up once per inflated row.
     */
    public static class ViewHolder {
        private ImageView my_order_item_iv;
        private TextView my_order_item_describe, my_order_item_data;
        private TextView my_order_item_price;
        private TextView my_order_item_express;
    }

}
