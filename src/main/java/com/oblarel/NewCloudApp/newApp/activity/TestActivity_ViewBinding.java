/*
 * Binds one button into the activity's aaaaaaaaaaaaa field and routes its clicks to onViewClicked.
 * unbind clears both, and may run only once.
 */
package com.oblarel.NewCloudApp.newApp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblarel.NewCloudApp.jiuwei37726.R;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  /**
   * Held so unbind can detach the button's click listener.
   */
  private View view2131493440;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    // Searches from the window's decor view, so content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.aaaaaaaaaaaaa, "field 'aaaaaaaaaaaaa' and method 'onViewClicked'");
    target.aaaaaaaaaaaaa = Utils.castView(view, R.id.aaaaaaaaaaaaa, "field 'aaaaaaaaaaaaa'", Button.class);
    view2131493440 = view;
    // Debounced, so a quick burst of taps calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.target;
    // A second unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aaaaaaaaaaaaa = null;

    // Detaching the listener drops the activity reference it holds through the button.
    view2131493440.setOnClickListener(null);
    view2131493440 = null;
  }
}
