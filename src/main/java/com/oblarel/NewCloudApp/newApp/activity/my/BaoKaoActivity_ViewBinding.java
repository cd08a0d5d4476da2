/*
 * Connects BaoKaoActivity's view fields and click handlers to its layout, and undoes both in
 * unbind. The constructor looks up each required view by id, casts it to the field's type and
 * stores it in the activity. The three clickable views are also kept here so unbind can remove
 * their listeners. The back and spinner views route to onViewClicked(View), and the submit button
 * routes to the no-argument onViewClicked(). unbind may run only once, and a second call throws
 * IllegalStateException.
 */
package com.oblarel.NewCloudApp.newApp.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.zhy.autolayout.AutoLinearLayout;

public class BaoKaoActivity_ViewBinding implements Unbinder {
  private BaoKaoActivity target;

  /**
   * Clickable views held only so unbind can clear their listeners.
   */
  private View view2131296872;

  private View view2131296362;

  private View view2131296359;

  @UiThread
  public BaoKaoActivity_ViewBinding(BaoKaoActivity target) {
    // With no source given, lookups search the activity window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaoKaoActivity_ViewBinding(final BaoKaoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, with a message naming the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.ivCommonTitleBack, "field 'ivCommonTitleBack' and method 'onViewClicked'");
    target.ivCommonTitleBack = Utils.castView(view, R.id.ivCommonTitleBack, "field 'ivCommonTitleBack'", ImageView.class);
    view2131296872 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has finished with the
    // previous one, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baokaoEt = Utils.findRequiredViewAsType(source, R.id.baokao_et, "field 'baokaoEt'", EditText.class);
    target.baokaoRv = Utils.findRequiredViewAsType(source, R.id.baokao_rv, "field 'baokaoRv'", RecyclerView.class);
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tvCommonTitle, "field 'tvCommonTitle'", TextView.class);
    target.baokaoXiangmu = Utils.findRequiredViewAsType(source, R.id.baokao_xiangmu, "field 'baokaoXiangmu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.baokao_spinner, "field 'baokaoSpinner' and method 'onViewClicked'");
    target.baokaoSpinner = Utils.castView(view, R.id.baokao_spinner, "field 'baokaoSpinner'", AutoLinearLayout.class);
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bao_kao_button, "field 'baoKaoButton' and method 'onViewClicked'");
    target.baoKaoButton = Utils.castView(view, R.id.bao_kao_button, "field 'baoKaoButton'", Button.class);
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.xiala = Utils.findRequiredViewAsType(source, R.id.xiala, "field 'xiala'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaoKaoActivity target = this.target;
    // The target is nulled before anything else, which is what makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonTitleBack = null;
    target.baokaoEt = null;
    target.baokaoRv = null;
    target.tvCommonTitle = null;
    target.baokaoXiangmu = null;
    target.baokaoSpinner = null;
    target.baoKaoButton = null;
    target.xiala = null;

    // Listeners are removed so the views no longer reference this binding or the activity.
    view2131296872.setOnClickListener(null);
    view2131296872 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
  }
}
