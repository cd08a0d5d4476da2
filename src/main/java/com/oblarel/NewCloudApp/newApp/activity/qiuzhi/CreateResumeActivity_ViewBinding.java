/*
 * View binding for CreateResumeActivity in ButterKnife's style. The constructor looks up each
 * required view by id under the source view, casts it into the activity's matching field and
 * attaches a debouncing click listener to the eight clickable views; each listener forwards to
 * onViewClicked. Those eight views are also kept in this object's fields so that unbind can detach
 * their listeners. unbind drops the target first, then nulls every bound field on the activity and
 * releases the listeners. A second unbind throws IllegalStateException. The constructor needs the
 * layout already inflated, or the required lookups fail.
 */
package com.oblarel.NewCloudApp.newApp.activity.qiuzhi;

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
import com.zhy.autolayout.AutoLinearLayout;

public class CreateResumeActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives the views; it is set to null by unbind, which is how a repeated
     * unbind is detected.
     */
    private CreateResumeActivity target;

    /**
     * Each of these eight fields holds one clickable view bound in the constructor, so unbind can
     * remove that view's listener and drop the reference.
     */
    private View view2131296872;
    private View view2131297809;
    private View view2131296539;
    private View view2131296536;
    private View view2131296533;
    private View view2131296541;
    private View view2131296543;
    private View view2131296545;

    @UiThread
    public CreateResumeActivity_ViewBinding(CreateResumeActivity target) {
        // Uses the window's decor view as the root, so the lookups search the activity's whole
        // view hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateResumeActivity_ViewBinding(final CreateResumeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the description string names the field
        // and method in that error; castView then checks that the view has the declared type.
        view = Utils.findRequiredView(source, R.id.ivCommonTitleBack, "field 'ivCommonTitleBack' and method 'onViewClicked'");
        target.ivCommonTitleBack = Utils.castView(view, R.id.ivCommonTitleBack, "field 'ivCommonTitleBack'", ImageView.class);
        view2131296872 = view;
        // The debouncing listener ignores a click that arrives before the main thread has handled
        // the previous one, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view forwards to the same handler, which tells the views apart
                // by getId().
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are found and cast in one step, with no listener and no
        // stored reference in this object.
        target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tvCommonTitle, "field 'tvCommonTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvCommonRight, "field 'tvCommonRight' and method 'onViewClicked'");
        target.tvCommonRight = Utils.castView(view, R.id.tvCommonRight, "field 'tvCommonRight'", TextView.class);
        view2131297809 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Both text-entry fields are only bound here, so their contents are read or written
        // elsewhere through the activity's fields.
        target.createResumeName = Utils.findRequiredViewAsType(source, R.id.create_resume_name, "field 'createResumeName'", EditText.class);
        target.createResumeSex = Utils.findRequiredViewAsType(source, R.id.create_resume_sex, "field 'createResumeSex'", TextView.class);
        view = Utils.findRequiredView(source, R.id.create_resume_sex_layout, "field 'createResumeSexLayout' and method 'onViewClicked'");
        target.createResumeSexLayout = Utils.castView(view, R.id.create_resume_sex_layout, "field 'createResumeSexLayout'", AutoLinearLayout.class);
        view2131296539 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.createResumeIdCardType = Utils.findRequiredViewAsType(source, R.id.create_resume_id_card_type, "field 'createResumeIdCardType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.create_resume_id_card_type_layout, "field 'createResumeIdCardTypeLayout' and method 'onViewClicked'");
        target.createResumeIdCardTypeLayout = Utils.castView(view, R.id.create_resume_id_card_type_layout, "field 'createResumeIdCardTypeLayout'", AutoLinearLayout.class);
        view2131296536 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.createResumeIdCard = Utils.findRequiredViewAsType(source, R.id.create_resume_id_card, "field 'createResumeIdCard'", EditText.class);
        target.createResumeCity = Utils.findRequiredViewAsType(source, R.id.create_resume_city, "field 'createResumeCity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.create_resume_city_layout, "field 'createResumeCityLayout' and method 'onViewClicked'");
        target.createResumeCityLayout = Utils.castView(view, R.id.create_resume_city_layout, "field 'createResumeCityLayout'", AutoLinearLayout.class);
        view2131296533 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.createResumeTime = Utils.findRequiredViewAsType(source, R.id.create_resume_time, "field 'createResumeTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.create_resume_time_layout, "field 'createResumeTimeLayout' and method 'onViewClicked'");
        target.createResumeTimeLayout = Utils.castView(view, R.id.create_resume_time_layout, "field 'createResumeTimeLayout'", AutoLinearLayout.class);
        view2131296541 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.createResumeXueli = Utils.findRequiredViewAsType(source, R.id.create_resume_xueli, "field 'createResumeXueli'", TextView.class);
        view = Utils.findRequiredView(source, R.id.create_resume_xueli_layout, "field 'createResumeXueliLayout' and method 'onViewClicked'");
        target.createResumeXueliLayout = Utils.castView(view, R.id.create_resume_xueli_layout, "field 'createResumeXueliLayout'", AutoLinearLayout.class);
        view2131296543 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.createResumeZhuanye = Utils.findRequiredViewAsType(source, R.id.create_resume_zhuanye, "field 'createResumeZhuanye'", TextView.class);
        // The major row gets a listener like the others, even though the handler has no case for
        // its id.
        view = Utils.findRequiredView(source, R.id.create_resume_zhuanye_layout, "field 'createResumeZhuanyeLayout' and method 'onViewClicked'");
        target.createResumeZhuanyeLayout = Utils.castView(view, R.id.create_resume_zhuanye_layout, "field 'createResumeZhuanyeLayout'", AutoLinearLayout.class);
        view2131296545 = view;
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
        CreateResumeActivity target = this.target;
        // Guards against a double unbind: once target is null, the bindings have already been
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are nulled, so an exception part-way through
        // still marks this binding as used.
        this.target = null;

        // Nulling each field releases the activity's references to its views, so later access
        // through these fields after unbind sees null.
        target.ivCommonTitleBack = null;
        target.tvCommonTitle = null;
        target.tvCommonRight = null;
        target.createResumeName = null;
        target.createResumeSex = null;
        target.createResumeSexLayout = null;
        target.createResumeIdCardType = null;
        target.createResumeIdCardTypeLayout = null;
        target.createResumeIdCard = null;
        target.createResumeCity = null;
        target.createResumeCityLayout = null;
        target.createResumeTime = null;
        target.createResumeTimeLayout = null;
        target.createResumeXueli = null;
        target.createResumeXueliLayout = null;
        target.createResumeZhuanye = null;
        target.createResumeZhuanyeLayout = null;

        // Each listener is detached before the reference is dropped, because the listener captures
        // the activity and would otherwise keep it reachable from the view.
        view2131296872.setOnClickListener(null);
        view2131296872 = null;
        view2131297809.setOnClickListener(null);
        view2131297809 = null;
        view2131296539.setOnClickListener(null);
        view2131296539 = null;
        view2131296536.setOnClickListener(null);
        view2131296536 = null;
        view2131296533.setOnClickListener(null);
        view2131296533 = null;
        view2131296541.setOnClickListener(null);
        view2131296541 = null;
        view2131296543.setOnClickListener(null);
        view2131296543 = null;
        view2131296545.setOnClickListener(null);
        view2131296545 = null;
    }
}
