/*
 * Builds the checkout for one course bought directly or for the whole cart, totals it, collects
 * delivery, invoice and buyer details, and posts them as one order. onCreate fills the item lists
 * from the intent or from the cart request. Those same list objects go to MakeSureOrderAdapter, so
 * refilling them and calling notifyDataSetChanged updates the rows. showMoney must run after every
 * change to items, quantity or the invoice switch, because submitOrder and payOrder read its
 * stored totals rather than recomputing them. After a successful save, payOrder picks the payment
 * route and always ends on the order list.
 */
package com.oblarel.NewCloudApp.newApp.activity.my;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.bean.CourseDetailsBean;
import com.oblarel.NewCloudApp.jiuwei37726.bean.CoursePopuClassBean;
import com.oblarel.NewCloudApp.jiuwei37726.bean.MyInfoBean;
import com.oblarel.NewCloudApp.jiuwei37726.bean.OrderCartBean;
import com.oblarel.NewCloudApp.jiuwei37726.bean.WeiXinBillBean;
import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import com.oblarel.NewCloudApp.jiuwei37726.net.HttpRuselt;
import com.oblarel.NewCloudApp.jiuwei37726.net.MyOkHttp;
import com.oblarel.NewCloudApp.jiuwei37726.util.CommonUtil;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPUtils;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;
import com.oblarel.NewCloudApp.jiuwei37726.view.CustomListView;
import com.oblarel.NewCloudApp.newApp.adapter.MakeSureOrderAdapter;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 确认订单. state "0": buy now, with the chosen spec ("list"), the course ("detailsBean") and the
 * quantity ("shuliang"); state "1": everything in the shopping cart. The order is saved through
 * pay/save/Order and stays unpaid until a payment is confirmed; WeChat is asked for a payment,
 * Alipay has no SDK here and offline payment is made by bank transfer.
 */
public class MakeSureOrderActivity extends BaseActivity {
    /**
     * Only a reply carrying RESULT_ADDRESS (2031) and data changes the address.
     */
    private static final int REQUEST_ADDRESS = 2030;
    private static final int RESULT_ADDRESS = 2031;
    @BindView(R.id.ivCommonTitleBack)
    ImageView ivCommonTitleBack;
    @BindView(R.id.tvCommonTitle)
    TextView tvCommonTitle;
    @BindView(R.id.shou_huo_ren)
    TextView shouHuoRen;
    @BindView(R.id.dian_hua)
    TextView dianHua;
    @BindView(R.id.shou_huo_di_zhi)
    TextView shouHuoDiZhi;
    @BindView(R.id.shou_huo_di_zhi_again)
    TextView shouHuoDiZhiAgain;
    @BindView(R.id.chang_address)
    AutoLinearLayout changAddress;
    @BindView(R.id.shi_fou_fa_piao)
    Switch shiFouFaPiao;
    @BindView(R.id.fa_piao_tai_tou)
    EditText faPiaoTaiTou;
    @BindView(R.id.shui_hao)
    EditText shuiHao;
    @BindView(R.id.fa_piao_xin_xi)
    AutoLinearLayout faPiaoXinXi;
    @BindView(R.id.shang_pin_xin_xi)
    CustomListView shangPinXinXi;
    @BindView(R.id.gou_mai_shu_liang_layout)
    AutoLinearLayout gouMaishulianglayout;
    @BindView(R.id.shu_liang_jian)
    TextView shuLiangJian;
    @BindView(R.id.shang_pin_shu_liang)
    TextView shangPinShuLiang;
    @BindView(R.id.shouxufei)
    TextView shouxufeiText;
    @BindView(R.id.shu_liang_jia)
    TextView shuLiangJia;
    @BindView(R.id.kuai_di_fang_shi)
    TextView kuaiDiFangShi;
    @BindView(R.id.shang_pin_zong_shu)
    TextView shangPinZongShu;
    @BindView(R.id.zong_jia_ge)
    TextView zongJiaGe;
    @BindView(R.id.make_sure_order_pay_radio_ali)
    RadioButton makeSureOrderPayRadioAli;
    @BindView(R.id.make_sure_order_pay_radio_wenxin)
    RadioButton makeSureOrderPayRadioWenxin;
    @BindView(R.id.make_sure_order_pay_radio_group)
    RadioGroup makeSureOrderPayRadioGroup;
    @BindView(R.id.make_sure_order_pay_radio_xianxia)
    RadioButton makeSureOrderPayRadioXianXia;
    @BindView(R.id.zhi_fu_zong_e)
    TextView zhiFuZongE;
    @BindView(R.id.ti_jiao_ding_dan)
    TextView tiJiaoDingDan;
    @BindView(R.id.xing_bie)
    TextView xingBie;
    @BindView(R.id.xing_bie_layout)
    AutoLinearLayout xingBieLayout;
    @BindView(R.id.xue_li)
    TextView xueLi;
    @BindView(R.id.xue_li_layout)
    AutoLinearLayout xueLiLayout;
    @BindView(R.id.shen_fen_zheng_hao)
    EditText shenFenZhengHao;
    @BindView(R.id.shen_fen_zheng_hao_layout)
    AutoLinearLayout shenFenZhengHaoLayout;
    @BindView(R.id.dian_zi_you_xiang)
    EditText dianZiYouXiang;
    @BindView(R.id.dian_zi_you_xiang_layout)
    AutoLinearLayout dianZiYouXiangLayout;
    @BindView(R.id.all_layout)
    AutoFrameLayout allLayout;
    @BindView(R.id.liu_yan)
    EditText liuYan;
    @BindView(R.id.shulv)
    TextView shuilv;
    @BindView(R.id.make_sure_order_pay_radio_xianxia_iv)
    AutoLinearLayout make_sure_order_pay_radio_xianxia_iv;
    @BindView(R.id.make_sure_order_pay_radio_wenxin_iv)
    AutoLinearLayout make_sure_order_pay_radio_wenxin_iv;
    @BindView(R.id.make_sure_order_pay_radio_all_iv)
    AutoLinearLayout make_sure_order_pay_radio_all_iv;
    @BindView(R.id.make_sure_order_pay_radio_xianxia_describe)
    TextView make_sure_order_pay_radio_xianxia_describe;
    private Unbinder unbinder;
    /**
     * "0" or "1". It picks the data source, the price rule, the ids sent and the adapter's rows.
     */
    private String state;
    /**
     * Only the first element of classDatas is priced and ordered.
     */
    private List<CoursePopuClassBean.DataBean> classDatas = new ArrayList<>();
    private List<CourseDetailsBean.DataBean> detailDatas = new ArrayList<>();
    private List<OrderCartBean.DataBean> cartDatas = new ArrayList<>();
    private MakeSureOrderAdapter adapter;
    /**
     * Buy-now quantity, kept at 1 or more.
     */
    private int shuliang = 1;
    /**
     * One of "wx", "ali" or "offline", set only through selectPay. It is sent with the order and
     * chooses the route in payOrder.
     */
    private String payType = "wx";
    /**
     * Written only by showMoney.
     */
    private double goodsMoney;
    private double feeMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_sure_order);
        unbinder = ButterKnife.bind(this);
        tvCommonTitle.setVisibility(View.VISIBLE);
        tvCommonTitle.setText("确认订单");
        kuaiDiFangShi.setText("快递");
        state = getIntent().getStringExtra("state");
        if ("0".equals(state)) {
            // Missing extras leave the lists empty, which submitOrder later refuses.
            List<CoursePopuClassBean.DataBean> list = (List<CoursePopuClassBean.DataBean>) getIntent().getSerializableExtra("list");
            List<CourseDetailsBean.DataBean> details = (List<CourseDetailsBean.DataBean>) getIntent().getSerializableExtra("detailsBean");
            if (list != null) {
                classDatas.addAll(list);
            }
            if (details != null) {
                detailDatas.addAll(details);
            }
            // A missing or non-positive quantity becomes 1.
            shuliang = Math.max(1, getIntent().getIntExtra("shuliang", 1));
        } else {
            // Any state but "0", a missing extra included, becomes "1", so later checks see only
            // these two values.
            state = "1";
            gouMaishulianglayout.setVisibility(View.GONE);
            // The cart arrives asynchronously; until then the totals read zero.
            getCartData();
        }
        adapter = new MakeSureOrderAdapter(this, classDatas, detailDatas, cartDatas, state);
        shangPinXinXi.setAdapter(adapter);
        shuilv.setText(CommonUtil.formatDoubleZero(getTaxRate()) + "%");
        // The account text is shown only while offline payment is chosen.
        make_sure_order_pay_radio_xianxia_describe.setText("线下汇款账户：" + SPUtils.getString("user_payAccount", ""));
        shiFouFaPiao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Toggling the invoice also re-prices, since the fee depends on it.
                faPiaoXinXi.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                showMoney();
            }
        });
        selectPay("wx");
        showMoney();
        getUserRealData();
    }

    /**
     * Invoice tax rate in percent, from the "commission" setting of user/appSetting.
     */
    private double getTaxRate() {
        // A missing setting counts as "0", meaning no fee; "6" means 6%.
        return CommonUtil.parseDouble(SPUtils.getString("commission", "0"));
    }

    private void showMoney() {
        goodsMoney = 0;
        int count;
        if ("0".equals(state)) {
            if (classDatas.size() > 0) {
                // Buy-now: the first spec's price times the quantity, e.g. 99.5 × 2 = 199.0.
                goodsMoney = classDatas.get(0).getPrice() * shuliang;
            }
            count = classDatas.size() > 0 ? shuliang : 0;
        } else {
            // Cart: each row's price string is added as it is, with no quantity factor, and the
            // count is the number of rows.
            for (OrderCartBean.DataBean bean : cartDatas) {
                goodsMoney += CommonUtil.parseDouble(bean.getPrice());
            }
            count = cartDatas.size();
        }
        // The fee applies only with the invoice switch on, e.g. goods 200 at rate 6 gives fee 12
        // and a total of 212.
        feeMoney = shiFouFaPiao.isChecked() ? goodsMoney * getTaxRate() / 100 : 0;
        shangPinShuLiang.setText(String.valueOf(shuliang));
        shangPinZongShu.setText("共" + count + "件");
        zongJiaGe.setText("￥" + CommonUtil.formatDoublePointLength(goodsMoney));
        shouxufeiText.setText("￥" + CommonUtil.formatDoublePointLength(feeMoney));
        zhiFuZongE.setText("￥" + CommonUtil.formatDoublePointLength(goodsMoney + feeMoney));
    }

    private void getCartData() {
        RequestParams requestParams = new RequestParams(CommonUrl.SHOPPINGCAR);
        requestParams.addHeader("token", (String) SPreferencesmyy.getData(this, "user_token", ""));
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // unbind() in onDestroy nulls the bound views, so a reply arriving after the
                // screen is gone is dropped here.
                if (zongJiaGe == null) {
                    return;
                }
                // Gson gives null for an empty body, which leaves the cart empty; clearing first
                // means a repeated reply cannot duplicate rows.
                OrderCartBean cartBean = new Gson().fromJson(result, OrderCartBean.class);
                cartDatas.clear();
                if (cartBean != null && cartBean.getData() != null) {
                    cartDatas.addAll(cartBean.getData());
                }
                adapter.notifyDataSetChanged();
                showMoney();
                if (cartDatas.size() == 0) {
                    showToast("购物车是空的");
                }
            }

            // A failed request leaves cartDatas empty, so submitting stops at the empty-goods
            // check.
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

    private void getUserRealData() {
        MyOkHttp.getInstance().getData(mContext, CommonUrl.REALIDENTIFY, new HashMap<String, Object>(), new HttpRuselt() {
            @Override
            public void setString(String reslut) {
                // Same guard as in getCartData: once the views are unbound, nothing is updated.
                if (shouHuoRen == null) {
                    return;
                }
                MyInfoBean myInfoBean = new Gson().fromJson(reslut, MyInfoBean.class);
                // Only status 1 with data fills the form; the address editor can replace the
                // address afterwards.
                if (myInfoBean.getStatus() == 1 && myInfoBean.getData() != null) {
                    MyInfoBean.DataBean data = myInfoBean.getData();
                    setAddress(data.getRealName(), data.getMobile(), data.getAddress());
                    xingBie.setText(data.getSex());
                    xueLi.setText(data.getKs_edu());
                    shenFenZhengHao.setText(data.getIdcard());
                    dianZiYouXiang.setText(data.getEmail());
                }
            }

            @Override
            public void seterr(Throwable e) {
            }
        });
    }

    private void setAddress(String name, String phone, String address) {
        shouHuoRen.setText(name);
        dianHua.setText(phone);
        shouHuoDiZhi.setText(address);
        // The second-address prompt shows only while the address is empty.
        shouHuoDiZhiAgain.setVisibility(TextUtils.isEmpty(address) ? View.VISIBLE : View.GONE);
    }

    private void selectPay(String type) {
        // All three buttons are set together, so only the one matching payType reads as checked.
        payType = type;
        makeSureOrderPayRadioWenxin.setChecked("wx".equals(type));
        makeSureOrderPayRadioAli.setChecked("ali".equals(type));
        makeSureOrderPayRadioXianXia.setChecked("offline".equals(type));
        make_sure_order_pay_radio_xianxia_describe.setVisibility("offline".equals(type) ? View.VISIBLE : View.GONE);
    }

    private void choose(String title, final String[] items, final TextView target) {
        new AlertDialog.Builder(this).setTitle(title).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The chosen text itself is what submitOrder later sends as sex or edu.
                target.setText(items[which]);
            }
        }).show();
    }

    @OnClick({R.id.ivCommonTitleBack, R.id.chang_address, R.id.shu_liang_jian, R.id.shu_liang_jia, R.id.ti_jiao_ding_dan,
            R.id.xing_bie, R.id.xue_li, R.id.make_sure_order_pay_radio_xianxia_iv, R.id.make_sure_order_pay_radio_wenxin_iv,
            R.id.make_sure_order_pay_radio_all_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivCommonTitleBack:
                finish();
                break;
            case R.id.chang_address:
                startActivityForResult(new Intent(mContext, ChangeAddressInfoActivity.class), REQUEST_ADDRESS);
                break;
            case R.id.shu_liang_jian:
                // The quantity never drops below 1, and each change re-prices.
                if (shuliang > 1) {
                    shuliang--;
                    showMoney();
                }
                break;
            case R.id.shu_liang_jia:
                shuliang++;
                showMoney();
                break;
            case R.id.xing_bie:
                choose("性别", new String[]{"男", "女"}, xingBie);
                break;
            case R.id.xue_li:
                choose("学历", new String[]{"高中", "中专", "大专", "本科", "硕士", "博士", "博士后", "其它"}, xueLi);
                break;
            case R.id.make_sure_order_pay_radio_all_iv:
                selectPay("ali");
                break;
            case R.id.make_sure_order_pay_radio_wenxin_iv:
                selectPay("wx");
                break;
            case R.id.make_sure_order_pay_radio_xianxia_iv:
                selectPay("offline");
                break;
            case R.id.ti_jiao_ding_dan:
                submitOrder();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor, another result code or missing data changes nothing.
        if (requestCode == REQUEST_ADDRESS && resultCode == RESULT_ADDRESS && data != null) {
            setAddress(data.getStringExtra("name"), data.getStringExtra("phone"), data.getStringExtra("address"));
        }
    }

    private void submitOrder() {
        // Checks run in order: goods, then delivery fields, then the invoice title when an invoice
        // is wanted. The first failure shows a toast and nothing is sent.
        if (("0".equals(state) && classDatas.size() == 0) || ("1".equals(state) && cartDatas.size() == 0)) {
            showToast("没有要购买的商品");
            return;
        }
        if (TextUtils.isEmpty(shouHuoRen.getText()) || TextUtils.isEmpty(dianHua.getText()) || TextUtils.isEmpty(shouHuoDiZhi.getText())) {
            showToast("请填写收货信息");
            return;
        }
        if (shiFouFaPiao.isChecked() && TextUtils.isEmpty(faPiaoTaiTou.getText().toString().trim())) {
            showToast("请填写发票抬头");
            return;
        }
        StringBuilder proIds = new StringBuilder();
        StringBuilder attrIds = new StringBuilder();
        String attr = "";
        // Buy-now sends the one course id and spec id, with the three attributes joined without a
        // separator.
        if ("0".equals(state)) {
            CoursePopuClassBean.DataBean bean = classDatas.get(0);
            proIds.append(bean.getProid());
            attrIds.append(bean.getId());
            attr = bean.getAttr1() + bean.getAttr2() + bean.getAttr3();
        } else {
            // Cart sends comma-joined ids, e.g. rows with proid 7002 and 7003 give "7002,7003",
            // and an empty attr.
            for (OrderCartBean.DataBean bean : cartDatas) {
                proIds.append(proIds.length() > 0 ? "," : "").append(bean.getProid());
                attrIds.append(attrIds.length() > 0 ? "," : "").append(bean.getId());
            }
        }
        RequestParams params = new RequestParams(CommonUrl.SAVEORDER);
        params.addHeader("token", (String) SPreferencesmyy.getData(this, "user_token", ""));
        params.addParameter("state", state);
        params.addParameter("ProID", proIds.toString());
        params.addParameter("attrID", attrIds.toString());
        params.addParameter("attr", attr);
        // The buy-now quantity is sent in cart mode too.
        params.addParameter("num", shuliang);
        params.addParameter("name", shouHuoRen.getText().toString());
        params.addParameter("mobile", dianHua.getText().toString());
        params.addParameter("address", shouHuoDiZhi.getText().toString());
        params.addParameter("sex", xingBie.getText().toString());
        params.addParameter("edu", xueLi.getText().toString());
        params.addParameter("IDCard", shenFenZhengHao.getText().toString().trim());
        params.addParameter("email", dianZiYouXiang.getText().toString().trim());
        params.addParameter("remark", liuYan.getText().toString().trim());
        params.addParameter("invoice", shiFouFaPiao.isChecked() ? 1 : 0);
        params.addParameter("invoiceTitle", faPiaoTaiTou.getText().toString().trim());
        params.addParameter("shuihao", shuiHao.getText().toString().trim());
        params.addParameter("payType", payType);
        // The total from the last showMoney, formatted.
        params.addParameter("price", CommonUtil.formatDoublePointLength(goodsMoney + feeMoney));
        showProgressDialog("正在提交订单");
        // Stays disabled until onFinished, so a second tap cannot post the order again while one
        // is pending.
        tiJiaoDingDan.setEnabled(false);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    // Any status but 1 shows the server's msg, or a default when it has none.
                    if (object.optInt("status") != 1) {
                        showToast(object.optString("msg", "订单提交失败"));
                        return;
                    }
                    JSONObject data = object.optJSONObject("data");
                    // A reply without data still goes on to payment, with an empty order number.
                    payOrder(data == null ? "" : data.optString("orderNo"));
                } catch (Exception e) {
                    showToast("订单提交失败");
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                showToast("网络异常，请稍后再试");
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
                dismissProgressDialog();
                // The view may already be unbound after onDestroy.
                if (tiJiaoDingDan != null) {
                    tiJiaoDingDan.setEnabled(true);
                }
            }
        });
    }

    /**
     * The saved order waits for its payment; only WeChat can be asked here.
     */
    private void payOrder(String orderNo) {
        // Every route ends in openOrders, which finishes this screen; the saved order stays unpaid
        // in that list until a payment is confirmed.
        if ("wx".equals(payType)) {
            // The prepay request carries the order number and the same total sent with the save.
            RequestParams requestParams = new RequestParams(CommonUrl.HEADURL + "pay/wx/save/Order");
            requestParams.addHeader("token", (String) SPreferencesmyy.getData(this, "user_token", ""));
            requestParams.addParameter("orderNo", orderNo);
            requestParams.addParameter("price", CommonUtil.formatDoublePointLength(goodsMoney + feeMoney));
            x.http().get(requestParams, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    WeiXinBillBean bean = new Gson().fromJson(result, WeiXinBillBean.class);
                    // sent is true only when the reply parsed, had data and WeChat accepted the
                    // request. Either way the user lands on the orders.
                    boolean sent = bean != null && bean.getData() != null && wxChatPay(mContext, bean);
                    openOrders(sent ? "请在微信中完成支付" : "微信支付未完成，订单待支付");
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // The order was already saved, so a failure here still opens the order list
                    // with the unpaid message.
                    openOrders("微信支付未完成，订单待支付");
                }

                @Override
                public void onCancelled(CancelledException cex) {
                }

                @Override
                public void onFinished() {
                }
            });
        } else if ("ali".equals(payType)) {
            openOrders("暂不支持支付宝支付，订单待支付");
        } else {
            openOrders("订单已提交，请按线下汇款账户付款");
        }
    }

    static boolean wxChatPay(Context context, WeiXinBillBean dataBeanR) {
        // Every PayReq field is copied from the server's prepay data; the timestamp becomes a
        // string because PayReq holds strings.
        IWXAPI api = WXAPIFactory.createWXAPI(context, dataBeanR.getData().getAppid());
        api.registerApp(dataBeanR.getData().getAppid());
        PayReq payRequest = new PayReq();
        payRequest.appId = dataBeanR.getData().getAppid();
        payRequest.partnerId = dataBeanR.getData().getPartnerid();
        payRequest.prepayId = dataBeanR.getData().getPrepayid();
        payRequest.packageValue = dataBeanR.getData().getPackageX();
        payRequest.nonceStr = dataBeanR.getData().getNoncestr();
        payRequest.timeStamp = String.valueOf(dataBeanR.getData().getTimestamp());
        payRequest.sign = dataBeanR.getData().getSign();
        // The result says only whether the request was handed to WeChat, not whether the payment
        // went through.
        return api.sendReq(payRequest);
    }

    private void openOrders(String message) {
        showToast(message);
        // finish() removes checkout from the back stack, so Back from the order list does not
        // return to an order already submitted.
        startActivity(new Intent(mContext, MyOrderActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound views, which the network callbacks check before touching them.
        unbinder.unbind();
    }
}
