/*
 * Lists the user's written analyses, showing content and date, in a two-line SimpleAdapter. The
 * data is refetched from the server every time the screen resumes. Each response replaces the rows
 * of the same list the adapter holds, and the empty label is shown or hidden from the resulting
 * row count.
 */
package com.oblarel.NewCloudApp.jiuwei37726.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.model.NotesModel;
import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 我的解析: the analyses the user has written on questions (NotesActivity posts them).
 */
public class MyNotesActivity extends BaseActivity {
    private ImageView ivCommonTitleBack;
    private TextView tvCommonTitle;
    private ListView my_notes_listview;
    private TextView my_notes_empty;
    /**
     * The adapter keeps this exact list, so it is cleared and refilled in place. Assigning a new
     * list would leave the adapter showing the old one.
     */
    private List<Map<String, String>> mList = new ArrayList<>();
    private SimpleAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_notes);
        tvCommonTitle.setText("我的解析");
        tvCommonTitle.setVisibility(View.VISIBLE);
        ivCommonTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The "content" key goes to the first text line and "adddate" to the second. A row map
        // lacking a key shows that line blank.
        mAdapter = new SimpleAdapter(this, mList, android.R.layout.simple_list_item_2,
                new String[]{"content", "adddate"}, new int[]{android.R.id.text1, android.R.id.text2});
        my_notes_listview.setAdapter(mAdapter);
        // Only the text is set here; whether the label shows is decided once a response arrives.
        my_notes_empty.setText("还没有写过解析");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than onCreate refreshes the list each time the user returns,
        // for example after writing a note elsewhere.
        getData();
    }

    private void getData() {
        RequestParams params = new RequestParams(CommonUrl.HEADURL + "paper/stJiexi/myList");
        // The token is read from preferences with an empty default, so a logged-out user still
        // sends the header, with an empty value.
        params.addHeader("token", (String) SPreferencesmyy.getData(this, "user_token", ""));
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // Clearing first keeps repeated resumes from appending duplicate rows.
                mList.clear();
                NotesModel notesModel = new Gson().fromJson(s, NotesModel.class);
                // A null model or null data leaves the list empty, so the empty label shows
                // instead of a crash.
                if (notesModel != null && notesModel.getData() != null) {
                    for (NotesModel.DataBean bean : notesModel.getData()) {
                        Map<String, String> row = new HashMap<>();
                        row.put("content", bean.getContent());
                        row.put("adddate", bean.getAdddate());
                        mList.add(row);
                    }
                }
                mAdapter.notifyDataSetChanged();
                // For example, 3 parsed notes hide the label and 0 notes show it.
                my_notes_empty.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Rows from an earlier successful load are not cleared, so the label can appear
                // over an old list.
                my_notes_empty.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
