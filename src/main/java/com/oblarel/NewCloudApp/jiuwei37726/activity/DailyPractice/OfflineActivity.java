/*
 * Shows the offline question bank held by DBManager in a list and lets the user delete one saved
 * entry. onResume reloads every row from mManager.queryAll() into mdata, and both adapters share
 * that list. Switching between the normal OfflinetAdapter and the selectable OfflineCncleAdapter
 * therefore only changes which adapter the ListView uses. The delete button finds the checked
 * position in OfflineCncleAdapter's static selection map, removes that row from the database and
 * from mdata, then returns to the normal list. Three other buttons start practice screens and pass
 * on the "id" extra this activity was started with.
 */
package com.oblarel.NewCloudApp.jiuwei37726.activity.DailyPractice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.adapter.OfflineCncleAdapter;
import com.oblarel.NewCloudApp.jiuwei37726.adapter.OfflinetAdapter;
import com.oblarel.NewCloudApp.jiuwei37726.hepler.DBManager;
import com.oblarel.NewCloudApp.jiuwei37726.model.DbUtilsModel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OfflineActivity extends BaseActivity {

    private int index = 0;
    private ImageView mLeft;
    private TextView mTitle;
    private TextView mRightText;
    private ImageView mRight;
    /**
     * Fixed values handed unchanged to both adapters' constructors; nothing in this activity
     * changes them afterwards.
     */
    private int type = 4;
    private int vip = 0;
    private int modelType = 0;
    private ListView mListView;
    private OfflinetAdapter adapter;
    private DBManager mManager;
    /**
     * One list instance shared by both adapters; getData clears and refills it in place instead of
     * replacing it, so both adapters keep seeing the same data.
     */
    private List<DbUtilsModel> mdata = new ArrayList<>();
    private TextView mDelete;
    private OfflineCncleAdapter offlineCncleAdapter;
    /**
     * Panel holding the delete button, visible only while the selectable list is showing.
     */
    private View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline);
        mLeft = (ImageView) findViewById(R.id.ivCommonTitleBack);
        mTitle = (TextView) findViewById(R.id.tvCommonTitle);
        mRightText = (TextView) findViewById(R.id.tvCommonRight);
        mRight = (ImageView) findViewById(R.id.ivCommonRight);
        mDelete = (TextView) findViewById(R.id.delete);
        mTitle.setText("离线题库");
        mTitle.setVisibility(View.VISIBLE);
        mRight.setImageResource(R.drawable.icon_delete);
        mRight.setVisibility(View.VISIBLE);
        mLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mManager = new DBManager(this);
        view = findViewById(R.id.pp);
        // Toggles edit mode: the trash icon shows the cancel text, reveals the delete panel and
        // swaps in the checkbox adapter, and the cancel text undoes each of those steps. mListView
        // is assigned further down in onCreate, before any click can arrive.
        View.OnClickListener listener1 = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.ivCommonRight:
                        mRightText.setText("取消");
                        mRightText.setVisibility(View.VISIBLE);
                        mRight.setVisibility(View.GONE);
                        view.setVisibility(View.VISIBLE);
                        mListView.setAdapter(offlineCncleAdapter);
                        break;
                    case R.id.tvCommonRight:
                        mRight.setVisibility(View.VISIBLE);
                        mRightText.setVisibility(View.GONE);
                        view.setVisibility(View.GONE);
                        mListView.setAdapter(adapter);

                        break;
                }
            }
        };
        mRight.setOnClickListener(listener1);
        mRightText.setOnClickListener(listener1);

        mListView = (ListView) findViewById(R.id.offline_listview);
        // Both adapters are built on the still-empty mdata; onResume's getData fills it and
        // notifies them.
        adapter = new OfflinetAdapter(this, mdata, type, vip, modelType);
        offlineCncleAdapter = new OfflineCncleAdapter(this, mdata, type, vip, modelType);
        mListView.setEmptyView(findViewById(R.id.no_data_view));
        mListView.setAdapter(adapter);
        // A row tap only checks its box and never unchecks it; the cast expects the row layout to
        // contain item_real_subject_check.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CheckBox cb = (CheckBox) view.findViewById(R.id.item_real_subject_check);

                cb.setChecked(true);

            }
        });

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read from the launching intent on each click; getStringExtra gives null when the
                // caller set no "id", and that value is forwarded as is.
                final String id = getIntent().getStringExtra("id");
                switch (v.getId()) {
                    case R.id.offline_realsubject:
                        Intent intent = new Intent(OfflineActivity.this, RealSubjectActivity.class);
                        intent.putExtra("id", id);
                        // The type extra, 1 here and 2 below, is all that tells the two
                        // RealSubjectActivity launches apart.
                        intent.putExtra("type", 1);
                        startActivity(intent);
                        break;
                    case R.id.offline_simulation:
                        Intent simulation = new Intent(OfflineActivity.this, SimulationActivity.class);
                        simulation.putExtra("id", id);
                        startActivity(simulation);
                        break;
                    case R.id.offline_yati:
                        Intent yati = new Intent(OfflineActivity.this, RealSubjectActivity.class);
                        yati.putExtra("id", id);
                        yati.putExtra("type", 2);
                        startActivity(yati);
                        break;
                    case R.id.delete:
                        try {
                            // Finds a position whose flag is true in the adapter's static
                            // selection map; -1 means nothing is checked, and the click then does
                            // nothing.
                            int key = getKey(OfflineCncleAdapter.getIsSelected(), true);
                            if (key < 0) {
                                break;
                            }
                            // The database row goes first, looked up by position in a fresh
                            // queryAll result, so mdata must still be in that query's order for
                            // the right row to be removed; if delete throws, mdata and the
                            // selection map stay as they were.
                            delete(key);
                            mdata.remove(key);
                            // Clears the flag for the removed position so the next getKey call
                            // does not pick it again.
                            OfflineCncleAdapter.getIsSelected().put(key, false);
                            mRight.setVisibility(View.VISIBLE);
                            mRightText.setVisibility(View.GONE);
                            mListView.setAdapter(adapter);
                            view.setVisibility(View.GONE);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        };
        findViewById(R.id.offline_realsubject).setOnClickListener(listener);
        findViewById(R.id.offline_simulation).setOnClickListener(listener);
        findViewById(R.id.offline_yati).setOnClickListener(listener);
        mDelete.setOnClickListener(listener);
    }

    /**
     * Returns the key of the last entry, in the map's iteration order, whose value equals value,
     * or -1 if none does; with several boxes checked, only that one key comes back.
     */
    private int getKey(Map<Integer, Boolean> map, boolean value) {
        int key = -1;
        for (Map.Entry<Integer, Boolean> entry : map.entrySet()) {
            if (value == entry.getValue()) {
                key = entry.getKey();
            }
        }
        return key;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to this screen, so entries saved or deleted elsewhere appear.
        getData();
    }

    /**
     * Turns a list position into a database id by querying all rows again; a position past the end
     * of that result throws IndexOutOfBoundsException.
     */
    public void delete(int position) throws SQLException {
        List<DbUtilsModel> Alist = mManager.queryAll();

        mManager.deleteGuanyu(Alist.get(position).getId());
    }

    private void getData() {
        mdata.clear();
        List<DbUtilsModel> gbk = null;
        try {
            gbk = mManager.queryAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();

        // If the query threw, gbk stays null and the list is left empty.
        if (gbk != null) {
            for (int i = 0; i < gbk.size(); i++) {
                String ddd = gbk.get(i).getText();
                mdata.add(gbk.get(i));
            }
        }
        // With no entries the edit toggle is disabled, so the selectable list can't be opened on
        // an empty list.
        if (mdata.size() == 0) {
            mRight.setEnabled(false);
            mRightText.setEnabled(false);
        } else {
            mRight.setEnabled(true);
            mRightText.setEnabled(true);
        }
        // Both adapters are notified because both read the same mdata.
        offlineCncleAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
    }

}
