package com.oblarel.NewCloudApp.jiuwei37726.adapter;

import android.content.Context;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.model.F3HeadModel;

import java.util.List;

/**
 * The question-bank tab's subject popup list: the same rows as F3PopAdapter.
 */
public class Fragment3Adapter extends F3PopAdapter {

    /**
     * Adds nothing to F3PopAdapter. The arguments are passed through unchanged and in the same
     * order.
     */
    public Fragment3Adapter(Context context, List<F3HeadModel.DataBean> module, List<String> list, TextView tv) {
        super(context, module, list, tv);
    }
}
