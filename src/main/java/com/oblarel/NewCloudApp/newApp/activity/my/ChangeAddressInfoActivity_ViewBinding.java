/*
 * Connects ChangeAddressInfoActivity's six view fields to its layout and routes clicks on the back
 * button and the confirm text to onViewClicked(View). Views are found by id in the source view,
 * and the lookup throws if any is missing or of the wrong type. unbind clears the fields and the
 * two click listeners and may run only once.
 */
package com.oblarel.NewCloudApp.newApp.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblarel.NewCloudApp.jiuwei37726.R;

public class ChangeAddressInfoActivity_ViewBinding implements Unbinder {
  private ChangeAddressInfoActivity target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View view2131296872;

  private View view2131297492;

  @UiThread
  public ChangeAddressInfoActivity_ViewBinding(ChangeAddressInfoActivity target) {
    // Defaults the lookup root to the window's decor view, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeAddressInfoActivity_ViewBinding(final ChangeAddressInfoActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivCommonTitleBack, "field 'ivCommonTitleBack' and method 'onViewClicked'");
    target.ivCommonTitleBack = Utils.castView(view, R.id.ivCommonTitleBack, "field 'ivCommonTitleBack'", ImageView.class);
    view2131296872 = view;
    // The debouncing listener ignores a repeat click until the previous one is handled, so a fast
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tvCommonTitle, "field 'tvCommonTitle'", TextView.class);
    target.xingMing = Utils.findRequiredViewAsType(source, R.id.xing_ming, "field 'xingMing'", EditText.class);
    target.dianHua = Utils.findRequiredViewAsType(source, R.id.dian_hua, "field 'dianHua'", EditText.class);
    target.youJiDiZhi = Utils.findRequiredViewAsType(source, R.id.you_ji_di_zhi, "field 'youJiDiZhi'", EditText.class);
    view = Utils.findRequiredView(source, R.id.que_ren, "field 'queRen' and method 'onViewClicked'");
    target.queRen = Utils.castView(view, R.id.que_ren, "field 'queRen'", TextView.class);
    view2131297492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeAddressInfoActivity target = this.target;
    // A second call finds the target null and throws, since the first call clears it before
    // anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonTitleBack = null;
    target.tvCommonTitle = null;
    target.xingMing = null;
    target.dianHua = null;
    target.youJiDiZhi = null;
    target.queRen = null;

    // Listeners are removed so the views stop holding the activity through this binding.
    view2131296872.setOnClickListener(null);
    view2131296872 = null;
    view2131297492.setOnClickListener(null);
    view2131297492 = null;
  }
}
