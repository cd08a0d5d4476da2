/*
 * Binds collected questions to rows, numbering each one from its position and stripping the
 * question's HTML to plain text.
 */
package com.oblarel.NewCloudApp.jiuwei37726.adapter;

import android.content.Context;
import android.text.Html;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.model.PracticeModeModel;

import java.util.List;

/**
 * Collected questions, one row each, numbered and showing the question text (HTML).
 */
public class CollectAdapter extends QuickAdapter<PracticeModeModel.DataBean> {

    public CollectAdapter(Context context, List<PracticeModeModel.DataBean> list) {
        super(context, R.layout.views_item_collect, list);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, PracticeModeModel.DataBean item, int position) {
        String text = item.getTitle();
        // Html.fromHtml returns styled text, but concatenating it into a String drops the styling.
        // For example, position 0 with title "<b>Q</b>" shows "1. Q", and a null title shows "1.
        // ".
        helper.setText(R.id.views_collect_text, (position + 1) + ". " + Html.fromHtml(text == null ? "" : text));
    }
}
