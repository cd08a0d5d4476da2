/*
 * Binds SearchResultActivity's back arrow, title and result RecyclerView from the given root, and
 * sends back-arrow clicks to the no-argument onViewClicked. unbind can run once: it nulls the
 * three fields and detaches the listener.
 */
package com.oblarel.NewCloudApp.newApp.activity.kaoshi;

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

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  /**
   * Kept so unbind can remove the back arrow's listener after the activity's field is nulled.
   */
  private View view2131493039;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // The root is the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivCommonTitleBack, "field 'ivCommonTitleBack' and method 'onViewClicked'");
    target.ivCommonTitleBack = Utils.castView(view, R.id.ivCommonTitleBack, "field 'ivCommonTitleBack'", ImageView.class);
    view2131493039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed, because the back arrow is the only clickable binding here.
        target.onViewClicked();
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tvCommonTitle, "field 'tvCommonTitle'", TextView.class);
    target.searchResultRecycler = Utils.findRequiredViewAsType(source, R.id.search_result_recycler, "field 'searchResultRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonTitleBack = null;
    target.tvCommonTitle = null;
    target.searchResultRecycler = null;

    view2131493039.setOnClickListener(null);
    view2131493039 = null;
  }
}
