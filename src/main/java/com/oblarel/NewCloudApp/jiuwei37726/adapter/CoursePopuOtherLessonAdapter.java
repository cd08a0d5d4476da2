/*
 * Shows a list of strings as single-text cells and highlights the cell whose position equals
 * changPosition. That cell gets the red shape with white text, and every other cell gets the gray
 * shape with black text. The host moves the highlight with setChangPosition, which does not
 * refresh the view, so the caller must trigger a redraw afterwards.
 */
package com.oblarel.NewCloudApp.jiuwei37726.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;

import java.util.List;

public class CoursePopuOtherLessonAdapter extends BaseAdapter {
    private Context context;
    private List<String> LDatas;
    /**
     * Highlighted index, 0 by default so the first cell is marked before any choice; a value
     * outside 0 to size-1 leaves no cell marked.
     */
    private int changPosition = 0;
    private TextView mTextView;

    public CoursePopuOtherLessonAdapter(Context context, List<String> LDatas, TextView mTextView) {
        this.context = context;
        this.LDatas = LDatas;
        this.mTextView = mTextView;
    }

    public void setChangPosition(int position) {
        changPosition = position;
    }

    @Override
    public int getCount() {
        return LDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return LDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder type comes from CoursePopuOtherClassAdapter and exposes a textView field. The
        // tag is set and cast back as that same type, so both sides must agree.
        CoursePopuOtherClassAdapter.ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.course_popu_subject_item, null);
            viewHolder = new CoursePopuOtherClassAdapter.ViewHolder();
            viewHolder.textView = (TextView) convertView.findViewById(R.id.select_subject_item_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CoursePopuOtherClassAdapter.ViewHolder) convertView.getTag();
        }
        // Both branches set the background and the text color, so a recycled cell drops a stale
        // highlight.
        if (changPosition == position) {//改变点击后背景
            convertView.setBackgroundResource(R.drawable.course_popu_subject_grid_shape_red);
            viewHolder.textView.setTextColor(Color.WHITE);
        } else {
            convertView.setBackgroundResource(R.drawable.course_popu_subject_grid_shape_gray);
            viewHolder.textView.setTextColor(Color.BLACK);
        }
        viewHolder.textView.setText(LDatas.get(position));
        return convertView;
    }

    public static class ViewHolder {
        TextView textView;
    }
}
