/*
 * Butter Knife view binding for CourseFragment. The constructor finds course_fragment_recycler in
 * source as a RecyclerView and stores it in the fragment. unbind clears both the target reference
 * and that field.
 */
package com.oblarel.NewCloudApp.jiuwei37726.fragement.newfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblarel.NewCloudApp.jiuwei37726.R;

public class CourseFragment_ViewBinding implements Unbinder {
  private CourseFragment target;

  @UiThread
  public CourseFragment_ViewBinding(CourseFragment target, View source) {
    this.target = target;

    target.courseFragmentRecycler = Utils.findRequiredViewAsType(source, R.id.course_fragment_recycler, "field 'courseFragmentRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
 public void unbind() {
    CourseFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseFragmentRecycler = null;
  }
}
