/*
 * Feeds order rows to a BaseAdapter-backed list, each row showing an image loaded by Picasso, a
 * title and a price without its fraction. The state string chooses the data source. With "0", rows
 * are counted and returned from classDatas, while getView takes image and title from detailDatas
 * at the same position. Any other value uses cartDataBean alone. Rows reuse convertView and keep
 * their child views in a ViewHolder stored as the tag.
 */
package com.oblarel.NewCloudApp.newApp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.bean.CourseDetailsBean;
import com.oblarel.NewCloudApp.jiuwei37726.bean.CoursePopuClassBean;
import com.oblarel.NewCloudApp.jiuwei37726.bean.OrderCartBean;

import java.util.List;

public class MakeSureOrderAdapter extends BaseAdapter {
    private List<CoursePopuClassBean.DataBean> classDatas;
    private List<CourseDetailsBean.DataBean> detailDatas;
    private List<OrderCartBean.DataBean> cartDataBean;
    private Context context;
    /**
     * Compared with "0" in getCount, getItem and getView, so it must not be null.
     */
    private  String state;

    public MakeSureOrderAdapter(Context context, List<CoursePopuClassBean.DataBean> classDatas,
                                List<CourseDetailsBean.DataBean> detailDatas,List<OrderCartBean.DataBean> cartDataBean,String state) {
        this.context = context;
        this.classDatas = classDatas;
        this.detailDatas = detailDatas;
        this.cartDataBean=cartDataBean;
        this.state=state;
    }

    @Override
    public int getCount() {
        // In state "0" the count comes from classDatas, yet getView also indexes detailDatas.
        // detailDatas therefore needs at least as many entries as classDatas.
        if (state.equals("0")){
            return classDatas.size();
        }else{
            return cartDataBean.size();
        }

    }

    @Override
    public Object getItem(int position) {
        if (state.equals("0")){
            return classDatas.get(position);
        }else{
            return cartDataBean.get(position);
        }

    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        //内置ViewHolder将findview的控件缓存起来
        if (convertView == null) {
            // Inflated without a parent, so the row root's layout width and height are not applied
            // as layout params.
            convertView = LayoutInflater.from(context).inflate(R.layout.order_item, null);
            holder = new ViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.order_details_item_iv);
            holder.title = (TextView) convertView.findViewById(R.id.order_details_item_describe);
            holder.price = (TextView) convertView.findViewById(R.id.order_details_item_price);
            holder.delect = (ImageView) convertView.findViewById(R.id.order_details_item_delect);
            // Storing the holder as the tag lets a recycled convertView skip the findViewById
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (state.equals("0")){
            Picasso.with(context)
                    .load(detailDatas.get(position).getPhotoUrl())
                    .into(holder.imageView);
            holder.title.setText(detailDatas.get(position).getTitle());
            // The price is turned into text and cut at the first dot to drop the fraction. For
            // example, 199.0 becomes "199" and shows as ￥199, and a value with no dot is shown
            // whole.
            String[] s=String.valueOf( classDatas.get(position).getPrice()).split("\\.");
            holder.price.setText("￥" + s[0]);
        }else{
            Picasso.with(context)
                    .load(cartDataBean.get(position).getPhotoUrl())
                    .into(holder.imageView);
            holder.title.setText(cartDataBean.get(position).getTitle());
            // Here the price is already a String, so "58.50", for example, shows as ￥58.
            String[] s=cartDataBean.get(position).getPrice().split("\\.");
            holder.price.setText("￥" + s[0]);
        }
        return convertView;
    }

    public static class ViewHolder {
        private ImageView imageView;
        private TextView title;
        private TextView price;
        private ImageView delect;

    }
}
