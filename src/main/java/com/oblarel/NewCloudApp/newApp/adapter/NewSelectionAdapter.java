package com.oblarel.NewCloudApp.newApp.adapter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.model.FolderScendModel;

import java.util.ArrayList;

/**
 * One column (level 0, 1 or 2) of the three-level folder picker, by class name. The selected row
 * is white on the grey first column, and in the theme colour in the other columns.
 */
public class NewSelectionAdapter extends BaseAdapter {
    private static final int FIRST_COLUMN_BACKGROUND = 0xFFF2F2F2;
    private final Activity mContext;
    private final ArrayList<FolderScendModel.DataBean> mList;
    private final int mLevel;
    private int mSelected = -1;

    public NewSelectionAdapter(Activity context, ArrayList<FolderScendModel.DataBean> list, int level) {
        this.mContext = context;
        this.mList = list;
        this.mLevel = level;
    }

    public void setSelectedPosition(int position) {
        mSelected = position;
        notifyDataSetChanged();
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
        text.setText(mList.get(position).getClassName());
        boolean selected = position == mSelected;
        if (mLevel == 0) {
            convertView.setBackgroundColor(selected ? 0xFFFFFFFF : FIRST_COLUMN_BACKGROUND);
            text.setTextColor(ContextCompat.getColor(mContext, R.color.default_text));
        } else {
            convertView.setBackgroundColor(0xFFFFFFFF);
            text.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.app_theme_color : R.color.default_text));
        }
        return convertView;
    }
}
