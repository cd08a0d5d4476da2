/*
 * Binds order items into the same row layout used for paid items. Each row loads the item photo
 * into a Fresco SimpleDraweeView from its URI, shows the title, and shows the price after it is
 * parsed and formatted through CommonUtil. Tapping the express label on any row opens the invoice
 * screen.
 */
package com.oblarel.NewCloudApp.jiuwei37726.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.my.InvoiceActivity;
import com.oblarel.NewCloudApp.jiuwei37726.bean.MyOrderBean;
import com.oblarel.NewCloudApp.jiuwei37726.util.CommonUtil;

import java.util.List;

/**
 * 已支付订单中的商品列表
 */

public class MyOrderPay2Adapter extends BaseAdapter {

    private Context context;
    private List<MyOrderBean.DataBean.AlreadyPayBean.OrderItemsBeanX> dataBean;

    public MyOrderPay2Adapter(Context context, List<MyOrderBean.DataBean.AlreadyPayBean.OrderItemsBeanX> dataBean) {
        this.context = context;
        this.dataBean = dataBean;
    }

    @Override
    public int getCount() {
        return dataBean.size();
    }

    @Override
    public Object getItem(int position) {
        return dataBean.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // No holder is cached, so the four views are looked up on every bind, whether the row is
        // new or recycled.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_already_order, parent, false);
        }
        SimpleDraweeView img = (SimpleDraweeView) convertView.findViewById(R.id.my_order_item_iv);
        TextView title = (TextView) convertView.findViewById(R.id.my_order_item_describe);
        TextView price = (TextView) convertView.findViewById(R.id.my_order_item_price);
        TextView express = (TextView) convertView.findViewById(R.id.my_order_item_express);
        // Fresco loads the photo from this URI into the view. The call is repeated on every bind,
        // so a recycled row switches to the current item's photo.
        img.setImageURI(dataBean.get(position).getPhotoUrl());
        title.setText(dataBean.get(position).getTitle());
        // The price goes through CommonUtil.parseDouble first, and the resulting number is then
        // formatted after the currency sign.
        price.setText("￥" + CommonUtil.formatDoublePointLength(CommonUtil.parseDouble(dataBean.get(position).getPrice())));

        // The intent carries no extras, so the invoice screen is started the same way from every
        // row.
        express.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, InvoiceActivity.class);
                context.startActivity(intent);
            }
        });

        return convertView;
    }
}
