/*
 * Binds article comments to rows showing user, text, date and like count, and wires the count as a
 * like button. Each bind replaces the click listener with one that captures that row's position
 * and comment id, so a recycled view always reports the comment it currently shows. Updating the
 * count is left to the callback.
 */
package com.oblarel.NewCloudApp.jiuwei37726.adapter;

import android.content.Context;
import android.view.View;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.dataclass.CommentListDataClass;

import java.util.ArrayList;

/**
 * Comments under an article: user, text, date and like count. Tapping the count asks the
 * callback to like that comment (it updates praise and refreshes the list).
 */
public class NewsCommentAdapter extends QuickAdapter<CommentListDataClass.CommentListData> {
    /**
     * May be null, in which case taps on the like count do nothing.
     */
    private final CallBackCommentZan mCallBack;

    public interface CallBackCommentZan {
        void clickZan(int position, String ID);
    }

    public NewsCommentAdapter(Context context, ArrayList<CommentListDataClass.CommentListData> list,
                              CallBackCommentZan callBack) {
        super(context, R.layout.views_item_comment, list);
        this.mCallBack = callBack;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final CommentListDataClass.CommentListData item, final int position) {
        // A null praise shows "0". The other fields are passed through as they are.
        helper.setText(R.id.views_comment_name, item.username)
                .setText(R.id.views_comment_content, item.content)
                .setText(R.id.views_comment_date, item.adddate)
                .setText(R.id.views_comment_praise, item.praise == null ? "0" : item.praise)
                .getView(R.id.views_comment_praise).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack != null) {
                    // Position and item come from the final parameters of this bind, not from the
                    // view, so they match the row as last drawn.
                    mCallBack.clickZan(position, item.id);
                }
            }
        });
    }
}
