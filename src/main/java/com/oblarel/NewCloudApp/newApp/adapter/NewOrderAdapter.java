/*
 * Feeds a ListView with order rows filtered by the type fixed at construction: 0 shows every
 * order, 1 only orders whose pay status is 1, and 2 only those whose pay status is 0. The
 * constructor and setmAllorderBean split the full list into those two sublists, and getCount,
 * getItem and getView all read the same type to pick which list to index. Each row binds an
 * order's number, total, contact line and a nested item list. Its two action links pass the type
 * and row position to the onPayItemClick listener, so the listener must resolve the position
 * against the same filtered view.
 */
package com.oblarel.NewCloudApp.newApp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.my.TailAfterActivity;
import com.oblarel.NewCloudApp.jiuwei37726.util.CommonUtil;
import com.oblarel.NewCloudApp.jiuwei37726.view.MyListView;
import com.oblarel.NewCloudApp.newApp.activity.bean.NewMyOrderBean;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;

public class NewOrderAdapter extends BaseAdapter {
    /**
     * Values other than 0, 1 or 2 make getCount return 0 and getItem return null, so no row is
     * ever bound.
     */
    private int type;
    private Context mContext;
    /**
     * Held by reference; the two lists below hold the same order objects, split by pay status.
     */
    private ArrayList<NewMyOrderBean.DataBean.AllOrderBean> mAllorderBean;
    private ArrayList<NewMyOrderBean.DataBean.AllOrderBean> mAlreadyPayBean=new ArrayList<>();
    private ArrayList<NewMyOrderBean.DataBean.AllOrderBean> mWaitPayBean=new ArrayList<>();
    private NewMyOrder2Adapter mWait2Adapter;
    private onPayItemClick onPayItemClick;
    /**
     * The sublists are built once here, and a null list throws NullPointerException at size().
     * Example: statuses 0, 1, 0, 2 give two waiting orders and one paid order, and the status-2
     * order appears only when type is 0.
     */
    public NewOrderAdapter(int type, Context mContext, ArrayList<NewMyOrderBean.DataBean.AllOrderBean> mAllorderBean) {
        this.type = type;
        this.mContext = mContext;
        this.mAllorderBean = mAllorderBean;
        for (int i = 0; i < mAllorderBean.size(); i++) {
            if (mAllorderBean.get(i).getPayStatus() == 0) {
                mWaitPayBean.add(mAllorderBean.get(i));
            } else if (mAllorderBean.get(i).getPayStatus() == 1) {
                mAlreadyPayBean.add(mAllorderBean.get(i));
            }

        }
    }

    /**
     * Both sublists are cleared first so orders from the previous list neither remain nor repeat.
     * The notify call then makes the ListView recount using the new filtered sizes.
     */
    public void setmAllorderBean(ArrayList<NewMyOrderBean.DataBean.AllOrderBean> mAllorderBean) {
        this.mAllorderBean = mAllorderBean;
        mWaitPayBean.clear();
        mAlreadyPayBean.clear();
        for (int i = 0; i < mAllorderBean.size(); i++) {
            if (mAllorderBean.get(i).getPayStatus() == 0) {
                mWaitPayBean.add(mAllorderBean.get(i));
            } else if (mAllorderBean.get(i).getPayStatus() == 1) {
                mAlreadyPayBean.add(mAllorderBean.get(i));
            }

        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (type == 0) {
            return mAllorderBean.size();
        } else if (type == 1) {
            return mAlreadyPayBean.size();
        } else if (type == 2) {
            return mWaitPayBean.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (type == 0) {
            return mAllorderBean.get(position);
        } else if (type == 1) {
            return mAlreadyPayBean.get(position);
        } else if (type == 2) {
            return mWaitPayBean.get(position);
        }
        return null;
    }

    /**
     * Ids equal positions, so an id does not stay with an order once the list is replaced.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.new_order_adapter_item, null);
            viewHolder = new ViewHolder();
            viewHolder.mNum = convertView.findViewById(R.id.new_my_order_num);
            viewHolder.mType = convertView.findViewById(R.id.new_my_order_type);
            viewHolder.button = convertView.findViewById(R.id.new_my_order_button);
            viewHolder.myListView = convertView.findViewById(R.id.item_my_wait_listview);
            viewHolder.mNamePhone = convertView.findViewById(R.id.dizhi_name_phone);
            viewHolder.name_layout = convertView.findViewById(R.id.name_layout);
            viewHolder.quxiaodingdan = convertView.findViewById(R.id.my_order_item_quxiaodingdan);
            viewHolder.chakanwuliu = convertView.findViewById(R.id.my_order_item_chakanwuliu);
            viewHolder.fukuan = convertView.findViewById(R.id.my_order_item_fukuan);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Uses the same type-to-list mapping as getItem, so position indexes the filtered list
        // that getCount measured.
        NewMyOrderBean.DataBean.AllOrderBean orderBean = null;
        if (type == 0) {
            orderBean = mAllorderBean.get(position);
        } else if (type == 1) {
            orderBean = mAlreadyPayBean.get(position);
        } else if (type == 2) {
            orderBean = mWaitPayBean.get(position);
        }
        if (orderBean != null) {
            int payStatus = orderBean.getPayStatus();
            viewHolder.mNum.setText(orderBean.getOrderID());
            // Any status other than 0 takes the second branch, so under type 0 a status-2 order
            // gets the paid texts. Every visibility is set in both branches because a recycled row
            // keeps whatever the previous order left.
            if (payStatus == 0) {
                viewHolder.mType.setText("待支付:" + CommonUtil.formatDoubleZero(orderBean.getMoneyTotal()));
                viewHolder.button.setText("等待付款");
                viewHolder.button.setTextColor(mContext.getResources().getColor(R.color.app_theme_color));
                viewHolder.fukuan.setVisibility(View.VISIBLE);
                viewHolder.quxiaodingdan.setVisibility(View.VISIBLE);
                viewHolder.chakanwuliu.setVisibility(View.GONE);
            } else {
                viewHolder.mType.setText("已支付:" + CommonUtil.formatDoubleZero(orderBean.getMoneyTotal()));
                viewHolder.button.setText("已支付");
                viewHolder.fukuan.setVisibility(View.GONE);
                viewHolder.quxiaodingdan.setVisibility(View.GONE);
                viewHolder.chakanwuliu.setVisibility(View.VISIBLE);
            }
            // A new child adapter is created on each bind, and the field keeps only the one from
            // the latest getView call.
            mWait2Adapter = new NewMyOrder2Adapter(mContext, orderBean.getOrderItems());
            viewHolder.myListView.setAdapter(mWait2Adapter);
            // type and position are fixed at this bind, and each bind replaces the listener, so a
            // recycled row reports its current order. onPayItemClick is called without a check, so
            // it must be set before any click.
            viewHolder.fukuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPayItemClick.setOnPayItemClick(type, position);
                }
            });
            viewHolder.quxiaodingdan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPayItemClick.setDelOrder(type, position);
                }
            });
            // The layout is hidden only when the user name, phone and address are all empty, yet
            // the name itself is not put into the text below.
            if (TextUtils.isEmpty(orderBean.getUserName())&&TextUtils.isEmpty(orderBean.getPhone())&&TextUtils.isEmpty(orderBean.getAddress())){
                viewHolder.name_layout.setVisibility(View.GONE);
            }else {
                viewHolder.name_layout.setVisibility(View.VISIBLE);
            }
            // Puts the phone first, followed by a full-width comma only when the phone is present,
            // then the address. A phone with no address leaves a trailing comma, and both empty
            // gives an empty line.
            String str="";
            if (!TextUtils.isEmpty(orderBean.getPhone())){
                str+=orderBean.getPhone()+"，";
            }
            if (!TextUtils.isEmpty(orderBean.getAddress())){
                str+=orderBean.getAddress();
            }

            viewHolder.mNamePhone.setText(str);
            // Opens TailAfterActivity without any order data attached.
            viewHolder.chakanwuliu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(mContext, TailAfterActivity.class);
                    mContext.startActivity(intent);
                }
            });
        }
        return convertView;
    }

    public class ViewHolder {
        /**
         * Cached once per inflated row through setTag and reused on recycle, so findViewById runs
         * only when convertView is null.
         */
        private TextView mNum, mType, button, mNamePhone, quxiaodingdan, chakanwuliu, fukuan;
        private MyListView myListView;
        private AutoLinearLayout name_layout;
    }

    public void setOnPayItemClick(NewOrderAdapter.onPayItemClick onPayItemClick) {
        this.onPayItemClick = onPayItemClick;
    }

    /**
     * Both callbacks receive the adapter's type and the row position within the filtered list for
     * that type.
     */
    public interface onPayItemClick {
        void setOnPayItemClick(int type, int position);

        void setDelOrder(int type, int position);
    }
}
