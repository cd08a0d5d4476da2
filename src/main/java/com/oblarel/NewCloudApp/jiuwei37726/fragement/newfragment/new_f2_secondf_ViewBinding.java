/*
 * Binds views of the new_f2_secondf layout to the fragment's fields and wires their click
 * handlers. The constructor looks up each required view in source and assigns it to the target.
 * For the four clickable views it also keeps its own reference, so that unbind can detach their
 * listeners later. The three header layouts pass the clicked view to onViewClicked(View), while
 * the ivRight badge calls onViewClicked() with no argument. unbind may run only once, and
 * afterwards all of the target's bound fields are null.
 */
package com.oblarel.NewCloudApp.jiuwei37726.fragement.newfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.percent.PercentRelativeLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.view.BadgeView;

public class new_f2_secondf_ViewBinding implements Unbinder {
  private new_f2_secondf target;

  /**
   * Kept apart from the target's fields because unbind nulls those first but still needs these
   * views to remove their listeners.
   */
  private View headPopLayout1View;

  private View headPopLayout2View;

  private View headPopLayout3View;

  private View badgeViewView;

  /**
   * Must run on the UI thread; a missing id or a view of the wrong type makes the Utils lookup
   * throw, and the message names the quoted field.
   */
  @UiThread
  public new_f2_secondf_ViewBinding(final new_f2_secondf target, View source) {
    this.target = target;

    View view;
    target.headPopText1 = Utils.findRequiredViewAsType(source, R.id.head_pop_text1, "field 'headPopText1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_pop_layout1, "field 'headPopLayout1' and method 'onViewClicked'");
    target.headPopLayout1 = Utils.castView(view, R.id.head_pop_layout1, "field 'headPopLayout1'", PercentRelativeLayout.class);
    headPopLayout1View = view;
    // The debouncing listener drops any click that arrives before the re-enable step posted by the
    // previous click has run, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headPopText2 = Utils.findRequiredViewAsType(source, R.id.head_pop_text2, "field 'headPopText2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_pop_layout2, "field 'headPopLayout2' and method 'onViewClicked'");
    target.headPopLayout2 = Utils.castView(view, R.id.head_pop_layout2, "field 'headPopLayout2'", PercentRelativeLayout.class);
    headPopLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headPopText3 = Utils.findRequiredViewAsType(source, R.id.head_pop_text3, "field 'headPopText3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_pop_layout3, "field 'headPopLayout3' and method 'onViewClicked'");
    target.headPopLayout3 = Utils.castView(view, R.id.head_pop_layout3, "field 'headPopLayout3'", PercentRelativeLayout.class);
    headPopLayout3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newF2SecondfRv = Utils.findRequiredViewAsType(source, R.id.new_f2_secondf_rv, "field 'newF2SecondfRv'", ListView.class);
    target.kefulayout = Utils.findRequiredViewAsType(source, R.id.layout_kefu, "field 'kefulayout'", ImageView.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.materialRefreshLayout = Utils.findRequiredViewAsType(source, R.id.materialrefreshlayout, "field 'materialRefreshLayout'", MaterialRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'badgeView' and method 'onViewClicked'");
    target.badgeView = Utils.castView(view, R.id.ivRight, "field 'badgeView'", BadgeView.class);
    badgeViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the three header layouts, the badge click calls the overload that takes no
        // clicked view.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    new_f2_secondf target = this.target;
    // Copying target to a local and nulling the field first makes a second unbind fail fast here
    // instead of clearing everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headPopText1 = null;
    target.headPopLayout1 = null;
    target.headPopText2 = null;
    target.headPopLayout2 = null;
    target.headPopText3 = null;
    target.headPopLayout3 = null;
    target.newF2SecondfRv = null;
    target.kefulayout = null;
    target.line1 = null;
    target.materialRefreshLayout = null;
    target.badgeView = null;

    // Each anonymous listener captures target, so leaving a listener on its view would keep the
    // fragment reachable from the old view tree.
    headPopLayout1View.setOnClickListener(null);
    headPopLayout1View = null;
    headPopLayout2View.setOnClickListener(null);
    headPopLayout2View = null;
    headPopLayout3View.setOnClickListener(null);
    headPopLayout3View = null;
    badgeViewView.setOnClickListener(null);
    badgeViewView = null;
  }
}
