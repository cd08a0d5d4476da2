/*
 * Binds AskQuestionActivity's form: the back arrow, title, askQuestionType, title and content
 * inputs, askQuestionXuanshang, askQuestionContentZishu and the askQuestionTijiao button. Four of
 * them (the back arrow, askQuestionType, askQuestionXuanshang and askQuestionTijiao) get
 * debouncing listeners that all call onViewClicked with the clicked view. unbind clears the eight
 * fields, detaches the four listeners, and throws if called twice.
 */
package com.oblarel.NewCloudApp.newApp.activity.questionandanswer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblarel.NewCloudApp.jiuwei37726.R;

public class AskQuestionActivity_ViewBinding implements Unbinder {
  private AskQuestionActivity target;

  /**
   * These four stored views let unbind remove the listeners after the activity's fields are
   * nulled.
   */
  private View view2131493039;

  private View view2131493041;

  private View view2131493045;

  private View view2131493046;

  @UiThread
  public AskQuestionActivity_ViewBinding(AskQuestionActivity target) {
    // The root is the activity window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskQuestionActivity_ViewBinding(final AskQuestionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivCommonTitleBack, "field 'ivCommonTitleBack' and method 'onViewClicked'");
    target.ivCommonTitleBack = Utils.castView(view, R.id.ivCommonTitleBack, "field 'ivCommonTitleBack'", ImageView.class);
    view2131493039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked receives the clicked view and must branch on its id to tell the four
        // sources apart.
        target.onViewClicked(p0);
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tvCommonTitle, "field 'tvCommonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ask_question_type, "field 'askQuestionType' and method 'onViewClicked'");
    target.askQuestionType = Utils.castView(view, R.id.ask_question_type, "field 'askQuestionType'", TextView.class);
    view2131493041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two inputs get no listener. Each must be an EditText, or the type check throws here.
    target.askQuestionTitle = Utils.findRequiredViewAsType(source, R.id.ask_question_title, "field 'askQuestionTitle'", EditText.class);
    target.askQuestionContent = Utils.findRequiredViewAsType(source, R.id.ask_question_content, "field 'askQuestionContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ask_question_xuanshang, "field 'askQuestionXuanshang' and method 'onViewClicked'");
    target.askQuestionXuanshang = Utils.castView(view, R.id.ask_question_xuanshang, "field 'askQuestionXuanshang'", TextView.class);
    view2131493045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // askQuestionContentZishu is bound as a plain TextView with no listener. Anything that updates
    // it lives in the activity.
    target.askQuestionContentZishu = Utils.findRequiredViewAsType(source, R.id.ask_question_content_zishu, "field 'askQuestionContentZishu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ask_question_tijiao, "field 'askQuestionTijiao' and method 'onViewClicked'");
    target.askQuestionTijiao = Utils.castView(view, R.id.ask_question_tijiao, "field 'askQuestionTijiao'", TextView.class);
    view2131493046 = view;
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
    AskQuestionActivity target = this.target;
    // A repeated unbind fails here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonTitleBack = null;
    target.tvCommonTitle = null;
    target.askQuestionType = null;
    target.askQuestionTitle = null;
    target.askQuestionContent = null;
    target.askQuestionXuanshang = null;
    target.askQuestionContentZishu = null;
    target.askQuestionTijiao = null;

    // Removing each listener releases the activity it captures; the stored views are used because
    // the activity's fields are already null.
    view2131493039.setOnClickListener(null);
    view2131493039 = null;
    view2131493041.setOnClickListener(null);
    view2131493041 = null;
    view2131493045.setOnClickListener(null);
    view2131493045 = null;
    view2131493046.setOnClickListener(null);
    view2131493046 = null;
  }
}
