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

/**
 * Grid of class (spec) names for the course purchase popup, each shown up to its first "|"; the
 * cell at selectPosition is drawn as selected. The label passed in is set by the caller, not here.
 */
public class CoursePopuOtherClassAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> CDatas;
    /**
     * Starts at 0, so the first cell is highlighted before any choice.
     */
    private int selectPosition = 0;

    public CoursePopuOtherClassAdapter(Context context, List<String> CDatas, TextView mTextView) {
        this.context = context;
        this.CDatas = CDatas;
    }

    /**
     * Only stores the index; the caller calls notifyDataSetChanged to move the highlight.
     */
    public void setSelectPosition(int position) {
        selectPosition = position;
    }

    @Override
    public int getCount() {
        return CDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return CDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.course_popu_subject_item, null);
            viewHolder = new ViewHolder();
            viewHolder.textView = (TextView) convertView.findViewById(R.id.select_subject_item_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both branches set the background and the text colour because a recycled view keeps
        // whatever the last row set.
        if (selectPosition == position) {
            convertView.setBackgroundResource(R.drawable.course_popu_subject_grid_shape_red);
            viewHolder.textView.setTextColor(Color.WHITE);
        } else {
            convertView.setBackgroundResource(R.drawable.course_popu_subject_grid_shape_gray);
            viewHolder.textView.setTextColor(Color.BLACK);
        }
        // split takes a regex, so "|" is escaped; a bare "|" would match the empty string. "A|B"
        // shows "A", and text without "|" shows whole.
        viewHolder.textView.setText(CDatas.get(position).split("\\|")[0]);
        return convertView;
    }

    public static class ViewHolder {
        TextView textView;
    }
}
