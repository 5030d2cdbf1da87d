/*
 * Connects AddPlanActivity to its layout. It looks up the five annotated views, stores them in the
 * activity's fields, and routes taps on the save button, both time labels and the repeat row to
 * Click. The clickable views are also kept here so unbind can detach their listeners and clear the
 * activity's fields, which it allows only once.
 */
package com.sysato.labapp.ui.equipment.multipleswitch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysato.labapp.R;

public class AddPlanActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private AddPlanActivity target;

    /**
     * Each clickable view is kept so unbind can remove its listener.
     */
    private View view2131755018;
    private View view2131756173;
    private View view2131756189;
    private View view2131756190;

    @UiThread
    public AddPlanActivity_ViewBinding(AddPlanActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddPlanActivity_ViewBinding(final AddPlanActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception naming the field and method if the id is
        // missing from the layout, and castView fails if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.btn_add, "field 'saveTxt' and method 'Click'");
        target.saveTxt = Utils.castView(view, R.id.btn_add, "field 'saveTxt'", TextView.class);
        view2131755018 = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap on save cannot return twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Click(p0);
            }
        });
        // repeatTxt is only looked up and stored; it gets no click listener.
        target.repeatTxt = Utils.findRequiredViewAsType(source, R.id.repeat_method_txt, "field 'repeatTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.start_time_txt, "field 'starttimeTxt' and method 'Click'");
        target.starttimeTxt = Utils.castView(view, R.id.start_time_txt, "field 'starttimeTxt'", TextView.class);
        view2131756173 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.end_time_txt, "field 'endtimeTxt' and method 'Click'");
        target.endtimeTxt = Utils.castView(view, R.id.end_time_txt, "field 'endtimeTxt'", TextView.class);
        view2131756189 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.repeat_method_layout, "field 'repeatLayout' and method 'Click'");
        target.repeatLayout = Utils.castView(view, R.id.repeat_method_layout, "field 'repeatLayout'", LinearLayout.class);
        view2131756190 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Click(p0);
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        AddPlanActivity target = this.target;
        // A second unbind is an error; target is nulled before the fields so this check catches
        // it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.saveTxt = null;
        target.repeatTxt = null;
        target.starttimeTxt = null;
        target.endtimeTxt = null;
        target.repeatLayout = null;

        // Removing the listeners drops their references to the activity, so the views no longer
        // reach it.
        view2131755018.setOnClickListener(null);
        view2131755018 = null;
        view2131756173.setOnClickListener(null);
        view2131756173 = null;
        view2131756189.setOnClickListener(null);
        view2131756189 = null;
        view2131756190.setOnClickListener(null);
        view2131756190 = null;

    }
}
