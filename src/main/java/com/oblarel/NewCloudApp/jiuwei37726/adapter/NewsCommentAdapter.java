package com.oblarel.NewCloudApp.jiuwei37726.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.dataclass.CommentListDataClass;

import java.util.ArrayList;

/**
 * Comments under an article: user, text, date and like count. Tapping the count asks the
 * callback to like that comment (it updates praise and refreshes the list).
 */
public class NewsCommentAdapter extends BaseAdapter {
    private final Context mContext;
    private final ArrayList<CommentListDataClass.CommentListData> mList;
    private final CallBackCommentZan mCallBack;

    public interface CallBackCommentZan {
        void clickZan(int position, String ID);
    }

    public NewsCommentAdapter(Context context, ArrayList<CommentListDataClass.CommentListData> list,
                              CallBackCommentZan callBack) {
        this.mContext = context;
        this.mList = list;
        this.mCallBack = callBack;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.views_item_comment, parent, false);
        }
        final CommentListDataClass.CommentListData item = mList.get(position);
        ((TextView) convertView.findViewById(R.id.views_comment_name)).setText(item.username);
        ((TextView) convertView.findViewById(R.id.views_comment_content)).setText(item.content);
        ((TextView) convertView.findViewById(R.id.views_comment_date)).setText(item.adddate);
        TextView praise = (TextView) convertView.findViewById(R.id.views_comment_praise);
        praise.setText(item.praise == null ? "0" : item.praise);
        praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack != null) {
                    mCallBack.clickZan(position, item.id);
                }
            }
        });
        return convertView;
    }
}
