/*
 * Looks up the list view and the header's right-hand text view in the activity's layout and stores
 * them on the activity. unbind nulls both fields, and a second call throws.
 */
package com.oblarel.NewCloudApp.newApp.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblarel.NewCloudApp.jiuwei37726.R;

public class MyChengJiActivity_ViewBinding implements Unbinder {
  private MyChengJiActivity target;

  @UiThread
  public MyChengJiActivity_ViewBinding(MyChengJiActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyChengJiActivity_ViewBinding(MyChengJiActivity target, View source) {
    this.target = target;

    target.myZhengShuRecycler = Utils.findRequiredViewAsType(source, R.id.my_zheng_shu_recycler, "field 'myZhengShuRecycler'", ListView.class);
    target.tvCommonRight = Utils.findRequiredViewAsType(source, R.id.tvCommonRight, "field 'tvCommonRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyChengJiActivity target = this.target;
    // A null target means unbind already ran, so repeated calls fail instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myZhengShuRecycler = null;
    target.tvCommonRight = null;
  }
}
