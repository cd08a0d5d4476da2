package com.oblarel.NewCloudApp.jiuwei37726.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;

import java.util.List;

/**
 * Text rows for a filter popup; the row at index is drawn in the theme colour. Subclasses for
 * other item types say which text a row shows.
 */
public class HeadPopAdapter<T> extends QuickAdapter<T> {
    protected int mIndex;

    public HeadPopAdapter(Context context, List<T> list, int index) {
        super(context, R.layout.views_item_pop_text, list);
        this.mIndex = index;
    }

    /**
     * This default cast means T must be String unless a subclass overrides it. Otherwise binding
     * throws ClassCastException.
     */
    protected String getText(T item) {
        return (String) item;
    }

    protected int getTextColor(int position) {
        // Returns a colour resource id, which is resolved to a colour in convert.
        return position == mIndex ? R.color.app_theme_color : R.color.default_text;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, T item, int position) {
        TextView text = helper.setText(R.id.views_pop_text, getText(item)).getView(R.id.views_pop_text);
        // The colour is set on every bind because rows are recycled.
        text.setTextColor(ContextCompat.getColor(mContext, getTextColor(position)));
    }
}
