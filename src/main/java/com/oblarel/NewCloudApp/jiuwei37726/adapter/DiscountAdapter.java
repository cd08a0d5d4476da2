/*
 * Shows one row per bean in the list, with an amount in a custom font, a minimum-spend line, a
 * title and an expiry line. Rows are recycled without a holder, so each child view is looked up
 * again on every bind.
 */
package com.oblarel.NewCloudApp.jiuwei37726.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.model.RedPackegModel;
import com.oblarel.NewCloudApp.jiuwei37726.util.CommonUtil;

import java.util.List;

public class DiscountAdapter extends BaseAdapter {

    private Context mContext;
    private List<RedPackegModel.DataBean> mList;

    public DiscountAdapter(Context context, List<RedPackegModel.DataBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_discoount_layout, null);
        }
        TextView price = (TextView) convertView.findViewById(R.id.item_discount_price);
        TextView text = (TextView) convertView.findViewById(R.id.item_discount_text);
        TextView title = (TextView) convertView.findViewById(R.id.item_discount_title);
        TextView date = (TextView) convertView.findViewById(R.id.item_discount_date);
        convertView.findViewById(R.id.layout1);
        // The font is loaded from assets on each bind rather than once, and it is applied only to
        // the price text.
        Typeface customFont = Typeface.createFromAsset(mContext.getAssets(), "fonts/ft78.ttf");
        // The amount is formatted by CommonUtil.formatDoubleZero and prefixed with the ¥ sign.
        price.setText("¥ " + CommonUtil.formatDoubleZero(mList.get(position).getAvailableMoney()));
        // The minimum amount goes through Double.valueOf and formatDoubleZero, and is then wrapped
        // between 满 and 可用.
        text.setText("满" + CommonUtil.formatDoubleZero(Double.valueOf(mList.get(position).getMinAmount()).doubleValue()) + "可用");
        title.setText(mList.get(position).getTitle());
        // With no end date the text is cleared.
        if (mList.get(position).getEndDate() != null) {
            // Shows the end date as given, after the 有效期至: prefix.
            date.setText("有效期至:" + mList.get(position).getEndDate());
        } else {
            // The explicit clear keeps a recycled row from showing the date of the bean it held
            // before.
            date.setText("");
        }
        price.setTypeface(customFont);
        return convertView;
    }
}
