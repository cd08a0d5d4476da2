package com.oblarel.NewCloudApp.jiuwei37726.fragement.newfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.oblarel.NewCloudApp.jiuwei37726.R;

public class DianZiShuFragment_ViewBinding implements Unbinder {
  private DianZiShuFragment target;

  @UiThread
  public DianZiShuFragment_ViewBinding(DianZiShuFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view is not the given type,
    // naming the field in the message.
    target.newOrderFragmentListview = Utils.findRequiredViewAsType(source, R.id.new_order_fragment_listview, "field 'newOrderFragmentListview'", GridView.class);
    target.newOrderFragmentMaterial = Utils.findRequiredViewAsType(source, R.id.new_order_fragment_material, "field 'newOrderFragmentMaterial'", MaterialRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DianZiShuFragment target = this.target;
    // A binding can be released only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is why DianZiShuFragment checks the grid for null in callbacks that
    // arrive late.
    target.newOrderFragmentListview = null;
    target.newOrderFragmentMaterial = null;
  }
}
