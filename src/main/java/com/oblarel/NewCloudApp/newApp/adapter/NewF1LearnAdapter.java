/*
 * Lists learning courses in a RecyclerView, showing each course's picture, title and play count.
 * Taps on a row's continue area are reported to a listener supplied by the hosting screen. The
 * adapter opens nothing itself; the caller decides what a tap means from the reported position.
 * setItemClickListener has to be called before a user can tap a continue area, since the click
 * handler calls the listener directly.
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
import com.oblarel.NewCloudApp.jiuwei37726.util.GlideUtils;
import com.oblarel.NewCloudApp.newApp.activity.bean.F1Data;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class NewF1LearnAdapter extends RecyclerView.Adapter<NewF1LearnAdapter.ViewHolder> {

    private Context mContext;
    private List<F1Data.DataBean.LearnBean> learnBeans;
    /**
     * Receives the row position when a continue area is tapped; stays null until
     * setItemClickListener is called.
     */
    private NewF1LearnAdapter.OnItemClickListener mItemClickListener;
    public NewF1LearnAdapter(Context mContext, List<F1Data.DataBean.LearnBean> learnBeans) {
        this.mContext = mContext;
        this.learnBeans = learnBeans;
    }

    @Override
    public NewF1LearnAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_f1_learn_adapter_item, parent, false);
        NewF1LearnAdapter.ViewHolder viewHolder = new NewF1LearnAdapter.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(NewF1LearnAdapter.ViewHolder holder, final int position) {
        F1Data.DataBean.LearnBean learnBean = learnBeans.get(position);
        GlideUtils.loadImageView(mContext, learnBean.getPhotoUrl(), holder.imageView);
        holder.mTitle.setText(learnBean.getTitle());
        // Builds the play-count label around getHits(), e.g. 12 hits gives "已播放12次".
        holder.mPlayNumber.setText("已播放" + learnBean.getHits() + "次");
        // Only the continue layout is clickable here, not the whole row; the position reported is
        // the one captured when this row was bound.
        holder.mContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        return learnBeans == null ? 0 : learnBeans.size();
    }

    public void setItemClickListener(NewF1LearnAdapter.OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    /**
     * Caches the row's child views once at creation so binding does not search the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView mTitle;
        TextView mProgressTV;
        TextView mAllChapter;
        TextView mPlayNumber;
        AutoLinearLayout mContinue;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.new_f1_learn_adapter_item_image);
            mTitle = (TextView) itemView.findViewById(R.id.new_f1_learn_adapter_item_title);
            mProgressTV = (TextView) itemView.findViewById(R.id.new_f1_learn_adapter_item_guankan_text);
            mAllChapter = (TextView) itemView.findViewById(R.id.new_f1_learn_adapter_item_all_chapter);
            mPlayNumber = (TextView) itemView.findViewById(R.id.new_f1_learn_adapter_item_play_number);
            mContinue = (AutoLinearLayout) itemView.findViewById(R.id.new_f1_learn_adapter_item_continue_layout);
        }
    }
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
