/*
 * Lists discount offers for a popup as rows with a radio button, keeps one selected position, and
 * tells a listener when the user picks another. The last list entry is always shown as the opt-out
 * row, whatever its data. Every other row reads as title, minimum amount and amount off. The
 * selection lives only in index, and each bind sets the button from it, so the adapter decides
 * which row is checked.
 */
package com.oblarel.NewCloudApp.jiuwei37726.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.bean.MyDiscontBean;
import com.oblarel.NewCloudApp.jiuwei37726.util.CommonUtil;

import java.util.List;

public class OrderPopuWindowAdapter extends BaseAdapter {
    public interface onItemSelectListener {
        void onSelectClick(int i);
    }
    private onItemSelectListener mOnItemSelectListener;
    private Context context;
    private List<MyDiscontBean.DataBean> myDataBean;
    /**
     * Selected row, starting at the first; it is not checked against the list size, so an empty
     * list simply shows no rows.
     */
    private int index = 0;

    public OrderPopuWindowAdapter(Context context, List<MyDiscontBean.DataBean> myDataBean) {
        this.context = context;
        this.myDataBean = myDataBean;
    }

    @Override
    public int getCount() {
        return myDataBean.size();
    }

    @Override
    public Object getItem(int position) {
        return myDataBean.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if(convertView==null){
            holder=new ViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.order_popuwindow_discont_item,null);
            holder.textView=convertView.findViewById(R.id.order_popuwindow_discount_item_tv);
            holder.radioButton=convertView.findViewById(R.id.order_popuwindow_discount_item_select);
            //缓存数据
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();

        }
        // With a single entry, position 0 is also the last, so the only row is the opt-out row.
        if(position==myDataBean.size()-1){
            holder.textView.setText("不使用红包");
        }else {
            holder.textView.setText(myDataBean.get(position).getTitle()+"满"+CommonUtil.formatDoubleZero(CommonUtil.parseDouble(myDataBean.get(position).getMinAmount()))+"减"+CommonUtil.formatDoubleZero(CommonUtil.parseDouble(myDataBean.get(position).getFaceValue())));
        }

        holder.radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    // Storing the position and redrawing unchecks the previously chosen row on the
                    // next bind, which keeps the selection single.
                    index=position;
                    notifyDataSetChanged();
                    mOnItemSelectListener.onSelectClick(position);
                }
            }
        });
        // The listener is attached before the checked state is set, so checking the selected row
        // here fires it whenever the button's state actually changes. That calls the select
        // listener, which therefore must be set before the adapter is first bound.
        if(index==position){
            holder.radioButton.setChecked(true);
        }else {
            holder.radioButton.setChecked(false);
        }
        return convertView;
    }
    public void setOnItemSelectClickListener(onItemSelectListener mOnItemSelectListener) {
        this.mOnItemSelectListener = mOnItemSelectListener;
    }
    public static class ViewHolder{
        private TextView textView;
        private RadioButton radioButton;
    }
}
