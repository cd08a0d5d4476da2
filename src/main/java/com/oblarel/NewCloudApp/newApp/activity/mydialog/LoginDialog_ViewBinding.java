/*
 * Binds LoginDialog's button, whose clicks go through a debouncing listener to the no-argument
 * onViewClicked, and its tvPrompt text view, both looked up in the given root. unbind runs once,
 * nulling both fields and detaching the button's listener.
 */
package com.oblarel.NewCloudApp.newApp.activity.mydialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.R;

public class LoginDialog_ViewBinding implements Unbinder {
  private LoginDialog target;

  private View view2131492901;

  @UiThread
  public LoginDialog_ViewBinding(LoginDialog target) {
    // The root is the dialog window's decor view, so the dialog's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginDialog_ViewBinding(final LoginDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    // Kept so unbind can remove the listener after the dialog's field is nulled.
    view2131492901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // tvPrompt's id comes from the app's own R class, written out in full here.
    target.tvPrompt = Utils.findRequiredViewAsType(source, com.oblarel.NewCloudApp.jiuwei37726.R.id.tvPrompt, "field 'tvPrompt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginDialog target = this.target;
    // A repeated unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
    target.tvPrompt = null;

    view2131492901.setOnClickListener(null);
    view2131492901 = null;
  }
}
