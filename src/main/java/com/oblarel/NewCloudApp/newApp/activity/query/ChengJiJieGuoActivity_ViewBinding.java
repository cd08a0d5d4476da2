/*
 * Binds the results screen's list and right-hand title text to the activity's fields by view id,
 * and clears them again on unbind. The one-argument constructor uses the window's decor view as
 * the root for the lookups.
 */
package com.oblarel.NewCloudApp.newApp.activity.query;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblarel.NewCloudApp.jiuwei37726.R;

public class ChengJiJieGuoActivity_ViewBinding implements Unbinder {
  private ChengJiJieGuoActivity target;

  @UiThread
  public ChengJiJieGuoActivity_ViewBinding(ChengJiJieGuoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChengJiJieGuoActivity_ViewBinding(ChengJiJieGuoActivity target, View source) {
    this.target = target;

    // The lookup throws with a message naming the field if the layout lacks the id or the view has
    // another type.
    target.myZhengShuRecycler = Utils.findRequiredViewAsType(source, R.id.my_zheng_shu_recycler, "field 'myZhengShuRecycler'", ListView.class);
    target.tvCommonRight = Utils.findRequiredViewAsType(source, R.id.tvCommonRight, "field 'tvCommonRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChengJiJieGuoActivity target = this.target;
    // A second unbind is rejected because the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myZhengShuRecycler = null;
    target.tvCommonRight = null;
  }
}
