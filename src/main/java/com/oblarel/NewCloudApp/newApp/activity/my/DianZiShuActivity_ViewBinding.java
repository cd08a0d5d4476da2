/*
 * Binds DianZiShuActivity's annotated views. The constructor looks up each view in the given root
 * and stores it, cast to its type, in the activity's field. The back arrow and the title also get
 * debounced click listeners that forward to onViewClicked. unbind nulls those fields and detaches
 * the listeners, and it can succeed only once per instance.
 */
package com.oblarel.NewCloudApp.newApp.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.newApp.myview.PagerSlidingTabStrip;

public class DianZiShuActivity_ViewBinding implements Unbinder {
  private DianZiShuActivity target;

  /**
   * These two hold the clickable views so unbind can remove their listeners.
   */
  private View view2131296872;
  private View view2131297810;

  @UiThread
  public DianZiShuActivity_ViewBinding(DianZiShuActivity target) {
    // The default root is the window's decor view, so setContentView must run before binding or
    // the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DianZiShuActivity_ViewBinding(final DianZiShuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The message text names the field and method, to
    // identify which binding failed.
    view = Utils.findRequiredView(source, R.id.ivCommonTitleBack, "field 'ivCommonTitleBack' and method 'onViewClicked'");
    target.ivCommonTitleBack = Utils.castView(view, R.id.ivCommonTitleBack, "field 'ivCommonTitleBack'", ImageView.class);
    view2131296872 = view;
    // The debouncing listener collapses rapid repeat taps into one call of onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCommonTitle, "field 'tvCommonTitle' and method 'onViewClicked'");
    target.tvCommonTitle = Utils.castView(view, R.id.tvCommonTitle, "field 'tvCommonTitle'", TextView.class);
    view2131297810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three fields only need a typed lookup, because they take no click handler.
    target.tvCommonRight = Utils.findRequiredViewAsType(source, R.id.tvCommonRight, "field 'tvCommonRight'", TextView.class);
    target.dianZiShuTabLayout = Utils.findRequiredViewAsType(source, R.id.dian_zi_shu_tab_layout, "field 'dianZiShuTabLayout'", PagerSlidingTabStrip.class);
    target.dianZiShuRecycler = Utils.findRequiredViewAsType(source, R.id.dian_zi_shu_recycler, "field 'dianZiShuRecycler'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DianZiShuActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonTitleBack = null;
    target.tvCommonTitle = null;
    target.tvCommonRight = null;
    target.dianZiShuTabLayout = null;
    target.dianZiShuRecycler = null;

    // Listeners are cleared before the references are dropped, so the views no longer call back
    // into the activity.
    view2131296872.setOnClickListener(null);
    view2131296872 = null;
    view2131297810.setOnClickListener(null);
    view2131297810 = null;
  }
}
