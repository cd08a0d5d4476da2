/*
 * Connects a RealNameAuthenticationActivity to its layout by looking up ten views by resource id
 * and storing them in the activity's fields. Clicks on five of those views (two ImageViews, two
 * Buttons and one more ImageView) all go to the activity's single onViewClicked method, which must
 * tell them apart by view id. The binding keeps its own references to those five views so that
 * unbind can detach their listeners. unbind then nulls every field it filled and can be called
 * only once per binding.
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

public class RealNameAuthenticationActivity_ViewBinding implements Unbinder {
  private RealNameAuthenticationActivity target;

  /**
   * Each of these fields holds a view that also gets a click listener; they are kept separately so
   * unbind can still reach the views after it has nulled the activity's own fields.
   */
  private View view7f0902ca;

  private View view7f090287;

  private View view7f090316;

  private View view7f0902ba;

  private View view7f090329;

  /**
   * Searches the activity's decor view, so the content view must already be set; otherwise the
   * required lookups below fail.
   */
  @UiThread
  public RealNameAuthenticationActivity_ViewBinding(RealNameAuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * `source` is the root the lookups search under; every lookup is "required", so ButterKnife
   * throws if an id is absent or the view has the wrong type, rather than leaving a field null.
   */
  @UiThread
  public RealNameAuthenticationActivity_ViewBinding(final RealNameAuthenticationActivity target,
      View source) {
    this.target = target;

    // Reused temporary for each clickable view, holding the raw View before it is cast and stored.
    View view;
    target.ivCommonTitleBack = Utils.findRequiredViewAsType(source, R.id.ivCommonTitleBack, "field 'ivCommonTitleBack'", ImageView.class);
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tvCommonTitle, "field 'tvCommonTitle'", TextView.class);
    target.realNameAuthenticationUserName = Utils.findRequiredViewAsType(source, R.id.real_name_authentication_user_name, "field 'realNameAuthenticationUserName'", EditText.class);
    target.realNameAuthenticationUserCordNumber = Utils.findRequiredViewAsType(source, R.id.real_name_authentication_user_cord_number, "field 'realNameAuthenticationUserCordNumber'", EditText.class);
    // The plain findRequiredView is used here instead of the typed variant because the uncast View
    // is needed both for the listener and for the field used by unbind.
    view = Utils.findRequiredView(source, R.id.real_name_authentication_user_cord_zhengmian, "field 'realNameAuthenticationUserCordZhengmian' and method 'onViewClicked'");
    target.realNameAuthenticationUserCordZhengmian = Utils.castView(view, R.id.real_name_authentication_user_cord_zhengmian, "field 'realNameAuthenticationUserCordZhengmian'", ImageView.class);
    view7f0902ca = view;
    // ButterKnife's debouncing listener drops a click that arrives while a previous click is still
    // being delivered, so rapid double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.real_name_authentication_user_cord_fanmian, "field 'realNameAuthenticationUserCordFanmian' and method 'onViewClicked'");
    target.realNameAuthenticationUserCordFanmian = Utils.castView(view, R.id.real_name_authentication_user_cord_fanmian, "field 'realNameAuthenticationUserCordFanmian'", ImageView.class);
    view7f090287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.real_name_authentication_user_cord_tijiao, "field 'realNameAuthenticationUserCordTijiao' and method 'onViewClicked'");
    target.realNameAuthenticationUserCordTijiao = Utils.castView(view, R.id.real_name_authentication_user_cord_tijiao, "field 'realNameAuthenticationUserCordTijiao'", Button.class);
    view7f090316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.real_name_authentication_photo_shangchuan, "field 'realNameAuthenticationPhotoShangchuan' and method 'onViewClicked'");
    target.realNameAuthenticationPhotoShangchuan = Utils.castView(view, R.id.real_name_authentication_photo_shangchuan, "field 'realNameAuthenticationPhotoShangchuan'", ImageView.class);
    view7f0902ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RecyclerView is bound as a field only and gets no click listener, so it has no matching
    // view field.
    target.realNameAuthenticationPhotoRecycler = Utils.findRequiredViewAsType(source, R.id.real_name_authentication_photo_recycler, "field 'realNameAuthenticationPhotoRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.real_name_authentication_photo_tijiao, "field 'realNameAuthenticationPhotoTijiao' and method 'onViewClicked'");
    target.realNameAuthenticationPhotoTijiao = Utils.castView(view, R.id.real_name_authentication_photo_tijiao, "field 'realNameAuthenticationPhotoTijiao'", Button.class);
    view7f090329 = view;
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
    RealNameAuthenticationActivity target = this.target;
    // A second call finds target already null and throws, which surfaces double unbinding instead
    // of ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the activity even though the local
    // copy is used below.
    this.target = null;

    target.ivCommonTitleBack = null;
    target.tvCommonTitle = null;
    target.realNameAuthenticationUserName = null;
    target.realNameAuthenticationUserCordNumber = null;
    target.realNameAuthenticationUserCordZhengmian = null;
    target.realNameAuthenticationUserCordFanmian = null;
    target.realNameAuthenticationUserCordTijiao = null;
    target.realNameAuthenticationPhotoShangchuan = null;
    target.realNameAuthenticationPhotoRecycler = null;
    target.realNameAuthenticationPhotoTijiao = null;

    // Removing the listeners drops the anonymous classes, which capture `target`, so the views no
    // longer keep the activity reachable.
    view7f0902ca.setOnClickListener(null);
    view7f0902ca = null;
    view7f090287.setOnClickListener(null);
    view7f090287 = null;
    view7f090316.setOnClickListener(null);
    view7f090316 = null;
    view7f0902ba.setOnClickListener(null);
    view7f0902ba = null;
    view7f090329.setOnClickListener(null);
    view7f090329 = null;
  }
}
