/*
 * Connects ProgramManagementActivity to its layout through ButterKnife. Each bound view is looked
 * up by id and assigned to the activity's field. Clicks on the back image and the bianji text go
 * to onViewClicked through DebouncingOnClickListener. unbind reverses this by nulling the fields
 * and clearing both click listeners, and it can succeed only once.
 */
package com.oblarel.NewCloudApp.newApp.activity.Home;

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

public class ProgramManagementActivity_ViewBinding implements Unbinder {
  private ProgramManagementActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners after the activity's
   * fields have been cleared.
   */
  private View view2131297472;

  private View view2131297473;

  @UiThread
  public ProgramManagementActivity_ViewBinding(ProgramManagementActivity target) {
    // Without an explicit root, lookups start at the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProgramManagementActivity_ViewBinding(final ProgramManagementActivity target,
      View source) {
    this.target = target;

    View view;
    // When the id is absent, findRequiredView throws an exception naming the field and method
    // given in the description string, rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.program_management_back_image, "field 'programManagementBackImage' and method 'onViewClicked'");
    target.programManagementBackImage = Utils.castView(view, R.id.program_management_back_image, "field 'programManagementBackImage'", ImageView.class);
    view2131297472 = view;
    // DebouncingOnClickListener ignores repeated clicks until it re-enables itself on the main
    // thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.programManagementMingziText = Utils.findRequiredViewAsType(source, R.id.program_management_mingzi_text, "field 'programManagementMingziText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.program_management_bianji_text, "field 'programManagementBianjiText' and method 'onViewClicked'");
    target.programManagementBianjiText = Utils.castView(view, R.id.program_management_bianji_text, "field 'programManagementBianjiText'", TextView.class);
    view2131297473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.programManagementMychooseRecycler = Utils.findRequiredViewAsType(source, R.id.program_management_mychoose_recycler, "field 'programManagementMychooseRecycler'", RecyclerView.class);
    target.programManagementKechengRecycler = Utils.findRequiredViewAsType(source, R.id.program_management_kecheng_recycler, "field 'programManagementKechengRecycler'", RecyclerView.class);
    target.programManagementTikuRecycler = Utils.findRequiredViewAsType(source, R.id.program_management_tiku_recycler, "field 'programManagementTikuRecycler'", RecyclerView.class);
    target.programManagementQitaRecycler = Utils.findRequiredViewAsType(source, R.id.program_management_qita_recycler, "field 'programManagementQitaRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgramManagementActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails this check and throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.programManagementBackImage = null;
    target.programManagementMingziText = null;
    target.programManagementBianjiText = null;
    target.programManagementMychooseRecycler = null;
    target.programManagementKechengRecycler = null;
    target.programManagementTikuRecycler = null;
    target.programManagementQitaRecycler = null;

    view2131297472.setOnClickListener(null);
    view2131297472 = null;
    view2131297473.setOnClickListener(null);
    view2131297473 = null;
  }
}
