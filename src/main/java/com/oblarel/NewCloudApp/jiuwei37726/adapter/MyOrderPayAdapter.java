/*
 * Shows one row per paid order. Each row has the order ID, the paid total, a status label restyled
 * as paid, and a nested MyListView that lists the order's items through a MyOrderPay2Adapter. It
 * reuses the item_my_wait_order layout and overwrites the label's background, text and color on
 * every bind, so every row shows the paid state.
 */
package com.oblarel.NewCloudApp.jiuwei37726.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.bean.MyOrderBean;
import com.oblarel.NewCloudApp.jiuwei37726.util.CommonUtil;
import com.oblarel.NewCloudApp.jiuwei37726.view.MyListView;

import java.util.List;

public class MyOrderPayAdapter extends BaseAdapter {

    private Context context;
    private List<MyOrderBean.DataBean.AlreadyPayBean> dataBean;
    /**
     * Holds only the child adapter created by the most recent bind; earlier rows keep their own
     * adapters through their list views.
     */
    private MyOrderPay2Adapter mWait2Adapter;

    public MyOrderPayAdapter(final Context context, final List<MyOrderBean.DataBean.AlreadyPayBean> dataBean) {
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

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_wait_order, parent, false);
        }

        TextView orderAlready = (TextView) convertView.findViewById(R.id.my_order_item_pay);
        TextView num = (TextView) convertView.findViewById(R.id.my_order_num);
        TextView pay = (TextView) convertView.findViewById(R.id.my_order_pay);
        TextView pay1 = (TextView) convertView.findViewById(R.id.my_order_item_pay);
        MyListView listView = (MyListView) convertView.findViewById(R.id.item_my_wait_listview);
        num.setText(dataBean.get(position).getOrderID());
        // The total from getMoneyTotal is formatted by CommonUtil.formatDoublePointLength with the
        // argument 1 and shown after the 已支付: prefix.
        pay.setText("已支付:" + CommonUtil.formatDoublePointLength(dataBean.get(position).getMoneyTotal(), 1));
        // These three calls run on every bind so a recycled row never keeps a different label
        // style.
        pay1.setBackground(null);
        pay1.setText("已支付");
        pay1.setTextColor(Color.parseColor("#51C280"));
        // Each bind builds a new child adapter for this order's items, so a recycled row lists the
        // current order's items rather than the last ones it showed.
        mWait2Adapter = new MyOrderPay2Adapter(context, dataBean.get(position).getOrderItems());
        listView.setAdapter(mWait2Adapter);


        return convertView;
    }

}
