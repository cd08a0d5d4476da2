/*
 * Adds pull-down refresh and pull-up load-more to a ListView by driving two extra rows from
 * onTouchEvent: a header whose height follows the finger at position 0, and a footer whose bottom
 * padding grows while the last row is dragged up. Releasing past a threshold calls startRefresh or
 * startLoadMore, which set a busy flag and notify the listener. stopRefresh and stopLoadMore must
 * follow, since while a flag is set no new pull of that kind starts.
 */
package com.oblarel.NewCloudApp.jiuwei37726.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * ListView with pull-down-to-refresh (a header at position 0) and load-more (a footer that loads
 * when tapped or pulled up past its height). The listener hears both; stopRefresh and
 * stopLoadMore end them.
 */
public class XListView extends ListView {
    /**
     * Finger travel is divided by this, so the rows grow slower than the finger moves.
     */
    private static final float PULL_RATIO = 1.8f;
    /**
     * Footer pull in pixels that must be exceeded on release to load more.
     */
    private static final int LOAD_PULL = 50;

    private final LinearLayout mHeaderView;
    private final TextView mHeaderHint;
    private final ProgressBar mHeaderProgress;
    /**
     * 60 dp in pixels: the height the header must pass to refresh, and the height it keeps while
     * refreshing.
     */
    private final int mHeaderHeight;
    public Footer mFooterView;

    private IXListViewListener mListener;
    private boolean mEnablePullRefresh = true;
    private boolean mEnablePullLoad;
    private boolean mRefreshing;
    private boolean mLoading;
    /**
     * -1 means there is no reference Y yet; every release resets it to this.
     */
    private float mLastY = -1;

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeaderHeight = (int) (60 * getResources().getDisplayMetrics().density);
        mHeaderView = new LinearLayout(context);
        mHeaderView.setGravity(Gravity.CENTER);
        mHeaderProgress = new ProgressBar(context);
        mHeaderProgress.setVisibility(GONE);
        mHeaderView.addView(mHeaderProgress, new LinearLayout.LayoutParams(mHeaderHeight / 2, mHeaderHeight / 2));
        mHeaderHint = new TextView(context);
        mHeaderView.addView(mHeaderHint);
        mHeaderView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        // The header starts at zero height, so it stays invisible until pulled, and it is not
        // selectable.
        addHeaderView(mHeaderView, null, false);
        mFooterView = new Footer(context);
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
    }

    @Override
    public void setAdapter(android.widget.ListAdapter adapter) {
        // Only the first setAdapter adds the footer, so later adapters don't stack copies. It goes
        // in before super.setAdapter so the list wraps the new adapter with it.
        if (getFooterViewsCount() == 0) {
            addFooterView(mFooterView, null, false);
        }
        super.setAdapter(adapter);
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        // Collapsing the header too means a half-pulled header cannot stay visible.
        if (!enable) {
            setHeaderHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        // setState(false) clears a spinner left from an earlier load; show() restores only the
        // padding and the hint.
        if (enable) {
            mFooterView.show();
            mFooterView.setState(false);
            mFooterView.setClickable(true);
        } else {
            mFooterView.hide();
            mFooterView.setClickable(false);
        }
    }

    public void stopRefresh() {
        if (mRefreshing) {
            mRefreshing = false;
        }
        // The collapse runs even when no refresh is in progress, so callers can invoke this after
        // every load.
        mHeaderProgress.setVisibility(GONE);
        setHeaderHeight(0);
    }

    public void stopLoadMore() {
        if (mLoading) {
            mLoading = false;
        }
        mFooterView.setState(false);
    }

    private void setHeaderHeight(int height) {
        LayoutParams lp = (LayoutParams) mHeaderView.getLayoutParams();
        // Negative heights from an upward drag are clamped to 0.
        lp.height = Math.max(0, height);
        mHeaderView.setLayoutParams(lp);
    }

    private void startRefresh() {
        mRefreshing = true;
        mHeaderHint.setText("正在刷新...");
        mHeaderProgress.setVisibility(VISIBLE);
        setHeaderHeight(mHeaderHeight);
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    private void startLoadMore() {
        // Both the footer tap and the pull release end here; the flag blocks a second load while
        // one is running.
        if (!mEnablePullLoad || mLoading) {
            return;
        }
        mLoading = true;
        mFooterView.setState(true);
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // If ACTION_DOWN never reached this view, the first event seen supplies the reference Y.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                int visible = mHeaderView.getLayoutParams().height;
                // Pull-down takes over at the top when the header is already open or the drag is
                // downward. E.g. a 144 px drag at density 1 opens it to 80 px, past the 60 px
                // threshold.
                if (mEnablePullRefresh && !mRefreshing && getFirstVisiblePosition() == 0 && (visible > 0 || deltaY > 0)) {
                    setHeaderHeight((int) (visible + deltaY / PULL_RATIO));
                    mHeaderHint.setText(mHeaderView.getLayoutParams().height > mHeaderHeight ? "松开刷新" : "下拉刷新");
                    // Pinning the list to its top while the header grows, and returning true, keep
                    // the list from scrolling as well.
                    setSelection(0);
                    return true;
                }
                if (mEnablePullLoad && !mLoading && getLastVisiblePosition() == getCount() - 1 && deltaY < 0) {
                    // Upward travel at the last row goes into the footer's padding, e.g. 100 px up
                    // adds 55 px.
                    mFooterView.pull((int) (-deltaY / PULL_RATIO));
                }
                break;
            default:
                // Every other action, UP and CANCEL included, ends the gesture.
                mLastY = -1;
                if (mEnablePullRefresh && !mRefreshing && getFirstVisiblePosition() == 0) {
                    if (mHeaderView.getLayoutParams().height > mHeaderHeight) {
                        startRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                // releasePull always restores the padding; a total above 50 px, like the 55 px
                // above, loads more.
                if (mFooterView.releasePull() > LOAD_PULL) {
                    startLoadMore();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * The load-more row: "more" when idle, a spinner while loading; hide() collapses it.
     */
    public static class Footer extends LinearLayout {
        private final TextView mHint;
        private final ProgressBar mProgress;
        private int mPulled;

        public Footer(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            setPadding(0, pad, 0, pad);
            mProgress = new ProgressBar(context);
            mProgress.setVisibility(GONE);
            addView(mProgress, new LayoutParams(pad * 2, pad * 2));
            mHint = new TextView(context);
            mHint.setText("查看更多");
            addView(mHint);
        }

        void setState(boolean loading) {
            mProgress.setVisibility(loading ? VISIBLE : GONE);
            mHint.setText(loading ? "正在加载..." : "查看更多");
        }

        /**
         * The bottom padding is set from the top padding plus the total pull, which relies on both
         * being equal when idle.
         */
        void pull(int dy) {
            mPulled += dy;
            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingTop() + mPulled);
        }

        int releasePull() {
            int pulled = mPulled;
            mPulled = 0;
            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingTop());
            return pulled;
        }

        /**
         * Hides every child, spinner included, and drops the padding so the row takes no height.
         */
        public void hide() {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setVisibility(GONE);
            }
            setPadding(0, 0, 0, 0);
        }

        /**
         * Brings back only the hint and padding; the spinner stays as setState last left it.
         */
        public void show() {
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            setPadding(0, pad, 0, pad);
            mHint.setVisibility(VISIBLE);
        }
    }
}
