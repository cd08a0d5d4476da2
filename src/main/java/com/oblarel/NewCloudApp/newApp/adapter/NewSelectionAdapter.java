package com.oblarel.NewCloudApp.newApp.adapter;

import android.app.Activity;

import com.oblarel.NewCloudApp.jiuwei37726.adapter.LeftHeadPopAdapter;
import com.oblarel.NewCloudApp.jiuwei37726.model.FolderScendModel;

import java.util.ArrayList;

/**
 * One column (level 0, 1 or 2) of the three-level folder picker, by class name. The selected row
 * is white on the grey first column, and in the theme colour in the other columns.
 */
public class NewSelectionAdapter extends LeftHeadPopAdapter {

    /**
     * The fourth argument is passed unchanged.
     */
    public NewSelectionAdapter(Activity context, ArrayList<FolderScendModel.DataBean> list, int level) {
        // LeftHeadPopAdapter counts its columns from 1
        super(context, list, level + 1, -1);
    }

    /**
     * The redraw moves the highlight at once; setIndex alone would not show until the next
     * refresh.
     */
    public void setSelectedPosition(int position) {
        setIndex(position);
        notifyDataSetChanged();
    }

    @Override
    protected String getText(FolderScendModel.DataBean item) {
        // The class name is the row text.
        return item.getClassName();
    }
}
