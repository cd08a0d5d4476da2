/*
 * Looks up the error-list screen's views in a NewErrorListActivity's view tree and stores them in
 * the activity's fields. Taps on eight of them (the back icon, three header pop layouts and four
 * list filter labels) go to the activity's single onViewClicked method. The constructor does every
 * lookup at once and fails if any required id is absent or has the wrong type. Each clickable view
 * is also kept in a private field here so that unbind can later detach its listener. unbind works
 * once, and a second call throws.
 */
package com.oblarel.NewCloudApp.newApp.activity.kaoshi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblarel.NewCloudApp.jiuwei37726.R;

public class NewErrorListActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private NewErrorListActivity target;

  /**
   * Each of these eight fields keeps one clickable view so unbind can clear its listener. The same
   * views are also reachable through the activity's fields, which unbind nulls first.
   */
  private View view2131296872;

  private View view2131296715;

  private View view2131296716;

  private View view2131296717;

  private View view2131297220;

  private View view2131297224;

  private View view2131297221;

  private View view2131297223;

  @UiThread
  public NewErrorListActivity_ViewBinding(NewErrorListActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set,
    // otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewErrorListActivity_ViewBinding(final NewErrorListActivity target, View source) {
    // Binds from any root view. The one-argument constructor delegates here with the decor view.
    this.target = target;

    View view;
    // A clickable view is found as a plain View and kept in the local. The same instance is then
    // cast for the activity field, stored for unbind and given a listener. The string only feeds
    // the error message when the lookup fails.
    view = Utils.findRequiredView(source, R.id.ivCommonTitleBack, "field 'ivCommonTitleBack' and method 'onViewClicked'");
    target.ivCommonTitleBack = Utils.castView(view, R.id.ivCommonTitleBack, "field 'ivCommonTitleBack'", ImageView.class);
    view2131296872 = view;
    // The debouncing listener ignores a repeat tap that lands before the previous one is handled.
    // Every listener here calls the same onViewClicked, which has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which finds and casts in one step; they get
    // no listener.
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tvCommonTitle, "field 'tvCommonTitle'", TextView.class);
    target.headPopText1 = Utils.findRequiredViewAsType(source, R.id.head_pop_text1, "field 'headPopText1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_pop_layout1, "field 'headPopLayout1' and method 'onViewClicked'");
    target.headPopLayout1 = Utils.castView(view, R.id.head_pop_layout1, "field 'headPopLayout1'", PercentRelativeLayout.class);
    view2131296715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headPopText2 = Utils.findRequiredViewAsType(source, R.id.head_pop_text2, "field 'headPopText2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_pop_layout2, "field 'headPopLayout2' and method 'onViewClicked'");
    target.headPopLayout2 = Utils.castView(view, R.id.head_pop_layout2, "field 'headPopLayout2'", PercentRelativeLayout.class);
    view2131296716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headPopText3 = Utils.findRequiredViewAsType(source, R.id.head_pop_text3, "field 'headPopText3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_pop_layout3, "field 'headPopLayout3' and method 'onViewClicked'");
    target.headPopLayout3 = Utils.castView(view, R.id.head_pop_layout3, "field 'headPopLayout3'", PercentRelativeLayout.class);
    view2131296717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list view is bound but gets no click listener.
    target.newErrorListRRV = Utils.findRequiredViewAsType(source, R.id.new_error_list_rRV, "field 'newErrorListRRV'", RecyclerView.class);
    // mAll, mWuShi, mErShi and mWu are cast to TextView even though their ids end in _layout. The
    // layout must therefore declare those ids on TextView elements, or the cast fails.
    view = Utils.findRequiredView(source, R.id.new_error_list_all_layout, "field 'mAll' and method 'onViewClicked'");
    target.mAll = Utils.castView(view, R.id.new_error_list_all_layout, "field 'mAll'", TextView.class);
    view2131297220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_error_list_wushi_layout, "field 'mWuShi' and method 'onViewClicked'");
    target.mWuShi = Utils.castView(view, R.id.new_error_list_wushi_layout, "field 'mWuShi'", TextView.class);
    view2131297224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_error_list_ershi_layout, "field 'mErShi' and method 'onViewClicked'");
    target.mErShi = Utils.castView(view, R.id.new_error_list_ershi_layout, "field 'mErShi'", TextView.class);
    view2131297221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_error_list_wu_layout, "field 'mWu' and method 'onViewClicked'");
    target.mWu = Utils.castView(view, R.id.new_error_list_wu_layout, "field 'mWu'", TextView.class);
    view2131297223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommonRight = Utils.findRequiredViewAsType(source, R.id.tvCommonRight, "field 'tvCommonRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing target first makes unbind one-shot: the null check turns a second call
    // into IllegalStateException instead of touching views that were already released.
    NewErrorListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields drops its references into the view tree, so anything that reads
    // these fields after unbind sees null.
    target.ivCommonTitleBack = null;
    target.tvCommonTitle = null;
    target.headPopText1 = null;
    target.headPopLayout1 = null;
    target.headPopText2 = null;
    target.headPopLayout2 = null;
    target.headPopText3 = null;
    target.headPopLayout3 = null;
    target.newErrorListRRV = null;
    target.mAll = null;
    target.mWuShi = null;
    target.mErShi = null;
    target.mWu = null;
    target.tvCommonRight = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // the activity.
    view2131296872.setOnClickListener(null);
    view2131296872 = null;
    view2131296715.setOnClickListener(null);
    view2131296715 = null;
    view2131296716.setOnClickListener(null);
    view2131296716 = null;
    view2131296717.setOnClickListener(null);
    view2131296717 = null;
    view2131297220.setOnClickListener(null);
    view2131297220 = null;
    view2131297224.setOnClickListener(null);
    view2131297224 = null;
    view2131297221.setOnClickListener(null);
    view2131297221 = null;
    view2131297223.setOnClickListener(null);
    view2131297223 = null;
  }
}
