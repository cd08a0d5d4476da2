package com.oblarel.NewCloudApp.jiuwei37726.adapter;

import android.content.Context;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.model.FolderScendModel;

import java.util.List;

/**
 * One column of the two-column folder picker: each row shows the folder name (the text before
 * the first "|"). In column 1 the chosen row stands out in white on grey; in column 2 its text
 * takes the theme colour.
 */
public class LeftHeadPopAdapter extends HeadPopAdapter<FolderScendModel.DataBean> {
    /**
     * Opaque light grey for the rows of column 1 that are not chosen.
     */
    private static final int COLUMN_BACKGROUND = 0xFFF2F2F2;
    private final int mLevel;

    public LeftHeadPopAdapter(Context context, List<FolderScendModel.DataBean> list, int level, int index) {
        super(context, list, index);
        this.mLevel = level;
    }

    /**
     * Only stores the index. The caller must refresh the list to move the highlight.
     */
    public void setIndex(int index) {
        this.mIndex = index;
    }

    @Override
    protected String getText(FolderScendModel.DataBean item) {
        String name = item.getTname();
        // "A|B" shows "A". A null name shows as empty.
        return name == null ? "" : name.split("\\|")[0];
    }

    @Override
    protected int getTextColor(int position) {
        // Column 1 text never takes the theme colour; its chosen row is marked by background
        // instead.
        return mLevel == 1 ? R.color.default_text : super.getTextColor(position);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, FolderScendModel.DataBean item, int position) {
        super.convert(helper, item, position);
        // Set on every bind because rows are recycled. The chosen row in column 1, and every row
        // in other columns, is white.
        helper.getConvertView().setBackgroundColor(mLevel == 1 && position != mIndex ? COLUMN_BACKGROUND : 0xFFFFFFFF);
    }
}
