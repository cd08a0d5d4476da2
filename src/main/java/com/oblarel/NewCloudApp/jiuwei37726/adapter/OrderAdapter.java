/*
 * Backs a list of order rows in one of two modes chosen by the state string: "0" shows
 * purchase-detail rows that share one quantity, and any other value shows shopping-cart rows with
 * a delete button. In detail mode the row count comes from classDatas, while the photo and title
 * come from detailDatas at the same position, so detailDatas must hold at least as many entries.
 * In cart mode a confirmed delete sends a delete request and reports success through the delete
 * listener. It also refetches the cart into the caller's own list, which is then redrawn.
 */
package com.oblarel.NewCloudApp.jiuwei37726.adapter;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.bean.CourseDetailsBean;
import com.oblarel.NewCloudApp.jiuwei37726.bean.CoursePopuClassBean;
import com.oblarel.NewCloudApp.jiuwei37726.bean.OrderCartBean;
import com.oblarel.NewCloudApp.jiuwei37726.net.HttpRuselt;
import com.oblarel.NewCloudApp.jiuwei37726.net.MyOkHttp;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialog;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialogCallback;
import com.oblarel.NewCloudApp.newApp.activity.bean.AllCallBackData;

import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class OrderAdapter extends BaseAdapter {
    private String state;
    /**
     * Quantity shown as "×n" on every detail-mode row; it starts at 1 and changes only through
     * setGeshu.
     */
    private int geshu = 1;
    private List<CoursePopuClassBean.DataBean> classDatas;
    public interface onItemDeleteListener {
        void onDeleteClick(int i);
    }
    /**
     * Must be set before a cart delete succeeds, because getData calls it without a null check.
     */
    private onItemDeleteListener mOnItemDeleteListener;
    private List<CourseDetailsBean.DataBean> detailDatas;
    /**
     * Cart rows; getCartData clears and refills this same list object, so a caller holding the
     * list sees the new contents.
     */
    private List<OrderCartBean.DataBean> cartDataBean;
    private Context context;

    public OrderAdapter(Context context, List<CoursePopuClassBean.DataBean> classDatas, List<CourseDetailsBean.DataBean> detailDatas, List<OrderCartBean.DataBean> cartDataBean, String state) {
        this.context = context;
        this.classDatas = classDatas;
        this.detailDatas = detailDatas;
        this.cartDataBean = cartDataBean;
        this.state = state;
    }

    /**
     * Redraws all rows, because every detail-mode row shows this one shared quantity.
     */
    public void setGeshu(int geshu) {
        this.geshu =  geshu;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Only the exact string "0" selects detail mode; state must not be null or equals throws
        // here and in getItem and getView.
        if(state.equals("0")){
            return classDatas.size();
        }
        return cartDataBean.size();
    }

    @Override
    public Object getItem(int position) {
        if(state.equals("0")){
            return classDatas.get(position);
        }
        return cartDataBean.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if(convertView==null){

            convertView= LayoutInflater.from(context).inflate(R.layout.order_item,null);
            holder=new ViewHolder();

            holder.imageView=convertView. findViewById(R.id.order_details_item_iv);
            holder.title=convertView.findViewById(R.id.order_details_item_describe);
            holder.price=convertView.findViewById(R.id.order_details_item_price);
            holder.delect=convertView.findViewById(R.id.order_details_item_delect);
            holder.geshu=convertView.findViewById(R.id.order_details_item_geshu);
            //缓存数据
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }
        if(state.equals("0")){
            //详情
            holder.geshu.setVisibility(View.VISIBLE);
            holder.delect.setVisibility(View.GONE);
            Picasso.with(context).load(detailDatas.get(position).getPhotoUrl()).into(holder.imageView);
            holder.title.setText(detailDatas.get(position).getTitle());
            // The price text is cut at each dot and only the part before the first one is shown: a
            // price printed as 199.0 displays as ￥199, and a value with no dot is shown whole.
            String[] s=String.valueOf(classDatas.get(position).getPrice()).split("\\.");
            holder.price.setText("￥"+s[0]);
            holder.geshu.setText("×"+geshu);
        }else {
            //购物车
            holder.geshu.setVisibility(View.GONE);
            holder.delect.setVisibility(View.VISIBLE);
            Picasso.with(context).load(cartDataBean.get(position).getPhotoUrl()).into(holder.imageView);
            holder.title.setText(cartDataBean.get(position).getTitle());
            String[] s=cartDataBean.get(position).getPrice().split("\\.");
            holder.price.setText("￥"+s[0]);
            // A new listener is attached on every bind, so a recycled row deletes the item at its
            // current position, not the one the row was first built for.
            holder.delect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ConfirmDialog(context, new ConfirmDialogCallback() {
                        @Override
                        public void onCancel() {
                        }
                        @Override
                        public void onSure() {
                            // Both calls are asynchronous; the cart refetch starts at once instead
                            // of waiting for the delete reply.
                            getData(String.valueOf(cartDataBean.get(position).getProid()),String.valueOf(cartDataBean.get(position).getId()),position);
                            getCartData();
                        }
                    }).showCenter("是否删除", "删除");
                }
            });
        }
        return convertView;
    }
    public void setOnItemDeleteClickListener(onItemDeleteListener mOnItemDeleteListener) {
        this.mOnItemDeleteListener = mOnItemDeleteListener;
    }
    /**
     * Sends the product id as ProID and the cart entry id as attrID. The reply is parsed as
     * AllCallBackData, and only status "1" counts as success, which passes the row position to the
     * delete listener. Failures are dropped without notice.
     */
    private void getData(String proid,String attrid,final int position) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("ProID",proid);
        map.put("attrID",attrid);
        MyOkHttp.getInstance().getData(context,CommonUrl.DELSHOPPINGCAR, map, new HttpRuselt() {
            @Override
            public void setString(String s) {
                Gson gsonAllCallBackData = new Gson();
                AllCallBackData allClassBean = gsonAllCallBackData.fromJson(s, AllCallBackData.class);
                if (allClassBean.getStatus().equals("1")) {
                    mOnItemDeleteListener.onDeleteClick(position);
                }
            }

            @Override
            public void seterr(Throwable err) {
            }
        });
    }
    /**
     * Fetches the cart with the stored user token as a header, or an empty string if none is
     * stored. On success the old rows are cleared before the parsed ones are added, so the list
     * never holds both. Errors and cancels leave the list unchanged.
     */
    public void getCartData() {
        RequestParams requestParams=new RequestParams(CommonUrl.SHOPPINGCAR);
        requestParams.addHeader("token",(String) SPreferencesmyy.getData(context, "user_token",""));
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                cartDataBean.clear();
                Gson gsonOrder = new Gson();
                OrderCartBean orderCartBean = gsonOrder.fromJson(s, OrderCartBean.class);
                cartDataBean.addAll(orderCartBean.getData());
                notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
    /**
     * Stored in the row's tag so recycled rows skip the findViewById lookups.
     */
    public static class ViewHolder{
        private ImageView imageView;
        private TextView title;
        private TextView price;
        private ImageView delect;
        private TextView geshu;
    }
}
