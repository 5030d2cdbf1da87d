/*
 * Connects a TitrationDemoActivity to its layout with ButterKnife. The constructor looks up each
 * required view by resource id and stores it in the matching activity field. For clickable views
 * it also attaches a debounced listener that forwards to the activity's single Click(View)
 * handler. Its own View fields keep the 17 clickable views so that unbind can later detach their
 * listeners. Binding must happen after the activity's content view is set, and unbind undoes
 * everything once: it nulls all 36 activity fields, clears the listeners, and refuses a second
 * call.
 */
package com.sysato.labapp.ui.equipment.titrationpump.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysato.labapp.R;

public class TitrationDemoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null and treats that null as the sign that bindings were
   * already cleared.
   */
  private TitrationDemoActivity target;

  /**
   * This and the following View fields hold only the views given click listeners, so that unbind
   * can detach each one; views bound without a listener are not kept here.
   */
  private View setTxtView;

  private View pump1worktimeLayoutView;

  private View pump1speedLayoutView;

  private View btnStart1View;

  private View pump2worktimeLayoutView;

  private View pump2speedLayoutView;

  private View btnStart2View;

  private View selectPumpLayoutView;

  private View magneticTgbView;

  private View x4worktimeLayout1View;

  private View stirringLayoutView;

  private View syckbackTgbView;

  private View x4worktime2LayoutView;

  private View x4worktime3LayoutView;

  private View directionLayoutView;

  private View speedLayoutView;

  private View x4startBtnView;

  /**
   * Resolves ids against the window's decor view, so it must run after the activity's content view
   * is set; before that, the required lookups throw.
   */
  @UiThread
  public TitrationDemoActivity_ViewBinding(TitrationDemoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes any root view, for callers that bind the activity's fields against a view other than the
   * whole window.
   */
  @UiThread
  public TitrationDemoActivity_ViewBinding(final TitrationDemoActivity target, View source) {
    this.target = target;

    // Reused holder for the raw view of each clickable element, needed because the same object is
    // both cast into the activity field and kept in this class's own field.
    View view;
    // findRequiredView throws IllegalStateException, naming the field and method, if the id is
    // absent, so a layout missing any listed id fails at bind time rather than later with a null;
    // the field setTxt is looked up by R.id.btn_add.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'setTxt' and method 'Click'");
    // castView throws if the found view is not a TextView, and the description text ends up in
    // that message.
    target.setTxt = Utils.castView(view, R.id.btn_add, "field 'setTxt'", TextView.class);
    setTxtView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a double tap does not call Click twice; every listener here hands the tapped
    // View to the same Click method, which receives the view so it can tell which element was
    // tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // Views bound with findRequiredViewAsType get no listener and no field in this class; that
    // call does the lookup and the type check of the two-step pattern at once.
    target.x2Layout = Utils.findRequiredViewAsType(source, R.id.x2_layout, "field 'x2Layout'", LinearLayout.class);
    target.pump1Txt = Utils.findRequiredViewAsType(source, R.id.pump1_txt, "field 'pump1Txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pump1_worktime_layout, "field 'pump1worktimeLayout' and method 'Click'");
    target.pump1worktimeLayout = Utils.castView(view, R.id.pump1_worktime_layout, "field 'pump1worktimeLayout'", LinearLayout.class);
    pump1worktimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.pump1worktimeTxt = Utils.findRequiredViewAsType(source, R.id.pump1_worktimes_txt, "field 'pump1worktimeTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pump1_speed_layout, "field 'pump1speedLayout' and method 'Click'");
    target.pump1speedLayout = Utils.castView(view, R.id.pump1_speed_layout, "field 'pump1speedLayout'", LinearLayout.class);
    pump1speedLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.pump1pwmTxt = Utils.findRequiredViewAsType(source, R.id.pump1_pwm_txt, "field 'pump1pwmTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_start1, "field 'btnStart1' and method 'Click'");
    target.btnStart1 = Utils.castView(view, R.id.btn_start1, "field 'btnStart1'", TextView.class);
    btnStart1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // The field name pump2Ttx is used as declared on the activity; renaming it there requires
    // renaming it here and in unbind.
    target.pump2Ttx = Utils.findRequiredViewAsType(source, R.id.pump2_txt, "field 'pump2Ttx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pump2_worktime_layout, "field 'pump2worktimeLayout' and method 'Click'");
    target.pump2worktimeLayout = Utils.castView(view, R.id.pump2_worktime_layout, "field 'pump2worktimeLayout'", LinearLayout.class);
    pump2worktimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.pump2worktimeTxt = Utils.findRequiredViewAsType(source, R.id.pump2_worktimes_txt, "field 'pump2worktimeTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pump2_speed_layout, "field 'pump2speedLayout' and method 'Click'");
    target.pump2speedLayout = Utils.castView(view, R.id.pump2_speed_layout, "field 'pump2speedLayout'", LinearLayout.class);
    pump2speedLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.pump2pwmTxt = Utils.findRequiredViewAsType(source, R.id.pump2_pwm_txt, "field 'pump2pwmTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_start2, "field 'btnStart2' and method 'Click'");
    target.btnStart2 = Utils.castView(view, R.id.btn_start2, "field 'btnStart2'", TextView.class);
    btnStart2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.x4Layout = Utils.findRequiredViewAsType(source, R.id.x4_layout, "field 'x4Layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.select_pump_layout, "field 'selectPumpLayout' and method 'Click'");
    target.selectPumpLayout = Utils.castView(view, R.id.select_pump_layout, "field 'selectPumpLayout'", LinearLayout.class);
    selectPumpLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.selectpumpTxt = Utils.findRequiredViewAsType(source, R.id.select_pump_txt, "field 'selectpumpTxt'", TextView.class);
    target.magneticTxt = Utils.findRequiredViewAsType(source, R.id.magnetic_stirring, "field 'magneticTxt'", TextView.class);
    // Cast to ToggleButton, so the layout element with this id must be a ToggleButton or a
    // subclass; its clicks go to the same Click handler as the plain layouts.
    view = Utils.findRequiredView(source, R.id.magnetic_stirring_tgb, "field 'magneticTgb' and method 'Click'");
    target.magneticTgb = Utils.castView(view, R.id.magnetic_stirring_tgb, "field 'magneticTgb'", ToggleButton.class);
    magneticTgbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.x4_worktime1_layout, "field 'x4worktimeLayout1' and method 'Click'");
    target.x4worktimeLayout1 = Utils.castView(view, R.id.x4_worktime1_layout, "field 'x4worktimeLayout1'", LinearLayout.class);
    x4worktimeLayout1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.x4worktimeName1 = Utils.findRequiredViewAsType(source, R.id.x4_worktime1, "field 'x4worktimeName1'", TextView.class);
    target.x4worktimeTxt1 = Utils.findRequiredViewAsType(source, R.id.x4_worktime1_txt, "field 'x4worktimeTxt1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stirring_layout, "field 'stirringLayout' and method 'Click'");
    target.stirringLayout = Utils.castView(view, R.id.stirring_layout, "field 'stirringLayout'", LinearLayout.class);
    stirringLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.stirringTxt = Utils.findRequiredViewAsType(source, R.id.stirring_txt, "field 'stirringTxt'", TextView.class);
    target.suckbackLayout = Utils.findRequiredViewAsType(source, R.id.suck_back_layout, "field 'suckbackLayout'", LinearLayout.class);
    // The activity field syckbackTgb is bound to R.id.suck_back_tgb; the names differ, so search
    // by id, not by field name, when tracing this toggle.
    view = Utils.findRequiredView(source, R.id.suck_back_tgb, "field 'syckbackTgb' and method 'Click'");
    target.syckbackTgb = Utils.castView(view, R.id.suck_back_tgb, "field 'syckbackTgb'", ToggleButton.class);
    syckbackTgbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.x4_worktime2_layout, "field 'x4worktime2Layout' and method 'Click'");
    target.x4worktime2Layout = Utils.castView(view, R.id.x4_worktime2_layout, "field 'x4worktime2Layout'", LinearLayout.class);
    x4worktime2LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.x4Worktime2Name = Utils.findRequiredViewAsType(source, R.id.x4_worktime2, "field 'x4Worktime2Name'", TextView.class);
    target.x4worktime2Txt = Utils.findRequiredViewAsType(source, R.id.x4_worktime2_txt, "field 'x4worktime2Txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.x4_worktime3_layout, "field 'x4worktime3Layout' and method 'Click'");
    target.x4worktime3Layout = Utils.castView(view, R.id.x4_worktime3_layout, "field 'x4worktime3Layout'", LinearLayout.class);
    x4worktime3LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // This row has a value field, but unlike the first two work-time rows no name TextView is
    // bound for it.
    target.x4worktime3Txt = Utils.findRequiredViewAsType(source, R.id.x4_worktime3_txt, "field 'x4worktime3Txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.direction_layout, "field 'directionLayout' and method 'Click'");
    target.directionLayout = Utils.castView(view, R.id.direction_layout, "field 'directionLayout'", LinearLayout.class);
    directionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.directionTxt = Utils.findRequiredViewAsType(source, R.id.direction_txt, "field 'directionTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.speed_layout, "field 'speedLayout' and method 'Click'");
    target.speedLayout = Utils.castView(view, R.id.speed_layout, "field 'speedLayout'", LinearLayout.class);
    speedLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.x4speedTxt = Utils.findRequiredViewAsType(source, R.id.x4_speed_txt, "field 'x4speedTxt'", TextView.class);
    // Last clickable view; a missing id anywhere throws from this constructor, leaving the fields
    // bound so far set and the later ones unset.
    view = Utils.findRequiredView(source, R.id.x4_start_btn, "field 'x4startBtn' and method 'Click'");
    target.x4startBtn = Utils.castView(view, R.id.x4_start_btn, "field 'x4startBtn'", TextView.class);
    x4startBtnView = view;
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
    // The activity is copied to a local before the field is cleared, so the clearing below still
    // has its target while a second unbind sees null.
    TitrationDemoActivity target = this.target;
    // A second call throws rather than returning quietly, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, 36 in all, so the activity no longer references
    // views after unbinding; code touching these fields afterwards gets a NullPointerException.
    target.setTxt = null;
    target.x2Layout = null;
    target.pump1Txt = null;
    target.pump1worktimeLayout = null;
    target.pump1worktimeTxt = null;
    target.pump1speedLayout = null;
    target.pump1pwmTxt = null;
    target.btnStart1 = null;
    target.pump2Ttx = null;
    target.pump2worktimeLayout = null;
    target.pump2worktimeTxt = null;
    target.pump2speedLayout = null;
    target.pump2pwmTxt = null;
    target.btnStart2 = null;
    target.x4Layout = null;
    target.selectPumpLayout = null;
    target.selectpumpTxt = null;
    target.magneticTxt = null;
    target.magneticTgb = null;
    target.x4worktimeLayout1 = null;
    target.x4worktimeName1 = null;
    target.x4worktimeTxt1 = null;
    target.stirringLayout = null;
    target.stirringTxt = null;
    target.suckbackLayout = null;
    target.syckbackTgb = null;
    target.x4worktime2Layout = null;
    target.x4Worktime2Name = null;
    target.x4worktime2Txt = null;
    target.x4worktime3Layout = null;
    target.x4worktime3Txt = null;
    target.directionLayout = null;
    target.directionTxt = null;
    target.speedLayout = null;
    target.x4speedTxt = null;
    target.x4startBtn = null;

    // Each of the 17 clickable views loses its listener before the stored reference is dropped;
    // the listeners capture the activity, so this breaks the path from a view back to it.
    setTxtView.setOnClickListener(null);
    setTxtView = null;
    pump1worktimeLayoutView.setOnClickListener(null);
    pump1worktimeLayoutView = null;
    pump1speedLayoutView.setOnClickListener(null);
    pump1speedLayoutView = null;
    btnStart1View.setOnClickListener(null);
    btnStart1View = null;
    pump2worktimeLayoutView.setOnClickListener(null);
    pump2worktimeLayoutView = null;
    pump2speedLayoutView.setOnClickListener(null);
    pump2speedLayoutView = null;
    btnStart2View.setOnClickListener(null);
    btnStart2View = null;
    selectPumpLayoutView.setOnClickListener(null);
    selectPumpLayoutView = null;
    magneticTgbView.setOnClickListener(null);
    magneticTgbView = null;
    x4worktimeLayout1View.setOnClickListener(null);
    x4worktimeLayout1View = null;
    stirringLayoutView.setOnClickListener(null);
    stirringLayoutView = null;
    syckbackTgbView.setOnClickListener(null);
    syckbackTgbView = null;
    x4worktime2LayoutView.setOnClickListener(null);
    x4worktime2LayoutView = null;
    x4worktime3LayoutView.setOnClickListener(null);
    x4worktime3LayoutView = null;
    directionLayoutView.setOnClickListener(null);
    directionLayoutView = null;
    speedLayoutView.setOnClickListener(null);
    speedLayoutView = null;
    // The listener lists here and in the constructor must match: a view given a listener above but
    // missing here keeps its listener after unbind, and one listed here but not stored above
    // throws a NullPointerException.
    x4startBtnView.setOnClickListener(null);
    x4startBtnView = null;
  }
}
