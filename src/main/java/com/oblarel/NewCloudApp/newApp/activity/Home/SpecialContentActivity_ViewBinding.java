/*
 * Binds SpecialContentActivity's views by resource id and wires two of them to its onViewClicked
 * handler, then undoes both in unbind. The constructor looks up each id under a source view, casts
 * the view to the field's type and stores it on the activity. The back image and the title text
 * also get a debouncing click listener, and both views are kept here so unbind can later detach
 * those listeners. unbind nulls every field it set and may run only once per instance.
 */
package com.oblarel.NewCloudApp.newApp.activity.Home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.view.MyListView;

public class SpecialContentActivity_ViewBinding implements Unbinder {
  private SpecialContentActivity target;

  /**
   * Back image view, kept so unbind can remove its click listener.
   */
  private View view2131296872;

  /**
   * Title text view, kept for the same reason.
   */
  private View view2131297810;

  @UiThread
  public SpecialContentActivity_ViewBinding(SpecialContentActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialContentActivity_ViewBinding(final SpecialContentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and this description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ivCommonTitleBack, "field 'ivCommonTitleBack' and method 'onViewClicked'");
    target.ivCommonTitleBack = Utils.castView(view, R.id.ivCommonTitleBack, "field 'ivCommonTitleBack'", ImageView.class);
    view2131296872 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, then forwards the clicked view to onViewClicked.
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
    target.xlvinformationitem = Utils.findRequiredViewAsType(source, R.id.xlvinformationitem, "field 'xlvinformationitem'", MyListView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titlecontent = Utils.findRequiredViewAsType(source, R.id.titlecontent, "field 'titlecontent'", TextView.class);
    target.imageZhuanti = Utils.findRequiredViewAsType(source, R.id.image_zhuanti, "field 'imageZhuanti'", ImageView.class);
    target.newF1Mrl = Utils.findRequiredViewAsType(source, R.id.new_f1_mrl, "field 'newF1Mrl'", MaterialRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialContentActivity target = this.target;
    // A second unbind reaches here with target already null and fails instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonTitleBack = null;
    target.tvCommonTitle = null;
    target.xlvinformationitem = null;
    target.title = null;
    target.titlecontent = null;
    target.imageZhuanti = null;
    target.newF1Mrl = null;

    // Detaching the listeners drops the references they hold to the activity.
    view2131296872.setOnClickListener(null);
    view2131296872 = null;
    view2131297810.setOnClickListener(null);
    view2131297810 = null;
  }
}
