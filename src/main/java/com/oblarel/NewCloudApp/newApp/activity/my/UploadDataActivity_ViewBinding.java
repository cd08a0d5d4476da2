/*
 * Binds UploadDataActivity's four annotated views from a source view and sends clicks on the back
 * and upload images to onViewClicked through debouncing listeners. It keeps those two clicked
 * views so that unbind can detach their listeners and clear every bound field.
 */
package com.oblarel.NewCloudApp.newApp.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblarel.NewCloudApp.jiuwei37726.R;

public class UploadDataActivity_ViewBinding implements Unbinder {
  private UploadDataActivity target;

  private View view2131296872;

  private View view2131296893;

  @UiThread
  public UploadDataActivity_ViewBinding(UploadDataActivity target) {
    // Without an explicit source, the window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadDataActivity_ViewBinding(final UploadDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, so the layout must contain every bound view.
    view = Utils.findRequiredView(source, R.id.ivCommonTitleBack, "field 'ivCommonTitleBack' and method 'onViewClicked'");
    target.ivCommonTitleBack = Utils.castView(view, R.id.ivCommonTitleBack, "field 'ivCommonTitleBack'", ImageView.class);
    view2131296872 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, which keeps a
    // double tap on upload from starting two album picks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tvCommonTitle, "field 'tvCommonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivUpload, "field 'ivUpload' and method 'onViewClicked'");
    target.ivUpload = Utils.castView(view, R.id.ivUpload, "field 'ivUpload'", ImageView.class);
    view2131296893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageRecyclerView = Utils.findRequiredViewAsType(source, R.id.image_recyclerView, "field 'imageRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadDataActivity target = this.target;
    // Clearing target first makes a second unbind call fail with IllegalStateException instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonTitleBack = null;
    target.tvCommonTitle = null;
    target.ivUpload = null;
    target.imageRecyclerView = null;

    // Listeners are detached so the views no longer call back into the activity after unbinding.
    view2131296872.setOnClickListener(null);
    view2131296872 = null;
    view2131296893.setOnClickListener(null);
    view2131296893 = null;
  }
}
