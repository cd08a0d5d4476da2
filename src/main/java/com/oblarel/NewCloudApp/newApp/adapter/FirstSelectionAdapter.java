package com.oblarel.NewCloudApp.newApp.adapter;

import android.content.Context;

import com.oblarel.NewCloudApp.jiuwei37726.adapter.HeadPopAdapter;

import java.util.ArrayList;

/**
 * One column of a selection popup: text rows, the selected one in the theme colour. getPos
 * returns the selected row (0 until one is chosen).
 */
public class FirstSelectionAdapter extends HeadPopAdapter<String> {

    public FirstSelectionAdapter(Context context) {
        super(context, new ArrayList<String>(), 0);
    }

    public void setList(ArrayList<String> list) {
        // Any new list starts with its first row selected.
        mIndex = 0;
        setDataList(list, 1);
    }

    /**
     * Only stores the index. Callers must call notifyDataSetChanged for the highlight to move.
     */
    public void setSelectedPosition(int position) {
        mIndex = position;
    }

    public int getPos() {
        return mIndex;
    }
}
