package com.oblarel.NewCloudApp.jiuwei37726.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.model.PracticeModeModel;

import java.util.List;

/**
 * Collected questions, one row each, numbered and showing the question text (HTML).
 */
public class CollectAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<PracticeModeModel.DataBean> mList;

    public CollectAdapter(Context context, List<PracticeModeModel.DataBean> list) {
        this.mContext = context;
        this.mList = list;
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.views_item_collect, parent, false);
        }
        PracticeModeModel.DataBean item = mList.get(position);
        String text = TextUtils.isEmpty(item.getTmnr()) ? item.getTitle() : item.getTmnr();
        ((TextView) convertView.findViewById(R.id.views_collect_text))
                .setText((position + 1) + ". " + Html.fromHtml(text == null ? "" : text));
        return convertView;
    }
}
