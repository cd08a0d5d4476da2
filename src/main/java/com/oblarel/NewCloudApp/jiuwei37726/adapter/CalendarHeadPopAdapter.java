package com.oblarel.NewCloudApp.jiuwei37726.adapter;

import android.content.Context;

import com.oblarel.NewCloudApp.jiuwei37726.model.CourseFragmentTopBean;

import java.util.List;

/**
 * Category rows for the exam-calendar popup, by app class name; the row at index is drawn in the
 * theme colour.
 */
public class CalendarHeadPopAdapter extends HeadPopAdapter<CourseFragmentTopBean.DataBean> {

    public CalendarHeadPopAdapter(Context context, List<CourseFragmentTopBean.DataBean> list, int index) {
        super(context, list, index);
    }

    /**
     * Only the row text differs from HeadPopAdapter. Layout and index colouring come from the
     * parent.
     */
    @Override
    protected String getText(CourseFragmentTopBean.DataBean item) {
        return item.getAppClassName();
    }
}
