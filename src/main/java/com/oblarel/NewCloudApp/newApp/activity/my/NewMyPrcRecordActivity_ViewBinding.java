/*
 * Connects NewMyPrcRecordActivity's four @BindView fields to views found under a source view,
 * which is the window's decor view by default, and clears those fields again on unbind. Every
 * lookup is required, so a missing id or a wrong view type fails at bind time with a message
 * naming the field.
 */
package com.oblarel.NewCloudApp.newApp.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.zhy.autolayout.AutoLinearLayout;

public class NewMyPrcRecordActivity_ViewBinding implements Unbinder {
  private NewMyPrcRecordActivity target;

  @UiThread
  public NewMyPrcRecordActivity_ViewBinding(NewMyPrcRecordActivity target) {
    // Searching the decor view covers the whole activity window, so this constructor needs
    // setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMyPrcRecordActivity_ViewBinding(NewMyPrcRecordActivity target, View source) {
    this.target = target;

    target.newMyPracRecordListview = Utils.findRequiredViewAsType(source, R.id.new_my_prac_record_listview, "field 'newMyPracRecordListview'", RecyclerView.class);
    target.mNullView = Utils.findRequiredViewAsType(source, R.id.nullview, "field 'mNullView'", LinearLayout.class);
    target.mNullFalsh = Utils.findRequiredView(source, R.id.null_view_flash, "field 'mNullFalsh'");
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMyPrcRecordActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newMyPracRecordListview = null;
    target.mNullView = null;
    target.mNullFalsh = null;
    target.dataLayout = null;
  }
}
