/*
 * Wires a ChangeWaterSetActivity's views to its fields, sends clicks on four row layouts and the
 * unbind button to the activity's Click method, and undoes all of this in unbind. The constructor
 * looks up each required view by id in the source view, casts it, and stores it on the target. It
 * also keeps its own reference to every clickable view so unbind can later detach the listeners.
 * unbind may run once per binding, because the first call clears target and a second call throws.
 */
package com.sysato.labapp.ui.equipment.changewater.activity;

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

public class ChangeWaterSetActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind and null afterwards, which is how unbind detects a repeated call.
   */
  private ChangeWaterSetActivity target;

  /**
   * These copies exist so unbind can still reach the clickable views after it has nulled the
   * target's fields.
   */
  private View remarkLayoutView;
  private View programUpdateLayoutView;
  private View verIntroLayoutView;
  private View timeoutLayoutView;
  /**
   * The unbind button is bound for clicks only and has no field on the target, so this is its only
   * stored reference.
   */
  private View unbindBtnView;

  @UiThread
  public ChangeWaterSetActivity_ViewBinding(ChangeWaterSetActivity target) {
    // Binds against the window's decor view, so every id below must appear somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeWaterSetActivity_ViewBinding(final ChangeWaterSetActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type, so a layout
    // that drops one of these ids fails here at bind time rather than later on a null field.
    target.deviceImg = Utils.findRequiredViewAsType(source, R.id.deviceImg, "field 'deviceImg'", ImageView.class);
    target.currVerTxt = Utils.findRequiredViewAsType(source, R.id.current_version_txt, "field 'currVerTxt'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler, and the description names both uses
    // so a missing-view error points at each.
    view = Utils.findRequiredView(source, R.id.remark_layout, "field 'remarkLayout' and method 'Click'");
    target.remarkLayout = Utils.castView(view, R.id.remark_layout, "field 'remarkLayout'", LinearLayout.class);
    remarkLayoutView = view;
    // A debouncing listener drops rapid repeat taps, so a quick double tap reaches Click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.remarkTxt = Utils.findRequiredViewAsType(source, R.id.remark_info_txt, "field 'remarkTxt'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.version_introduction_layout, "field 'verIntroLayout' and method 'Click'");
    target.verIntroLayout = Utils.castView(view, R.id.version_introduction_layout, "field 'verIntroLayout'", LinearLayout.class);
    verIntroLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.timeout_layout, "field 'timeoutLayout' and method 'Click'");
    target.timeoutLayout = Utils.castView(view, R.id.timeout_layout, "field 'timeoutLayout'", LinearLayout.class);
    timeoutLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.timeoutTxt = Utils.findRequiredViewAsType(source, R.id.timeout_txt, "field 'timeoutTxt'", TextView.class);
    // Only a listener is attached here, and no target field receives this view.
    view = Utils.findRequiredView(source, R.id.unbind_btn, "method 'Click'");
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
    ChangeWaterSetActivity target = this.target;
    // Stops a second call from nulling fields of an activity that is no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceImg = null;
    target.currVerTxt = null;
    target.remarkLayout = null;
    target.remarkTxt = null;
    target.programUpdateLayout = null;
    target.updateTxt = null;
    target.verIntroLayout = null;
    target.timeoutLayout = null;
    target.timeoutTxt = null;

    // Each listener captures target, so detaching it drops the view's hold on the activity.
    remarkLayoutView.setOnClickListener(null);
    remarkLayoutView = null;
    programUpdateLayoutView.setOnClickListener(null);
    programUpdateLayoutView = null;
    verIntroLayoutView.setOnClickListener(null);
    verIntroLayoutView = null;
    timeoutLayoutView.setOnClickListener(null);
    timeoutLayoutView = null;
    unbindBtnView.setOnClickListener(null);
    unbindBtnView = null;
  }
}
