/*
 * Binds one folder's e-books to grid cells, each showing only the book title.
 */
package com.oblarel.NewCloudApp.jiuwei37726.adapter;

import android.content.Context;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.newApp.activity.bean.DianZiShuBean;

import java.util.ArrayList;

/**
 * The e-book grid of one folder, one cell per book title.
 */
public class DianZiShuAdapter extends QuickAdapter<DianZiShuBean.DataBean> {

    public DianZiShuAdapter(ArrayList<DianZiShuBean.DataBean> list, Context context) {
        // The parameters come in the order list then context, which is the reverse of the
        // superclass constructor's.
        super(context, R.layout.views_item_book, list);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, DianZiShuBean.DataBean item, int position) {
        helper.setText(R.id.views_book_title, item.getTitle());
    }
}
