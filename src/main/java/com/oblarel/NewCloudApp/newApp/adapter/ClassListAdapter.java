/*
 * Binds article entries from a list held by reference into RecyclerView rows. Each bind sets the
 * title, turns the last-hits timestamp into a month-day label and loads the picture. It then wires
 * a tap that copies the id, title and picture into a ClassListDataInfo for
 * NewsDbHelper.jumpToNewsDetail. Because the list is not copied, the caller changes it and
 * notifies the adapter itself.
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
import com.oblarel.NewCloudApp.jiuwei37726.dataclass.ClassListDataClass;
import com.oblarel.NewCloudApp.jiuwei37726.hepler.NewsDbHelper;
import com.oblarel.NewCloudApp.jiuwei37726.util.BaseTools;
import com.oblarel.NewCloudApp.jiuwei37726.util.GlideUtils;
import com.oblarel.NewCloudApp.newApp.activity.bean.ClassListBean;

import java.util.ArrayList;

/**
 * Articles of one news category: picture, title and date; a tap opens the article through the
 * usual access check.
 */
public class ClassListAdapter extends RecyclerView.Adapter<ClassListAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * May be null, which getItemCount treats as zero rows.
     */
    private final ArrayList<ClassListBean.DataBean> mList;

    public ClassListAdapter(Context context, ArrayList<ClassListBean.DataBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.views_item_class_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ClassListBean.DataBean item = mList.get(position);
        holder.title.setText(item.getTitle());
        // Stays 0 when the text is null or not a number, since Long.parseLong throws
        // NumberFormatException in both cases and the catch leaves time unchanged.
        long time = 0;
        try {
            time = Long.parseLong(item.getLastHitsTime());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // A time of 0 shows an empty date; any other parsed value is formatted by BaseTools with
        // the "MM-dd" pattern.
        holder.date.setText(time == 0 ? "" : BaseTools.getInstance().getDateFormatLong(time, "MM-dd"));
        GlideUtils.loadImageView(mContext, item.getKs_3gpic(), holder.image);
        // The listener is set on every bind, so a recycled row opens the article it shows now.
        // item is final so the listener can read it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClassListDataClass.ClassListDataInfo info = new ClassListDataClass.ClassListDataInfo();
                info.id = item.getId();
                info.title = item.getTitle();
                info.ks_3gpic = item.getKs_3gpic();
                NewsDbHelper.jumpToNewsDetail(mContext, info, item.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Looks up the three child views once per inflated row, so binds skip findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;
        final TextView date;

        ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.views_class_img);
            title = (TextView) itemView.findViewById(R.id.views_class_title);
            date = (TextView) itemView.findViewById(R.id.views_class_date);
        }
    }
}
