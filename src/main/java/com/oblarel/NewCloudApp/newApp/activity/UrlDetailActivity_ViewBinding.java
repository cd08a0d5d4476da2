/*
 * Binds the URL detail screen's views by id into the activity's fields: the back image, the title
 * text and the WebView. Back-image clicks go to onViewClicked. unbind clears everything and may
 * run only once.
 */
package com.oblarel.NewCloudApp.newApp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblarel.NewCloudApp.jiuwei37726.R;

public class UrlDetailActivity_ViewBinding implements Unbinder {
  private UrlDetailActivity target;

  /**
   * Held only so unbind can remove the back image's click listener.
   */
  private View view2131493039;

  @UiThread
  public UrlDetailActivity_ViewBinding(UrlDetailActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UrlDetailActivity_ViewBinding(final UrlDetailActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ivCommonTitleBack, "field 'ivCommonTitleBack' and method 'onViewClicked'");
    target.ivCommonTitleBack = Utils.castView(view, R.id.ivCommonTitleBack, "field 'ivCommonTitleBack'", ImageView.class);
    view2131493039 = view;
    // Debounced, so rapid taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tvCommonTitle, "field 'tvCommonTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UrlDetailActivity target = this.target;
    // A second unbind throws here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonTitleBack = null;
    target.tvCommonTitle = null;
    target.webView = null;

    // Removing the listener drops its hold on the activity through the view.
    view2131493039.setOnClickListener(null);
    view2131493039 = null;
  }
}
