/*
 * Connects a ChaneWaterActivity to the views of its layout and sends clicks on sixteen of those
 * views to the activity's single Click method. The constructor looks each view up by id under one
 * root view. It stores each found view in a field of the activity, casting it to the expected
 * widget type. For each clickable view it attaches a Butter Knife DebouncingOnClickListener and
 * keeps its own reference to that view. unbind reverses all of this: it clears the activity's
 * fields, detaches every listener and drops its own references, and it can run only once per
 * binding.
 */
package com.sysato.labapp.ui.equipment.changewater.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionMenu;
import com.john.waveview.WaveView;
import com.sysato.labapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChaneWaterActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is also how a second unbind call
   * is detected.
   */
  private ChaneWaterActivity target;

  /**
   * These sixteen references exist so that unbind can remove the click listeners. For
   * quick_plan_float and add_plan_float they are the only references, because the activity has no
   * field for those views.
   */
  private View modeSelectView;
  private View setView;
  private View drainImgView;
  private View addSeaWaterImgView;
  private View addFreshWaterImgView;
  private View changeWaterCycleLayoutView;
  private View wastewaterHighView;
  private View drainHighLevelView;
  private View drainLowLevelView;
  private View drainPumpView;
  private View waterSeaLevelView;
  private View waterSeaPumpView;
  private View waterFreshLevelView;
  private View waterFreshPumpView;
  private View quickPlanFloatView;
  private View addPlanFloatView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window; the activity's content view must already be set, or the required lookups fail.
   */
  @UiThread
  public ChaneWaterActivity_ViewBinding(ChaneWaterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChaneWaterActivity_ViewBinding(final ChaneWaterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is of
    // another type; the quoted description is used only in that error message.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One temporary variable is reused for every view that needs both a field and a listener.
    View view;
    // The lookup and the cast are split because the same View object is needed three ways: cast
    // for the activity field, kept in this class for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.mode_select, "field 'modeSelectLayout' and method 'Click'");
    target.modeSelectLayout = Utils.castView(view, R.id.mode_select, "field 'modeSelectLayout'", LinearLayout.class);
    modeSelectView = view;
    // The debouncing listener drops repeat clicks that arrive before its posted re-enable runs.
    // That state is shared by all such listeners, so quick taps on two different buttons here
    // reach Click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the tapped view to the same Click method, so Click has to tell
        // the sixteen sources apart by view id.
        target.Click(p0);
      }
    });
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.maintoolbar_title, "field 'titleTxt'", TextView.class);
    target.modeImg = Utils.findRequiredViewAsType(source, R.id.mode_img, "field 'modeImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.set, "field 'setTxt' and method 'Click'");
    target.setTxt = Utils.castView(view, R.id.set, "field 'setTxt'", TextView.class);
    setView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.stateDesTxt = Utils.findRequiredViewAsType(source, R.id.state_des_txt, "field 'stateDesTxt'", TextView.class);
    target.cycleTxt = Utils.findRequiredViewAsType(source, R.id.change_water_cycyle_txt, "field 'cycleTxt'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    // Only the floating menu itself is bound as a field; its two actions, quick_plan_float and
    // add_plan_float, are looked up separately further down, still from the same root.
    target.addFloat = Utils.findRequiredViewAsType(source, R.id.add_float, "field 'addFloat'", FloatingActionMenu.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.automodeLayout = Utils.findRequiredViewAsType(source, R.id.auto_mode_layout, "field 'automodeLayout'", LinearLayout.class);
    target.manualLayout = Utils.findRequiredViewAsType(source, R.id.manual_mode_layout, "field 'manualLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.drain_img, "field 'drainImg' and method 'Click'");
    target.drainImg = Utils.castView(view, R.id.drain_img, "field 'drainImg'", ImageView.class);
    drainImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.draintimeTxt = Utils.findRequiredViewAsType(source, R.id.drain_time_txt, "field 'draintimeTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_sea_water_img, "field 'addseawaterImg' and method 'Click'");
    target.addseawaterImg = Utils.castView(view, R.id.add_sea_water_img, "field 'addseawaterImg'", ImageView.class);
    addSeaWaterImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.addseawaterTxt = Utils.findRequiredViewAsType(source, R.id.add_sea_water_txt, "field 'addseawaterTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_fresh_water_img, "field 'addfreshwaterImg' and method 'Click'");
    target.addfreshwaterImg = Utils.castView(view, R.id.add_fresh_water_img, "field 'addfreshwaterImg'", ImageView.class);
    addFreshWaterImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.addfreshwaterTxt = Utils.findRequiredViewAsType(source, R.id.add_fresh_water_txt, "field 'addfreshwaterTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_water_cycle_layout, "field 'changewaterCycleLayout' and method 'Click'");
    target.changewaterCycleLayout = Utils.castView(view, R.id.change_water_cycle_layout, "field 'changewaterCycleLayout'", LinearLayout.class);
    changeWaterCycleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.notAddPlanTxt = Utils.findRequiredViewAsType(source, R.id.no_add_plan, "field 'notAddPlanTxt'", TextView.class);
    // Wave views get a field but no listener, so tapping them never reaches Click.
    target.wastewaterWave = Utils.findRequiredViewAsType(source, R.id.wastewater_wave, "field 'wastewaterWave'", WaveView.class);
    view = Utils.findRequiredView(source, R.id.wastewater_high, "field 'wastewaterBtn' and method 'Click'");
    target.wastewaterBtn = Utils.castView(view, R.id.wastewater_high, "field 'wastewaterBtn'", Button.class);
    wastewaterHighView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.drainWave = Utils.findRequiredViewAsType(source, R.id.drain_wave, "field 'drainWave'", WaveView.class);
    view = Utils.findRequiredView(source, R.id.drain_high_level, "field 'drainHighBtn' and method 'Click'");
    target.drainHighBtn = Utils.castView(view, R.id.drain_high_level, "field 'drainHighBtn'", Button.class);
    drainHighLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.drain_low_level, "field 'drainLowBtn' and method 'Click'");
    target.drainLowBtn = Utils.castView(view, R.id.drain_low_level, "field 'drainLowBtn'", Button.class);
    drainLowLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.drain_pump, "field 'drainPump' and method 'Click'");
    target.drainPump = Utils.castView(view, R.id.drain_pump, "field 'drainPump'", Button.class);
    drainPumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.addseaWave = Utils.findRequiredViewAsType(source, R.id.add_sea_water_wave, "field 'addseaWave'", WaveView.class);
    view = Utils.findRequiredView(source, R.id.water_sae_level, "field 'watersealevelBtn' and method 'Click'");
    target.watersealevelBtn = Utils.castView(view, R.id.water_sae_level, "field 'watersealevelBtn'", Button.class);
    waterSeaLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.water_sea_pump, "field 'waterseapumpBtn' and method 'Click'");
    target.waterseapumpBtn = Utils.castView(view, R.id.water_sea_pump, "field 'waterseapumpBtn'", Button.class);
    waterSeaPumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.addFreshWave = Utils.findRequiredViewAsType(source, R.id.add_fresh_water_wave, "field 'addFreshWave'", WaveView.class);
    view = Utils.findRequiredView(source, R.id.water_fresh_level, "field 'waterFreshlevelBtn' and method 'Click'");
    target.waterFreshlevelBtn = Utils.castView(view, R.id.water_fresh_level, "field 'waterFreshlevelBtn'", Button.class);
    waterFreshLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.water_fresh_pump, "field 'waterFreshpumpBtn' and method 'Click'");
    target.waterFreshpumpBtn = Utils.castView(view, R.id.water_fresh_pump, "field 'waterFreshpumpBtn'", Button.class);
    waterFreshPumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // Bound for its click only, as the description says; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.quick_plan_float, "method 'Click'");
    quickPlanFloatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_plan_float, "method 'Click'");
    addPlanFloatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version, as the CallSuper annotation requires,
   * or the listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChaneWaterActivity target = this.target;
    // A second unbind fails here. Because target is cleared before any other work, a repeat call
    // cannot touch fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields means later use of them after unbind fails at once with
    // a null reference rather than touching detached views.
    target.appBarLayout = null;
    target.toolbar = null;
    target.modeSelectLayout = null;
    target.titleTxt = null;
    target.modeImg = null;
    target.setTxt = null;
    target.stateDesTxt = null;
    target.cycleTxt = null;
    target.recyclerView = null;
    target.addFloat = null;
    target.refreshLayout = null;
    target.automodeLayout = null;
    target.manualLayout = null;
    target.drainImg = null;
    target.draintimeTxt = null;
    target.addseawaterImg = null;
    target.addseawaterTxt = null;
    target.addfreshwaterImg = null;
    target.addfreshwaterTxt = null;
    target.changewaterCycleLayout = null;
    target.notAddPlanTxt = null;
    target.wastewaterWave = null;
    target.wastewaterBtn = null;
    target.drainWave = null;
    target.drainHighBtn = null;
    target.drainLowBtn = null;
    target.drainPump = null;
    target.addseaWave = null;
    target.watersealevelBtn = null;
    target.waterseapumpBtn = null;
    target.addFreshWave = null;
    target.waterFreshlevelBtn = null;
    target.waterFreshpumpBtn = null;

    // Each listener captures the activity, so a view left with its listener would keep the
    // activity reachable and could still call Click; removing the listeners breaks both links.
    modeSelectView.setOnClickListener(null);
    modeSelectView = null;
    setView.setOnClickListener(null);
    setView = null;
    drainImgView.setOnClickListener(null);
    drainImgView = null;
    addSeaWaterImgView.setOnClickListener(null);
    addSeaWaterImgView = null;
    addFreshWaterImgView.setOnClickListener(null);
    addFreshWaterImgView = null;
    changeWaterCycleLayoutView.setOnClickListener(null);
    changeWaterCycleLayoutView = null;
    wastewaterHighView.setOnClickListener(null);
    wastewaterHighView = null;
    drainHighLevelView.setOnClickListener(null);
    drainHighLevelView = null;
    drainLowLevelView.setOnClickListener(null);
    drainLowLevelView = null;
    drainPumpView.setOnClickListener(null);
    drainPumpView = null;
    waterSeaLevelView.setOnClickListener(null);
    waterSeaLevelView = null;
    waterSeaPumpView.setOnClickListener(null);
    waterSeaPumpView = null;
    waterFreshLevelView.setOnClickListener(null);
    waterFreshLevelView = null;
    waterFreshPumpView.setOnClickListener(null);
    waterFreshPumpView = null;
    quickPlanFloatView.setOnClickListener(null);
    quickPlanFloatView = null;
    addPlanFloatView.setOnClickListener(null);
    addPlanFloatView = null;
  }
}
