/*
 * Lists downloaded practice records with a title and a formatted download date. Tapping a row's
 * text opens PracticeModeActivity with type 4, the row position, vip and modelType. Rows are
 * recycled without a holder, so each bind looks up its views by id.
 */
package com.oblarel.NewCloudApp.jiuwei37726.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.RealQuestion.PracticeModeActivity;
import com.oblarel.NewCloudApp.jiuwei37726.model.DbUtilsModel;
import com.oblarel.NewCloudApp.jiuwei37726.util.FormatUtil;

import java.util.List;

public class OfflinetAdapter extends BaseAdapter {
    private Context mContext;
    private List<DbUtilsModel> mList;
    /**
     * vip and modelType are passed on as intent extras; the extra "type" is fixed at 4, not this
     * field.
     */
    private int type = 0, vip = 0, modelType;

    public OfflinetAdapter(Context mContext, List<DbUtilsModel> mList, int type, int vip, int modelType) {
        this.mContext = mContext;
        this.mList = mList;
        this.type = type;
        this.vip = vip;
        this.modelType = modelType;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is; every field shown below is set again on each bind,
        // so no text from the earlier row stays.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_real_subject, null);
        }
        TextView title = (TextView) convertView.findViewById(R.id.item_real_subject_title);
        TextView people = (TextView) convertView.findViewById(R.id.item_real_subject_people);
        TextView view = (TextView) convertView.findViewById(R.id.item_real_subject_time);
        TextView text = (TextView) convertView.findViewById(R.id.item_daliy_practice_rate);

        title.setText(mList.get(position).getTitle());
        // The record's time goes through FormatUtil as a year-month-day date after the "下载时间："
        // label.
        people.setText("下载时间：" + FormatUtil.formatDateTimeYMD(mList.get(position).getTime()));
        text.setText("测试");
        // The listener is replaced on each bind so that the "position" extra matches the row now
        // shown.
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PracticeModeActivity.class);
                intent.putExtra("type", 4);
                intent.putExtra("modelType", modelType);
                intent.putExtra("position", position);
                intent.putExtra("vip", vip);
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }
}
