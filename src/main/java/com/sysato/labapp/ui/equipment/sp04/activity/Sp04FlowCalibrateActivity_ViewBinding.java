/*
 * Connects the flow-calibrate screen's layout to the activity's fields. The constructor looks up
 * each view by id and casts it into the matching field; for the five clickable views it also
 * installs a debouncing listener that forwards to the activity's Click(View). Those clickable
 * views are kept here so that unbind can detach their listeners. unbind then clears both sides and
 * may be called only once.
 */
package com.sysato.labapp.ui.equipment.sp04.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysato.labapp.R;

public class Sp04FlowCalibrateActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled on unbind; a null value marks the bindings as already
     * cleared.
     */
    private Sp04FlowCalibrateActivity target;

    /**
     * Held only so unbind can remove the listener; the three text views have no such field because
     * no listener is set on them.
     */
    private View startEmptyBtnView;
    private View ratateSpeedLayoutView;
    private View timeLayoutView;
    private View startTitrationBtnView;
    private View caliFinishBtnView;

    @UiThread
    public Sp04FlowCalibrateActivity_ViewBinding(Sp04FlowCalibrateActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set on
        // the activity before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Sp04FlowCalibrateActivity_ViewBinding(final Sp04FlowCalibrateActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and the quoted description names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.start_empty_btn, "field 'btnStartEmpty' and method 'Click'");
        target.btnStartEmpty = Utils.castView(view, R.id.start_empty_btn, "field 'btnStartEmpty'", Button.class);
        startEmptyBtnView = view;
        // The debouncing listener drops repeat clicks that arrive before the first one has been
        // dispatched, so a fast double tap reaches Click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rotating_speed_layout, "field 'ratateSpeedLayout' and method 'Click'");
        target.ratateSpeedLayout = Utils.castView(view, R.id.rotating_speed_layout, "field 'ratateSpeedLayout'", LinearLayout.class);
        ratateSpeedLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Click(p0);
            }
        });
        // Bound without a listener, so it gets no stored view and unbind only nulls the field.
        target.rotateTxt = Utils.findRequiredViewAsType(source, R.id.rotating_speed_txt, "field 'rotateTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.time_layout, "field 'timeLayout' and method 'Click'");
        target.timeLayout = Utils.castView(view, R.id.time_layout, "field 'timeLayout'", LinearLayout.class);
        timeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Click(p0);
            }
        });
        target.timeTxt = Utils.findRequiredViewAsType(source, R.id.time_txt, "field 'timeTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.start_titration_btn, "field 'btnStartTitration' and method 'Click'");
        target.btnStartTitration = Utils.castView(view, R.id.start_titration_btn, "field 'btnStartTitration'", Button.class);
        startTitrationBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Click(p0);
            }
        });
        target.editText = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'editText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.cali_finish_btn, "field 'btnCaliFinish' and method 'Click'");
        target.btnCaliFinish = Utils.castView(view, R.id.cali_finish_btn, "field 'btnCaliFinish'", Button.class);
        caliFinishBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Sp04FlowCalibrateActivity target = this.target;
        // A second unbind fails here instead of reaching the already-null view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.btnStartEmpty = null;
        target.ratateSpeedLayout = null;
        target.rotateTxt = null;
        target.timeLayout = null;
        target.timeTxt = null;
        target.btnStartTitration = null;
        target.editText = null;
        target.btnCaliFinish = null;
        // Removing the listeners stops the views from holding the anonymous classes, which refer
        // back to the activity.
        startEmptyBtnView.setOnClickListener(null);
        startEmptyBtnView = null;
        ratateSpeedLayoutView.setOnClickListener(null);
        ratateSpeedLayoutView = null;
        timeLayoutView.setOnClickListener(null);
        timeLayoutView = null;
        startTitrationBtnView.setOnClickListener(null);
        startTitrationBtnView = null;
        caliFinishBtnView.setOnClickListener(null);
        caliFinishBtnView = null;
    }
}
