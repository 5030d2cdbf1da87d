/*
 * Connects InputPhoneActivity's annotated fields to views found in a source view, by default the
 * window's decor view. It also routes clicks on the country row and the next button to the
 * activity's Click method. It must be constructed after the layout is set, because each lookup
 * throws if its view is missing. unbind then clears those fields and listeners, and it may be
 * called only once.
 */
package com.sysato.labapp.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysato.labapp.R;

public class InputPhoneActivity_ViewBinding implements Unbinder {
    private InputPhoneActivity target;

    /**
     * These references are kept so that unbind can remove the click listeners set on the two
     * views.
     */
    private View view2131756399;
    private View view2131756403;

    @UiThread
    public InputPhoneActivity_ViewBinding(InputPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InputPhoneActivity_ViewBinding(final InputPhoneActivity target, View source) {
        this.target = target;

        View view;
        // The description string goes into the error thrown when source has no view with this id.
        view = Utils.findRequiredView(source, R.id.country_select_layout, "field 'countryselectLayout' and method 'Click'");
        target.countryselectLayout = Utils.castView(view, R.id.country_select_layout, "field 'countryselectLayout'", LinearLayout.class);
        view2131756399 = view;
        // DebouncingOnClickListener drops a click that arrives right after an earlier one, so a
        // fast double tap calls Click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Click(p0);
            }
        });
        // These views are only assigned, with no listener set, so unbind just has to null the
        // fields.
        target.countrtTxt = Utils.findRequiredViewAsType(source, R.id.country_txt, "field 'countrtTxt'", TextView.class);
        target.countrtCodeTxt = Utils.findRequiredViewAsType(source, R.id.country_code, "field 'countrtCodeTxt'", TextView.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'editText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_Next_Step, "field 'nextStepbtn' and method 'Click'");
        target.nextStepbtn = Utils.castView(view, R.id.btn_Next_Step, "field 'nextStepbtn'", TextView.class);
        view2131756403 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Click(p0);
            }
        });
        target.nextStephintTxt = Utils.findRequiredViewAsType(source, R.id.next_step_hint_txt, "field 'nextStephintTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InputPhoneActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.countryselectLayout = null;
        target.countrtTxt = null;
        target.countrtCodeTxt = null;
        target.editText = null;
        target.nextStepbtn = null;
        target.nextStephintTxt = null;

        // The listeners are removed before the references are dropped, so the views no longer call
        // into the released activity.
        view2131756399.setOnClickListener(null);
        view2131756399 = null;
        view2131756403.setOnClickListener(null);
        view2131756403 = null;
    }
}
