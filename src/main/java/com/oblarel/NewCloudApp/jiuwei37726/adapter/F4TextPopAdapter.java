package com.oblarel.NewCloudApp.jiuwei37726.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.model.F4TextModel;

import java.util.List;

/**
 * The user's membership groups, by group name, for the "my" tab popup.
 */
public class F4TextPopAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<F4TextModel.DataBean.GroupBean> mList;

    public F4TextPopAdapter(Context context, List<F4TextModel.DataBean.GroupBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.views_item_pop_text, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.views_pop_text)).setText(mList.get(position).getGroupName());
        return convertView;
    }
}
