package com.oblarel.NewCloudApp.jiuwei37726.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.model.FolderScendModel;

import java.util.List;

/**
 * One column of the two-column folder picker: each row shows the folder name (the text before
 * the first "|"). In column 1 the chosen row stands out in white on grey; in column 2 its text
 * takes the theme colour.
 */
public class LeftHeadPopAdapter extends BaseAdapter {
    private static final int COLUMN_BACKGROUND = 0xFFF2F2F2;
    private final Context mContext;
    private final List<FolderScendModel.DataBean> mList;
    private final int mLevel;
    private int mIndex;

    public LeftHeadPopAdapter(Context context, List<FolderScendModel.DataBean> list, int level, int index) {
        this.mContext = context;
        this.mList = list;
        this.mLevel = level;
        this.mIndex = index;
    }

    public void setIndex(int index) {
        this.mIndex = index;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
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
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.views_item_pop_text, parent, false);
        }
        TextView text = (TextView) convertView.findViewById(R.id.views_pop_text);
        String name = mList.get(position).getTname();
        text.setText(name == null ? "" : name.split("\\|")[0]);
        boolean selected = position == mIndex;
        if (mLevel == 1) {
            convertView.setBackgroundColor(selected ? 0xFFFFFFFF : COLUMN_BACKGROUND);
            text.setTextColor(ContextCompat.getColor(mContext, R.color.default_text));
        } else {
            convertView.setBackgroundColor(0xFFFFFFFF);
            text.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.app_theme_color : R.color.default_text));
        }
        return convertView;
    }
}
