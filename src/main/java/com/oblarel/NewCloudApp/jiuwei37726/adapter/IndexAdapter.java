/*
 * Fills a course list from CourseFragmentBottomBean items, one row per item, and reuses row views
 * through a ViewHolder. Each row loads a photo with Picasso and shows the title and the formatted
 * member price. It turns three feature labels and the lesson-count and buyer-count texts on or
 * off, and shows the voucher icon only when list price and member price differ.
 */
package com.oblarel.NewCloudApp.jiuwei37726.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.bean.CourseFragmentBottomBean;
import com.oblarel.NewCloudApp.jiuwei37726.util.CommonUtil;

import java.util.List;

public class IndexAdapter extends BaseAdapter {
    private Context context;
    private List<CourseFragmentBottomBean.DataBean> mDatas;

    public IndexAdapter(Context context, List<CourseFragmentBottomBean.DataBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means a new row, so views are looked up once and cached in a holder
        // kept as the view's tag.
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating against parent with attachToRoot false keeps the layout's params while
            // leaving attachment to the ListView.
            convertView = LayoutInflater.from(context).inflate(R.layout.new_item_course_fragment_list_bottom, parent, false);
            holder.course_fragment_bottom_list_iv = (ImageView) convertView.findViewById(R.id.course_fragment_bottom_list_iv);
            holder.course_fragment_bottom_list_title = (TextView) convertView.findViewById(R.id.course_fragment_bottom_list_title);
            holder.course_fragment_bottom_list_price = (TextView) convertView.findViewById(R.id.course_fragment_bottom_list_price);
            holder.course_fragment_bottom_list_label1 = (TextView) convertView.findViewById(R.id.course_fragment_bottom_list_label1);
            holder.course_fragment_bottom_list_label2 = (TextView) convertView.findViewById(R.id.course_fragment_bottom_list_label2);
            holder.course_fragment_bottom_list_label3 = (TextView) convertView.findViewById(R.id.course_fragment_bottom_list_label3);
            holder.course_fragment_bottom_list_voucher = (ImageView) convertView.findViewById(R.id.course_fragment_bottom_list_voucher);
            holder.course_fragment_bottom_list_renshu = (TextView) convertView.findViewById(R.id.course_fragment_bottom_list_renshu);
            holder.course_fragment_bottom_list_keshi = (TextView) convertView.findViewById(R.id.course_fragment_bottom_list_keshi);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Picasso loads the photo into the reused ImageView, so a recycled row shows this item's
        // image rather than the previous one.
        Picasso.with(context).load(mDatas.get(position).getPhotoUrl()).into(holder.course_fragment_bottom_list_iv);
        holder.course_fragment_bottom_list_title.setText(mDatas.get(position).getTitle());
        mDatas.get(position).getPrice_Member().split("\\.");
        // The member price string is parsed to a double and reformatted through CommonUtil before
        // display.
        holder.course_fragment_bottom_list_price.setText(CommonUtil.formatDoubleZero(CommonUtil.parseDouble(mDatas.get(position).getPrice_Member())));
        // Each label is shown only when its flag is exactly "1" and set GONE otherwise. Since
        // views are recycled, both branches must set visibility. The flag must be non-null,
        // because equals is called on it.
        if (mDatas.get(position).getKs_shixi().equals("1")) {
            holder.course_fragment_bottom_list_label1.setVisibility(View.VISIBLE);
            holder.course_fragment_bottom_list_label1.setText("推荐实习");
        } else {
            holder.course_fragment_bottom_list_label1.setVisibility(View.GONE);
        }

        if (mDatas.get(position).getKs_jiuye().equals("1")) {
            holder.course_fragment_bottom_list_label2.setVisibility(View.VISIBLE);
            holder.course_fragment_bottom_list_label2.setText("推荐就业");
        } else {
            holder.course_fragment_bottom_list_label2.setVisibility(View.GONE);
        }

        if (mDatas.get(position).getKs_book().equals("1")) {
            holder.course_fragment_bottom_list_label3.setVisibility(View.VISIBLE);
            holder.course_fragment_bottom_list_label3.setText("送教材");
        } else {
            holder.course_fragment_bottom_list_label3.setVisibility(View.GONE);
        }

        // Empty or null lesson count hides the text; otherwise the value is followed by the "课时"
        // suffix.
        if (TextUtils.isEmpty(mDatas.get(position).getKs_keshi())) {
            holder.course_fragment_bottom_list_keshi.setVisibility(View.GONE);
        } else {
            holder.course_fragment_bottom_list_keshi.setVisibility(View.VISIBLE);
            holder.course_fragment_bottom_list_keshi.setText(mDatas.get(position).getKs_keshi() + "课时");
        }

        // Purchase count follows the same rule, with the "人已购" suffix, e.g. "120" shows "120人已购".
        if (TextUtils.isEmpty(mDatas.get(position).getHits())) {
            holder.course_fragment_bottom_list_renshu.setVisibility(View.GONE);
        } else {
            holder.course_fragment_bottom_list_renshu.setVisibility(View.VISIBLE);
            holder.course_fragment_bottom_list_renshu.setText(mDatas.get(position).getHits() + "人已购");
        }

        // Both prices are parsed as floats; e.g. price "99.0" and member "79" differ, so the
        // voucher shows, while "50" and "50.0" compare equal and hide it. A non-numeric price
        // string throws NumberFormatException.
        if (Float.parseFloat(mDatas.get(position).getPrice()) == Float.parseFloat(mDatas.get(position).getPrice_Member())) {
            holder.course_fragment_bottom_list_voucher.setVisibility(View.GONE);
        } else {
            holder.course_fragment_bottom_list_voucher.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Caches the row's child views so getView avoids repeated findViewById calls on recycled rows.
     */
    public static class ViewHolder {
        private ImageView course_fragment_bottom_list_iv;
        private TextView course_fragment_bottom_list_title;
        private TextView course_fragment_bottom_list_price;
        private TextView course_fragment_bottom_list_label1;
        private TextView course_fragment_bottom_list_label2;
        private TextView course_fragment_bottom_list_label3;
        private ImageView course_fragment_bottom_list_voucher;
        private TextView course_fragment_bottom_list_renshu;
        private TextView course_fragment_bottom_list_keshi;
    }
}
