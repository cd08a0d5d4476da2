/*
 * Lists the user's messages by title and time and opens the tapped one in a detail screen. The
 * list is fetched once in onCreate. The JSON "data" array is parsed by hand into row maps that
 * also keep each message's content for the tap handler. After every successful response the empty
 * label is shown or hidden from the row count.
 */
package com.oblarel.NewCloudApp.jiuwei37726.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 消息中心: the user's messages; a tap opens NewsScendActivity with the message's HTML content.
 */
public class NewsActivity extends BaseActivity {
    private ImageView ivCommonTitleBack;
    private TextView tvCommonTitle;
    private ListView news_list_listview;
    private TextView news_list_empty;
    /**
     * Each row also holds "content", which is never displayed but is read back by position when a
     * row is tapped.
     */
    private List<Map<String, String>> mList = new ArrayList<>();
    private SimpleAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_list);
        tvCommonTitle.setText("消息中心");
        tvCommonTitle.setVisibility(View.VISIBLE);
        ivCommonTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAdapter = new SimpleAdapter(this, mList, android.R.layout.simple_list_item_2,
                new String[]{"title", "addtime"}, new int[]{android.R.id.text1, android.R.id.text2});
        news_list_listview.setAdapter(mAdapter);
        news_list_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, NewsScendActivity.class);
                // The position indexes mList directly, which matches because the adapter shows
                // mList in order with no header rows.
                intent.putExtra("content", mList.get(position).get("content"));
                startActivity(intent);
            }
        });
        news_list_empty.setText("暂无消息");
        // Fetched only here, so the list does not refresh when the user comes back from a message.
        getData();
    }

    private void getData() {
        RequestParams params = new RequestParams(CommonUrl.HEADURL + "user/message/list");
        params.addHeader("token", (String) SPreferencesmyy.getData(this, "user_token", ""));
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The list is cleared before parsing, so a malformed response leaves whatever rows
                // were parsed before the failure.
                mList.clear();
                try {
                    // optJSONArray returns null when "data" is missing or is not an array, and the
                    // loop condition then runs zero times.
                    JSONArray data = new JSONObject(s).optJSONArray("data");
                    for (int i = 0; data != null && i < data.length(); i++) {
                        // getJSONObject throws when an element is not an object; the catch below
                        // stops parsing there, and earlier rows stay.
                        JSONObject item = data.getJSONObject(i);
                        Map<String, String> row = new HashMap<>();
                        // optString yields "" for a missing field, so rows never hold null.
                        row.put("title", item.optString("title"));
                        row.put("content", item.optString("content"));
                        row.put("addtime", item.optString("addtime"));
                        mList.add(row);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This runs even after a parse exception, so the screen always reflects the
                // current list.
                mAdapter.notifyDataSetChanged();
                news_list_empty.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // A network error shows the label but keeps any rows from before.
                news_list_empty.setVisibility(View.VISIBLE);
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
