/*
 * Binds the tab strip and ViewPager of the new_f2_zixun layout to the fragment's fields. The
 * constructor throws if either id is missing or has another view type, and unbind clears both
 * fields.
 */
package com.oblarel.NewCloudApp.jiuwei37726.fragement.newfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.newApp.myview.PagerSlidingTabStrip;

public class new_f2_zixun_ViewBinding implements Unbinder {
  private new_f2_zixun target;

  @UiThread
  public new_f2_zixun_ViewBinding(new_f2_zixun target, View source) {
    this.target = target;

    target.newF2ZixunTablayout = Utils.findRequiredViewAsType(source, R.id.new_f2_zixun_tablayout, "field 'newF2ZixunTablayout'", PagerSlidingTabStrip.class);
    target.newF2ZixunViewpager = Utils.findRequiredViewAsType(source, R.id.new_f2_zixun_viewpager, "field 'newF2ZixunViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    new_f2_zixun target = this.target;
    // A second unbind finds target already null and throws; after a successful one, new_f2_zixun
    // sees a null tab strip and treats its view as destroyed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newF2ZixunTablayout = null;
    target.newF2ZixunViewpager = null;
  }
}
