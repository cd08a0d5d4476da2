/*
 * Binds JiFenDetailActivity's annotated views. The constructor looks up each view in the given
 * root and stores it, cast to its type, in the activity's field. Only the three filter labels get
 * debounced click listeners, each forwarding to onViewClicked. unbind nulls every bound field and
 * detaches those three listeners, and it may run only once per instance.
 */
package com.oblarel.NewCloudApp.newApp.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class JiFenDetailActivity_ViewBinding implements Unbinder {
  private JiFenDetailActivity target;

  /**
   * These hold the three clickable labels so unbind can later remove their listeners.
   */
  private View view2131296916;
  private View view2131296921;
  private View view2131296922;

  @UiThread
  public JiFenDetailActivity_ViewBinding(JiFenDetailActivity target) {
    // The default root is the window's decor view, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiFenDetailActivity_ViewBinding(final JiFenDetailActivity target, View source) {
    this.target = target;

    View view;
    // Views with no click binding are fetched with a single typed lookup. This includes the back
    // arrow, whose listener the activity sets itself.
    target.ivCommonTitleBack = Utils.findRequiredViewAsType(source, R.id.ivCommonTitleBack, "field 'ivCommonTitleBack'", ImageView.class);
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tvCommonTitle, "field 'tvCommonTitle'", TextView.class);
    target.jiFenDetailMoveView = Utils.findRequiredViewAsType(source, R.id.ji_fen_detail_move_view, "field 'jiFenDetailMoveView'", AutoLinearLayout.class);
    // A missing id throws, with a message naming both the field and the method bound to it.
    view = Utils.findRequiredView(source, R.id.ji_fen_detail_all, "field 'jiFenDetailAll' and method 'onViewClicked'");
    target.jiFenDetailAll = Utils.castView(view, R.id.ji_fen_detail_all, "field 'jiFenDetailAll'", TextView.class);
    // The reference is kept so unbind can clear this listener.
    view2131296916 = view;
    // Rapid repeat taps collapse into one call, so a filter is not applied twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ji_fen_detail_shou_ru, "field 'jiFenDetailShouRu' and method 'onViewClicked'");
    target.jiFenDetailShouRu = Utils.castView(view, R.id.ji_fen_detail_shou_ru, "field 'jiFenDetailShouRu'", TextView.class);
    view2131296921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ji_fen_detail_zhi_chu, "field 'jiFenDetailZhiChu' and method 'onViewClicked'");
    target.jiFenDetailZhiChu = Utils.castView(view, R.id.ji_fen_detail_zhi_chu, "field 'jiFenDetailZhiChu'", TextView.class);
    view2131296922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These last three fields take no handler, so a typed lookup is enough.
    target.jiFenDetailFrame = Utils.findRequiredViewAsType(source, R.id.ji_fen_detail_frame, "field 'jiFenDetailFrame'", AutoFrameLayout.class);
    target.jiFenDetailMyJiFen = Utils.findRequiredViewAsType(source, R.id.ji_fen_detail_my_ji_fen, "field 'jiFenDetailMyJiFen'", TextView.class);
    target.jiFenDetailRecycler = Utils.findRequiredViewAsType(source, R.id.ji_fen_detail_recycler, "field 'jiFenDetailRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiFenDetailActivity target = this.target;
    // Calling unbind again throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's hold on the views.
    target.ivCommonTitleBack = null;
    target.tvCommonTitle = null;
    target.jiFenDetailMoveView = null;
    target.jiFenDetailAll = null;
    target.jiFenDetailShouRu = null;
    target.jiFenDetailZhiChu = null;
    target.jiFenDetailFrame = null;
    target.jiFenDetailMyJiFen = null;
    target.jiFenDetailRecycler = null;

    // Each of the three labels loses its listener, so none can call back into the activity after
    // unbind.
    view2131296916.setOnClickListener(null);
    view2131296916 = null;
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
    view2131296922.setOnClickListener(null);
    view2131296922 = null;
  }
}
