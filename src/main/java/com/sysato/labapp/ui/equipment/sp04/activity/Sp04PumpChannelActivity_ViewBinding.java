/*
 * Connects a pump-channel activity's layout to the activity's view fields and routes clicks on 24
 * of those views to the activity's single Click method. The constructor finds each required view
 * under a root view, casts it to the field's declared type and stores it on the target; for
 * clickable views it also keeps the raw view in one of its own fields and installs a debouncing
 * click listener. unbind reverses this: it clears all 50 target fields, then detaches those 24
 * listeners. It must run once, on the UI thread, after the layout has been inflated.
 */
package com.sysato.labapp.ui.equipment.sp04.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.sysato.labapp.R;
import com.sysato.labapp.widget.RxProgressBar;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Each instance is tied to exactly one activity; a fresh instance is needed for every new layout
 * inflation because unbind leaves it permanently unusable.
 */
public class Sp04PumpChannelActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that null is how a second
   * unbind call is detected and rejected.
   */
  private Sp04PumpChannelActivity target;

  /**
   * This field and the 23 view fields after it each hold one clickable view found in the
   * constructor, so unbind can remove its listener later. They are the only path to those views
   * once the activity's own fields have been cleared.
   */
  private View view2131756604;

  private View view2131756602;

  private View view2131756610;

  private View view2131756612;

  private View view2131756605;

  private View view2131756607;

  private View view2131756608;

  private View view2131756614;

  private View view2131756623;

  private View view2131756591;

  private View view2131756617;

  private View view2131756619;

  private View view2131756620;

  private View view2131756621;

  private View view2131756618;

  private View view2131756624;

  private View view2131756600;

  private View view2131756628;

  private View view2131756631;

  private View view2131756632;

  private View view2131756625;

  private View view2131756626;

  private View view2131756635;

  private View view2131756637;

  /**
   * Uses the window's decor view as the search root, so views anywhere in the activity's window
   * can be found. The content view must already be set, otherwise the required lookups below
   * throw.
   */
  @UiThread
  public Sp04PumpChannelActivity_ViewBinding(Sp04PumpChannelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: if any id is absent under source, ButterKnife throws
   * IllegalStateException, and the quoted description names the field, and the method if there is
   * one, so the failing binding can be identified. Fields bound before the failure stay set on the
   * target.
   */
  @UiThread
  public Sp04PumpChannelActivity_ViewBinding(final Sp04PumpChannelActivity target, View source) {
    this.target = target;

    // Shared scratch variable, reassigned for each clickable view before its cast, field store and
    // listener registration.
    View view;
    // Non-clickable views use the one-step find-and-cast; a view whose real class does not match
    // the requested type also fails here with IllegalStateException.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.maintoolbar_title, "field 'titleTxt'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.modenameTxt = Utils.findRequiredViewAsType(source, R.id.mode_name_txt, "field 'modenameTxt'", TextView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'imgArrow'", ImageView.class);
    // Clickable views are found and cast in two steps so the untyped view stays available for the
    // listener and for the field used by unbind.
    view = Utils.findRequiredView(source, R.id.copy_volume_img, "field 'copyVolumeImg' and method 'Click'");
    target.copyVolumeImg = Utils.castView(view, R.id.copy_volume_img, "field 'copyVolumeImg'", LinearLayout.class);
    // Keeping the view here, not only in the target's field, lets unbind reach it after the
    // target's fields are nulled.
    view2131756604 = view;
    // ButterKnife's DebouncingOnClickListener uses one enabled flag shared by all its instances.
    // After one click is accepted, further clicks on any of these views are ignored until the flag
    // is re-enabled by a task posted to the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same Click method with the tapped view. For
        // example, a tap on btn_restart reaches Click with the btnRestart button, so Click has to
        // tell the source apart, such as by its id.
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_direction_img, "field 'circleDirImg' and method 'Click'");
    target.circleDirImg = Utils.castView(view, R.id.circle_direction_img, "field 'circleDirImg'", ImageView.class);
    view2131756602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.volume_rotate_speed_layout, "field 'volumeRotateSpeedLayout' and method 'Click'");
    target.volumeRotateSpeedLayout = Utils.castView(view, R.id.volume_rotate_speed_layout, "field 'volumeRotateSpeedLayout'", LinearLayout.class);
    view2131756610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.volume_velocity_layout, "field 'volumeVelocityLayout' and method 'Click'");
    target.volumeVelocityLayout = Utils.castView(view, R.id.volume_velocity_layout, "field 'volumeVelocityLayout'", LinearLayout.class);
    view2131756612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // Bound only as a field, with no click handling. The activity reads or updates it directly.
    target.volumeLayout = Utils.findRequiredViewAsType(source, R.id.volume_layout, "field 'volumeLayout'", LinearLayout.class);
    target.volumeProgressBar = Utils.findRequiredViewAsType(source, R.id.volume_processbar, "field 'volumeProgressBar'", RxProgressBar.class);
    view = Utils.findRequiredView(source, R.id.volume_value_txt, "field 'volumeValueTxt' and method 'Click'");
    target.volumeValueTxt = Utils.castView(view, R.id.volume_value_txt, "field 'volumeValueTxt'", TextView.class);
    view2131756605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.volumeValueDesTxt = Utils.findRequiredViewAsType(source, R.id.volume_value_des_txt, "field 'volumeValueDesTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.volume_time_txt, "field 'volumeTimeTxt' and method 'Click'");
    target.volumeTimeTxt = Utils.castView(view, R.id.volume_time_txt, "field 'volumeTimeTxt'", TextView.class);
    view2131756607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.total_work_times_layout, "field 'totalWorkTimesLayout' and method 'Click'");
    target.totalWorkTimesLayout = Utils.castView(view, R.id.total_work_times_layout, "field 'totalWorkTimesLayout'", LinearLayout.class);
    view2131756608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cycle_times_layout, "field 'cycletimesLayout' and method 'Click'");
    target.cycletimesLayout = Utils.castView(view, R.id.cycle_times_layout, "field 'cycletimesLayout'", LinearLayout.class);
    view2131756614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.totalWorkTimesTxt = Utils.findRequiredViewAsType(source, R.id.cumulative_work_times_txt, "field 'totalWorkTimesTxt'", TextView.class);
    target.volumeRotateSppedTxt = Utils.findRequiredViewAsType(source, R.id.volume_rotate_speed_txt, "field 'volumeRotateSppedTxt'", TextView.class);
    target.volumeVelocityVlueTxt = Utils.findRequiredViewAsType(source, R.id.volume_velocity_value, "field 'volumeVelocityVlueTxt'", TextView.class);
    target.setworkTimesTxt = Utils.findRequiredViewAsType(source, R.id.set_work_times_txt, "field 'setworkTimesTxt'", TextView.class);
    target.volumeCycleNumTxt = Utils.findRequiredViewAsType(source, R.id.volume_cycles_num_txt, "field 'volumeCycleNumTxt'", TextView.class);
    // Both action buttons use the same Click route as the layouts and text views; nothing here
    // treats buttons differently.
    view = Utils.findRequiredView(source, R.id.btn_restart, "field 'btnRestart' and method 'Click'");
    target.btnRestart = Utils.castView(view, R.id.btn_restart, "field 'btnRestart'", Button.class);
    view2131756623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // The donut progress widget is a third-party class, so the layout must declare that exact
    // class, or the cast check fails.
    target.volumeProgress = Utils.findRequiredViewAsType(source, R.id.volume_donutprogress, "field 'volumeProgress'", DonutProgress.class);
    view = Utils.findRequiredView(source, R.id.btn_volume_start, "field 'btnVolumeStart' and method 'Click'");
    target.btnVolumeStart = Utils.castView(view, R.id.btn_volume_start, "field 'btnVolumeStart'", Button.class);
    view2131756591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // Manual-mode views are bound next. Binding order has no effect beyond which lookup fails
    // first when several ids are missing.
    target.manualLayout = Utils.findRequiredViewAsType(source, R.id.manual_layout, "field 'manualLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.manual_work_time_txt, "field 'manualWorkTimeTxt' and method 'Click'");
    target.manualWorkTimeTxt = Utils.castView(view, R.id.manual_work_time_txt, "field 'manualWorkTimeTxt'", TextView.class);
    view2131756617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manual_add_volume_txt, "field 'manualAddVolumeTxt' and method 'Click'");
    target.manualAddVolumeTxt = Utils.castView(view, R.id.manual_add_volume_txt, "field 'manualAddVolumeTxt'", TextView.class);
    view2131756619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.manualRotateSpeedTxt = Utils.findRequiredViewAsType(source, R.id.manual_rotating_speed_value, "field 'manualRotateSpeedTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.manual_rotate_speed_layout, "field 'manualRotateSpeedLayout' and method 'Click'");
    target.manualRotateSpeedLayout = Utils.castView(view, R.id.manual_rotate_speed_layout, "field 'manualRotateSpeedLayout'", LinearLayout.class);
    view2131756620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manual_velocity_layout, "field 'manualVelocitySpeedLayout' and method 'Click'");
    target.manualVelocitySpeedLayout = Utils.castView(view, R.id.manual_velocity_layout, "field 'manualVelocitySpeedLayout'", LinearLayout.class);
    view2131756621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // An ImageView is clickable only because this listener is set on it. The layout does not need
    // to mark it clickable.
    view = Utils.findRequiredView(source, R.id.manual_switch_time_volume, "field 'switchTimeOrVolumeImg' and method 'Click'");
    target.switchTimeOrVolumeImg = Utils.castView(view, R.id.manual_switch_time_volume, "field 'switchTimeOrVolumeImg'", ImageView.class);
    view2131756618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.manualVelocityTxt = Utils.findRequiredViewAsType(source, R.id.manual_velocity_value, "field 'manualVelocityTxt'", TextView.class);
    target.buttomLayout = Utils.findRequiredViewAsType(source, R.id.buttom_layout, "field 'buttomLayout'", LinearLayout.class);
    // Kept as a plain View, so no cast is done and any view type with this id is accepted.
    target.coverView = Utils.findRequiredView(source, R.id.cover_view, "field 'coverView'");
    target.sensorModeLayout = Utils.findRequiredViewAsType(source, R.id.sensor_mode_layout, "field 'sensorModeLayout'", LinearLayout.class);
    // This toggle is handled with a click listener, not a checked-change listener. Android's
    // CompoundButton flips the checked state before calling the click listener, so Click sees the
    // new state.
    view = Utils.findRequiredView(source, R.id.snesor_mode_switch, "field 'sensorModeTgb' and method 'Click'");
    target.sensorModeTgb = Utils.castView(view, R.id.snesor_mode_switch, "field 'sensorModeTgb'", ToggleButton.class);
    view2131756624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.ratateSpeedTxt = Utils.findRequiredViewAsType(source, R.id.rotating_speed_txt, "field 'ratateSpeedTxt'", TextView.class);
    target.velocityValueTxt = Utils.findRequiredViewAsType(source, R.id.velocity_txt, "field 'velocityValueTxt'", TextView.class);
    // The mode selector sits in the same Click route. Whatever mode logic Click runs depends on
    // the layouts above being bound first.
    view = Utils.findRequiredView(source, R.id.select_mode_layout, "field 'selectModeLayout' and method 'Click'");
    target.selectModeLayout = Utils.castView(view, R.id.select_mode_layout, "field 'selectModeLayout'", LinearLayout.class);
    view2131756600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.conditional_approach_layout, "field 'conditionLayout' and method 'Click'");
    target.conditionLayout = Utils.castView(view, R.id.conditional_approach_layout, "field 'conditionLayout'", LinearLayout.class);
    view2131756628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.conditionApproachTxt = Utils.findRequiredViewAsType(source, R.id.conditional_approach_txt, "field 'conditionApproachTxt'", TextView.class);
    // The sensor list widget comes from a third-party swipe-menu library; only the view is bound
    // here, and its adapter and menu setup are left to the activity.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_sensor, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_condition_layout, "field 'addConditionLayout' and method 'Click'");
    target.addConditionLayout = Utils.castView(view, R.id.add_condition_layout, "field 'addConditionLayout'", LinearLayout.class);
    view2131756631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_liquids_by_layout, "field 'addLiquidByLayout' and method 'Click'");
    target.addLiquidByLayout = Utils.castView(view, R.id.add_liquids_by_layout, "field 'addLiquidByLayout'", LinearLayout.class);
    view2131756632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // The sensor-mode speed and flow layouts are separate views from the volume-mode and
    // manual-mode ones bound earlier, each with its own listener.
    view = Utils.findRequiredView(source, R.id.sensor_rotate_speed_layout, "field 'sensorRotateSpeedLayout' and method 'Click'");
    target.sensorRotateSpeedLayout = Utils.castView(view, R.id.sensor_rotate_speed_layout, "field 'sensorRotateSpeedLayout'", LinearLayout.class);
    view2131756625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sensor_velocity_layout, "field 'sensorVelocityLayout' and method 'Click'");
    target.sensorVelocityLayout = Utils.castView(view, R.id.sensor_velocity_layout, "field 'sensorVelocityLayout'", LinearLayout.class);
    view2131756626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // These two labels are display-only; the time-or-volume choice itself is made through the
    // clickable views.
    target.byTimeOrVolumeTxt = Utils.findRequiredViewAsType(source, R.id.by_time_or_volume_txt, "field 'byTimeOrVolumeTxt'", TextView.class);
    target.byTimeTxt = Utils.findRequiredViewAsType(source, R.id.by_time_txt, "field 'byTimeTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.intervals_layout, "field 'intervalLayout' and method 'Click'");
    target.intervalLayout = Utils.castView(view, R.id.intervals_layout, "field 'intervalLayout'", LinearLayout.class);
    view2131756635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.intervalsTxt = Utils.findRequiredViewAsType(source, R.id.intervals_txt, "field 'intervalsTxt'", TextView.class);
    // Despite the field name, this view is cast to LinearLayout, so the layout must declare
    // save_btn as a LinearLayout or a subclass of it.
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'Click'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", LinearLayout.class);
    view2131756637 = view;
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
    // Reads the target into a local first, because the field is cleared before the activity's
    // fields are reset.
    Sp04PumpChannelActivity target = this.target;
    // A second call, or a call after target was cleared, fails fast here rather than dereferencing
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing before the remaining work means an exception partway through still leaves this
    // binding marked as cleared.
    this.target = null;

    // Resetting every bound field lets the activity drop its references to the view tree. Code in
    // the activity that reads these fields after unbind will see null.
    target.titleTxt = null;
    target.toolbar = null;
    target.modenameTxt = null;
    target.imgArrow = null;
    target.copyVolumeImg = null;
    target.circleDirImg = null;
    target.volumeRotateSpeedLayout = null;
    target.volumeVelocityLayout = null;
    target.volumeLayout = null;
    target.volumeProgressBar = null;
    target.volumeValueTxt = null;
    target.volumeValueDesTxt = null;
    target.volumeTimeTxt = null;
    target.totalWorkTimesLayout = null;
    target.cycletimesLayout = null;
    target.totalWorkTimesTxt = null;
    target.volumeRotateSppedTxt = null;
    target.volumeVelocityVlueTxt = null;
    target.setworkTimesTxt = null;
    target.volumeCycleNumTxt = null;
    target.btnRestart = null;
    target.volumeProgress = null;
    target.btnVolumeStart = null;
    target.manualLayout = null;
    target.manualWorkTimeTxt = null;
    target.manualAddVolumeTxt = null;
    target.manualRotateSpeedTxt = null;
    target.manualRotateSpeedLayout = null;
    target.manualVelocitySpeedLayout = null;
    target.switchTimeOrVolumeImg = null;
    target.manualVelocityTxt = null;
    target.buttomLayout = null;
    target.coverView = null;
    target.sensorModeLayout = null;
    target.sensorModeTgb = null;
    target.ratateSpeedTxt = null;
    target.velocityValueTxt = null;
    target.selectModeLayout = null;
    target.conditionLayout = null;
    target.conditionApproachTxt = null;
    target.recyclerView = null;
    target.addConditionLayout = null;
    target.addLiquidByLayout = null;
    target.sensorRotateSpeedLayout = null;
    target.sensorVelocityLayout = null;
    target.byTimeOrVolumeTxt = null;
    target.byTimeTxt = null;
    target.intervalLayout = null;
    target.intervalsTxt = null;
    target.saveBtn = null;

    // Listeners are removed through this class's own fields, since the target's fields were nulled
    // just above. Each anonymous listener captures the activity, so detaching it stops the views
    // from keeping the activity reachable and stops further clicks from reaching Click.
    view2131756604.setOnClickListener(null);
    // Each saved view is nulled right after its listener is removed, so this binding holds no
    // views once unbind returns.
    view2131756604 = null;
    view2131756602.setOnClickListener(null);
    view2131756602 = null;
    view2131756610.setOnClickListener(null);
    view2131756610 = null;
    view2131756612.setOnClickListener(null);
    view2131756612 = null;
    view2131756605.setOnClickListener(null);
    view2131756605 = null;
    view2131756607.setOnClickListener(null);
    view2131756607 = null;
    view2131756608.setOnClickListener(null);
    view2131756608 = null;
    view2131756614.setOnClickListener(null);
    view2131756614 = null;
    view2131756623.setOnClickListener(null);
    view2131756623 = null;
    // The start button's listener is detached like the others; after unbind, a tap on it reaches
    // nothing.
    view2131756591.setOnClickListener(null);
    view2131756591 = null;
    view2131756617.setOnClickListener(null);
    view2131756617 = null;
    view2131756619.setOnClickListener(null);
    view2131756619 = null;
    view2131756620.setOnClickListener(null);
    view2131756620 = null;
    view2131756621.setOnClickListener(null);
    view2131756621 = null;
    view2131756618.setOnClickListener(null);
    view2131756618 = null;
    // Detaching the toggle's click listener does not stop the toggle itself from flipping its
    // checked state when tapped; only the forwarding to Click ends.
    view2131756624.setOnClickListener(null);
    view2131756624 = null;
    view2131756600.setOnClickListener(null);
    view2131756600 = null;
    view2131756628.setOnClickListener(null);
    view2131756628 = null;
    view2131756631.setOnClickListener(null);
    view2131756631 = null;
    view2131756632.setOnClickListener(null);
    view2131756632 = null;
    view2131756625.setOnClickListener(null);
    view2131756625 = null;
    view2131756626.setOnClickListener(null);
    view2131756626 = null;
    view2131756635.setOnClickListener(null);
    view2131756635 = null;
    // The save view is the last listener released. Once it is cleared, nothing in this binding
    // refers to the activity or its views.
    view2131756637.setOnClickListener(null);
    view2131756637 = null;
  }
}
