/*
 * Feeds a ListView with the items of one order. Each row shows a picture, a title and a formatted
 * price, plus a control that opens the invoice screen. Rows are reused through convertView, and
 * their child views are looked up again on every getView call because no holder is cached.
 */
package com.oblarel.NewCloudApp.newApp.adapter;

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
import com.oblarel.NewCloudApp.jiuwei37726.util.CommonUtil;
import com.oblarel.NewCloudApp.newApp.activity.bean.NewMyOrderBean;

import java.util.List;

public class NewMyOrder2Adapter extends BaseAdapter {

    private Context context;
    private List<NewMyOrderBean.DataBean.AllOrderBean.OrderItemsBean> dataBean;


    public NewMyOrder2Adapter(Context context, List<NewMyOrderBean.DataBean.AllOrderBean.OrderItemsBean> dataBean) {
        this.context = context;
        this.dataBean = dataBean;
    }


    @Override
    public int getCount() {
        // The list passed to the constructor has to be non-null, since its size is read directly.
        return dataBean.size();
    }


    @Override
    public Object getItem(int position) {
        return dataBean.get(position);
    }


    @Override
    public long getItemId(int position) {
        // Uses the position itself as the row id.
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates a new row only when the ListView has no recycled one to hand back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_already_order, parent, false);
        }
        SimpleDraweeView img = convertView.findViewById(R.id.my_order_item_iv);
        TextView title = convertView.findViewById(R.id.my_order_item_describe);
        TextView price = convertView.findViewById(R.id.my_order_item_price);
        TextView express=convertView.findViewById(R.id.my_order_item_express);
        img.setImageURI(dataBean.get(position).getPhotoUrl());
        title.setText(dataBean.get(position).getTitle());
        // The raw price is parsed and formatted through CommonUtil before the currency sign is
        // prepended.
        price.setText("￥" + CommonUtil.formatDoublePointLength(CommonUtil.parseDouble(dataBean.get(position).getPrice())));
        // Opens the invoice screen without extras, so it is not told which item's row was tapped.
        express.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, InvoiceActivity.class);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

}
