/*
 * Binds a list of course beans into at most four list rows, each showing a course image, title,
 * member price, up to three feature labels, a lesson count, a purchase count and a voucher icon.
 * getCount caps the row count at four, so getView only receives positions 0 to 3 even when the
 * list is longer, while getItem and getItemId still index the full list. Rows are recycled through
 * a ViewHolder kept in the view tag, so every field is set on each bind, in both its shown and its
 * hidden case.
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

public class CourseDeatailsAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference from the constructor, so changes the owner makes to this list are what
     * later binds read.
     */
    private List<CourseFragmentBottomBean.DataBean> mDatas;

    public CourseDeatailsAdapter(Context context, List<CourseFragmentBottomBean.DataBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    @Override
    public int getCount() {
        // Caps the rows at four: a list of 6 gives 4, a list of 3 gives 3, and an empty list gives
        // 0, so no row is built.
        if (mDatas.size() <= 4) {
            return mDatas.size();
        } else {
            return 4;
        }

    }

    @Override
    public Object getItem(int i) {
        return mDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        // A null view means there is no recycled row, so the layout is inflated with the parent
        // for layout params but not attached, and the child views are looked up once and cached in
        // the tag; a recycled row reuses that holder and skips the lookups.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.new_item_course_fragment_list_bottom, viewGroup, false);
            viewHolder.course_fragment_bottom_list_iv = (ImageView) view.findViewById(R.id.course_fragment_bottom_list_iv);
            viewHolder.course_fragment_bottom_list_title = (TextView) view.findViewById(R.id.course_fragment_bottom_list_title);
            viewHolder.course_fragment_bottom_list_price = (TextView) view.findViewById(R.id.course_fragment_bottom_list_price);
            viewHolder.course_fragment_bottom_list_label1 = (TextView) view.findViewById(R.id.course_fragment_bottom_list_label1);
            viewHolder.course_fragment_bottom_list_label2 = (TextView) view.findViewById(R.id.course_fragment_bottom_list_label2);
            viewHolder.course_fragment_bottom_list_label3 = (TextView) view.findViewById(R.id.course_fragment_bottom_list_label3);
            viewHolder.course_fragment_bottom_list_voucher = (ImageView) view.findViewById(R.id.course_fragment_bottom_list_voucher);
            viewHolder.course_fragment_bottom_list_renshu = (TextView) view.findViewById(R.id.course_fragment_bottom_list_renshu);
            viewHolder.course_fragment_bottom_list_keshi = (TextView) view.findViewById(R.id.course_fragment_bottom_list_keshi);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        /**
         * 操作viewHolder设置值
         */

        Picasso.with(context).load(mDatas.get(position).getPhotoUrl()).into(viewHolder.course_fragment_bottom_list_iv);//课程图片
        viewHolder.course_fragment_bottom_list_title.setText(mDatas.get(position).getTitle());//标题

        mDatas.get(position).getPrice_Member().split("\\.");
        // The member price string is parsed to a double and formatted by
        // CommonUtil.formatDoubleZero, so the row shows the member price, not the regular one.
        viewHolder.course_fragment_bottom_list_price.setText(CommonUtil.formatDoubleZero(CommonUtil.parseDouble(mDatas.get(position).getPrice_Member())));
        // Each flag shows its label only when the field equals exactly "1". Any other value sets
        // GONE, so a recycled row never keeps a label from an earlier course. equals is called on
        // the field itself, so each flag must be non-null.
        if (mDatas.get(position).getKs_shixi().equals("1")) {//ks_shixi推荐实习
            viewHolder.course_fragment_bottom_list_label1.setVisibility(View.VISIBLE);
            viewHolder.course_fragment_bottom_list_label1.setText("推荐实习");
        } else {
            viewHolder.course_fragment_bottom_list_label1.setVisibility(View.GONE);
        }
        if (mDatas.get(position).getKs_jiuye().equals("1")) {//ks_jiuye推荐就业
            viewHolder.course_fragment_bottom_list_label2.setVisibility(View.VISIBLE);
            viewHolder.course_fragment_bottom_list_label2.setText("推荐就业");
        } else {
            viewHolder.course_fragment_bottom_list_label2.setVisibility(View.GONE);
        }
        if (mDatas.get(position).getKs_book().equals("1")) {//ks_book送教材
            viewHolder.course_fragment_bottom_list_label3.setVisibility(View.VISIBLE);
            viewHolder.course_fragment_bottom_list_label3.setText("送教材");
        } else {
            viewHolder.course_fragment_bottom_list_label3.setVisibility(View.GONE);
        }
        // TextUtils.isEmpty treats null and "" alike, so a missing lesson count hides the view
        // instead of showing the 课时 suffix alone; the purchase count below follows the same rule
        // with its 人已购 suffix.
        if (TextUtils.isEmpty(mDatas.get(position).getKs_keshi())) {
            viewHolder.course_fragment_bottom_list_keshi.setVisibility(View.GONE);
        } else {
            viewHolder.course_fragment_bottom_list_keshi.setVisibility(View.VISIBLE);
            viewHolder.course_fragment_bottom_list_keshi.setText(mDatas.get(position).getKs_keshi() + "课时");
        }
        if (TextUtils.isEmpty(mDatas.get(position).getHits())) {
            viewHolder.course_fragment_bottom_list_renshu.setVisibility(View.GONE);
        } else {
            viewHolder.course_fragment_bottom_list_renshu.setVisibility(View.VISIBLE);
            viewHolder.course_fragment_bottom_list_renshu.setText(mDatas.get(position).getHits() + "人已购");
        }

//优惠券判断
        if (Float.parseFloat(mDatas.get(position).getPrice()) == Float.parseFloat(mDatas.get(position).getPrice_Member())) {
            // The voucher icon is hidden when the regular price and the member price parse to the
            // same float: "99" and "99.00" both give 99.0 and hide it, while "99" against "79"
            // shows it. Both strings must parse as numbers, or Float.parseFloat throws
            // NumberFormatException.
            viewHolder.course_fragment_bottom_list_voucher.setVisibility(View.GONE);
        } else {
            viewHolder.course_fragment_bottom_list_voucher.setVisibility(View.VISIBLE);
        }

        return view;
    }

    /**
     * Holds the nine child views looked up once per inflated row; each instance lives in its row's
     * tag.
     */
    public static class ViewHolder {
        private ImageView course_fragment_bottom_list_iv;
        private TextView course_fragment_bottom_list_title;
        private TextView course_fragment_bottom_list_price;
        private TextView course_fragment_bottom_list_label1;
        private TextView course_fragment_bottom_list_label2;
        private TextView course_fragment_bottom_list_label3;
        private TextView course_fragment_bottom_list_keshi;
        private ImageView course_fragment_bottom_list_voucher;
        private TextView course_fragment_bottom_list_renshu;
    }
}
