/*
 * Shows online courses in a RecyclerView followed by one footer row inflated from foot_view.
 * Positions 0 to size-1 map to list items, and the extra last position is the footer.
 * getItemViewType, onCreateViewHolder, the ViewHolder constructor and onBindViewHolder all branch
 * on that same FOOT_VIEW/NORMAL_VIEW split. Taps on a course row go to a listener set from
 * outside, and when the list sits in a grid the footer spans the full width.
 */
package com.oblarel.NewCloudApp.newApp.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.util.ImageLoadUtils;
import com.oblarel.NewCloudApp.jiuwei37726.model.OnlineModel;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class NewOnlineAdapter extends RecyclerView.Adapter<NewOnlineAdapter.ViewHolder> {
    private Context mContext;
    private List<? extends OnlineModel.DataBean> mList;

    /**
     * View-type codes returned by getItemViewType; the ViewHolder constructor uses the same codes
     * to decide which children to look up.
     */
    private static final int FOOT_VIEW = 1;
    private static final int NORMAL_VIEW = 0;

    public NewOnlineAdapter(Context context, List<? extends OnlineModel.DataBean> list) {
        this.mContext = context;
        this.mList = list;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == NORMAL_VIEW) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_online_layout, parent, false);
            return new ViewHolder(itemView, viewType);
        } else {
            View footView = LayoutInflater.from(mContext).inflate(R.layout.foot_view, parent, false);
            return new ViewHolder(footView, viewType);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer: with 3 courses the count is 4, and position 3
        // returns FOOT_VIEW. With an empty non-null list, the only row, position 0, is the footer.
        if (position == getItemCount() - 1) {
            return FOOT_VIEW;
        }
        return NORMAL_VIEW;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        int itemViewType = getItemViewType(position);
        // Footer rows have nothing to bind, so only course rows are filled in.
        if (itemViewType == NORMAL_VIEW) {

            holder.textView.setText(mList.get(position).getTitle());
            holder.bofang.setText(mList.get(position).getHits() + "播放量");
            // The section-count label is hidden when getTotal() is null and shown otherwise, on
            // every bind, so recycled rows do not keep a previous state.
            if (mList.get(position).getTotal() != null) {
                holder.jieshu.setVisibility(View.VISIBLE);
                holder.jieshu.setText("共" + mList.get(position).getTotal() + "节");
            } else {
                holder.jieshu.setVisibility(View.GONE);
            }
            // A play value of 1 selects the played icon; any other value selects the not-played
            // icon.
            if (mList.get(position).getPlay() == 1) {
                holder.isGuanKan.setImageResource(R.drawable.played);
            } else {
                holder.isGuanKan.setImageResource(R.drawable.wei_play);
            }
            ImageLoadUtils.loadImgUrl(mList.get(position).getPhotoUrl(), holder.imageView);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the bound position to the listener set through
                    // setOnItemClickListener, which has to be set before a course row is tapped.
                    onItemClickListener.setOnItemClickListener(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the footer, but a null list gives zero rows, so no footer is shown
        // either.
        return mList == null ? 0 : mList.size() + 1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView bofang, textView, jieshu, xuexijindu;
        private ProgressBar progressBar;
        private ImageView isGuanKan;
        private AutoLinearLayout footView;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            if (viewType == NORMAL_VIEW) {

                textView = (TextView) itemView.findViewById(R.id.item_online_title);
                bofang = (TextView) itemView.findViewById(R.id.item_online_time);
                imageView = (ImageView) itemView.findViewById(R.id.item_online_img);
                jieshu = (TextView) itemView.findViewById(R.id.item_online_total);
                xuexijindu = (TextView) itemView.findViewById(R.id.item_online_pb_text);
                progressBar = (ProgressBar) itemView.findViewById(R.id.item_online_pb);
                isGuanKan = (ImageView) itemView.findViewById(R.id.is_guankan);
            } else if (viewType == FOOT_VIEW) {
                // The footer keeps its root view, which the cast requires to be an
                // AutoLinearLayout.
                footView = (AutoLinearLayout) itemView;
            }
        }
    }


    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(NewOnlineAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Callback that receives the position of a tapped course row.
     */
    public interface onItemClickListener {
        void setOnItemClickListener(int position);
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only a GridLayoutManager already set when the adapter is attached gets the lookup. For
        // example, with a span count of 2 the footer takes 2 spans and each course takes 1, so the
        // footer sits on its own full-width line.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == FOOT_VIEW ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

}
