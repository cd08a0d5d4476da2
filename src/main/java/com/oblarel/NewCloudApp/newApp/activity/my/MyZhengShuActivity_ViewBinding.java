/*
 * Fills MyZhengShuActivity's recycler field by looking up its id in the layout, and clears that
 * field again on unbind.
 */
package com.oblarel.NewCloudApp.newApp.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblarel.NewCloudApp.jiuwei37726.R;

public class MyZhengShuActivity_ViewBinding implements Unbinder {
  private MyZhengShuActivity target;

  @UiThread
  public MyZhengShuActivity_ViewBinding(MyZhengShuActivity target) {
    // Uses the window's decor view as the root of the search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyZhengShuActivity_ViewBinding(MyZhengShuActivity target, View source) {
    this.target = target;

    target.myZhengShuRecycler = Utils.findRequiredViewAsType(source, R.id.my_zheng_shu_recycler, "field 'myZhengShuRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyZhengShuActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myZhengShuRecycler = null;
  }
}
