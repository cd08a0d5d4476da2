/*
 * Fills NewOnLineLearnFragment's RecyclerView field from the given view on construction and clears
 * it on unbind. A missing or mistyped view fails inside findRequiredViewAsType.
 */
package com.oblarel.NewCloudApp.jiuwei37726.fragement.newfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblarel.NewCloudApp.jiuwei37726.R;

public class NewOnLineLearnFragment_ViewBinding implements Unbinder {
  private NewOnLineLearnFragment target;

  @UiThread
  public NewOnLineLearnFragment_ViewBinding(NewOnLineLearnFragment target, View source) {
    this.target = target;

    target.newOnLineLearnFragmentRecy = Utils.findRequiredViewAsType(source, R.id.new_on_line_learn_fragment_recy, "field 'newOnLineLearnFragmentRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewOnLineLearnFragment target = this.target;
    // A second unbind call throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newOnLineLearnFragmentRecy = null;
  }
}
