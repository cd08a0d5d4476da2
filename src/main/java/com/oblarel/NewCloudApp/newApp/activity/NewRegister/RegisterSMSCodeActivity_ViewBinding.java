/*
 * Connects RegisterSMSCodeActivity's four annotated fields to views looked up by id in a source
 * view, and sends clicks on the OK button to onViewClicked. unbind undoes this: it nulls the
 * fields and removes the listener, and it can run only once.
 */
package com.oblarel.NewCloudApp.newApp.activity.NewRegister;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblarel.NewCloudApp.jiuwei37726.R;

public class RegisterSMSCodeActivity_ViewBinding implements Unbinder {
  private RegisterSMSCodeActivity target;

  private View tvRegisterOkView;

  @UiThread
  public RegisterSMSCodeActivity_ViewBinding(RegisterSMSCodeActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterSMSCodeActivity_ViewBinding(final RegisterSMSCodeActivity target, View source) {
    this.target = target;

    View view;
    // A "required" lookup throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.tvObtainCode = Utils.findRequiredViewAsType(source, R.id.tvObtainCode, "field 'tvObtainCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRegisterOk, "field 'tvRegisterOk' and method 'onViewClicked'");
    target.tvRegisterOk = Utils.castView(view, R.id.tvRegisterOk, "field 'tvRegisterOk'", Button.class);
    // The raw view is kept so unbind can detach the click listener later.
    tvRegisterOkView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so onViewClicked does
    // not start RegisterAddName twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvRegisterPhone = Utils.findRequiredViewAsType(source, R.id.tvRegisterPhone, "field 'tvRegisterPhone'", TextView.class);
    target.etsmsCode = Utils.findRequiredViewAsType(source, R.id.etsmsCode, "field 'etsmsCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterSMSCodeActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvObtainCode = null;
    target.tvRegisterOk = null;
    target.tvRegisterPhone = null;
    target.etsmsCode = null;

    // Detaching the listener drops its reference to the activity held by the anonymous class.
    tvRegisterOkView.setOnClickListener(null);
    tvRegisterOkView = null;
  }
}
