/*
 * Attaches SwitchModeSetActivity's twenty-six view fields to views from its layout and routes
 * clicks on twelve of them to the activity's Click method; unbind reverses both. Each lookup is
 * required and type-checked, so a missing id or a view of the wrong class fails when the
 * constructor runs. Clickable views are also kept in private fields of this class so their
 * listeners can be removed after the target's fields are nulled. unbind may be called only once
 * after construction.
 */
package com.sysato.labapp.ui.equipment.multipleswitch.activity;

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
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SwitchModeSetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value means the bindings were already cleared.
   */
  private SwitchModeSetActivity target;

  /**
   * This field and the eleven like it exist only so unbind can reach each clickable view and
   * detach its listener.
   */
  private View view2131756274;

  private View view2131756668;

  private View view2131756628;

  private View view2131756631;

  private View view2131756670;

  private View view2131756673;

  private View view2131756675;

  private View view2131756637;

  private View view2131756682;

  private View view2131756683;

  private View view2131756677;

  private View view2131756679;

  @UiThread
  public SwitchModeSetActivity_ViewBinding(SwitchModeSetActivity target) {
    // Uses the whole window as the lookup root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchModeSetActivity_ViewBinding(final SwitchModeSetActivity target, View source) {
    this.target = target;

    View view;
    // If remark_layout is absent, findRequiredView throws IllegalStateException naming
    // remarkLayout and Click, so layout and activity must stay in step.
    view = Utils.findRequiredView(source, R.id.remark_layout, "field 'remarkLayout' and method 'Click'");
    target.remarkLayout = Utils.castView(view, R.id.remark_layout, "field 'remarkLayout'", LinearLayout.class);
    view2131756274 = view;
    // All twelve listeners call the same target.Click, so Click has to branch on the View it
    // receives. The debouncing wrapper drops a second click that arrives before clicks are
    // re-enabled, so a double tap on save_btn calls Click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The captured parameter target, not this.target, is called, so clicks would still reach
        // the activity after unbind if the listener were left in place.
        target.Click(p0);
      }
    });
    target.remarkInfoTxt = Utils.findRequiredViewAsType(source, R.id.remark_info_txt, "field 'remarkInfoTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.work_mode_layout, "field 'workmodeLayout' and method 'Click'");
    target.workmodeLayout = Utils.castView(view, R.id.work_mode_layout, "field 'workmodeLayout'", LinearLayout.class);
    view2131756668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.workmodeTxt = Utils.findRequiredViewAsType(source, R.id.work_mode_txt, "field 'workmodeTxt'", TextView.class);
    // sensormodeLayout and planmodeLayout are bound without listeners, so they serve only as
    // containers the activity can reach through its fields.
    target.sensormodeLayout = Utils.findRequiredViewAsType(source, R.id.sensor_mode_layout, "field 'sensormodeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.conditional_approach_layout, "field 'conditionalLayout' and method 'Click'");
    target.conditionalLayout = Utils.castView(view, R.id.conditional_approach_layout, "field 'conditionalLayout'", LinearLayout.class);
    view2131756628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.conditionalTxt = Utils.findRequiredViewAsType(source, R.id.conditional_approach_txt, "field 'conditionalTxt'", TextView.class);
    // The view under recyclerView_sensor must be a SwipeMenuRecyclerView or a subclass of it; a
    // plain RecyclerView fails the cast.
    target.recyclerViewSensor = Utils.findRequiredViewAsType(source, R.id.recyclerView_sensor, "field 'recyclerViewSensor'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_condition_layout, "field 'addconditionLayout' and method 'Click'");
    target.addconditionLayout = Utils.castView(view, R.id.add_condition_layout, "field 'addconditionLayout'", LinearLayout.class);
    view2131756631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_state_layout, "field 'changestateLayout' and method 'Click'");
    target.changestateLayout = Utils.castView(view, R.id.change_state_layout, "field 'changestateLayout'", LinearLayout.class);
    view2131756670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // powerStateImg must be an ImageView; as a display-only view it gets no stored view field.
    target.powerStateImg = Utils.findRequiredViewAsType(source, R.id.switch_power_state_img, "field 'powerStateImg'", ImageView.class);
    target.switchstateTxt = Utils.findRequiredViewAsType(source, R.id.switch_state_txt, "field 'switchstateTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_state_before_delay_layout, "field 'delaytimeLayout' and method 'Click'");
    target.delaytimeLayout = Utils.castView(view, R.id.change_state_before_delay_layout, "field 'delaytimeLayout'", LinearLayout.class);
    view2131756673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.delaytimeTxt = Utils.findRequiredViewAsType(source, R.id.delay_time_txt, "field 'delaytimeTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_state_after_out_layout, "field 'outtimeLayout' and method 'Click'");
    target.outtimeLayout = Utils.castView(view, R.id.change_state_after_out_layout, "field 'outtimeLayout'", LinearLayout.class);
    view2131756675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.outtimeTxt = Utils.findRequiredViewAsType(source, R.id.out_time_txt, "field 'outtimeTxt'", TextView.class);
    // Because castView accepts subclasses, a Button, which extends TextView, also passes here.
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'btnSave' and method 'Click'");
    target.btnSave = Utils.castView(view, R.id.save_btn, "field 'btnSave'", TextView.class);
    view2131756637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.planmodeLayout = Utils.findRequiredViewAsType(source, R.id.plan_mode_layout, "field 'planmodeLayout'", LinearLayout.class);
    // Lookups search only under source, so the generic id recyclerView refers to this activity's
    // plan list and must be a SwipeMenuRecyclerView.
    target.recyclerViewPlan = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerViewPlan'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_plan_btn, "field 'btnAddPlan' and method 'Click'");
    target.btnAddPlan = Utils.castView(view, R.id.add_plan_btn, "field 'btnAddPlan'", TextView.class);
    view2131756682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quick_plan_btn, "field 'btnQuickPlan' and method 'Click'");
    target.btnQuickPlan = Utils.castView(view, R.id.quick_plan_btn, "field 'btnQuickPlan'", TextView.class);
    view2131756683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // The field repeatLayout is filled from repeat_detection_layout, and its text is shown in
    // repeatDetectionTxt below.
    view = Utils.findRequiredView(source, R.id.repeat_detection_layout, "field 'repeatLayout' and method 'Click'");
    target.repeatLayout = Utils.castView(view, R.id.repeat_detection_layout, "field 'repeatLayout'", LinearLayout.class);
    view2131756677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.repeatDetectionTxt = Utils.findRequiredViewAsType(source, R.id.repeat_detection_txt, "field 'repeatDetectionTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cycle_days_select_layout, "field 'cycledaysLayout' and method 'Click'");
    target.cycledaysLayout = Utils.castView(view, R.id.cycle_days_select_layout, "field 'cycledaysLayout'", LinearLayout.class);
    view2131756679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.crcledaysTxt = Utils.findRequiredViewAsType(source, R.id.crcle_days_txt, "field 'crcledaysTxt'", TextView.class);
    // Last binding; every field assigned from here up is cleared again in unbind.
    target.nextplandateTxt = Utils.findRequiredViewAsType(source, R.id.next_plan_date_txt, "field 'nextplandateTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be cleared before the target's fields are nulled.
    SwitchModeSetActivity target = this.target;
    // A second unbind call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all twenty-six fields means the activity no longer refers to any view once unbind
    // returns.
    target.remarkLayout = null;
    target.remarkInfoTxt = null;
    target.workmodeLayout = null;
    target.workmodeTxt = null;
    target.sensormodeLayout = null;
    target.conditionalLayout = null;
    target.conditionalTxt = null;
    target.recyclerViewSensor = null;
    target.addconditionLayout = null;
    target.changestateLayout = null;
    target.powerStateImg = null;
    target.switchstateTxt = null;
    target.delaytimeLayout = null;
    target.delaytimeTxt = null;
    target.outtimeLayout = null;
    target.outtimeTxt = null;
    target.btnSave = null;
    target.planmodeLayout = null;
    target.recyclerViewPlan = null;
    target.btnAddPlan = null;
    target.btnQuickPlan = null;
    target.repeatLayout = null;
    target.repeatDetectionTxt = null;
    target.cycledaysLayout = null;
    target.crcledaysTxt = null;
    target.nextplandateTxt = null;

    // Each of the twelve listeners set in the constructor is removed, breaking the
    // view-to-activity link held through the captured target.
    view2131756274.setOnClickListener(null);
    view2131756274 = null;
    view2131756668.setOnClickListener(null);
    view2131756668 = null;
    view2131756628.setOnClickListener(null);
    view2131756628 = null;
    view2131756631.setOnClickListener(null);
    view2131756631 = null;
    view2131756670.setOnClickListener(null);
    view2131756670 = null;
    view2131756673.setOnClickListener(null);
    view2131756673 = null;
    view2131756675.setOnClickListener(null);
    view2131756675 = null;
    view2131756637.setOnClickListener(null);
    view2131756637 = null;
    view2131756682.setOnClickListener(null);
    view2131756682 = null;
    view2131756683.setOnClickListener(null);
    view2131756683 = null;
    view2131756677.setOnClickListener(null);
    view2131756677 = null;
    view2131756679.setOnClickListener(null);
    view2131756679 = null;
  }
}
