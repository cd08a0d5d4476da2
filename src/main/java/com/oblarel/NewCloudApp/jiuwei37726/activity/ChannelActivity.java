/*
 * Edits which channel titles are shown and in what order. The titles come from the local ORMLite
 * table, split into shown and hidden by the isSelector value. A tap on a shown title moves it to
 * the end of the hidden list, a tap on a hidden title moves it to the end of the shown list, and a
 * long press on a shown title moves it up one place. Back, the back icon and the done button all
 * return both lists with RESULT_OK. The table itself is not written here.
 */
package com.oblarel.NewCloudApp.jiuwei37726.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.j256.ormlite.dao.Dao;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.dataclass.AllClassDataClass;
import com.oblarel.NewCloudApp.jiuwei37726.util.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道管理: edits which news channels show and in what order. The result goes back to F1_firstf
 * (request 1000) as "iteminformation" (shown titles, in order) and "iteminformationother" (hidden titles).
 */
public class ChannelActivity extends BaseActivity implements View.OnClickListener {
    private ImageView ivCommonTitleBack;
    private TextView tvCommonTitle;
    private TextView tvCommonRight;
    private ListView lvChannelMine;
    private ListView lvChannelOther;
    /**
     * These lists back the adapters directly, so each move changes a list and then calls refresh.
     */
    private ArrayList<String> mMine = new ArrayList<>();
    private ArrayList<String> mOther = new ArrayList<>();
    private ArrayAdapter<String> mMineAdapter;
    private ArrayAdapter<String> mOtherAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel);
        tvCommonTitle.setVisibility(View.VISIBLE);
        tvCommonTitle.setText("频道管理");
        tvCommonRight.setVisibility(View.VISIBLE);
        tvCommonRight.setText("完成");
        ivCommonTitleBack.setOnClickListener(this);
        tvCommonRight.setOnClickListener(this);
        // isSelector 1 fills the shown list and 0 fills the hidden one.
        mMine.addAll(getTitles(1));
        mOther.addAll(getTitles(0));
        mMineAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mMine);
        mOtherAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mOther);
        lvChannelMine.setAdapter(mMineAdapter);
        lvChannelOther.setAdapter(mOtherAdapter);
        lvChannelMine.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // At least one channel stays shown.
                if (mMine.size() > 1) {
                    mOther.add(mMine.remove(position));
                    refresh();
                } else {
                    showToast("至少保留一个频道");
                }
            }
        });
        lvChannelMine.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    // Swaps the item with the one above it. With [A, B, C] and position 2, C is
                    // removed and inserted at 1, giving [A, C, B]. The top item cannot move up.
                    mMine.add(position - 1, mMine.remove(position));
                    refresh();
                }
                // Returning true consumes the long press, so a tap is not also handled and the
                // item is not moved to the hidden list.
                return true;
            }
        });
        lvChannelOther.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mMine.add(mOther.remove(position));
                refresh();
            }
        });
    }

    /**
     * Channel titles with the given isSelector value, in sortid order.
     */
    private List<String> getTitles(int isSelector) {
        List<String> titles = new ArrayList<>();
        try {
            Dao<AllClassDataClass.AllClassDataInfo, Integer> dao = DatabaseHelper.getHelper(this)
                    .getDao(AllClassDataClass.AllClassDataInfo.class);
            List<AllClassDataClass.AllClassDataInfo> rows = dao.queryBuilder()
                    .orderBy("sortid", true).where().eq("isSelector", isSelector).query();
            for (AllClassDataClass.AllClassDataInfo row : rows) {
                // Null titles are skipped. For a duplicate title only the first occurrence, the
                // one with the lowest sortid, is kept.
                if (row.apptitle != null && !titles.contains(row.apptitle)) {
                    titles.add(row.apptitle);
                }
            }
        } catch (Exception e) {
            // On a database error the titles read so far, possibly none, are returned.
            e.printStackTrace();
        }
        return titles;
    }

    private void refresh() {
        // Every move changes both lists, except a reorder, so both adapters are told.
        mMineAdapter.notifyDataSetChanged();
        mOtherAdapter.notifyDataSetChanged();
    }

    private void finishWithResult() {
        Intent intent = new Intent();
        // The two lists go back as they stand: shown titles in display order, hidden titles in the
        // order they were added.
        intent.putStringArrayListExtra("iteminformation", mMine);
        intent.putStringArrayListExtra("iteminformationother", mOther);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Leaving with back returns the edits in the same way as the done button.
        finishWithResult();
    }

    @Override
    public void onClick(View v) {
        // Handles both the back icon and the done button, which act the same.
        finishWithResult();
    }
}
