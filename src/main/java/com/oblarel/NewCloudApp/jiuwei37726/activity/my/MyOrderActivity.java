/*
 * Loads the user's orders with the stored token and splits them into a waiting list and a
 * flattened list of paid items. It shows one of these lists at a time, chosen by a radio group.
 * Control runs onCreate → getBetData → the success callback → initView, which is the only place
 * views are looked up and listeners attached, so the screen stays inert until the order request
 * succeeds. The confirm button opens a payment popup; its WeChat option calls getWXInfo with the
 * order number currently shown in my_order_num, and the reply goes to wxChatPay. my_order_num and
 * dataWaitBean are the state shared between the list, the popup and the payment request.
 */
package com.oblarel.NewCloudApp.jiuwei37726.activity.my;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.adapter.MyOrderAlreadyAdapter;
import com.oblarel.NewCloudApp.jiuwei37726.adapter.MyOrderWaitAdapter;
import com.oblarel.NewCloudApp.jiuwei37726.bean.MyOrderBean;
import com.oblarel.NewCloudApp.jiuwei37726.bean.WeiXinBillBean;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;
import com.oblarel.NewCloudApp.jiuwei37726.view.CustomListView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 我的订单
 */
public class MyOrderActivity extends AppCompatActivity {
    /**
     * Every view field stays null until initView runs from the order request's success callback.
     */
    private ImageView ivCommonTitleBack;
    private ImageView ivCommonRight;
    private TextView my_order_num;
    private TextView my_order_discont_tv;
    private TextView my_order_confirm;
    private CustomListView my_order_listview;
    private RadioGroup my_order_group;
    private RadioButton my_order_open;
    private RadioButton my_order_no;
    private TextView my_order_pay;
    private RelativeLayout my_order_discont;
    private RelativeLayout my_order_determin;
    private View my_order_view_first;
    private View my_order_view_second;
    private MyOrderWaitAdapter waitAdapter;
    private MyOrderAlreadyAdapter alreadyAdapter;
    private MyOrderBean myOrderBean;
    private WeiXinBillBean weiXinBillBean;
    /**
     * Waiting orders. While the waiting tab is checked, a row position in the list is an index
     * into this list.
     */
    private List<MyOrderBean.DataBean.WaitPayBean> dataWaitBean;
    private List<MyOrderBean.DataBean.WaitPayBean> deletBean;
    /**
     * One entry per item, not per order. For example, two paid orders with 3 and 2 items give 5
     * rows.
     */
    private List<MyOrderBean.DataBean.AlreadyPayBean.OrderItemsBeanX> dataAlreadyBean;
    private TextView my_order_popu_weixin;
    private TextView my_order_popu_alipay;
    private TextView my_order_popu_cancle;
    private int flag=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here; finding views has to wait for the order data, because
        // initView needs it to build the adapters.
        setContentView(R.layout.activity_my_order);
        getBetData();//订单数据
    }

    /**
     * 获取订单数据
     */
    public void getBetData() {
        // Authenticated GET. The token is read from preferences and defaults to "" when none is
        // stored.
        RequestParams requestParams = new RequestParams(CommonUrl.GETORDER);
        requestParams.addHeader("token", (String) SPreferencesmyy.getData(this, "user_token",""));
        x.http().get(requestParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {

                Gson gson = new Gson();
                // The parsed result is kept in a field and handed to initView, which rebuilds the
                // lists and rebinds every view and listener.
                myOrderBean = gson.fromJson(result, MyOrderBean.class);
                initView(myOrderBean);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 获取微信支付信息
     */
    public void getWXInfo() {
        // The payment request carries only the order number; it reads my_order_num at the moment
        // WeChat is tapped.
        RequestParams requestParams = new RequestParams(CommonUrl.HEADURL + "pay/wx/save/Order");
        // The chosen order's number is sent; the server takes the price from that order.
        requestParams.addParameter("orderNo", my_order_num.getText().toString());
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                Gson gson = new Gson();
                // The parsed bill is passed straight on to start the WeChat payment.
                weiXinBillBean = gson.fromJson(result, WeiXinBillBean.class);
                wxChatPay(weiXinBillBean);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 微信支付
     */
    public void wxChatPay(WeiXinBillBean dataBeanR) {
        String appId = "YOUR_WECHAT_APP_ID"; // 填应用AppId
        // The API object is created and registered under appId before the request is sent; sendReq
        // is issued on this same instance.
        IWXAPI api = WXAPIFactory.createWXAPI(this, appId);
        // 将该app注册到微信
        api.registerApp(appId);

        PayReq payRequest = new PayReq();
        // Every PayReq field is copied from the server's bill data.
        payRequest.appId = dataBeanR.getData().getAppid();
        payRequest.partnerId = dataBeanR.getData().getPartnerid();
        payRequest.prepayId = dataBeanR.getData().getPrepayid();
        payRequest.packageValue = dataBeanR.getData().getPackageX();
        payRequest.nonceStr = dataBeanR.getData().getNoncestr();
        // PayReq.timeStamp is a String, so the numeric timestamp is converted; for example, 12345
        // becomes "12345".
        payRequest.timeStamp = String.valueOf(dataBeanR.getData().getTimestamp());
        payRequest.sign = dataBeanR.getData().getSign();
        api.sendReq(payRequest);
    }

    /**
     * 支付宝支付
     */
    public void aliPay(){

    }

    /**
     * 初始化订单数据和视图
     *
     * @param dataBeanR
     */
    private void initView(MyOrderBean dataBeanR) {
        // New lists are built on each call. The waiting data is copied into a list this activity
        // owns, and that list backs waitAdapter.
        dataWaitBean = new ArrayList<>();
        dataWaitBean.addAll(dataBeanR.getData().getWaitPay());//待支付
        // waitAdapter is created once here and reattached on every switch to the waiting tab, so
        // it keeps the same data.
        waitAdapter = new MyOrderWaitAdapter(this, dataWaitBean);
        deletBean = new ArrayList<>();
        dataAlreadyBean = new ArrayList<>();
        // The items of every paid order are shown.
        for (MyOrderBean.DataBean.AlreadyPayBean paid : dataBeanR.getData().getAlreadyPay()) {
            dataAlreadyBean.addAll(paid.getOrderItems());//已支付
        }
        // The views are looked up only now, so no listener exists before the order data arrives.
        ivCommonTitleBack = (ImageView) findViewById(R.id.ivCommonTitleBack);
        ivCommonRight = (ImageView) findViewById(R.id.ivCommonRight);
        my_order_num = (TextView) findViewById(R.id.my_order_num);//订单号
        my_order_discont_tv = (TextView) findViewById(R.id.my_order_discont_tv);
        my_order_confirm = (TextView) findViewById(R.id.my_order_confirm);
        my_order_listview = (CustomListView) findViewById(R.id.my_order_listview);
        my_order_group = (RadioGroup) findViewById(R.id.my_order_group);
        my_order_open = (RadioButton) findViewById(R.id.my_order_open);
        my_order_no = (RadioButton) findViewById(R.id.my_order_no);
        my_order_pay = (TextView) findViewById(R.id.my_order_pay);//支付状态
        my_order_discont = (RelativeLayout) findViewById(R.id.my_order_discont);//优惠券
        my_order_determin = (RelativeLayout) findViewById(R.id.my_order_determin);//确认按钮
        my_order_view_first = findViewById(R.id.my_order_view_first);//优惠券下面的线
        my_order_view_second = findViewById(R.id.my_order_view_second);//确认按钮上面的线

        //返回
        ivCommonTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //提交
        my_order_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow();
            }
        });
        //待支付
        initWaitView();
        my_order_discont.setVisibility(View.VISIBLE);
        my_order_determin.setVisibility(View.VISIBLE);
        my_order_view_first.setVisibility(View.VISIBLE);
        my_order_view_second.setVisibility(View.VISIBLE);
        // The first waiting order is the one to pay until another waiting row is tapped.
        if (!dataWaitBean.isEmpty()) {
            my_order_num.setText(dataWaitBean.get(0).getOrderID());//订单号
        }
        my_order_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The check is needed because, in the paid tab, positions index dataAlreadyBean
                // items; using them on dataWaitBean would pick the wrong order or go out of range.
                if (my_order_open.isChecked()) {
                    my_order_num.setText(dataWaitBean.get(position).getOrderID());
                }
            }
        });
        my_order_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (R.id.my_order_open == checkedId) {
                    //待支付
                    initWaitView();

                    my_order_discont.setVisibility(View.VISIBLE);
                    my_order_determin.setVisibility(View.VISIBLE);
                    my_order_view_first.setVisibility(View.VISIBLE);
                    my_order_view_second.setVisibility(View.VISIBLE);
                } else {
                    //已支付
                    initAlreadyView();

                    // The paid tab hides the confirm row, so the payment popup can only be opened
                    // from the waiting tab.
                    my_order_discont.setVisibility(View.GONE);
                    my_order_determin.setVisibility(View.GONE);
                    my_order_view_first.setVisibility(View.GONE);
                    my_order_view_second.setVisibility(View.GONE);

                }
            }
        });
        ivCommonRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //待支付
    private void initWaitView() {
        my_order_pay.setText("待支付");
        // The existing adapter is reused, so switching back does not rebuild the waiting rows.
        my_order_listview.setAdapter(waitAdapter);
    }

    //已支付
    private void initAlreadyView() {
        my_order_pay.setText("已支付");
        // A new adapter is built on each switch to the paid tab, over the same dataAlreadyBean
        // list.
        alreadyAdapter = new MyOrderAlreadyAdapter(this, dataAlreadyBean);
        my_order_listview.setAdapter(alreadyAdapter);
    }


    /**
     * 选择支付方式弹出框
     */
    private void showPopupWindow() {
        View view = getLayoutInflater().inflate(R.layout.my_order_popupwindow, null);

        // The popup fills the whole screen and is focusable. Since there is no area outside it,
        // the cancel button is the in-popup way to close it.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        // The colour is ARGB: black with alpha 0xb0, which dims the screen behind the choices.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        // These are looked up in the inflated popup view, not the activity. Each time the popup
        // opens, these fields are replaced.
        my_order_popu_weixin = (TextView) view.findViewById(R.id.my_order_popu_weixin);
        my_order_popu_alipay = (TextView) view.findViewById(R.id.my_order_popu_alipay);
        my_order_popu_cancle = (TextView) view.findViewById(R.id.my_order_popu_cancle);
        //微信
        my_order_popu_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is not dismissed here; it stays open while the bill request and WeChat
                // handoff run.
                getWXInfo();
            }
        });
        //支付宝
        my_order_popu_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aliPay();
            }
        });
        //取消
        my_order_popu_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }
}
