/*
 * Shows a list of category names taken from getAppClassName and keeps one selected entry. The
 * selected entry is drawn with the red shape and red text, the rest with the gray shape and black
 * text. Tapping an item calls the registered listener, moves selectedPosition, and rebinds only
 * the old and the new item. addData replaces the contents in place and refreshes every item.
 */
package com.oblarel.NewCloudApp.jiuwei37726.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.bean.CourseFragmentRecyclerBean;

import java.util.List;

public class CourseTopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Selected index, 0 by default so the first item starts highlighted. addData does not reset
     * it, so after a shorter list is loaded it can exceed the last index, and then no item is
     * highlighted.
     */
    private int selectedPosition = 0;//默认为0
    private OnItemClickLitener mOnItemClickLitener;
    private List<CourseFragmentRecyclerBean.DataBean> recyclerDataBean;

    public CourseTopAdapter(List<CourseFragmentRecyclerBean.DataBean> recyclerDataBean) {
        this.recyclerDataBean = recyclerDataBean;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_course_fragment_list_top, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ItemViewHolder) {

            bind((ItemViewHolder) holder, position);

            // A click handler is attached only if a listener exists at bind time, so items bound
            // before setOnItemClickLitener stay unclickable until they are bound again.
            if (mOnItemClickLitener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The listener runs before the selection moves, so inside onItemClick
                        // selectedPosition still holds the previous index. Example: with 0
                        // selected, tapping item 3 passes 3 to the listener, then oldPosition
                        // becomes 0 and selectedPosition 3, items 0 and 3 rebind, and bind paints
                        // 3 red and 0 gray.
                        mOnItemClickLitener.onItemClick(holder.itemView, position);
                        int oldPosition = selectedPosition;
                        selectedPosition = position;
                        notifyItemChanged(oldPosition);
                        notifyItemChanged(selectedPosition);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return recyclerDataBean.size();
    }

    /**
     * Also sets the item view's selected state, so selector drawables on the row follow the same
     * index as the colors set here.
     */
    public void bind(ItemViewHolder holder, int i) {
        holder.itemView.setSelected(selectedPosition == i);
        if (selectedPosition == i) {
            holder.course_fragmen_reycler_top_text.setBackgroundResource(R.drawable.shape_course_fragment_top_red);
            holder.course_fragmen_reycler_top_text.setTextColor(Color.RED);
        } else {
            holder.course_fragmen_reycler_top_text.setBackgroundResource(R.drawable.shape_course_fragment_top_gray);
            holder.course_fragmen_reycler_top_text.setTextColor(Color.BLACK);
        }
        holder.course_fragmen_reycler_top_text.setText(recyclerDataBean.get(i).getAppClassName());
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView course_fragmen_reycler_top_text;

        public ItemViewHolder(View itemView) {
            super(itemView);
            course_fragmen_reycler_top_text = (TextView) itemView.findViewById(R.id.course_fragmen_reycler_top_text);
        }
    }

    //3.添加接口和抽象方法
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    /**
     * Clears and refills the list given to the constructor, so the caller's list object changes
     * too. newDataBean must be a different object, since clear runs before addAll.
     */
    public void addData(List<CourseFragmentRecyclerBean.DataBean> newDataBean) {
        recyclerDataBean.clear();
        recyclerDataBean.addAll(newDataBean);
        notifyDataSetChanged();
    }

    //4.创建一个设置监听的方法
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
}
