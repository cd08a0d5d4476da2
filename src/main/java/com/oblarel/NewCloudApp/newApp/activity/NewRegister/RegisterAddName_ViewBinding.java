/*
 * Binds the name-entry screen's EditText and OK button into the activity's fields and routes OK
 * clicks to onViewClicked. unbind clears the fields and the listener, and may be called only once.
 */
package com.oblarel.NewCloudApp.newApp.activity.NewRegister;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblarel.NewCloudApp.jiuwei37726.R;

public class RegisterAddName_ViewBinding implements Unbinder {
  private RegisterAddName target;

  /**
   * Held so unbind can detach the OK button's listener.
   */
  private View view2131493398;

  @UiThread
  public RegisterAddName_ViewBinding(RegisterAddName target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterAddName_ViewBinding(final RegisterAddName target, View source) {
    this.target = target;

    View view;
    target.etAddName = Utils.findRequiredViewAsType(source, R.id.etAddName, "field 'etAddName'", EditText.class);
    // Fails with this description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.bOK, "field 'bOK' and method 'onViewClicked'");
    target.bOK = Utils.castView(view, R.id.bOK, "field 'bOK'", Button.class);
    view2131493398 = view;
    // Debounced, so quick repeated taps on OK call onViewClicked once.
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
    RegisterAddName target = this.target;
    // A repeated unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAddName = null;
    target.bOK = null;

    // Detaching the listener drops the activity reference it holds through the button.
    view2131493398.setOnClickListener(null);
    view2131493398 = null;
  }
}
