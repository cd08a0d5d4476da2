/*
 * Shows unpaid orders by reusing the paid-order adapter's rows and then overwriting two text views
 * on each row: the amount line and the status label. Unpaid beans are passed in as paid beans, so
 * the parent binds every other field unchanged.
 */
package com.oblarel.NewCloudApp.jiuwei37726.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.bean.MyOrderBean;
import com.oblarel.NewCloudApp.jiuwei37726.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The unpaid-orders list of the old order screen: the rows of MyOrderPayAdapter
 * (item_my_wait_order), labelled unpaid.
 */
public class MyOrderWaitAdapter extends MyOrderPayAdapter {

    public MyOrderWaitAdapter(Context context, List<MyOrderBean.DataBean.WaitPayBean> dataBean) {
        // This copy compiles only because WaitPayBean is a subtype of AlreadyPayBean. The copy is
        // a new list, so later changes to the caller's list are not seen here.
        super(context, new ArrayList<MyOrderBean.DataBean.AlreadyPayBean>(dataBean));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The parent binds the row first, and the lines below overwrite its amount and status text
        // on every call, including on recycled rows.
        View view = super.getView(position, convertView, parent);
        MyOrderBean.DataBean.AlreadyPayBean bean = (MyOrderBean.DataBean.AlreadyPayBean) getItem(position);
        ((TextView) view.findViewById(R.id.my_order_pay)).setText("待支付:" + CommonUtil.formatDoublePointLength(bean.getMoneyTotal(), 1));
        TextView label = (TextView) view.findViewById(R.id.my_order_item_pay);
        label.setText("待支付");
        label.setTextColor(view.getResources().getColor(R.color.app_theme_color));
        return view;
    }
}
