/*
 * Builds a popup of three equal-width list columns linked by a chain of folder requests. Each
 * column has its own FirstSelectionAdapter holding names and an entry in mData holding the
 * matching folder beans, indexed the same way. A tap loads the tapped folder's children into the
 * next column, hiding deeper columns first. A tap in the last column, or a load that returns no
 * children, ends in report, which calls the listener and dismisses. The constructor starts the
 * chain by loading the top level into column 0.
 */
package com.oblarel.NewCloudApp.newApp.myview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.model.FirstModel;
import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import com.oblarel.NewCloudApp.jiuwei37726.net.HttpRuselt;
import com.oblarel.NewCloudApp.jiuwei37726.net.MyOkHttp;
import com.oblarel.NewCloudApp.newApp.adapter.FirstSelectionAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Course category picker: up to three columns of course folders (course/folder, channel 0 for
 * the top level and 5 below). Picking a folder without sub-folders, or one in the third column,
 * reports its id and name and closes the window.
 */
public class CoursePopupWindow extends PopupWindow {
    private static final int LEVELS = 3;
    private final Context mContext;
    private final ItemListener itemListener;
    private final ListView[] mLists = new ListView[LEVELS];
    private final FirstSelectionAdapter[] mAdapters = new FirstSelectionAdapter[LEVELS];
    /**
     * One bean list per column, index for index with that column's adapter names; the click
     * handler reads the tapped folder from here.
     */
    private final List<List<FirstModel.DataBean>> mData = new ArrayList<>();

    public interface ItemListener {
        void onItemLister(String id, String name);
    }

    public CoursePopupWindow(Context context, ItemListener itemListener) {
        super(context);
        this.mContext = context;
        this.itemListener = itemListener;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < LEVELS; i++) {
            // Copied into a final local so each column's listener keeps its own column number.
            final int level = i;
            mData.add(new ArrayList<FirstModel.DataBean>());
            mLists[i] = new ListView(context);
            mAdapters[i] = new FirstSelectionAdapter(context);
            mLists[i].setAdapter(mAdapters[i]);
            // Only column 0 shows at first; deeper columns become visible once load fills them.
            mLists[i].setVisibility(i == 0 ? View.VISIBLE : View.INVISIBLE);
            mLists[i].setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mAdapters[level].setSelectedPosition(position);
                    mAdapters[level].notifyDataSetChanged();
                    FirstModel.DataBean folder = mData.get(level).get(position);
                    if (level == LEVELS - 1) {
                        report(folder);
                    } else {
                        load(level + 1, folder);
                    }
                }
            });
            // Width 0 with weight 1 splits the popup width evenly over the three columns.
            content.addView(mLists[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        setContentView(content);
        setWidth(context.getResources().getDisplayMetrics().widthPixels);
        // Example: on a screen 1920 px tall the popup is 1920 * 7 / 10 = 1344 px high, and integer
        // division drops any fraction.
        setHeight(context.getResources().getDisplayMetrics().heightPixels * 7 / 10);
        // Together with setOutsideTouchable, a background drawable lets a touch outside the popup
        // dismiss it.
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        load(0, null);
    }

    /**
     * Fills column level with the sub-folders of parent (the top level when parent is null). A
     * parent without sub-folders is reported instead.
     */
    private void load(final int level, final FirstModel.DataBean parent) {
        // Hides the target column and every deeper one before the request, so choices from a
        // previous branch are not shown while new data loads.
        for (int i = level; i < LEVELS; i++) {
            mLists[i].setVisibility(View.INVISIBLE);
        }
        HashMap<String, Object> map = new HashMap<>();
        // The top-level request sends channel 0 with id "0"; any deeper request sends channel 5
        // with the parent folder's id.
        map.put("channel", parent == null ? 0 : 5);
        map.put("id", parent == null ? "0" : parent.getId());
        MyOkHttp.getInstance().getData(mContext, CommonUrl.COURSEFOLDER, map, new HttpRuselt() {
            @Override
            public void setString(String s) {
                FirstModel model = new Gson().fromJson(s, FirstModel.class);
                // A null model or a status other than 1 stops here and leaves the target column
                // hidden.
                if (model == null || model.getStatus() != 1) {
                    return;
                }
                List<FirstModel.DataBean> data = model.getData();
                // With no children, a tapped folder becomes the final pick. At the top level
                // (parent null) nothing is reported and the popup stays open with no rows.
                if (data == null || data.isEmpty()) {
                    if (parent != null) {
                        report(parent);
                    }
                    return;
                }
                mData.set(level, data);
                ArrayList<String> names = new ArrayList<>();
                for (FirstModel.DataBean folder : data) {
                    names.add(folder.getAppClassName());
                }
                mAdapters[level].setList(names);
                // setList leaves index 0 selected; -1 replaces it, so no row in the freshly filled
                // column starts out highlighted.
                mAdapters[level].setSelectedPosition(-1);
                mLists[level].setVisibility(View.VISIBLE);
            }

            // Errors are ignored, so columns hidden at the start of load stay hidden.
            @Override
            public void seterr(Throwable throwable) {
            }
        });
    }

    /**
     * Calls the listener before dismissing, and dismisses even when no listener is set.
     */
    private void report(FirstModel.DataBean folder) {
        if (itemListener != null) {
            itemListener.onItemLister(folder.getId(), folder.getAppClassName());
        }
        dismiss();
    }
}
