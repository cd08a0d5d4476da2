package com.oblarel.NewCloudApp.jiuwei37726.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.model.RecordModel;

import java.util.List;

/**
 * The user's lecture notes: course title, note text and date.
 */
public class RecodeAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<RecordModel.DataBean> mList;

    public RecodeAdapter(Context context, List<RecordModel.DataBean> list) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.views_item_record, parent, false);
        }
        RecordModel.DataBean item = mList.get(position);
        TextView title = (TextView) convertView.findViewById(R.id.views_record_title);
        title.setText(item.getTitle());
        title.setVisibility(item.getTitle() == null ? View.GONE : View.VISIBLE);
        ((TextView) convertView.findViewById(R.id.views_record_content)).setText(item.getContent());
        ((TextView) convertView.findViewById(R.id.views_record_date)).setText(item.getAdddate());
        return convertView;
    }
}
