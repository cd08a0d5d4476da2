/*
 * Shows the signed-in user's comments in a list, loading them again each time the screen resumes.
 * getData fetches user/comment/list with the stored token, replaces the contents of mList in place
 * and notifies the adapter, which reads the same list object. When the server returns no comments,
 * a dialog tells the user and closes the screen when confirmed. Both the back icon and the right
 * title icon close the screen.
 */
package com.oblarel.NewCloudApp.jiuwei37726.activity.my;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.model.MyCommentModel;
import com.oblarel.NewCloudApp.jiuwei37726.util.FormatUtil;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialog;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialogCallback;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 我的评论
 */
public class MyCommentActivity extends BaseActivity {

    private ImageView mLeftImg;
    private TextView mTitle;
    private ImageView mRight;
    private TextView mRightText;
    /**
     * The same list instance is handed to the adapter, so it must be changed in place
     * (clear/addAll) rather than reassigned, or the adapter would keep showing the old list.
     */
    private List<MyCommentModel.DataBean> mList = new ArrayList<>();
    private MyCommentAdapter mAdapter;
    private ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_comment);
        mLeftImg = (ImageView) findViewById(R.id.ivCommonTitleBack);
        mTitle = (TextView) findViewById(R.id.tvCommonTitle);
        mRight = (ImageView) findViewById(R.id.ivCommonRight);
        mRightText = (TextView) findViewById(R.id.tvCommonRight);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText("我的评论");
        mRight.setImageResource(R.drawable.icon_custome_service_b);
        mRight.setVisibility(View.VISIBLE);
        // The right-hand icon closes the screen, just as the back icon does.
        mRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        isTimeout();
        mListView = (ListView) findViewById(R.id.my_comment_listview);
        mAdapter = new MyCommentAdapter(this, mList);
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than onCreate refreshes the list whenever the user returns
        // to this screen.
        getData();
    }

    private void getData() {
        RequestParams params = new RequestParams(CommonUrl.HEADURL + "user/comment/list");
        params.addHeader("token", (String) SPreferencesmyy.getData(this, "user_token", ""));
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Cleared first so repeated resumes replace the rows instead of adding duplicates.
                mList.clear();
                Gson gson = new Gson();
                MyCommentModel myCommentModel = gson.fromJson(result, MyCommentModel.class);
                mList.addAll(myCommentModel.getData());
                mAdapter.notifyDataSetChanged();
                // An empty result opens a dialog. Confirming it finishes the activity, while
                // cancelling leaves the empty list on screen.
                if (mList.size() == 0) {
                    new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                        @Override
                        public void onSure() {
                            finish();
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).showCenter("您还没有发表过评论", "关闭");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Adapter over the activity's shared list. Row count and items come straight from that list,
     * so it reflects whatever getData last loaded once notifyDataSetChanged is called.
     */
    class MyCommentAdapter extends BaseAdapter {
        private Context mContext;
        private List<MyCommentModel.DataBean> mDataBeen;

        public MyCommentAdapter(Context context, List<MyCommentModel.DataBean> dataBeen) {
            this.mContext = context;
            mDataBeen = dataBeen;
        }

        @Override
        public int getCount() {
            return mDataBeen.size();
        }

        @Override
        public Object getItem(int position) {
            return mDataBeen.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the id, because the items expose no id of their own here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when there is one. Otherwise it inflates a new one without a
            // parent, and the three text views are looked up again on every call.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_comment_layout, null);
            }
            TextView title = (TextView) convertView.findViewById(R.id.item_my_comment_title);
            TextView comment = (TextView) convertView.findViewById(R.id.item_my_comment);
            TextView date = (TextView) convertView.findViewById(R.id.item_my_comment_date);
            title.setText(mDataBeen.get(position).getRealTitle());
            comment.setText(mDataBeen.get(position).getContent());
            // The comment's add date is formatted through FormatUtil.formatDateTimeYMD before
            // display.
            date.setText(FormatUtil.formatDateTimeYMD(mDataBeen.get(position).getAddDate()));
            return convertView;
        }
    }
}
