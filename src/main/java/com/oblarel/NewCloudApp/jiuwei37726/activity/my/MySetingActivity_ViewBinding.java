/*
 * Binds MySetingActivity's view fields to views by id and nulls them again on unbind. The
 * one-argument constructor uses the window's decor view as the search root, so the activity's
 * content view must already be set. Each required lookup throws if the id is missing, naming the
 * field in its message. unbind may be called only once.
 */
package com.oblarel.NewCloudApp.jiuwei37726.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.percent.PercentRelativeLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblarel.NewCloudApp.jiuwei37726.R;

public class MySetingActivity_ViewBinding implements Unbinder {
  private MySetingActivity target;

  @UiThread
  public MySetingActivity_ViewBinding(MySetingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySetingActivity_ViewBinding(MySetingActivity target, View source) {
    this.target = target;

    // Each lookup checks that the view exists, and the AsType form also casts it; only
    // setingShimingLayout is bound as a PercentRelativeLayout.
    target.setingXueliTex2 = Utils.findRequiredViewAsType(source, R.id.seting_xueli_tex2, "field 'setingXueliTex2'", TextView.class);
    target.setingXueliLayout = Utils.findRequiredView(source, R.id.seting_xueli_layout, "field 'setingXueliLayout'");
    target.setingShenfenTex2 = Utils.findRequiredViewAsType(source, R.id.seting_shenfen_tex2, "field 'setingShenfenTex2'", TextView.class);
    target.setingShenfenLayout = Utils.findRequiredView(source, R.id.seting_shenfen_layout, "field 'setingShenfenLayout'");
    target.setingShimingTex = Utils.findRequiredViewAsType(source, R.id.seting_shiming_tex, "field 'setingShimingTex'", TextView.class);
    target.setingShimingLayout = Utils.findRequiredViewAsType(source, R.id.seting_shiming_layout, "field 'setingShimingLayout'", PercentRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySetingActivity target = this.target;
    // Calling unbind a second time throws here, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means the binding no longer holds the activity after unbind.
    this.target = null;

    target.setingXueliTex2 = null;
    target.setingXueliLayout = null;
    target.setingShenfenTex2 = null;
    target.setingShenfenLayout = null;
    target.setingShimingTex = null;
    target.setingShimingLayout = null;
  }
}
