/*
 * Connects the favorites fragment's grid RecyclerView for ButterKnife: the constructor finds the
 * required view by ID in the given root and stores it in the fragment's field. unbind clears that
 * field and the stored target, so a second unbind throws IllegalStateException.
 */
package com.oblarel.NewCloudApp.jiuwei37726.fragement.newfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblarel.NewCloudApp.jiuwei37726.R;

public class VideoCollectFragment_ViewBinding implements Unbinder {
  private VideoCollectFragment target;

  @UiThread
  public VideoCollectFragment_ViewBinding(VideoCollectFragment target, View source) {
    this.target = target;

    // Fails with an error naming this field if the ID is missing from the layout.
    target.newOnLineLearnFragmentRecy = Utils.findRequiredViewAsType(source, R.id.new_on_line_learn_fragment_recy, "field 'newOnLineLearnFragmentRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCollectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newOnLineLearnFragmentRecy = null;
  }
}
