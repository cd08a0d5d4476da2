/*
 * Shows online course entries with a title, a play count, an optional lesson total and an image
 * loaded by URL. Each bind looks up its views by id, with no holder, and every view is set again,
 * so recycled rows carry nothing over from their previous item.
 */
package com.oblarel.NewCloudApp.jiuwei37726.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.model.OnlineModel;
import com.oblarel.NewCloudApp.jiuwei37726.util.ImageLoadUtils;

import java.util.List;

public class OnlineAdapter extends BaseAdapter {
    private Context mContext;
    private List<OnlineModel.DataBean> mList;

    /**
     * The list is kept as passed in and must not be null, since getCount reads its size directly.
     */
    public OnlineAdapter(Context mContext, List<OnlineModel.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating with a null parent means the row's root layout params come from the list, not
        // the XML.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_online_layout, null);
        }
        TextView title = (TextView) convertView.findViewById(R.id.item_online_title);
        TextView hit = (TextView) convertView.findViewById(R.id.item_online_time);
        ImageView img = (ImageView) convertView.findViewById(R.id.item_online_img);
        TextView total = (TextView) convertView.findViewById(R.id.item_online_total);

        title.setText(mList.get(position).getTitle());
        // The hit count is followed by "播放量".
        hit.setText(mList.get(position).getHits() + "播放量");
        //存在此字段则显示
        if (mList.get(position).getTotal() != null) {
            // For example, a total of 12 shows as "共12节".
            total.setText("共" + mList.get(position).getTotal() + "节");
            total.setVisibility(View.VISIBLE);
        } else {
            // Hide the field when the item has no total; the branch above shows it again.
            total.setVisibility(View.GONE);
        }
        // ImageLoadUtils loads the photo URL into the row's ImageView.
        ImageLoadUtils.loadImgUrl(mList.get(position).getPhotoUrl(), img);

        return convertView;
    }
}
