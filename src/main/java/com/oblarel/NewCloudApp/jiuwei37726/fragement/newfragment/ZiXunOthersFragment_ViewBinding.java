/*
 * Connects ZiXunOthersFragment's RecyclerView and SwipeRefreshLayout for ButterKnife, looking each
 * up by ID in the given root as a required view of the declared type. unbind nulls both fields and
 * the stored target.
 */
package com.oblarel.NewCloudApp.jiuwei37726.fragement.newfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblarel.NewCloudApp.jiuwei37726.R;

public class ZiXunOthersFragment_ViewBinding implements Unbinder {
  private ZiXunOthersFragment target;

  @UiThread
  public ZiXunOthersFragment_ViewBinding(ZiXunOthersFragment target, View source) {
    this.target = target;

    target.gankRecyclerView = Utils.findRequiredViewAsType(source, R.id.gank_recycler_view, "field 'gankRecyclerView'", RecyclerView.class);
    target.gankSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.gank_swipe_refresh_layout, "field 'gankSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZiXunOthersFragment target = this.target;
    // The target is reset below, so calling unbind twice fails here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gankRecyclerView = null;
    target.gankSwipeRefreshLayout = null;
  }
}
