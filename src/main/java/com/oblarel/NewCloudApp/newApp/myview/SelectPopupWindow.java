/*
 * Lays out two weighted list columns in a popup, each backed by a FirstSelectionAdapter. The first
 * column is filled once from the given array, and the second stays gone until a first-column pick
 * has sub-options. A first-column tap highlights the row and then either fills and shows the
 * second column or reports at once. A second-column tap reports together with the first column's
 * stored position, read through getPos.
 */
package com.oblarel.NewCloudApp.newApp.myview;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.oblarel.NewCloudApp.newApp.adapter.FirstSelectionAdapter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A drop-down list of options with an optional second column (second[i] = the sub-options of
 * option i). A pick with no sub-options, or a pick in the second column, is reported as
 * (first position, second position, 0 when there is none) and closes the window.
 */
public class SelectPopupWindow extends PopupWindow {
    /**
     * May be null or shorter than the first array; options past its end, or with a null or empty
     * entry, count as having no sub-options.
     */
    private final String[][] mSecond;
    private final SelectCategory selectCategory;
    private final FirstSelectionAdapter mFirstAdapter;
    private final FirstSelectionAdapter mSecondAdapter;
    private final ListView mSecondLv;

    public interface SelectCategory {
        void selectCategory(int parentSelectposition, int childrenSelectposition);
    }

    public SelectPopupWindow(String[] first, String[][] second, Activity context, SelectCategory selectCategory) {
        super(context);
        this.mSecond = second;
        this.selectCategory = selectCategory;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        ListView firstLv = new ListView(context);
        mFirstAdapter = new FirstSelectionAdapter(context);
        firstLv.setAdapter(mFirstAdapter);
        // A null array yields an empty first column; otherwise the strings are copied into a new
        // ArrayList.
        mFirstAdapter.setList(first == null ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(first)));
        content.addView(firstLv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mSecondLv = new ListView(context);
        mSecondAdapter = new FirstSelectionAdapter(context);
        mSecondLv.setAdapter(mSecondAdapter);
        mSecondLv.setVisibility(View.GONE);
        content.addView(mSecondLv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        setContentView(content);
        setWidth(context.getResources().getDisplayMetrics().widthPixels);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        firstLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mFirstAdapter.setSelectedPosition(position);
                mFirstAdapter.notifyDataSetChanged();
                // Example: with second = {{"a","b"}, null}, tapping option 0 shows a and b.
                // Tapping option 1 (a null entry) or option 2 (past the array) reports (1, 0) or
                // (2, 0) at once.
                String[] children = mSecond != null && position < mSecond.length ? mSecond[position] : null;
                if (children != null && children.length > 0) {
                    // setList also resets the second column's selected index to 0 before the user
                    // picks.
                    mSecondAdapter.setList(new ArrayList<>(Arrays.asList(children)));
                    mSecondLv.setVisibility(View.VISIBLE);
                } else {
                    report(position, 0);
                }
            }
        });
        mSecondLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mSecondAdapter.setSelectedPosition(position);
                mSecondAdapter.notifyDataSetChanged();
                // getPos returns the first-column row last tapped, stored by setSelectedPosition
                // in the first column's handler.
                report(mFirstAdapter.getPos(), position);
            }
        });
    }

    /**
     * Runs the callback before dismiss, so the popup is still showing while the caller handles the
     * pick.
     */
    private void report(int parent, int child) {
        if (selectCategory != null) {
            selectCategory.selectCategory(parent, child);
        }
        dismiss();
    }
}
