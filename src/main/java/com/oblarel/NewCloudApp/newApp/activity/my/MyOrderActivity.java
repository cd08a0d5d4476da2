/*
 * Keeps one order list and one adapter. onCreate builds the adapter for type 0, and each onResume
 * fetches the list again, sending the stored user token in a token header. A tab change rebuilds
 * the adapter over the current list, while a fetch replaces the list and hands it to the adapter.
 * The pay and cancel callbacks look up the order by adapter position, send one request, show a
 * toast with the outcome and refetch. All three requests share one network-error toast through
 * Reply.
 */
package com.oblarel.NewCloudApp.newApp.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.bean.WeiXinBillBean;
import com.oblarel.NewCloudApp.jiuwei37726.model.BaseModel;
import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import com.oblarel.NewCloudApp.jiuwei37726.util.CommonUtil;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;
import com.oblarel.NewCloudApp.newApp.activity.bean.NewMyOrderBean;
import com.oblarel.NewCloudApp.newApp.adapter.NewOrderAdapter;

import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 我的订单: the user's orders from pay/get/order, all, paid or unpaid (NewOrderAdapter's type 0, 1
 * or 2). An unpaid order is paid through WeChat as in MakeSureOrderActivity or cancelled through
 * pay/del/order; the list is loaded again afterwards.
 */
public class MyOrderActivity extends BaseActivity implements NewOrderAdapter.onPayItemClick {
    private ImageView ivCommonTitleBack;
    private TextView tvCommonTitle;
    private RadioGroup my_order_group;
    private ListView my_order_listview;
    /**
     * Each successful fetch replaces this list rather than clearing it. showType passes whichever
     * list is current into a new adapter.
     */
    private ArrayList<NewMyOrderBean.DataBean.AllOrderBean> orders = new ArrayList<>();
    /**
     * Created in onCreate, before onResume's first fetch writes to it.
     */
    private NewOrderAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_my_order);
        tvCommonTitle.setText("我的订单");
        ivCommonTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        my_order_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button to the adapter type: my_order_paid gives 1,
                // my_order_unpaid gives 2, and any other id gives 0. For example, checking
                // my_order_unpaid rebuilds the list as type 2.
                showType(checkedId == R.id.my_order_paid ? 1 : checkedId == R.id.my_order_unpaid ? 2 : 0);
            }
        });
        // Builds the adapter that getOrders writes to. onResume's fetch relies on it existing.
        showType(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume also refreshes the list after returning from another screen,
        // such as WeChat.
        getOrders();
    }

    private void showType(int type) {
        // A new adapter is created for each tab switch, so its type is fixed. The pay listener
        // therefore has to be set again each time.
        adapter = new NewOrderAdapter(type, this, orders);
        adapter.setOnPayItemClick(this);
        my_order_listview.setAdapter(adapter);
    }

    private RequestParams params(String url) {
        RequestParams params = new RequestParams(url);
        // The token is read from shared preferences under user_token, using the default given here
        // when nothing is stored.
        params.addHeader("token", (String) SPreferencesmyy.getData(this, "user_token", ""));
        return params;
    }

    private void getOrders() {
        x.http().get(params(CommonUrl.GETORDER), new Reply() {
            @Override
            public void onSuccess(String s) {
                NewMyOrderBean bean = new Gson().fromJson(s, NewMyOrderBean.class);
                // A reply without data or without allOrder leaves the current list and adapter as
                // they were.
                if (bean.getData() != null && bean.getData().getAllOrder() != null) {
                    // The reply's List is copied into a new ArrayList because the field is typed
                    // as ArrayList.
                    orders = new ArrayList<>(bean.getData().getAllOrder());
                    adapter.setmAllorderBean(orders);
                }
            }
        });
    }

    @Override
    public void setOnPayItemClick(int type, int position) {
        // position indexes the current adapter's items, so it must come from that same adapter.
        NewMyOrderBean.DataBean.AllOrderBean order = (NewMyOrderBean.DataBean.AllOrderBean) adapter.getItem(position);
        RequestParams params = params(CommonUrl.HEADURL + "pay/wx/save/Order");
        params.addParameter("orderNo", order.getOrderID());
        // The double total is formatted by CommonUtil and sent as price; the order number is sent
        // as orderNo.
        params.addParameter("price", CommonUtil.formatDoublePointLength(order.getMoneyTotal()));
        x.http().get(params, new Reply() {
            @Override
            public void onSuccess(String result) {
                WeiXinBillBean bean = new Gson().fromJson(result, WeiXinBillBean.class);
                // The payment-sent toast appears only when the reply parsed, has data, and
                // wxChatPay returns true. Otherwise the toast says the order is still unpaid.
                boolean sent = bean != null && bean.getData() != null && MakeSureOrderActivity.wxChatPay(mContext, bean);
                showToast(sent ? "请在微信中完成支付" : "微信支付未完成，订单待支付");
                // The list is fetched again immediately, before any WeChat result; onResume
                // fetches once more when the user returns.
                getOrders();
            }
        });
    }

    @Override
    public void setDelOrder(int type, int position) {
        NewMyOrderBean.DataBean.AllOrderBean order = (NewMyOrderBean.DataBean.AllOrderBean) adapter.getItem(position);
        RequestParams params = params(CommonUrl.quxiaodingdan);
        // Cancel sends the key orderID by POST, whereas the pay request sends orderNo by GET.
        params.addParameter("orderID", order.getOrderID());
        x.http().post(params, new Reply() {
            @Override
            public void onSuccess(String s) {
                // The server's message is shown as it is, whether or not the cancel succeeded.
                showToast(new Gson().fromJson(s, BaseModel.class).getMsg());
                getOrders();
            }
        });
    }

    /**
     * Shared base for the three requests, leaving only onSuccess to each caller. Errors show one
     * network toast, and cancel and finish do nothing.
     */
    private abstract class Reply implements Callback.CommonCallback<String> {
        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            showToast("网络异常，请稍后再试");
        }

        @Override
        public void onCancelled(CancelledException cex) {
        }

        @Override
        public void onFinished() {
        }
    }
}
