/*
 * Lists collected videos in a RecyclerView and adds one footer row after them. getItemCount
 * reserves a slot past the data, and getItemViewType marks that last slot as the footer.
 * onCreateViewHolder then inflates the matching layout, and the ViewHolder looks up only the views
 * for its type. onBindViewHolder fills data rows only. Under a GridLayoutManager the footer is
 * stretched across all spans, and tapping a data row reports its position to the listener set
 * through setOnItemClickListener.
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
import com.oblarel.NewCloudApp.newApp.activity.bean.CollectVideoBean;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class CollectVideoAdapter extends RecyclerView.Adapter<CollectVideoAdapter.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and checked both in onCreateViewHolder and in
     * the ViewHolder constructor.
     */
    private static final int NORMAL_VIEW = 0;
    private static final int FOOT_VIEW = 1;
    private List<CollectVideoBean.DataBean> mList;
    private Context mContext;

    public CollectVideoAdapter(Context mContext, List<CollectVideoBean.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than NORMAL_VIEW gets the footer layout.
        if (viewType == NORMAL_VIEW) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_online_layout, parent, false);
            return new ViewHolder(itemView, viewType);
        } else {
            View footView = LayoutInflater.from(mContext).inflate(R.layout.foot_view, parent, false);
            return new ViewHolder(footView, viewType);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The footer position is skipped, so mList.get is never called with an index equal to the
        // list size.
        if (getItemViewType(position) == NORMAL_VIEW) {
            holder.textView.setText(mList.get(position).getTitle());
            //播放量
            holder.bofang.setText(mList.get(position).getHits() + "播放量");
            //总节数
            if (mList.get(position).getTotal() != null) {
                // A total of 12, for example, shows as 共12节.
                holder.jieshu.setText("共" + mList.get(position).getTotal() + "节");
                holder.jieshu.setVisibility(View.VISIBLE);
            } else {
                // Hide the count when the item has no total; the branch above shows it again.
                holder.jieshu.setVisibility(View.GONE);
            }
            //是否学完
            if (mList.get(position).getPlay().equals("1")) {
                // A play value of "1" picks the played icon, and any other value picks wei_play.
                // getPlay is called on directly, so it must not return null.
                holder.isGuanKan.setImageResource(R.drawable.played);
            } else {
                holder.isGuanKan.setImageResource(R.drawable.wei_play);
            }

            //封面
            ImageLoadUtils.loadImgUrl(mList.get(position).getPhotoUrl(), holder.imageView);
            //item点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Reports the position captured at bind time. The listener field has no null
                    // check, so it must be set before rows are tapped.
                    onItemClickListener.setOnItemClickListener(position);

                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 最后一个item设置为footerView
        if (position == getItemCount() - 1) {
            // With 3 videos getItemCount is 4, so position 3 is the footer. An empty non-null list
            // yields only the footer, at position 0.
            return FOOT_VIEW;
        }
        return NORMAL_VIEW;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so there is no footer either. Otherwise one extra row is
        // reserved for the footer.
        return mList == null ? 0 : mList.size() + 1;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private ImageView imageView;
        private TextView bofang;
        private TextView jieshu;
        private TextView xuexijindu;
        private ProgressBar progressBar;
        private ImageView isGuanKan;
        /**
         * Set only for footer holders. The data views stay null in a footer holder, which is why
         * onBindViewHolder must skip the footer.
         */
        private AutoLinearLayout footView;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            if (viewType == NORMAL_VIEW) {
                textView = itemView.findViewById(R.id.item_online_title);
                bofang = itemView.findViewById(R.id.item_online_time);
                imageView = itemView.findViewById(R.id.item_online_img);
                jieshu = itemView.findViewById(R.id.item_online_total);
                xuexijindu = itemView.findViewById(R.id.item_online_pb_text);
                progressBar = itemView.findViewById(R.id.item_online_pb);
                isGuanKan = itemView.findViewById(R.id.is_guankan);
            } else if (viewType == FOOT_VIEW) {
                footView = (AutoLinearLayout) itemView;
            }
        }
    }


    private NewOnlineAdapter.onItemClickListener onItemClickListener;

    public interface onItemClickListener {
        void setOnItemClickListener(int position);
    }

    public void setOnItemClickListener(NewOnlineAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only grid layouts need a span lookup. With a LinearLayoutManager each row already fills
        // the width.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 3, the footer takes all 3 spans and sits alone on its
                    // line, while each video takes 1.
                    return getItemViewType(position) == FOOT_VIEW ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }
}
