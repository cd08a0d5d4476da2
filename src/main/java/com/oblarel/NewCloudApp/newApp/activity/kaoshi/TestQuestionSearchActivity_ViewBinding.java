/*
 * Wires TestQuestionSearchActivity's eight view fields to views found in a source view and routes
 * clicks on four of them to its onViewClicked handler, which switches on the view id. Each
 * required view must exist and have the declared type, or binding fails with a message naming the
 * field. The four clickable views are kept in fields so that unbind can remove their listeners
 * after clearing the activity's references. Unbind may run only once.
 */
package com.oblarel.NewCloudApp.newApp.activity.kaoshi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.zhy.autolayout.AutoLinearLayout;

public class TestQuestionSearchActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here means the bindings were already cleared.
   */
  private TestQuestionSearchActivity target;

  private View view2131296872;

  private View view2131297739;

  private View view2131297737;

  private View view2131297734;

  @UiThread
  public TestQuestionSearchActivity_ViewBinding(TestQuestionSearchActivity target) {
    // Uses the window's decor view as the source, so every id is searched in the whole activity
    // layout; this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestQuestionSearchActivity_ViewBinding(final TestQuestionSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method for that error; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.ivCommonTitleBack, "field 'ivCommonTitleBack' and method 'onViewClicked'");
    target.ivCommonTitleBack = Utils.castView(view, R.id.ivCommonTitleBack, "field 'ivCommonTitleBack'", ImageView.class);
    view2131296872 = view;
    // DebouncingOnClickListener ignores further clicks on any bound view until a re-enable task
    // posted to the main thread runs, so a fast double tap fires the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without click handlers are found and cast in one step.
    target.testQuestionSearchContentTv = Utils.findRequiredViewAsType(source, R.id.test_question_search_content_tv, "field 'testQuestionSearchContentTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.test_question_search_tv, "field 'testQuestionSearchTv' and method 'onViewClicked'");
    target.testQuestionSearchTv = Utils.castView(view, R.id.test_question_search_tv, "field 'testQuestionSearchTv'", TextView.class);
    view2131297739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.testQuestionSearchLv = Utils.findRequiredViewAsType(source, R.id.test_question_search_lv, "field 'testQuestionSearchLv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.test_question_search_qichu, "field 'testQuestionSearchQichu' and method 'onViewClicked'");
    target.testQuestionSearchQichu = Utils.castView(view, R.id.test_question_search_qichu, "field 'testQuestionSearchQichu'", TextView.class);
    view2131297737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.testQuestionSearchSousuojiluLayout = Utils.findRequiredViewAsType(source, R.id.test_question_search_sousuojilu_layout, "field 'testQuestionSearchSousuojiluLayout'", AutoLinearLayout.class);
    target.testQuestionSearchLanMuMingZi = Utils.findRequiredViewAsType(source, R.id.test_question_search_lanmu_ningzi, "field 'testQuestionSearchLanMuMingZi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.test_question_search_lanmu, "field 'testQuestionSearchLanMu' and method 'onViewClicked'");
    target.testQuestionSearchLanMu = Utils.castView(view, R.id.test_question_search_lanmu, "field 'testQuestionSearchLanMu'", AutoLinearLayout.class);
    view2131297734 = view;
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
    TestQuestionSearchActivity target = this.target;
    // A second call fails fast instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields releases its references to the bound views.
    target.ivCommonTitleBack = null;
    target.testQuestionSearchContentTv = null;
    target.testQuestionSearchTv = null;
    target.testQuestionSearchLv = null;
    target.testQuestionSearchQichu = null;
    target.testQuestionSearchSousuojiluLayout = null;
    target.testQuestionSearchLanMuMingZi = null;
    target.testQuestionSearchLanMu = null;

    // Removing each listener drops the anonymous listener's reference to the target.
    view2131296872.setOnClickListener(null);
    view2131296872 = null;
    view2131297739.setOnClickListener(null);
    view2131297739 = null;
    view2131297737.setOnClickListener(null);
    view2131297737 = null;
    view2131297734.setOnClickListener(null);
    view2131297734 = null;
  }
}
