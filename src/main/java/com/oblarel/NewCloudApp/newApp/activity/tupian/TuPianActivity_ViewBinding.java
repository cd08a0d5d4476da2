/*
 * Connects TuPianActivity's view fields to the views in its layout and sends back-button clicks to
 * onViewClicked. unbind releases the fields and the click listener, and can run only once per
 * binding.
 */
package com.oblarel.NewCloudApp.newApp.activity.tupian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoRelativeLayout;

public class TuPianActivity_ViewBinding implements Unbinder {
  private TuPianActivity target;

  private View ivCommonTitleBackView;

  @UiThread
  public TuPianActivity_ViewBinding(TuPianActivity target) {
    // Uses the window's decor view as the root, so the views are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuPianActivity_ViewBinding(final TuPianActivity target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // findRequiredView throws if the id is missing. The description string is used in that error
    // message.
    view = Utils.findRequiredView(source, R.id.ivCommonTitleBack, "field 'ivCommonTitleBack' and method 'onViewClicked'");
    target.ivCommonTitleBack = Utils.castView(view, R.id.ivCommonTitleBack, "field 'ivCommonTitleBack'", ImageView.class);
    // The view is kept so that unbind can remove the click listener later.
    ivCommonTitleBackView = view;
    // DebouncingOnClickListener ignores repeated taps that arrive too quickly, so a double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tvCommonTitle, "field 'tvCommonTitle'", TextView.class);
    target.tuPianLayout = Utils.findRequiredViewAsType(source, R.id.tu_pian_layout, "field 'tuPianLayout'", AutoRelativeLayout.class);
    // This id comes from the com.cjj package's R class, not from the app's own R class.
    target.title = Utils.findRequiredViewAsType(source, com.cjj.R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TuPianActivity target = this.target;
    // A second call to unbind fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.ivCommonTitleBack = null;
    target.tvCommonTitle = null;
    target.tuPianLayout = null;
    target.title = null;

    // The listener is removed before the reference is dropped, so the view no longer points back
    // to the activity.
    ivCommonTitleBackView.setOnClickListener(null);
    ivCommonTitleBackView = null;
  }
}
