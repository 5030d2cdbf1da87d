/*
 * Connects a TitrationPumpChannelActivity to its layout with ButterKnife. The constructor finds
 * each view by id, casts it to the field's type and stores it on the activity. Eight row layouts
 * also get a click listener that forwards to the activity's single Click method, which receives
 * the clicked view as its only argument. unbind clears every field and listener, so it may run
 * only once, and the activity must not touch these fields afterwards.
 */
package com.sysato.labapp.ui.equipment.titrationpump.activity;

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

public class TitrationPumpChannelActivity_ViewBinding implements Unbinder {
  private TitrationPumpChannelActivity target;

  /**
   * Each clickable row is also kept here, because unbind nulls the activity's fields before
   * removing the listeners and needs these references to remove them.
   */
  private View switchLayoutView;

  private View dayAddLayoutView;

  private View starttimeLayoutView;

  private View endtimeLayoutView;

  private View worktimeLayoutView;

  private View planLayoutView;

  private View weekworktimeLayoutView;

  private View cyclerLayoutView;

  @UiThread
  public TitrationPumpChannelActivity_ViewBinding(TitrationPumpChannelActivity target) {
    // The search starts at the decor view, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TitrationPumpChannelActivity_ViewBinding(final TitrationPumpChannelActivity target,
      View source) {
    // Stored so unbind can reach the activity and can detect a second call.
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, when the id is absent from the layout,
    // and castView throws when the view is not a LinearLayout. A layout change that breaks a
    // binding therefore fails here rather than later.
    view = Utils.findRequiredView(source, R.id.switch_layout, "field 'switchLayout' and method 'Click'");
    target.switchLayout = Utils.castView(view, R.id.switch_layout, "field 'switchLayout'", LinearLayout.class);
    switchLayoutView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has processed the
    // previous accepted one, so a quick double tap reaches Click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // The text views beside each row are bound without listeners; only the layouts around them
    // react to taps.
    target.switchTxt = Utils.findRequiredViewAsType(source, R.id.switch_txt, "field 'switchTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.day_add_layout, "field 'dayAddLayout' and method 'Click'");
    target.dayAddLayout = Utils.castView(view, R.id.day_add_layout, "field 'dayAddLayout'", LinearLayout.class);
    dayAddLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.dayAddTxt = Utils.findRequiredViewAsType(source, R.id.day_add_txt, "field 'dayAddTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_time_layout, "field 'starttimeLayout' and method 'Click'");
    target.starttimeLayout = Utils.castView(view, R.id.start_time_layout, "field 'starttimeLayout'", LinearLayout.class);
    starttimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.starttimeTxt = Utils.findRequiredViewAsType(source, R.id.start_time_txt, "field 'starttimeTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.end_time_layout, "field 'endtimeLayout' and method 'Click'");
    target.endtimeLayout = Utils.castView(view, R.id.end_time_layout, "field 'endtimeLayout'", LinearLayout.class);
    endtimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.endtimeTxt = Utils.findRequiredViewAsType(source, R.id.end_time_txt, "field 'endtimeTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.work_time_layout, "field 'worktimeLayout' and method 'Click'");
    target.worktimeLayout = Utils.castView(view, R.id.work_time_layout, "field 'worktimeLayout'", LinearLayout.class);
    worktimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.worktimeTxt = Utils.findRequiredViewAsType(source, R.id.work_time_txt, "field 'worktimeTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.plan_layout, "field 'planLayout' and method 'Click'");
    target.planLayout = Utils.castView(view, R.id.plan_layout, "field 'planLayout'", LinearLayout.class);
    planLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.planTxt = Utils.findRequiredViewAsType(source, R.id.plan_txt, "field 'planTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.week_work_time_layout, "field 'weekworktimeLayout' and method 'Click'");
    target.weekworktimeLayout = Utils.castView(view, R.id.week_work_time_layout, "field 'weekworktimeLayout'", LinearLayout.class);
    weekworktimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.weekworktimeTxt = Utils.findRequiredViewAsType(source, R.id.week_work_time_txt, "field 'weekworktimeTxt'", TextView.class);
    // The cycle_layout id is bound to the field named cyclerLayout; the names differ, so search by
    // id when tracing this row.
    view = Utils.findRequiredView(source, R.id.cycle_layout, "field 'cyclerLayout' and method 'Click'");
    target.cyclerLayout = Utils.castView(view, R.id.cycle_layout, "field 'cyclerLayout'", LinearLayout.class);
    cyclerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.cycleTxt = Utils.findRequiredViewAsType(source, R.id.cycle_txt, "field 'cycleTxt'", TextView.class);
    target.hintTxt = Utils.findRequiredViewAsType(source, R.id.hint_txt, "field 'hintTxt'", TextView.class);
    // The five line views are bound as plain Views with no cast, so any view type in the layout is
    // accepted for them.
    target.linestarttime = Utils.findRequiredView(source, R.id.line_start_time, "field 'linestarttime'");
    target.lineendtime = Utils.findRequiredView(source, R.id.line_end_time, "field 'lineendtime'");
    target.lineplan = Utils.findRequiredView(source, R.id.line_plan, "field 'lineplan'");
    target.lineworktime = Utils.findRequiredView(source, R.id.line_work_time, "field 'lineworktime'");
    target.lineweekworktime = Utils.findRequiredView(source, R.id.line_week_work_time, "field 'lineweekworktime'");
    target.buttomLayout = Utils.findRequiredViewAsType(source, R.id.buttom_layout, "field 'buttomLayout'", LinearLayout.class);
    // arrowImg comes from the day_add_imgarrow id and gets no listener of its own.
    target.arrowImg = Utils.findRequiredViewAsType(source, R.id.day_add_imgarrow, "field 'arrowImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TitrationPumpChannelActivity target = this.target;
    // Checking and then nulling target makes unbind single-use: a second call throws
    // IllegalStateException instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 24 view fields set in the constructor are cleared, so the activity stops holding the
    // views after unbind.
    target.switchLayout = null;
    target.switchTxt = null;
    target.dayAddLayout = null;
    target.dayAddTxt = null;
    target.starttimeLayout = null;
    target.starttimeTxt = null;
    target.endtimeLayout = null;
    target.endtimeTxt = null;
    target.worktimeLayout = null;
    target.worktimeTxt = null;
    target.planLayout = null;
    target.planTxt = null;
    target.weekworktimeLayout = null;
    target.weekworktimeTxt = null;
    target.cyclerLayout = null;
    target.cycleTxt = null;
    target.hintTxt = null;
    target.linestarttime = null;
    target.lineendtime = null;
    target.lineplan = null;
    target.lineworktime = null;
    target.lineweekworktime = null;
    target.buttomLayout = null;
    target.arrowImg = null;

    // Removing the listeners drops the anonymous classes' references to the activity, which the
    // views would otherwise keep alive.
    switchLayoutView.setOnClickListener(null);
    switchLayoutView = null;
    dayAddLayoutView.setOnClickListener(null);
    dayAddLayoutView = null;
    starttimeLayoutView.setOnClickListener(null);
    starttimeLayoutView = null;
    endtimeLayoutView.setOnClickListener(null);
    endtimeLayoutView = null;
    worktimeLayoutView.setOnClickListener(null);
    worktimeLayoutView = null;
    planLayoutView.setOnClickListener(null);
    planLayoutView = null;
    weekworktimeLayoutView.setOnClickListener(null);
    weekworktimeLayoutView = null;
    cyclerLayoutView.setOnClickListener(null);
    cyclerLayoutView = null;
  }
}
