/*
 * Lists downloaded practice records, each with a checkbox whose state is kept in a static map
 * keyed by row position. getIsSelected exposes that map to other code. The constructor resets the
 * map entries for the current rows to false, and getView writes to the map on each toggle and
 * reads it back when binding. Tapping a row's text opens PracticeModeActivity with type 4, the row
 * position, vip and modelType.
 */
package com.oblarel.NewCloudApp.jiuwei37726.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.RealQuestion.PracticeModeActivity;
import com.oblarel.NewCloudApp.jiuwei37726.model.DbUtilsModel;
import com.oblarel.NewCloudApp.jiuwei37726.util.FormatUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OfflineCncleAdapter extends BaseAdapter {
    private Context mContext;
    private List<DbUtilsModel> mList;
    /**
     * Static, so the map is shared by every instance and outlives the adapter. initDate only
     * resets keys 0 to size-1, so with an earlier 5-row list and a new 3-row list, keys 3 and 4
     * keep their old values.
     */
    private static Map<Integer, Boolean> isSelected = new HashMap<Integer, Boolean>();
    /**
     * vip and modelType are forwarded as intent extras; the intent's "type" is always 4, not this
     * field.
     */
    private int type = 0, vip = 0, modelType = 0;

    public OfflineCncleAdapter(Context mContext, List<DbUtilsModel> mList, int type, int vip, int modelType) {
        this.mContext = mContext;
        this.mList = mList;
        this.type = type;
        this.vip = vip;
        this.modelType = modelType;
        initDate();
    }

    /**
     * Marks every current row as unchecked, so checks from an earlier adapter do not carry over
     * into these positions.
     */
    private void initDate() {
        for (int i = 0; i < mList.size(); i++) {
            getIsSelected().put(i, false);
        }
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
        // The holder caches only the checkbox; the text views are looked up again on every bind.
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_offline_subject, null);
            holder = new ViewHolder();
            holder.download = (CheckBox) convertView.findViewById(R.id.item_real_subject_check);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TextView title = (TextView) convertView.findViewById(R.id.item_real_subject_title);
        TextView people = (TextView) convertView.findViewById(R.id.item_real_subject_people);
        TextView view = (TextView) convertView.findViewById(R.id.item_real_subject_time);
        TextView text = (TextView) convertView.findViewById(R.id.item_daliy_practice_rate);

        title.setText(mList.get(position).getTitle());
        // The stored time is formatted by FormatUtil as a year-month-day date after the "下载时间："
        // label.
        people.setText("下载时间：" + FormatUtil.formatDateTimeYMD(mList.get(position).getTime()));
        text.setText("测试");
        // The listener captures this bind's position, which becomes the "position" extra.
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

        //将checkbox的选中状况记录到isSelected
        holder.download.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Records the new state under this row's position, so it survives recycling and
                // can be read through getIsSelected.
                if (isChecked) {
                    isSelected.put(position, true);
                } else {
                    isSelected.put(position, false);
                }

            }

        });
        // This runs after the new listener is set, so the write-back it triggers goes to this
        // position, not to the row the recycled view showed before. Boolean.TRUE.equals treats a
        // missing key as unchecked.
        holder.download.setChecked(Boolean.TRUE.equals(isSelected.get(position)));

        return convertView;
    }

    class ViewHolder {
        CheckBox download;
    }

    /**
     * Returns the live map itself, so changes made by callers show up in rows the next time they
     * are bound.
     */
    public static Map<Integer, Boolean> getIsSelected() {
        return isSelected;
    }
}
