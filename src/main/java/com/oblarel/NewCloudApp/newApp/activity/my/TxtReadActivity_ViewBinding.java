/*
 * Looks up the TxtReaderView by id into TxtReadActivity's txtView field and clears it in unbind.
 * There are no click listeners, so only the target reference is kept.
 */
package com.oblarel.NewCloudApp.newApp.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bifan.txtreaderlib.main.TxtReaderView;
import com.oblarel.NewCloudApp.jiuwei37726.R;

public class TxtReadActivity_ViewBinding implements Unbinder {
  private TxtReadActivity target;

  @UiThread
  public TxtReadActivity_ViewBinding(TxtReadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TxtReadActivity_ViewBinding(TxtReadActivity target, View source) {
    this.target = target;

    target.txtView = Utils.findRequiredViewAsType(source, R.id.txt_view, "field 'txtView'", TxtReaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TxtReadActivity target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtView = null;
  }
}
