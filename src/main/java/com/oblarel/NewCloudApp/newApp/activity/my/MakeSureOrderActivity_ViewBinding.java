/*
 * Binds the activity's layout into its fields and ties ten clickable views to the activity's
 * single click handler. The two-argument constructor looks up each view by id, checks its type,
 * stores it on the target and, for clickable ones, also keeps it in a private field and attaches a
 * debounced listener. The one-argument constructor uses the window's decor view as the search
 * root. unbind must run at most once: it nulls every target field, removes the ten listeners and
 * drops the private references.
 */
package com.oblarel.NewCloudApp.newApp.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.view.CustomListView;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class MakeSureOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value means the bindings are already
   * cleared, so a second unbind throws instead of touching views again.
   */
  private MakeSureOrderActivity target;

  /**
   * This and the nine fields below keep the clickable views separately from the target's fields.
   * unbind can then still remove their listeners after it has already nulled the target's fields.
   */
  private View ivCommonTitleBackView;
  private View changAddressView;
  private View shuLiangJianView;
  private View shuLiangJiaView;
  private View tiJiaoDingDanView;
  private View xingBieView;
  private View xueLiView;
  private View makeSureOrderPayRadioXianXiaIvView;
  private View makeSureOrderPayRadioWenxinIvView;
  private View makeSureOrderPayRadioAllIvView;

  /**
   * Searches the whole window, so the activity must already have set its content view. Otherwise
   * the first required lookup fails.
   */
  @UiThread
  public MakeSureOrderActivity_ViewBinding(MakeSureOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills the target field by field in layout order. If any lookup or cast throws, construction
   * stops, leaving earlier fields set and later ones null.
   */
  @UiThread
  public MakeSureOrderActivity_ViewBinding(final MakeSureOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException carrying this description when the id is
    // missing. The text names both the field and the click method, so the error points at both
    // uses of the view.
    view = Utils.findRequiredView(source, R.id.ivCommonTitleBack, "field 'ivCommonTitleBack' and method 'onViewClicked'");
    // castView checks that the found view really is an ImageView and fails with the field
    // description if the layout declares another type.
    target.ivCommonTitleBack = Utils.castView(view, R.id.ivCommonTitleBack, "field 'ivCommonTitleBack'", ImageView.class);
    // Kept so unbind can detach the listener set on the next line.
    ivCommonTitleBackView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the main thread has
    // re-enabled clicks after a previous debounced click. A quick double tap on any of these views
    // therefore runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view funnels into the same onViewClicked with itself as argument, so the
        // activity must tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and type check in one step. Views bound this way get
    // no listener and need no entry in the private fields.
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tvCommonTitle, "field 'tvCommonTitle'", TextView.class);
    target.shouHuoRen = Utils.findRequiredViewAsType(source, R.id.shou_huo_ren, "field 'shouHuoRen'", TextView.class);
    target.dianHua = Utils.findRequiredViewAsType(source, R.id.dian_hua, "field 'dianHua'", TextView.class);
    target.shouHuoDiZhi = Utils.findRequiredViewAsType(source, R.id.shou_huo_di_zhi, "field 'shouHuoDiZhi'", TextView.class);
    target.shouHuoDiZhiAgain = Utils.findRequiredViewAsType(source, R.id.shou_huo_di_zhi_again, "field 'shouHuoDiZhiAgain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chang_address, "field 'changAddress' and method 'onViewClicked'");
    // The address area is a layout container, not a button, so the layout must declare it as an
    // AutoLinearLayout (or subclass) for the cast to pass.
    target.changAddress = Utils.castView(view, R.id.chang_address, "field 'changAddress'", AutoLinearLayout.class);
    changAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shiFouFaPiao = Utils.findRequiredViewAsType(source, R.id.shi_fou_fa_piao, "field 'shiFouFaPiao'", Switch.class);
    target.faPiaoTaiTou = Utils.findRequiredViewAsType(source, R.id.fa_piao_tai_tou, "field 'faPiaoTaiTou'", EditText.class);
    target.shuiHao = Utils.findRequiredViewAsType(source, R.id.shui_hao, "field 'shuiHao'", EditText.class);
    target.faPiaoXinXi = Utils.findRequiredViewAsType(source, R.id.fa_piao_xin_xi, "field 'faPiaoXinXi'", AutoLinearLayout.class);
    // Must be the project's CustomListView type; a plain ListView in the layout would fail the
    // type check here.
    target.shangPinXinXi = Utils.findRequiredViewAsType(source, R.id.shang_pin_xin_xi, "field 'shangPinXinXi'", CustomListView.class);
    target.gouMaishulianglayout = Utils.findRequiredViewAsType(source, R.id.gou_mai_shu_liang_layout, "field 'gouMaishulianglayout'", AutoLinearLayout.class);
    // The two quantity controls bound here and a few lines below are separate views with separate
    // listeners, but both reach the same handler.
    view = Utils.findRequiredView(source, R.id.shu_liang_jian, "field 'shuLiangJian' and method 'onViewClicked'");
    target.shuLiangJian = Utils.castView(view, R.id.shu_liang_jian, "field 'shuLiangJian'", TextView.class);
    shuLiangJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shangPinShuLiang = Utils.findRequiredViewAsType(source, R.id.shang_pin_shu_liang, "field 'shangPinShuLiang'", TextView.class);
    target.shouxufeiText = Utils.findRequiredViewAsType(source, R.id.shouxufei, "field 'shouxufeiText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shu_liang_jia, "field 'shuLiangJia' and method 'onViewClicked'");
    target.shuLiangJia = Utils.castView(view, R.id.shu_liang_jia, "field 'shuLiangJia'", TextView.class);
    shuLiangJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.kuaiDiFangShi = Utils.findRequiredViewAsType(source, R.id.kuai_di_fang_shi, "field 'kuaiDiFangShi'", TextView.class);
    target.shangPinZongShu = Utils.findRequiredViewAsType(source, R.id.shang_pin_zong_shu, "field 'shangPinZongShu'", TextView.class);
    target.zongJiaGe = Utils.findRequiredViewAsType(source, R.id.zong_jia_ge, "field 'zongJiaGe'", TextView.class);
    // The radio buttons and their group are bound without listeners in this class. Only the three
    // wrapping layouts further down get click handling here.
    target.makeSureOrderPayRadioAli = Utils.findRequiredViewAsType(source, R.id.make_sure_order_pay_radio_ali, "field 'makeSureOrderPayRadioAli'", RadioButton.class);
    target.makeSureOrderPayRadioWenxin = Utils.findRequiredViewAsType(source, R.id.make_sure_order_pay_radio_wenxin, "field 'makeSureOrderPayRadioWenxin'", RadioButton.class);
    target.makeSureOrderPayRadioGroup = Utils.findRequiredViewAsType(source, R.id.make_sure_order_pay_radio_group, "field 'makeSureOrderPayRadioGroup'", RadioGroup.class);
    target.makeSureOrderPayRadioXianXia = Utils.findRequiredViewAsType(source, R.id.make_sure_order_pay_radio_xianxia, "field 'makeSureOrderPayRadioXianXia'", RadioButton.class);
    target.zhiFuZongE = Utils.findRequiredViewAsType(source, R.id.zhi_fu_zong_e, "field 'zhiFuZongE'", TextView.class);
    // The submit-style view is clickable and goes through the same debounced handler as the
    // others.
    view = Utils.findRequiredView(source, R.id.ti_jiao_ding_dan, "field 'tiJiaoDingDan' and method 'onViewClicked'");
    target.tiJiaoDingDan = Utils.castView(view, R.id.ti_jiao_ding_dan, "field 'tiJiaoDingDan'", TextView.class);
    tiJiaoDingDanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the one bound just after its layout are both clickable. Their enclosing
    // layouts are bound as plain fields without listeners.
    view = Utils.findRequiredView(source, R.id.xing_bie, "field 'xingBie' and method 'onViewClicked'");
    target.xingBie = Utils.castView(view, R.id.xing_bie, "field 'xingBie'", TextView.class);
    xingBieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xingBieLayout = Utils.findRequiredViewAsType(source, R.id.xing_bie_layout, "field 'xingBieLayout'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.xue_li, "field 'xueLi' and method 'onViewClicked'");
    target.xueLi = Utils.castView(view, R.id.xue_li, "field 'xueLi'", TextView.class);
    xueLiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xueLiLayout = Utils.findRequiredViewAsType(source, R.id.xue_li_layout, "field 'xueLiLayout'", AutoLinearLayout.class);
    target.shenFenZhengHao = Utils.findRequiredViewAsType(source, R.id.shen_fen_zheng_hao, "field 'shenFenZhengHao'", EditText.class);
    target.shenFenZhengHaoLayout = Utils.findRequiredViewAsType(source, R.id.shen_fen_zheng_hao_layout, "field 'shenFenZhengHaoLayout'", AutoLinearLayout.class);
    target.dianZiYouXiang = Utils.findRequiredViewAsType(source, R.id.dian_zi_you_xiang, "field 'dianZiYouXiang'", EditText.class);
    target.dianZiYouXiangLayout = Utils.findRequiredViewAsType(source, R.id.dian_zi_you_xiang_layout, "field 'dianZiYouXiangLayout'", AutoLinearLayout.class);
    target.allLayout = Utils.findRequiredViewAsType(source, R.id.all_layout, "field 'allLayout'", AutoFrameLayout.class);
    target.liuYan = Utils.findRequiredViewAsType(source, R.id.liu_yan, "field 'liuYan'", EditText.class);
    target.shuilv = Utils.findRequiredViewAsType(source, R.id.shulv, "field 'shuilv'", TextView.class);
    // These three target fields use underscore names. The description strings repeat them exactly
    // as the target declares them, so error messages match the real field names.
    view = Utils.findRequiredView(source, R.id.make_sure_order_pay_radio_xianxia_iv, "field 'make_sure_order_pay_radio_xianxia_iv' and method 'onViewClicked'");
    target.make_sure_order_pay_radio_xianxia_iv = Utils.castView(view, R.id.make_sure_order_pay_radio_xianxia_iv, "field 'make_sure_order_pay_radio_xianxia_iv'", AutoLinearLayout.class);
    makeSureOrderPayRadioXianXiaIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.make_sure_order_pay_radio_wenxin_iv, "field 'make_sure_order_pay_radio_wenxin_iv' and method 'onViewClicked'");
    target.make_sure_order_pay_radio_wenxin_iv = Utils.castView(view, R.id.make_sure_order_pay_radio_wenxin_iv, "field 'make_sure_order_pay_radio_wenxin_iv'", AutoLinearLayout.class);
    makeSureOrderPayRadioWenxinIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.make_sure_order_pay_radio_all_iv, "field 'make_sure_order_pay_radio_all_iv' and method 'onViewClicked'");
    // Like the two before it, this is a container cast to AutoLinearLayout and made clickable as a
    // whole.
    target.make_sure_order_pay_radio_all_iv = Utils.castView(view, R.id.make_sure_order_pay_radio_all_iv, "field 'make_sure_order_pay_radio_all_iv'", AutoLinearLayout.class);
    makeSureOrderPayRadioAllIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last lookup. Reaching the end of the constructor means all required views were found, which
    // is what lets unbind dereference every private view field without null checks.
    target.make_sure_order_pay_radio_xianxia_describe = Utils.findRequiredViewAsType(source, R.id.make_sure_order_pay_radio_xianxia_describe, "field 'make_sure_order_pay_radio_xianxia_describe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local and clears the field before any other work, so a second call sees
    // null and throws rather than repeating the teardown.
    MakeSureOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the activity holds, so the activity no longer points at views
    // after unbinding. Any later access to these fields from the activity sees null.
    target.ivCommonTitleBack = null;
    target.tvCommonTitle = null;
    target.shouHuoRen = null;
    target.dianHua = null;
    target.shouHuoDiZhi = null;
    target.shouHuoDiZhiAgain = null;
    target.changAddress = null;
    target.shiFouFaPiao = null;
    target.faPiaoTaiTou = null;
    target.shuiHao = null;
    target.faPiaoXinXi = null;
    target.shangPinXinXi = null;
    target.gouMaishulianglayout = null;
    target.shuLiangJian = null;
    target.shangPinShuLiang = null;
    target.shouxufeiText = null;
    target.shuLiangJia = null;
    target.kuaiDiFangShi = null;
    target.shangPinZongShu = null;
    target.zongJiaGe = null;
    target.makeSureOrderPayRadioAli = null;
    target.makeSureOrderPayRadioWenxin = null;
    target.makeSureOrderPayRadioGroup = null;
    target.makeSureOrderPayRadioXianXia = null;
    target.zhiFuZongE = null;
    target.tiJiaoDingDan = null;
    target.xingBie = null;
    target.xingBieLayout = null;
    target.xueLi = null;
    target.xueLiLayout = null;
    target.shenFenZhengHao = null;
    target.shenFenZhengHaoLayout = null;
    target.dianZiYouXiang = null;
    target.dianZiYouXiangLayout = null;
    target.allLayout = null;
    target.liuYan = null;
    target.shuilv = null;
    target.make_sure_order_pay_radio_xianxia_iv = null;
    target.make_sure_order_pay_radio_wenxin_iv = null;
    target.make_sure_order_pay_radio_all_iv = null;
    target.make_sure_order_pay_radio_xianxia_describe = null;

    // Removes each listener before dropping the reference, so the detached views no longer call
    // back into the activity through the captured target.
    ivCommonTitleBackView.setOnClickListener(null);
    ivCommonTitleBackView = null;
    changAddressView.setOnClickListener(null);
    changAddressView = null;
    shuLiangJianView.setOnClickListener(null);
    shuLiangJianView = null;
    shuLiangJiaView.setOnClickListener(null);
    shuLiangJiaView = null;
    tiJiaoDingDanView.setOnClickListener(null);
    tiJiaoDingDanView = null;
    xingBieView.setOnClickListener(null);
    xingBieView = null;
    xueLiView.setOnClickListener(null);
    xueLiView = null;
    makeSureOrderPayRadioXianXiaIvView.setOnClickListener(null);
    makeSureOrderPayRadioXianXiaIvView = null;
    makeSureOrderPayRadioWenxinIvView.setOnClickListener(null);
    makeSureOrderPayRadioWenxinIvView = null;
    makeSureOrderPayRadioAllIvView.setOnClickListener(null);
    makeSureOrderPayRadioAllIvView = null;
  }
}
