/*
 * Loads the red packets and coupons once, in onCreate, with an xUtils GET to user/redPacket that
 * sends the stored login token as a header. The reply is parsed with Gson into the list behind
 * DiscountAdapter. The "none available" label is shown when the reply holds no entries or the
 * request fails. Cancel and finish callbacks do nothing.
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
import com.oblarel.NewCloudApp.jiuwei37726.adapter.DiscountAdapter;
import com.oblarel.NewCloudApp.jiuwei37726.model.RedPackegModel;
import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 红包优惠券: the red packets and coupons on offer (the list NewsFragment checks for its red-packet icon).
 */
public class DiscountActivity extends BaseActivity {
    private ImageView ivCommonTitleBack;
    private TextView tvCommonTitle;
    private ListView discount_listview;
    private TextView discount_empty;
    /**
     * Shared with the adapter: the callback clears and refills it in place, then notifies the
     * adapter.
     */
    private List<RedPackegModel.DataBean> mList = new ArrayList<>();
    private DiscountAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount);
        tvCommonTitle.setText("红包优惠券");
        tvCommonTitle.setVisibility(View.VISIBLE);
        ivCommonTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAdapter = new DiscountAdapter(this, mList);
        discount_listview.setAdapter(mAdapter);
        // Only the text is set here; visibility is left to the request callbacks.
        discount_empty.setText("暂无可用红包");
        getData();
    }

    private void getData() {
        RequestParams requestParams = new RequestParams(CommonUrl.HEADURL + "user/redPacket");
        // Sends an empty token when no login is stored.
        requestParams.addHeader("token", (String) SPreferencesmyy.getData(this, "user_token", ""));
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // Clearing before parsing means a reply whose data is null shows as empty.
                mList.clear();
                RedPackegModel redPackegModel = new Gson().fromJson(s, RedPackegModel.class);
                // Guards against both an unparsable body and a missing data field.
                if (redPackegModel != null && redPackegModel.getData() != null) {
                    mList.addAll(redPackegModel.getData());
                }
                mAdapter.notifyDataSetChanged();
                // The label appears only when no entries were added.
                discount_empty.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On failure any existing entries stay in the list, but the label is still made
                // visible.
                discount_empty.setVisibility(View.VISIBLE);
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
