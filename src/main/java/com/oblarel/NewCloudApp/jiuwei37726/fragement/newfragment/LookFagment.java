/*
 * Lists the user's records from the user/guakaoMsg endpoint in a ListView. A request is sent
 * whenever the fragment becomes visible after its view exists, either through setUserVisibleHint
 * or through onResume while it is still visible. The fetched items replace the contents of mList.
 * mList is the same list object the adapter reads, so notifyDataSetChanged is enough to redraw the
 * rows.
 */
package com.oblarel.NewCloudApp.jiuwei37726.fragement.newfragment;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseFragement;
import com.oblarel.NewCloudApp.jiuwei37726.model.LookModel;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class LookFagment extends BaseFragement {

    private View mRootView;
    private ListView mListView;
    /**
     * Last value given to setUserVisibleHint; onResume reads it to decide whether to reload.
     */
    private boolean isVisiable;
    /**
     * This list is shared by reference with LookAdapter, so it must be changed in place rather
     * than reassigned, or the adapter keeps showing the old list.
     */
    private List<LookModel.DataBean> mList = new ArrayList<>();
    private LookAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.look_fragment_layout, null);
        mListView = mRootView.findViewById(R.id.look_listview);
        mAdapter = new LookAdapter(getContext(), mList);
        mListView.setAdapter(mAdapter);
        return mRootView;
    }

    /**
     * The hint can arrive before onCreateView, when mRootView is still null, so the request then
     * waits for onResume.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisiable = isVisibleToUser;
        if (isVisiable && mRootView != null) {
            getData();
        }
    }

    /**
     * Reloads each time the screen resumes while visible; together with setUserVisibleHint, one
     * visit can send two requests.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isVisiable && mRootView != null) {
            getData();
        }
    }

    private void getData() {
        RequestParams entity = new RequestParams(CommonUrl.HEADURL + "user/guakaoMsg");
        // The token header comes from SPreferencesmyy and is an empty string when none is stored.
        entity.addHeader("token", (String) SPreferencesmyy.getData(getContext(), "user_token", ""));
        x.http().get(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                LookModel lookModel = gson.fromJson(result, LookModel.class);
                // A null parse result or missing data returns without touching the list, so the
                // previous rows stay on screen.
                if (lookModel == null || lookModel.getData() == null) {
                    return;
                }
                // Clearing before addAll makes each response replace the rows instead of appending
                // to them.
                mList.clear();
                mList.addAll(lookModel.getData());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * Adapter over the fragment's shared list; each row shows one record's name, area, method,
     * subject, phone, read state, reply and reply date.
     */
    class LookAdapter extends BaseAdapter {

        private Context mContext;

        private List<LookModel.DataBean> data;

        public LookAdapter(Context context, List<LookModel.DataBean> data) {
            mContext = context;
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the item id, so ids are not stable when the list is
            // refilled.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Row views are recycled. Every text field below is set on each call, which overwrites
            // values left from the row's previous position.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_look_fragment_layout, null);
            }

            TextView name = convertView.findViewById(R.id.look_name);
            TextView address = convertView.findViewById(R.id.look_address);
            TextView fangshi = convertView.findViewById(R.id.look_fangshi);
            TextView sub = convertView.findViewById(R.id.look_sub);
            TextView phone = convertView.findViewById(R.id.look_phone);
            TextView states = convertView.findViewById(R.id.look_states);
            TextView reply = convertView.findViewById(R.id.look_reply);
            TextView time = convertView.findViewById(R.id.look_time);

            name.setText(data.get(position).getKs_name());
            address.setText(data.get(position).getKs_area());
            fangshi.setText(data.get(position).getKs_fangshi());
            sub.setText(data.get(position).getKs_kemu());
            phone.setText(data.get(position).getKs_tel());
            // A status of 0 shows 未读, and any other value shows 已读.
            if (data.get(position).getStatus() == 0) {
                states.setText("未读");
            } else {
                states.setText("已读");
            }
            // The reply field is cleared when note is null, so recycled rows show no stale text.
            if (data.get(position).getNote() != null) {
                reply.setText(Html.fromHtml(data.get(position).getNote()));
            } else {
                reply.setText("");
            }
            time.setText(data.get(position).getReplyDate());

            return convertView;
        }
    }

}
