/*
 * Shows one row per string, and each row's second text reports that row's position to a DaliyClick
 * callback. Rows are recycled, but no holder is kept, so both child views are looked up again on
 * every bind.
 */
package com.oblarel.NewCloudApp.jiuwei37726.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.model.PracticeModeModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DaliyPracticeAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mList = new ArrayList<>();
    private DaliyClick daliyClick;
    private Map<String,List<PracticeModeModel.DataBean>> mData;

    public DaliyPracticeAdapter(Context context, List<String> list, Map<String, List<PracticeModeModel.DataBean>> mData) {
        this.mContext = context;
        this.mList = list;
        this.mData = mData;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates only when there is no recycled row to reuse.
        if (convertView == null) {
            convertView =
                    LayoutInflater.from(mContext).inflate(R.layout.item_module_list, null);

        }
        TextView textView = (TextView) convertView.findViewById(R.id.item_module_text);
        TextView toprivate = (TextView) convertView.findViewById(R.id.item_module_text2);
        // A new listener is set on each bind and replaces the one from the row's earlier position,
        // so a recycled row reports its current position. setDaliyClick must be called before any
        // tap, because click is called on the field directly.
        toprivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                daliyClick.click(position);
            }
        });
        textView.setText(mList.get(position));
        return convertView;
    }
    /**
     * Callback that receives the index of the row whose second text was tapped.
     */
    public interface DaliyClick{
        void click(int position);
    }

    public DaliyClick getDaliyClick() {
        return daliyClick;
    }

    public void setDaliyClick(DaliyClick daliyClick) {
        this.daliyClick = daliyClick;
    }
}
