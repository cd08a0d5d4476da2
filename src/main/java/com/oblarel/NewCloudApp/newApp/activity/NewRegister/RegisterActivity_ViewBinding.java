/*
 * Connects RegisterActivity's annotated fields to the views of its layout and routes five views'
 * clicks to onViewClicked. The constructor resolves each id under the source view, casts the view
 * to the field's declared type and assigns it. For the back image, password toggle, confirm
 * button, agreement text and guest-login text, it also installs a debouncing listener and keeps
 * the view in a field here. unbind reverses this: it clears the activity's fields, then removes
 * those five listeners, and it fails if called a second time.
 */
package com.oblarel.NewCloudApp.newApp.activity.NewRegister;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblarel.NewCloudApp.jiuwei37726.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * With the four fields below, this holds one of the five clickable views. In order they are
   * ivCommonTitleBack, imRegisterPwd, tvRegisterOk, tvRegisterServiceAgreement and tvFastRegister,
   * and unbind uses them to detach their listeners.
   */
  private View view2131296872;

  private View view2131296754;

  private View view2131297842;

  private View view2131297844;

  private View view2131297820;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view covers the whole window, so this form works only after setContentView, as
    // RegisterActivity.onCreate arranges before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with this description if the layout lacks the id, so a layout
    // change that drops a bound view fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.ivCommonTitleBack, "field 'ivCommonTitleBack' and method 'onViewClicked'");
    // castView throws if the view found is not an ImageView.
    target.ivCommonTitleBack = Utils.castView(view, R.id.ivCommonTitleBack, "field 'ivCommonTitleBack'", ImageView.class);
    view2131296872 = view;
    // Each click is debounced and passed to the single onViewClicked switch, which tells the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step and are not kept here.
    target.tvCommonTitleBack = Utils.findRequiredViewAsType(source, R.id.tvCommonTitleBack, "field 'tvCommonTitleBack'", TextView.class);
    target.rlCommonTitleBack = Utils.findRequiredViewAsType(source, R.id.rlCommonTitleBack, "field 'rlCommonTitleBack'", RelativeLayout.class);
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tvCommonTitle, "field 'tvCommonTitle'", TextView.class);
    target.appbarImg = Utils.findRequiredViewAsType(source, R.id.appbar_img, "field 'appbarImg'", ImageView.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", RelativeLayout.class);
    target.etRegisterMobile = Utils.findRequiredViewAsType(source, R.id.etRegisterMobile, "field 'etRegisterMobile'", EditText.class);
    target.imRegister = Utils.findRequiredViewAsType(source, R.id.imRegister, "field 'imRegister'", ImageView.class);
    target.etRegisterPwd = Utils.findRequiredViewAsType(source, R.id.etRegisterPwd, "field 'etRegisterPwd'", EditText.class);
    target.imRegisterIsintensity = Utils.findRequiredViewAsType(source, R.id.imRegisterIsintensity, "field 'imRegisterIsintensity'", TextView.class);
    target.imRegisterIsUse = Utils.findRequiredViewAsType(source, R.id.imRegisterIsUse, "field 'imRegisterIsUse'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imRegisterPwd, "field 'imRegisterPwd' and method 'onViewClicked'");
    target.imRegisterPwd = Utils.castView(view, R.id.imRegisterPwd, "field 'imRegisterPwd'", ImageView.class);
    view2131296754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vRegisterFirst = Utils.findRequiredViewAsType(source, R.id.vRegisterFirst, "field 'vRegisterFirst'", TextView.class);
    target.vRegisterSecond = Utils.findRequiredViewAsType(source, R.id.vRegisterSecond, "field 'vRegisterSecond'", TextView.class);
    target.vRegisterThird = Utils.findRequiredViewAsType(source, R.id.vRegisterThird, "field 'vRegisterThird'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRegisterOk, "field 'tvRegisterOk' and method 'onViewClicked'");
    target.tvRegisterOk = Utils.castView(view, R.id.tvRegisterOk, "field 'tvRegisterOk'", TextView.class);
    view2131297842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegisterServiceAgreement, "field 'tvRegisterServiceAgreement' and method 'onViewClicked'");
    target.tvRegisterServiceAgreement = Utils.castView(view, R.id.tvRegisterServiceAgreement, "field 'tvRegisterServiceAgreement'", TextView.class);
    view2131297844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFastRegister, "field 'tvFastRegister' and method 'onViewClicked'");
    target.tvFastRegister = Utils.castView(view, R.id.tvFastRegister, "field 'tvFastRegister'", TextView.class);
    view2131297820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // checkbox is bound last, but onViewClicked reads it only when the confirm button is pressed,
    // by which time binding has finished.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonTitleBack = null;
    target.tvCommonTitleBack = null;
    target.rlCommonTitleBack = null;
    target.tvCommonTitle = null;
    target.appbarImg = null;
    target.appbarLayout = null;
    target.etRegisterMobile = null;
    target.imRegister = null;
    target.etRegisterPwd = null;
    target.imRegisterIsintensity = null;
    target.imRegisterIsUse = null;
    target.imRegisterPwd = null;
    target.vRegisterFirst = null;
    target.vRegisterSecond = null;
    target.vRegisterThird = null;
    target.tvRegisterOk = null;
    target.tvRegisterServiceAgreement = null;
    target.tvFastRegister = null;
    target.checkbox = null;

    // Listeners are removed after the activity's fields are cleared. The saved view references
    // here, not those now-null fields, make that possible.
    view2131296872.setOnClickListener(null);
    view2131296872 = null;
    view2131296754.setOnClickListener(null);
    view2131296754 = null;
    view2131297842.setOnClickListener(null);
    view2131297842 = null;
    view2131297844.setOnClickListener(null);
    view2131297844 = null;
    view2131297820.setOnClickListener(null);
    view2131297820 = null;
  }
}
