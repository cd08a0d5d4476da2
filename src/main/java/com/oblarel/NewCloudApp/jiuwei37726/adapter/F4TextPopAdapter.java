/*
 * Binds the user's membership groups to single-line popup rows, each showing the group name.
 */
package com.oblarel.NewCloudApp.jiuwei37726.adapter;

import android.content.Context;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.model.F4TextModel;

import java.util.List;

/**
 * The user's membership groups, by group name, for the "my" tab popup.
 */
public class F4TextPopAdapter extends QuickAdapter<F4TextModel.DataBean.GroupBean> {

    public F4TextPopAdapter(Context context, List<F4TextModel.DataBean.GroupBean> list) {
        // Uses the same row layout as the other text popups, with its one text view
        // views_pop_text.
        super(context, R.layout.views_item_pop_text, list);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, F4TextModel.DataBean.GroupBean item, int position) {
        helper.setText(R.id.views_pop_text, item.getGroupName());
    }
}
