/*
 * Loads the user's bill records once, in onCreate, with an xUtils GET to user/bill that sends the
 * stored token as a header. The reply is parsed with Gson into the list behind BillAdapter. The
 * empty label is shown when the reply has no records or the request fails.
 */
package com.oblarel.NewCloudApp.jiuwei37726.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.adapter.BillAdapter;
import com.oblarel.NewCloudApp.jiuwei37726.model.BillModel;
import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 我的账单: the user's income and payment records.
 */
public class BillActivity extends BaseActivity {
    private ImageView ivCommonTitleBack;
    private TextView tvCommonTitle;
    private ListView bill_listview;
    private TextView bill_empty;
    /**
     * The adapter holds this same list, so the callback refills it in place and then notifies the
     * adapter.
     */
    private List<BillModel.DataBean> mList = new ArrayList<>();
    private BillAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill);
        tvCommonTitle.setText("我的账单");
        tvCommonTitle.setVisibility(View.VISIBLE);
        ivCommonTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAdapter = new BillAdapter(this, mList);
        bill_listview.setAdapter(mAdapter);
        // Only the text is set here; the callbacks decide whether the label is visible.
        bill_empty.setText("暂无账单");
        getData();
    }

    private void getData() {
        RequestParams requestParams = new RequestParams(CommonUrl.HEADURL + "user/bill");
        // Uses an empty token when no login is stored.
        requestParams.addHeader("token", (String) SPreferencesmyy.getData(this, "user_token", ""));
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // Clearing first means a reply without data leaves the list empty.
                mList.clear();
                BillModel billModel = new Gson().fromJson(s, BillModel.class);
                if (billModel != null && billModel.getData() != null) {
                    mList.addAll(billModel.getData());
                }
                mAdapter.notifyDataSetChanged();
                // The empty label is shown only when the parsed reply has no records.
                bill_empty.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On failure the list is left as it was, which is empty on this single load, and
                // the empty label is shown.
                bill_empty.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
