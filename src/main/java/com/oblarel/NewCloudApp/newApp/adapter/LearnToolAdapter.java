/*
 * Renders a list of MyLearnTool entries, each as an icon plus a name, and turns taps into position
 * callbacks that the owner maps back to a tool. The list is held by reference for the adapter's
 * whole life and has no setter. Changes therefore go into that same list, followed by a notify
 * call.
 */
package com.oblarel.NewCloudApp.newApp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.newApp.activity.bean.MyLearnTool;

import java.util.ArrayList;

/**
 * The home tab's study-tool grid: icon and name per tool; a tap reports the position.
 */
public class LearnToolAdapter extends RecyclerView.Adapter<LearnToolAdapter.ViewHolder> {
    private final ArrayList<MyLearnTool> list;
    private final Context mContext;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public LearnToolAdapter(ArrayList<MyLearnTool> list, Context context) {
        this.list = list;
        this.mContext = context;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.views_item_learn_tool, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        MyLearnTool tool = list.get(position);
        // The value passed here is used as a drawable resource id, as setImageResource requires.
        holder.icon.setImageResource(tool.getImageurl());
        holder.name.setText(tool.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reports the position captured when the row was bound; the owner indexes its
                    // own list with it. Taps are ignored when no listener is set.
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.views_tool_icon);
            name = (TextView) itemView.findViewById(R.id.views_tool_name);
        }
    }
}
