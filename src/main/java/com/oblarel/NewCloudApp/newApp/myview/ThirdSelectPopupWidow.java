/*
 * Shows a popup for picking a path through three nested string lists supplied by the caller, where
 * secondList.get(i) holds the children of first item i and thirdList.get(i).get(j) holds the
 * children of second item j. Columns whose list is null or empty are hidden and get no adapter. A
 * click fills the next column, or, when the next level has no data, reports the positions through
 * SelectCategory with 0 for the missing levels and dismisses. Earlier choices are recalled through
 * each adapter's getPos.
 */
package com.oblarel.NewCloudApp.newApp.myview;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.newApp.adapter.FirstSelectionAdapter;

import java.util.ArrayList;

/**
 * PopupWindow辅助类
 */
public class ThirdSelectPopupWidow extends PopupWindow {

    private Activity mContext;
    private ListView mFirstLv, mSecondLv, mThirdLv;
    private ArrayList<String> mFirstList = new ArrayList<>();
    private ArrayList<ArrayList<String>> mSecondList = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> mThirdList = new ArrayList<>();

    private FirstSelectionAdapter mFirstAdapter, mSecondAdapter, mThirdAdapter;
    private SelectCategory selectCategory;

    public interface SelectCategory {
        void selectCategory(int firstPos, int secondPos, int thirdPos);
    }

    /**
     * Keeps the caller's lists by reference and sizes the popup to full width and 70% height with
     * integer math, e.g. 1920 * 7 / 10 = 1344.
     */
    public ThirdSelectPopupWidow(ArrayList<String> firstList, ArrayList<ArrayList<String>> secondList, ArrayList<ArrayList<ArrayList<String>>> thirdList,
                                 Activity context, SelectCategory selectCategory) {
        mFirstList = firstList;
        mSecondList = secondList;
        mThirdList = thirdList;
        mContext = context;
        this.selectCategory = selectCategory;
        //设置弹窗的布局界面
        View contentView = LayoutInflater.from(context).inflate(R.layout.third_selection, null);

        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        setContentView(contentView);
        setWidth(dm.widthPixels);
        setHeight(dm.heightPixels * 7 / 10);
        //	设置PopupWindow的背景
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.pop_bg));
        //设置PopupWindow可触摸、可获取焦点，点击外部可关闭
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        // Only the root adapter is filled here. The middle and third adapters start without data
        // and are filled by the click listeners.
        if (firstList != null && firstList.size() > 0) {
            mFirstLv = (ListView) contentView.findViewById(R.id.first_listview);
            mFirstAdapter = new FirstSelectionAdapter(mContext);
            mFirstLv.setAdapter(mFirstAdapter);
            mFirstAdapter.setList(firstList);
            mFirstLv.setOnItemClickListener(mFirseListener);
        } else {
            mFirstLv = (ListView) contentView.findViewById(R.id.first_listview);
            mFirstLv.setVisibility(View.GONE);
        }

        if (secondList != null && secondList.size() > 0) {
            mSecondLv = (ListView) contentView.findViewById(R.id.second_listview);
            mSecondAdapter = new FirstSelectionAdapter(mContext);
            mSecondLv.setAdapter(mSecondAdapter);
            mSecondLv.setOnItemClickListener(mSecondListener);
        } else {
            mSecondLv = (ListView) contentView.findViewById(R.id.second_listview);
            mSecondLv.setVisibility(View.GONE);
        }

        if (thirdList != null && thirdList.size() > 0) {
            mThirdLv = (ListView) contentView.findViewById(R.id.third_listview);
            mThirdAdapter = new FirstSelectionAdapter(mContext);
            mThirdLv.setAdapter(mThirdAdapter);

            mThirdLv.setOnItemClickListener(mThirdListener);
        } else {
            mThirdLv = (ListView) contentView.findViewById(R.id.third_listview);
            mThirdLv.setVisibility(View.GONE);
        }
    }

    private AdapterView.OnItemClickListener mFirseListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            mFirstAdapter.setSelectedPosition(position);
            mFirstAdapter.notifyDataSetChanged();
            // Shows the children of the clicked root row and empties the third column, so
            // third-level rows from an earlier choice do not stay visible. Without a second level,
            // this click is final and reports (position, 0, 0).
            if (mSecondList != null && mSecondList.size() > 0) {
                mSecondAdapter.setList(mSecondList.get(position));
                if (mThirdAdapter != null) {
                    mThirdAdapter.setList(new ArrayList<String>());
                }
            } else {
                selectCategory.selectCategory(position, 0, 0);
                dismiss();
            }
        }
    };

    private AdapterView.OnItemClickListener mSecondListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            mSecondAdapter.setSelectedPosition(position);
            mSecondAdapter.notifyDataSetChanged();
            // Picks third-level entries using the root adapter's remembered position plus this
            // row. This relies on thirdList having the same nesting as secondList.
            if (mThirdList != null && mThirdList.size() > 0) {
                mThirdAdapter.setList(mThirdList.get(mFirstAdapter.getPos()).get(position));
            } else {
                // With no third level, the path ends here and the third index is reported as 0.
                selectCategory.selectCategory(mFirstAdapter.getPos(), position, 0);
                dismiss();
            }
        }
    };

    private AdapterView.OnItemClickListener mThirdListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            mThirdAdapter.setSelectedPosition(position);
            mThirdAdapter.notifyDataSetChanged();
            // Reports all three positions when a callback was given, and closes the popup in
            // either case.
            if (selectCategory != null) {
                selectCategory.selectCategory(mFirstAdapter.getPos(), mSecondAdapter.getPos(), position);
            }
            dismiss();
        }
    };
}
