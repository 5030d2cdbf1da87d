/*
 * Connects the activity's annotated fields to views in its layout and sends taps on seven rows to
 * its Click method. The constructor looks up each required view by id, casts it to the field's
 * type and assigns it. For clickable rows it also keeps the view in a field here and attaches a
 * debouncing listener. unbind later uses those kept views to remove the listeners and clears every
 * assigned field on the activity.
 */
package com.sysato.labapp.ui.equipment.sp04.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysato.labapp.R;

/**
 * Holds the bound activity and the seven clickable views, so unbind can reach the same objects the
 * constructor set up.
 */
public class Sp04PumpSetActivity_ViewBinding implements Unbinder {
  private Sp04PumpSetActivity target;

  private View remarkLayoutView;

  private View programUpdateLayoutView;

  private View versionIntroductionLayoutView;

  private View emptyPumpLayoutView;

  private View flowRateCalibrationLayoutView;

  private View pumpTubeSetLayoutView;

  private View unbindBtnView;

  @UiThread
  public Sp04PumpSetActivity_ViewBinding(Sp04PumpSetActivity target) {
    // With no explicit root, the window's decor view is searched, which covers the whole content
    // the activity set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Sp04PumpSetActivity_ViewBinding(final Sp04PumpSetActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a wrong type makes the lookup fail at once, and the quoted description
    // names the field in the error.
    target.deviceImg = Utils.findRequiredViewAsType(source, R.id.deviceImg, "field 'deviceImg'", ImageView.class);
    target.currentVerTxt = Utils.findRequiredViewAsType(source, R.id.current_version_txt, "field 'currentVerTxt'", TextView.class);
    // The description names both the field and Click, because this view supplies the field and
    // also triggers the method.
    view = Utils.findRequiredView(source, R.id.remark_layout, "field 'remarkLayout' and method 'Click'");
    target.remarkLayout = Utils.castView(view, R.id.remark_layout, "field 'remarkLayout'", LinearLayout.class);
    remarkLayoutView = view;
    // The debouncing listener ignores quick repeat taps and passes the tapped view to Click, which
    // uses its id to pick the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.remarkInfoTxt = Utils.findRequiredViewAsType(source, R.id.remark_info_txt, "field 'remarkInfoTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.program_update_layout, "field 'programUpdateLayout' and method 'Click'");
    target.programUpdateLayout = Utils.castView(view, R.id.program_update_layout, "field 'programUpdateLayout'", LinearLayout.class);
    programUpdateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.updateTxt = Utils.findRequiredViewAsType(source, R.id.program_update_txt, "field 'updateTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.version_introduction_layout, "field 'verIntroductLayout' and method 'Click'");
    target.verIntroductLayout = Utils.castView(view, R.id.version_introduction_layout, "field 'verIntroductLayout'", LinearLayout.class);
    versionIntroductionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.empty_pump_layout, "field 'emptyPumpLayout' and method 'Click'");
    target.emptyPumpLayout = Utils.castView(view, R.id.empty_pump_layout, "field 'emptyPumpLayout'", LinearLayout.class);
    emptyPumpLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flow_rate_calibration_layout, "field 'flowrateCaliLayout' and method 'Click'");
    target.flowrateCaliLayout = Utils.castView(view, R.id.flow_rate_calibration_layout, "field 'flowrateCaliLayout'", LinearLayout.class);
    flowRateCalibrationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.flowrateCaliTxt = Utils.findRequiredViewAsType(source, R.id.flow_rate_calibration_txt, "field 'flowrateCaliTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pump_tube_set_layout, "field 'pumptubeSetLayout' and method 'Click'");
    target.pumptubeSetLayout = Utils.castView(view, R.id.pump_tube_set_layout, "field 'pumptubeSetLayout'", LinearLayout.class);
    pumpTubeSetLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // The unbind row is a TextView, unlike the other clickable rows, which are LinearLayouts.
    view = Utils.findRequiredView(source, R.id.unbind_btn, "field 'unBindLayout' and method 'Click'");
    target.unBindLayout = Utils.castView(view, R.id.unbind_btn, "field 'unBindLayout'", TextView.class);
    unbindBtnView = view;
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
    Sp04PumpSetActivity target = this.target;
    // A second unbind call finds target null and throws, so the bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target field is cleared first; the local copy is still used below to reset the
    // activity's fields.
    this.target = null;

    // Clearing the view fields stops the activity from holding references to views after
    // unbinding.
    target.deviceImg = null;
    target.currentVerTxt = null;
    target.remarkLayout = null;
    target.remarkInfoTxt = null;
    target.programUpdateLayout = null;
    target.updateTxt = null;
    target.verIntroductLayout = null;
    target.emptyPumpLayout = null;
    target.flowrateCaliLayout = null;
    target.flowrateCaliTxt = null;
    target.pumptubeSetLayout = null;
    target.unBindLayout = null;

    // Each listener captures the activity, so removing it stops the views from keeping the
    // activity reachable.
    remarkLayoutView.setOnClickListener(null);
    remarkLayoutView = null;
    programUpdateLayoutView.setOnClickListener(null);
    programUpdateLayoutView = null;
    versionIntroductionLayoutView.setOnClickListener(null);
    versionIntroductionLayoutView = null;
    emptyPumpLayoutView.setOnClickListener(null);
    emptyPumpLayoutView = null;
    flowRateCalibrationLayoutView.setOnClickListener(null);
    flowRateCalibrationLayoutView = null;
    pumpTubeSetLayoutView.setOnClickListener(null);
    pumpTubeSetLayoutView = null;
    unbindBtnView.setOnClickListener(null);
    unbindBtnView = null;
  }
}
