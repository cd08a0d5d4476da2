/*
 * Binds NewOnLineLearnActivity's title bar, tab layout and pager fields to views under a source
 * view. It also routes clicks on the back arrow and the right-hand title text to
 * target.onViewClicked. The two clickable views are kept in their own fields so unbind can detach
 * their listeners after the target's fields have been cleared. Binding happens in one pass in the
 * constructor, and unbind can run only once.
 */
package com.oblarel.NewCloudApp.newApp.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.newApp.myview.NoPreloadViewPager;

public class NewOnLineLearnActivity_ViewBinding implements Unbinder {
  private NewOnLineLearnActivity target;

  /**
   * Held apart from the target's field so the listener can still be removed in unbind after that
   * field is nulled.
   */
  private View ivCommonTitleBackView;

  private View tvCommonRightView;

  @UiThread
  public NewOnLineLearnActivity_ViewBinding(NewOnLineLearnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewOnLineLearnActivity_ViewBinding(final NewOnLineLearnActivity target, View source) {
    this.target = target;

    View view;
    // Using findRequiredView and then castView, rather than findRequiredViewAsType, keeps the
    // plain View for wiring the listener while still checking that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.ivCommonTitleBack, "field 'ivCommonTitleBack' and method 'onViewClicked'");
    target.ivCommonTitleBack = Utils.castView(view, R.id.ivCommonTitleBack, "field 'ivCommonTitleBack'", ImageView.class);
    ivCommonTitleBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // current one, so a fast double tap usually reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes the clicked view along, so the single onViewClicked handles both
        // the back arrow and the right-hand text.
        target.onViewClicked(p0);
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tvCommonTitle, "field 'tvCommonTitle'", TextView.class);
    target.newOnLineLearnTab = Utils.findRequiredViewAsType(source, R.id.new_on_line_learn_tab, "field 'newOnLineLearnTab'", TabLayout.class);
    target.newOnLineLearnViewpager = Utils.findRequiredViewAsType(source, R.id.new_on_line_learn_viewpager, "field 'newOnLineLearnViewpager'", NoPreloadViewPager.class);
    view = Utils.findRequiredView(source, R.id.tvCommonRight, "field 'tvCommonRight' and method 'onViewClicked'");
    target.tvCommonRight = Utils.castView(view, R.id.tvCommonRight, "field 'tvCommonRight'", TextView.class);
    tvCommonRightView = view;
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
    NewOnLineLearnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonTitleBack = null;
    target.tvCommonTitle = null;
    target.newOnLineLearnTab = null;
    target.newOnLineLearnViewpager = null;
    target.tvCommonRight = null;

    // The anonymous listeners capture target, so removing them drops those references and lets the
    // activity be collected after unbind.
    ivCommonTitleBackView.setOnClickListener(null);
    ivCommonTitleBackView = null;
    tvCommonRightView.setOnClickListener(null);
    tvCommonRightView = null;
  }
}
