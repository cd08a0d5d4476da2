/*
 * Binds the user's red packets into the discount-coupon row layout: price, title, a blanked
 * description line and expiry.
 */
package com.oblarel.NewCloudApp.jiuwei37726.adapter;

import android.content.Context;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.model.MyRedPackegMode;

import java.util.List;

/**
 * The user's red packets, in the coupon row layout: value, title and expiry date.
 */
public class MyRedPackegAdapter extends QuickAdapter<MyRedPackegMode.DataBean> {

    public MyRedPackegAdapter(Context context, List<MyRedPackegMode.DataBean> list) {
        super(context, R.layout.item_discoount_layout, list);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, MyRedPackegMode.DataBean item, int position) {
        // A null face value still shows "¥ ". A null end date blanks the date line instead of
        // printing "null". The description line is set to "" each time, so a recycled row never
        // keeps earlier text.
        helper.setText(R.id.item_discount_price, "¥ " + (item.getFaceValue() == null ? "" : item.getFaceValue()))
                .setText(R.id.item_discount_title, item.getTitle())
                .setText(R.id.item_discount_text, "")
                .setText(R.id.item_discount_date, item.getEndDate() == null ? "" : "有效期至:" + item.getEndDate());
    }
}
