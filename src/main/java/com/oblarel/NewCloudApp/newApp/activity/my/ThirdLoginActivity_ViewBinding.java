/*
 * Binds ThirdLoginActivity's six view fields by resource id. Its three clickable views, the back
 * icon and the QQ and WeChat rows, forward clicks to the activity's onViewClicked, which switches
 * on the view id. The binding keeps the three clickable views in its own fields so unbind can
 * remove their listeners after nulling the activity's references. Calling unbind a second time
 * throws.
 */
package com.oblarel.NewCloudApp.newApp.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ThirdLoginActivity_ViewBinding implements Unbinder {
  private ThirdLoginActivity target;

  /**
   * Each of these holds one clickable view, kept so unbind can clear its listener; the two
   * TextViews and the title view need no entry.
   */
  private View view7f090281;

  private View view7f090559;

  private View view7f090561;

  @UiThread
  public ThirdLoginActivity_ViewBinding(ThirdLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdLoginActivity_ViewBinding(final ThirdLoginActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is both a field and a click source, so it is found as a raw View, then cast,
    // stored and given a listener.
    view = Utils.findRequiredView(source, R.id.ivCommonTitleBack, "field 'ivCommonTitleBack' and method 'onViewClicked'");
    target.ivCommonTitleBack = Utils.castView(view, R.id.ivCommonTitleBack, "field 'ivCommonTitleBack'", ImageView.class);
    view7f090281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tvCommonTitle, "field 'tvCommonTitle'", TextView.class);
    target.thirdLoginQqTv = Utils.findRequiredViewAsType(source, R.id.third_login_qq_tv, "field 'thirdLoginQqTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.third_login_qq_layout, "field 'thirdLoginQqLayout' and method 'onViewClicked'");
    target.thirdLoginQqLayout = Utils.castView(view, R.id.third_login_qq_layout, "field 'thirdLoginQqLayout'", AutoLinearLayout.class);
    view7f090559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.thirdLoginWxTv = Utils.findRequiredViewAsType(source, R.id.third_login_wx_tv, "field 'thirdLoginWxTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.third_login_wx_layout, "field 'thirdLoginWxLayout' and method 'onViewClicked'");
    target.thirdLoginWxLayout = Utils.castView(view, R.id.third_login_wx_layout, "field 'thirdLoginWxLayout'", AutoLinearLayout.class);
    view7f090561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdLoginActivity target = this.target;
    // The null check makes a repeated unbind fail loudly instead of dereferencing already cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonTitleBack = null;
    target.tvCommonTitle = null;
    target.thirdLoginQqTv = null;
    target.thirdLoginQqLayout = null;
    target.thirdLoginWxTv = null;
    target.thirdLoginWxLayout = null;

    // The listeners capture the activity, so clearing them lets the activity be released together
    // with the views.
    view7f090281.setOnClickListener(null);
    view7f090281 = null;
    view7f090559.setOnClickListener(null);
    view7f090559 = null;
    view7f090561.setOnClickListener(null);
    view7f090561 = null;
  }
}
