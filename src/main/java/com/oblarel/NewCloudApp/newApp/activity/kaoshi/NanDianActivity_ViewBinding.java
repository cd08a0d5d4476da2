/*
 * Binds NanDianActivity's views and clicks. The constructor looks up each view by id in the given
 * root and stores it into the activity's field. For eight of those views it also installs a
 * debouncing listener that forwards to target.onViewClicked(view). unbind reverses this once: it
 * nulls the activity's fields, then removes each listener through a separately kept view
 * reference.
 */
package com.oblarel.NewCloudApp.newApp.activity.kaoshi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.percent.PercentRelativeLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblarel.NewCloudApp.jiuwei37726.R;

public class NanDianActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this field, and a null value marks the bindings as already released.
   */
  private NanDianActivity target;

  /**
   * Each of these eight fields keeps one clicked view. That lets unbind detach the view's listener
   * after the activity's own fields are nulled.
   */
  private View view2131493056;

  private View view2131493058;

  private View view2131493059;

  private View view2131493039;

  private View view2131493265;

  private View view2131493266;

  private View view2131493267;

  private View view2131493268;

  @UiThread
  public NanDianActivity_ViewBinding(NanDianActivity target) {
    // The root is the window's decor view, so the activity's content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NanDianActivity_ViewBinding(final NanDianActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, quoting the field description, when the id is missing from
    // the root or the view has another type. A layout change therefore fails here rather than
    // later.
    target.headPopText1 = Utils.findRequiredViewAsType(source, R.id.head_pop_text1, "field 'headPopText1'", TextView.class);
    // The description names both the field and the method, so one error message covers either
    // binding.
    view = Utils.findRequiredView(source, R.id.head_pop_layout1, "field 'headPopLayout1' and method 'onViewClicked'");
    target.headPopLayout1 = Utils.castView(view, R.id.head_pop_layout1, "field 'headPopLayout1'", PercentRelativeLayout.class);
    view2131493056 = view;
    // DebouncingOnClickListener ignores a click that arrives before the re-enable it posts after
    // the previous click has run. Fast double taps therefore reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view, so onViewClicked must tell the eight sources
        // apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.headPopText2 = Utils.findRequiredViewAsType(source, R.id.head_pop_text2, "field 'headPopText2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_pop_layout2, "field 'headPopLayout2' and method 'onViewClicked'");
    target.headPopLayout2 = Utils.castView(view, R.id.head_pop_layout2, "field 'headPopLayout2'", PercentRelativeLayout.class);
    view2131493058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headPopText3 = Utils.findRequiredViewAsType(source, R.id.head_pop_text3, "field 'headPopText3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_pop_layout3, "field 'headPopLayout3' and method 'onViewClicked'");
    target.headPopLayout3 = Utils.castView(view, R.id.head_pop_layout3, "field 'headPopLayout3'", PercentRelativeLayout.class);
    view2131493059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back arrow goes to the same handler as the three pop layouts and the four nandian
    // options.
    view = Utils.findRequiredView(source, R.id.ivCommonTitleBack, "field 'ivCommonTitleBack' and method 'onViewClicked'");
    target.ivCommonTitleBack = Utils.castView(view, R.id.ivCommonTitleBack, "field 'ivCommonTitleBack'", ImageView.class);
    view2131493039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tvCommonTitle, "field 'tvCommonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nandian_shi, "field 'nandianShi' and method 'onViewClicked'");
    target.nandianShi = Utils.castView(view, R.id.nandian_shi, "field 'nandianShi'", TextView.class);
    view2131493265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nandian_ershi, "field 'nandianErshi' and method 'onViewClicked'");
    target.nandianErshi = Utils.castView(view, R.id.nandian_ershi, "field 'nandianErshi'", TextView.class);
    view2131493266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nandian_wushi, "field 'nandianWushi' and method 'onViewClicked'");
    target.nandianWushi = Utils.castView(view, R.id.nandian_wushi, "field 'nandianWushi'", TextView.class);
    view2131493267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nandian_all, "field 'nandianAll' and method 'onViewClicked'");
    target.nandianAll = Utils.castView(view, R.id.nandian_all, "field 'nandianAll'", TextView.class);
    view2131493268 = view;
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
    NanDianActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any repeated call trips the guard above.
    this.target = null;

    // Nulling the activity's fields means the activity no longer holds its views.
    target.headPopText1 = null;
    target.headPopLayout1 = null;
    target.headPopText2 = null;
    target.headPopLayout2 = null;
    target.headPopText3 = null;
    target.headPopLayout3 = null;
    target.ivCommonTitleBack = null;
    target.tvCommonTitle = null;
    target.nandianShi = null;
    target.nandianErshi = null;
    target.nandianWushi = null;
    target.nandianAll = null;

    // Each listener captures the activity, so removing it drops the view's reference back to it.
    // The stored views are used here because the activity's fields are already null.
    view2131493056.setOnClickListener(null);
    view2131493056 = null;
    view2131493058.setOnClickListener(null);
    view2131493058 = null;
    view2131493059.setOnClickListener(null);
    view2131493059 = null;
    view2131493039.setOnClickListener(null);
    view2131493039 = null;
    view2131493265.setOnClickListener(null);
    view2131493265 = null;
    view2131493266.setOnClickListener(null);
    view2131493266 = null;
    view2131493267.setOnClickListener(null);
    view2131493267 = null;
    view2131493268.setOnClickListener(null);
    view2131493268 = null;
  }
}
