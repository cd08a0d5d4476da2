// Stand-in for com.cjj MaterialRefreshLayout: pull down on its child to refresh, pull up at the bottom to load more.
package com.cjj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class MaterialRefreshLayout extends FrameLayout {
    private final ProgressBar progress;
    private final int pullDistance;
    private MaterialRefreshListener listener;
    private boolean loadMore, autoLoadMore, refreshing, loadingMore;
    private float downY;

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
        progress = new ProgressBar(context);
        progress.setVisibility(GONE);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
        getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (autoLoadMore && isContentAtBottom()) startLoadMore();
            }
        });
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != progress) return getChildAt(i);
        }
        return null;
    }

    private boolean isContentAtBottom() {
        View c = content();
        return c != null && c.getHeight() > 0 && !c.canScrollVertically(1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            View c = content();
            float dy = ev.getY() - downY;
            // Refresh starts during the move, as soon as the finger is more than four touch slops
            // below where it went down and the child can't scroll up. A plain progress bar then
            // appears at the top and nothing follows the finger, unlike the real layout, whose
            // material header grows with the pull.
            if (c != null && dy > pullDistance && !c.canScrollVertically(-1)) {
                autoRefresh();
            } else if (c != null && dy < -pullDistance && !c.canScrollVertically(1)) {
                startLoadMore();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setMaterialRefreshListener(MaterialRefreshListener refreshListener) {
        listener = refreshListener;
    }

    public void setLoadMore(boolean isLoadMore) {
        loadMore = isLoadMore;
    }

    public void enableAutoRefreshLoadMore() {
        autoLoadMore = true;
    }

    public void autoRefresh() {
        if (refreshing) return;
        refreshing = true;
        showProgress(Gravity.TOP);
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onRefresh(MaterialRefreshLayout.this);
            }
        });
    }

    private void startLoadMore() {
        if (!loadMore || loadingMore || refreshing) return;
        loadingMore = true;
        showProgress(Gravity.BOTTOM);
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onRefreshLoadMore(MaterialRefreshLayout.this);
            }
        });
    }

    private void showProgress(int verticalGravity) {
        ((LayoutParams) progress.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL | verticalGravity;
        progress.requestLayout();
        progress.setVisibility(VISIBLE);
        progress.bringToFront();
    }

    public void finishRefresh() {
        refreshing = false;
        finished();
    }

    public void finishRefreshLoadMore() {
        loadingMore = false;
        finished();
    }

    private void finished() {
        if (!refreshing && !loadingMore) progress.setVisibility(GONE);
        if (listener != null) listener.onfinish();
    }
}
