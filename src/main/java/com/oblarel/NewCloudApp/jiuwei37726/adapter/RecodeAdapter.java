/*
 * Binds each lecture-note record to one row of the record layout, using QuickAdapter's
 * helper-based row binding.
 */
package com.oblarel.NewCloudApp.jiuwei37726.adapter;

import android.content.Context;
import android.view.View;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.model.RecordModel;

import java.util.List;

/**
 * The user's lecture notes: course title, note text and date.
 */
public class RecodeAdapter extends QuickAdapter<RecordModel.DataBean> {

    public RecodeAdapter(Context context, List<RecordModel.DataBean> list) {
        // Hands the caller's own list to the base class, so later changes to that list show once
        // notifyDataSetChanged runs.
        super(context, R.layout.views_item_record, list);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, RecordModel.DataBean item, int position) {
        // A null title hides the title view with GONE so the row collapses; any non-null title,
        // even an empty one, stays visible.
        helper.setText(R.id.views_record_title, item.getTitle())
                .setVisible(R.id.views_record_title, item.getTitle() == null ? View.GONE : View.VISIBLE)
                .setText(R.id.views_record_content, item.getContent())
                .setText(R.id.views_record_date, item.getAdddate());
    }
}
