/*
 * Looks up every view the New_F1 screen needs inside a given root view, stores each in a field of
 * the New_F1 target, and wires twelve of them to the target's single onViewClicked(View) handler.
 * The constructor does all lookups and listener wiring at once, so the source layout must hold
 * every listed id with the expected widget type. Clickable views are also kept in this object's
 * own fields so that unbind() can later detach their listeners. unbind() then clears both the
 * target's fields and these, and it may run only once per binding.
 */
package com.oblarel.NewCloudApp.jiuwei37726.fragement.newfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Implements ButterKnife's Unbinder so the owner can keep it and call unbind() when the views go
 * away. One instance serves one target and one source view.
 */
public class New_F1_ViewBinding implements Unbinder {
  /**
   * Held until unbind(). A null here marks the binding as already cleared.
   */
  private New_F1 target;

  /**
   * Each of these twelve fields keeps the raw view that received a click listener, so unbind() can
   * remove that listener later. Views that only get a field on the target are not stored here.
   */
  private View newF1BaomingView;
  private View newF1TuijianHuanView;
  private View newF1BuyMoreView;
  private View newF1LearnMoreView;
  private View newF1WorkMoreView;
  private View newF1ButtonView;
  private View newF1TuijianLayoutView;
  private View newF1KefuView;
  private View newF1XiaoxiView;
  private View newF1BuyButtonView;
  private View newF1LenarnButtonView;
  private View newF1WorkButtonView;

  /**
   * Must run on the main thread, as the annotation marks, because it touches views and sets
   * listeners. Lookups run in source order, so a failure partway through leaves the earlier target
   * fields set and the later ones untouched.
   */
  @UiThread
  public New_F1_ViewBinding(final New_F1 target, View source) {
    this.target = target;

    // Reused scratch variable. For clickable views the lookup and the cast are split so the
    // untyped view can be saved and given a listener.
    View view;
    // findRequiredViewAsType throws an IllegalStateException if the id is absent or the view has
    // another type. The quoted text names the field in that message, so a failing lookup here
    // stops the whole binding.
    target.newF1Usercount = Utils.findRequiredViewAsType(source, R.id.new_f1_usercount, "field 'newF1Usercount'", TextView.class);
    // Lookup, cast and listener are three separate steps here because the same view is both a
    // field on the target and a click source. The message names both uses, so an error points at
    // either one.
    view = Utils.findRequiredView(source, R.id.new_f1_baoming, "field 'newF1Baoming' and method 'onViewClicked'");
    target.newF1Baoming = Utils.castView(view, R.id.new_f1_baoming, "field 'newF1Baoming'", ImageView.class);
    newF1BaomingView = view;
    // DebouncingOnClickListener passes a tap on to doClick and ignores further taps until the main
    // thread has handled it, so a rapid double tap reaches onViewClicked once. p0 is the tapped
    // view, which lets the target tell the twelve sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click listener in this constructor calls this same method. Adding a new clickable
        // view means extending the id handling inside New_F1.onViewClicked.
        target.onViewClicked(p0);
      }
    });
    // Plain fields like this one are looked up and typed in one call and get no listener, so
    // unbind() only nulls them.
    target.newF1ToutiaoTitile = Utils.findRequiredViewAsType(source, R.id.new_f1_toutiao_titile, "field 'newF1ToutiaoTitile'", ViewFlipper.class);
    target.newF1TuijianImage = Utils.findRequiredViewAsType(source, R.id.new_f1_tuijian_image, "field 'newF1TuijianImage'", ImageView.class);
    target.newF1TuijianTitle = Utils.findRequiredViewAsType(source, R.id.new_f1_tuijian_title, "field 'newF1TuijianTitle'", TextView.class);
    target.newF1TuijianTime = Utils.findRequiredViewAsType(source, R.id.new_f1_tuijian_time, "field 'newF1TuijianTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.new_f1_tuijian_huan, "field 'newF1TuijianHuan' and method 'onViewClicked'");
    target.newF1TuijianHuan = Utils.castView(view, R.id.new_f1_tuijian_huan, "field 'newF1TuijianHuan'", TextView.class);
    newF1TuijianHuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_f1_buy_more, "field 'newF1BuyMore' and method 'onViewClicked'");
    target.newF1BuyMore = Utils.castView(view, R.id.new_f1_buy_more, "field 'newF1BuyMore'", TextView.class);
    newF1BuyMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newF1BuyRecycler = Utils.findRequiredViewAsType(source, R.id.new_f1_buy_recycler, "field 'newF1BuyRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.new_f1_learn_more, "field 'newF1LearnMore' and method 'onViewClicked'");
    target.newF1LearnMore = Utils.castView(view, R.id.new_f1_learn_more, "field 'newF1LearnMore'", TextView.class);
    newF1LearnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newF1LenarnRecycler = Utils.findRequiredViewAsType(source, R.id.new_f1_lenarn_recycler, "field 'newF1LenarnRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.new_f1_work_more, "field 'newF1WorkMore' and method 'onViewClicked'");
    target.newF1WorkMore = Utils.castView(view, R.id.new_f1_work_more, "field 'newF1WorkMore'", TextView.class);
    newF1WorkMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTouTiao = Utils.findRequiredViewAsType(source, R.id.ivTouTiao, "field 'ivTouTiao'", ImageView.class);
    target.newF1WorkRecycler = Utils.findRequiredViewAsType(source, R.id.new_f1_work_recycler, "field 'newF1WorkRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.new_f1_button, "field 'newF1Button' and method 'onViewClicked'");
    target.newF1Button = Utils.castView(view, R.id.new_f1_button, "field 'newF1Button'", Button.class);
    newF1ButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A layout container, not a button, is clickable here. Any view can take a click listener, and
    // it is cast to AutoLinearLayout because that is the field's type on the target.
    view = Utils.findRequiredView(source, R.id.new_f1_tuijian_layout, "field 'newF1TuijianLayout' and method 'onViewClicked'");
    target.newF1TuijianLayout = Utils.castView(view, R.id.new_f1_tuijian_layout, "field 'newF1TuijianLayout'", AutoLinearLayout.class);
    newF1TuijianLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newF1XuexiGongju = Utils.findRequiredViewAsType(source, R.id.new_f1_xuexi_gongju, "field 'newF1XuexiGongju'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.new_f1_kefu, "field 'newF1Kefu' and method 'onViewClicked'");
    target.newF1Kefu = Utils.castView(view, R.id.new_f1_kefu, "field 'newF1Kefu'", AutoLinearLayout.class);
    newF1KefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_f1_xiaoxi, "field 'newF1Xiaoxi' and method 'onViewClicked'");
    target.newF1Xiaoxi = Utils.castView(view, R.id.new_f1_xiaoxi, "field 'newF1Xiaoxi'", AutoLinearLayout.class);
    newF1XiaoxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh layout is bound like any other plain field; no refresh listener is attached
    // here.
    target.newF1Mrl = Utils.findRequiredViewAsType(source, R.id.new_f1_mrl, "field 'newF1Mrl'", MaterialRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.new_f1_buy_button, "field 'newF1BuyButton' and method 'onViewClicked'");
    target.newF1BuyButton = Utils.castView(view, R.id.new_f1_buy_button, "field 'newF1BuyButton'", Button.class);
    newF1BuyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newF1BuyLayout = Utils.findRequiredViewAsType(source, R.id.new_f1_buy_layout, "field 'newF1BuyLayout'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.new_f1_lenarn_button, "field 'newF1LenarnButton' and method 'onViewClicked'");
    target.newF1LenarnButton = Utils.castView(view, R.id.new_f1_lenarn_button, "field 'newF1LenarnButton'", Button.class);
    newF1LenarnButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newF1LenarnLayout = Utils.findRequiredViewAsType(source, R.id.new_f1_lenarn_layout, "field 'newF1LenarnLayout'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.new_f1_work_button, "field 'newF1WorkButton' and method 'onViewClicked'");
    target.newF1WorkButton = Utils.castView(view, R.id.new_f1_work_button, "field 'newF1WorkButton'", Button.class);
    newF1WorkButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newF1WorkLayout = Utils.findRequiredViewAsType(source, R.id.new_f1_work_layout, "field 'newF1WorkLayout'", AutoLinearLayout.class);
    target.newF1BuyText = Utils.findRequiredViewAsType(source, R.id.new_f1_buy_text, "field 'newF1BuyText'", TextView.class);
    target.newF1LearnText = Utils.findRequiredViewAsType(source, R.id.new_f1_learn_text, "field 'newF1LearnText'", TextView.class);
    target.newF1WorkText = Utils.findRequiredViewAsType(source, R.id.new_f1_work_text, "field 'newF1WorkText'", TextView.class);
    target.appbarImg = Utils.findRequiredViewAsType(source, R.id.appbar_img, "field 'appbarImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local and nulls the field before anything else, so a second call finds
    // null and throws instead of clearing twice.
    New_F1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the target from keeping views alive after its layout is gone. The
    // target must not use these fields after unbind().
    target.newF1Usercount = null;
    target.newF1Baoming = null;
    target.newF1ToutiaoTitile = null;
    target.newF1TuijianImage = null;
    target.newF1TuijianTitle = null;
    target.newF1TuijianTime = null;
    target.newF1TuijianHuan = null;
    target.newF1BuyMore = null;
    target.newF1BuyRecycler = null;
    target.newF1LearnMore = null;
    target.newF1LenarnRecycler = null;
    target.newF1WorkMore = null;
    target.ivTouTiao = null;
    target.newF1WorkRecycler = null;
    target.newF1Button = null;
    target.newF1TuijianLayout = null;
    target.newF1XuexiGongju = null;
    target.newF1Kefu = null;
    target.newF1Xiaoxi = null;
    target.newF1Mrl = null;
    target.newF1BuyButton = null;
    target.newF1BuyLayout = null;
    target.newF1LenarnButton = null;
    target.newF1LenarnLayout = null;
    target.newF1WorkButton = null;
    target.newF1WorkLayout = null;
    target.newF1BuyText = null;
    target.newF1LearnText = null;
    target.newF1WorkText = null;
    target.appbarImg = null;

    // Each listener reaches target through the final constructor parameter, so it is removed from
    // its view. Otherwise a view that outlives this binding could still call onViewClicked on the
    // target.
    newF1BaomingView.setOnClickListener(null);
    newF1BaomingView = null;
    newF1TuijianHuanView.setOnClickListener(null);
    newF1TuijianHuanView = null;
    newF1BuyMoreView.setOnClickListener(null);
    newF1BuyMoreView = null;
    newF1LearnMoreView.setOnClickListener(null);
    newF1LearnMoreView = null;
    newF1WorkMoreView.setOnClickListener(null);
    newF1WorkMoreView = null;
    newF1ButtonView.setOnClickListener(null);
    newF1ButtonView = null;
    newF1TuijianLayoutView.setOnClickListener(null);
    newF1TuijianLayoutView = null;
    newF1KefuView.setOnClickListener(null);
    newF1KefuView = null;
    newF1XiaoxiView.setOnClickListener(null);
    newF1XiaoxiView = null;
    newF1BuyButtonView.setOnClickListener(null);
    newF1BuyButtonView = null;
    newF1LenarnButtonView.setOnClickListener(null);
    newF1LenarnButtonView = null;
    newF1WorkButtonView.setOnClickListener(null);
    newF1WorkButtonView = null;
  }
}
