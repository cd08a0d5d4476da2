/*
 * Binds the query screen's six views to the activity's fields by id. Clicks on the back icon, the
 * right-hand title text and the query button are routed to onViewClicked. The three clickable
 * views are kept in fields of their own so unbind can detach their listeners after clearing the
 * activity's references. unbind may run only once.
 */
package com.oblarel.NewCloudApp.newApp.activity.query;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblarel.NewCloudApp.jiuwei37726.R;

public class ResultsAndCertificateActivity_ViewBinding implements Unbinder {
  private ResultsAndCertificateActivity target;

  /**
   * Kept so unbind can remove the listener, because the activity's own field is nulled before that
   * step.
   */
  private View ivCommonTitleBackView;

  private View tvCommonRightView;

  private View chaxunView;

  @UiThread
  public ResultsAndCertificateActivity_ViewBinding(ResultsAndCertificateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResultsAndCertificateActivity_ViewBinding(final ResultsAndCertificateActivity target,
      View source) {
    this.target = target;

    View view;
    // The message names both the field and the method because this one view feeds both, and a
    // missing id throws with that text.
    view = Utils.findRequiredView(source, R.id.ivCommonTitleBack, "field 'ivCommonTitleBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and throws with the field name
    // otherwise.
    target.ivCommonTitleBack = Utils.castView(view, R.id.ivCommonTitleBack, "field 'ivCommonTitleBack'", ImageView.class);
    ivCommonTitleBackView = view;
    // The debouncing listener drops further clicks that arrive in quick succession, so a double
    // tap on the query button starts one results screen instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title has no click handler, so it is found and type-checked in one call and no separate
    // view reference is kept.
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tvCommonTitle, "field 'tvCommonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCommonRight, "field 'tvCommonRight' and method 'onViewClicked'");
    target.tvCommonRight = Utils.castView(view, R.id.tvCommonRight, "field 'tvCommonRight'", TextView.class);
    tvCommonRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", EditText.class);
    target.inputNameCard = Utils.findRequiredViewAsType(source, R.id.input_name_card, "field 'inputNameCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.chaxun, "field 'chaxun' and method 'onViewClicked'");
    target.chaxun = Utils.castView(view, R.id.chaxun, "field 'chaxun'", Button.class);
    chaxunView = view;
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
    ResultsAndCertificateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonTitleBack = null;
    target.tvCommonTitle = null;
    target.tvCommonRight = null;
    target.inputName = null;
    target.inputNameCard = null;
    target.chaxun = null;

    // Listeners are detached so the views stop calling into the activity once it is unbound.
    ivCommonTitleBackView.setOnClickListener(null);
    ivCommonTitleBackView = null;
    tvCommonRightView.setOnClickListener(null);
    tvCommonRightView = null;
    chaxunView.setOnClickListener(null);
    chaxunView = null;
  }
}
