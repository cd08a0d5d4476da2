/*
 * Connects InformationFragment's informationRecyclerview to the view with id
 * information_recyclerview inside the given source view, and unbind sets that field back to null.
 * unbind may run only once: a second call throws IllegalStateException because target is already
 * null.
 */
package com.oblarel.NewCloudApp.jiuwei37726.fragement.newfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblarel.NewCloudApp.jiuwei37726.R;

public class InformationFragment_ViewBinding implements Unbinder {
  private InformationFragment target;

  @UiThread
  public InformationFragment_ViewBinding(InformationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view found is not a
    // RecyclerView.
    target.informationRecyclerview = Utils.findRequiredViewAsType(source, R.id.information_recyclerview, "field 'informationRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.informationRecyclerview = null;
  }
}
