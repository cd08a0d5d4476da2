package com.oblarel.NewCloudApp.jiuwei37726.adapter;

import android.content.Context;

import com.oblarel.NewCloudApp.jiuwei37726.bean.MyOrderBean;

import java.util.List;

/**
 * The unpaid-orders list of the old order screen: the same rows as MyOrderPayAdapter
 * (item_my_wait_order).
 */
public class MyOrderWaitAdapter extends MyOrderPayAdapter {

    public MyOrderWaitAdapter(Context context, List<MyOrderBean.DataBean.AlreadyPayBean> dataBean) {
        super(context, dataBean);
    }
}
