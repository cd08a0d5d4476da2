/*
 * Shows CourseSelectBean options as text rows whose colour and selected state follow each bean's
 * checkout flag. The adapter never changes that flag itself; a tap only passes the id and name to
 * the registered listener. The owner must update the beans and call setList or notify before the
 * new state shows.
 */
package com.oblarel.NewCloudApp.newApp.adapter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.newApp.activity.bean.CourseSelectBean;

import java.util.ArrayList;

/**
 * Filter options of the course filter popup; checked options show in the theme colour. A tap
 * reports the option's id and name, and the popup decides what gets checked.
 */
public class CourseSelectAdapter extends RecyclerView.Adapter<CourseSelectAdapter.ViewHolder> {
    private final Activity mContext;
    /**
     * Replaced as a whole by setList; null counts as no rows.
     */
    private ArrayList<CourseSelectBean> mList;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int id, String name);
    }

    public CourseSelectAdapter(Activity context, ArrayList<CourseSelectBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setList(ArrayList<CourseSelectBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.views_item_course_select, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CourseSelectBean item = mList.get(position);
        holder.text.setText(item.getName());
        // Colour and selected state are both set on every bind, so a recycled row never keeps the
        // look of the option it showed before.
        holder.text.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                item.isCheckout() ? R.color.app_theme_color : R.color.default_text));
        holder.text.setSelected(item.isCheckout());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item.getId(), item.getName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.views_course_select_text);
        }
    }
}
