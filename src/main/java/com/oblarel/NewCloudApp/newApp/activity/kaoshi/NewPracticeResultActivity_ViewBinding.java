/*
 * Binds the practice result screen's views into a NewPracticeResultActivity and sends taps on
 * eight of them to its onViewClicked, which switches on the view id. The constructor does every
 * lookup once and fails when an id is missing or has the wrong type. The eight clickable views are
 * also kept in private fields here. That way unbind can strip their listeners after nulling the
 * activity's view fields. unbind works once; a second call throws IllegalStateException.
 */
package com.oblarel.NewCloudApp.newApp.activity.kaoshi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.zhy.autolayout.AutoLinearLayout;

public class NewPracticeResultActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and unbind's null check relies on that.
   */
  private NewPracticeResultActivity target;

  /**
   * Kept only so unbind can remove the back icon's listener. The other view fields below do the
   * same for their own clickable views.
   */
  private View view2131296872;

  private View view2131297313;

  private View view2131297306;

  private View view2131297302;

  private View view2131297311;

  private View view2131297312;

  private View view2131297307;

  private View view2131297309;

  @UiThread
  public NewPracticeResultActivity_ViewBinding(NewPracticeResultActivity target) {
    // Uses the decor view, so the content view must be set first; the activity's onCreate binds
    // only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPracticeResultActivity_ViewBinding(final NewPracticeResultActivity target,
      View source) {
    this.target = target;

    View view;
    // Each clickable view goes through findRequiredView, castView and a stored field in that
    // order. That way one instance is typed for the activity and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.ivCommonTitleBack, "field 'ivCommonTitleBack' and method 'onViewClicked'");
    target.ivCommonTitleBack = Utils.castView(view, R.id.ivCommonTitleBack, "field 'ivCommonTitleBack'", ImageView.class);
    view2131296872 = view;
    // The debouncing listener ignores a repeat tap that lands before the previous one is handled,
    // so a double tap on a navigation view opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The user icon gets a listener even though onViewClicked does nothing for it; the trophy icon
    // below is the same.
    view = Utils.findRequiredView(source, R.id.new_practice_result_yonghu, "field 'newPracticeResultYonghu' and method 'onViewClicked'");
    target.newPracticeResultYonghu = Utils.castView(view, R.id.new_practice_result_yonghu, "field 'newPracticeResultYonghu'", ImageView.class);
    view2131297313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_practice_result_jiangbei, "field 'newPracticeResultJiangbei' and method 'onViewClicked'");
    target.newPracticeResultJiangbei = Utils.castView(view, R.id.new_practice_result_jiangbei, "field 'newPracticeResultJiangbei'", ImageView.class);
    view2131297306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text views that only display values are found and cast in one call and get no listener.
    target.newPracticeResultYongshiTv = Utils.findRequiredViewAsType(source, R.id.new_practice_result_yongshi_tv, "field 'newPracticeResultYongshiTv'", TextView.class);
    target.newPracticeResultPaimingTv = Utils.findRequiredViewAsType(source, R.id.new_practice_result_paiming_tv, "field 'newPracticeResultPaimingTv'", TextView.class);
    target.newPracticeResultFenshuTv = Utils.findRequiredViewAsType(source, R.id.new_practice_result_fenshu_tv, "field 'newPracticeResultFenshuTv'", TextView.class);
    target.newPracticeResultCuotiZuocuoTv = Utils.findRequiredViewAsType(source, R.id.new_practice_result_cuoti_zuocuo_tv, "field 'newPracticeResultCuotiZuocuoTv'", TextView.class);
    target.newPracticeResultCuotiZuoduiTv = Utils.findRequiredViewAsType(source, R.id.new_practice_result_cuoti_zuodui_tv, "field 'newPracticeResultCuotiZuoduiTv'", TextView.class);
    // The AutoLinearLayout cast must match the element type in the layout, or castView throws.
    view = Utils.findRequiredView(source, R.id.new_practice_result_cuoti_layout, "field 'newPracticeResultCuotiLayout' and method 'onViewClicked'");
    target.newPracticeResultCuotiLayout = Utils.castView(view, R.id.new_practice_result_cuoti_layout, "field 'newPracticeResultCuotiLayout'", AutoLinearLayout.class);
    view2131297302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_practice_result_shijuan_layout, "field 'newPracticeResultShijuanLayout' and method 'onViewClicked'");
    target.newPracticeResultShijuanLayout = Utils.castView(view, R.id.new_practice_result_shijuan_layout, "field 'newPracticeResultShijuanLayout'", AutoLinearLayout.class);
    view2131297311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newPracticeResultZhengquelvTv = Utils.findRequiredViewAsType(source, R.id.new_practice_result_zhengquelv_tv, "field 'newPracticeResultZhengquelvTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.new_practice_result_wodeshipin_layout, "field 'newPracticeResultWodeshipinLayout' and method 'onViewClicked'");
    target.newPracticeResultWodeshipinLayout = Utils.castView(view, R.id.new_practice_result_wodeshipin_layout, "field 'newPracticeResultWodeshipinLayout'", AutoLinearLayout.class);
    view2131297312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newPracticeResultPaihangTv = Utils.findRequiredViewAsType(source, R.id.new_practice_result_paihang_tv, "field 'newPracticeResultPaihangTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.new_practice_result_paihang_layout, "field 'newPracticeResultPaihangLayout' and method 'onViewClicked'");
    target.newPracticeResultPaihangLayout = Utils.castView(view, R.id.new_practice_result_paihang_layout, "field 'newPracticeResultPaihangLayout'", AutoLinearLayout.class);
    view2131297307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_practice_result_paiming_layout, "field 'newPracticeResultPaimingLayout' and method 'onViewClicked'");
    target.newPracticeResultPaimingLayout = Utils.castView(view, R.id.new_practice_result_paiming_layout, "field 'newPracticeResultPaimingLayout'", AutoLinearLayout.class);
    view2131297309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // initUI later writes the score sentence into this last bound view.
    target.shijuandefen = Utils.findRequiredViewAsType(source, R.id.shijuandefen, "field 'shijuandefen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking and clearing target before anything else makes a second unbind throw instead of
    // running the clearing twice.
    NewPracticeResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so the activity must not use them once
    // unbind has run.
    target.ivCommonTitleBack = null;
    target.newPracticeResultYonghu = null;
    target.newPracticeResultJiangbei = null;
    target.newPracticeResultYongshiTv = null;
    target.newPracticeResultPaimingTv = null;
    target.newPracticeResultFenshuTv = null;
    target.newPracticeResultCuotiZuocuoTv = null;
    target.newPracticeResultCuotiZuoduiTv = null;
    target.newPracticeResultCuotiLayout = null;
    target.newPracticeResultShijuanLayout = null;
    target.newPracticeResultZhengquelvTv = null;
    target.newPracticeResultWodeshipinLayout = null;
    target.newPracticeResultPaihangTv = null;
    target.newPracticeResultPaihangLayout = null;
    target.newPracticeResultPaimingLayout = null;
    target.shijuandefen = null;

    // Removing each stored listener ends the view's reference to the activity, which the anonymous
    // listener had captured.
    view2131296872.setOnClickListener(null);
    view2131296872 = null;
    view2131297313.setOnClickListener(null);
    view2131297313 = null;
    view2131297306.setOnClickListener(null);
    view2131297306 = null;
    view2131297302.setOnClickListener(null);
    view2131297302 = null;
    view2131297311.setOnClickListener(null);
    view2131297311 = null;
    view2131297312.setOnClickListener(null);
    view2131297312 = null;
    view2131297307.setOnClickListener(null);
    view2131297307 = null;
    view2131297309.setOnClickListener(null);
    view2131297309 = null;
  }
}
