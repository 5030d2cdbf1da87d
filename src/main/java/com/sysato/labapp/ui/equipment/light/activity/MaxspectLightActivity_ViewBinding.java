/*
 * Connects the light-control screen to its layout with Butter Knife. It stores the looked-up views
 * in the activity's fields and routes taps on sixteen of them to the activity's single Click
 * method. The constructor fills every field and attaches the listeners. Each view that gets a
 * listener is also kept here, so that unbind can later clear the activity's fields and detach
 * those listeners. unbind may run only once per binding; a second call throws.
 */
package com.sysato.labapp.ui.equipment.light.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.skydoves.colorpickerview.ColorPickerView;
import com.sysato.labapp.R;

public class MaxspectLightActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, where a null value means the bindings were
   * already released.
   */
  private MaxspectLightActivity target;

  /**
   * Each of these numbered fields holds one view that received a click listener, so unbind can
   * call setOnClickListener(null) on it; there is one per listener, sixteen in all.
   */
  private View view2131756460;

  private View view2131756467;

  private View view2131756459;

  private View view2131756436;

  private View view2131756438;

  private View view2131756440;

  private View view2131756442;

  private View view2131756444;

  private View view2131756446;

  private View view2131756448;

  private View view2131756450;

  private View view2131756454;

  private View view2131756452;

  private View view2131756458;

  private View view2131756457;

  private View view2131756465;

  @UiThread
  public MaxspectLightActivity_ViewBinding(MaxspectLightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaxspectLightActivity_ViewBinding(final MaxspectLightActivity target, View source) {
    this.target = target;

    // Reused scratch reference: each clickable view is found once, cast into the activity's field,
    // saved in its numbered field, and then given its listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_set, "field 'setTxt' and method 'Click'");
    target.setTxt = Utils.castView(view, R.id.btn_set, "field 'setTxt'", TextView.class);
    view2131756460 = view;
    // DebouncingOnClickListener filters rapid repeated taps, and every listener here forwards the
    // tapped view to target.Click, so Click has to tell the sixteen sources apart from that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // Views from here to autoLayout that get no listener are only looked up and stored.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.maintoolbar_title, "field 'titleTxt'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_plan, "field 'addLayout' and method 'Click'");
    target.addLayout = Utils.castView(view, R.id.add_plan, "field 'addLayout'", LinearLayout.class);
    view2131756467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.noplanTxt = Utils.findRequiredViewAsType(source, R.id.no_plan_hint, "field 'noplanTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mode_select_layout, "field 'modeSelectLayout' and method 'Click'");
    target.modeSelectLayout = Utils.castView(view, R.id.mode_select_layout, "field 'modeSelectLayout'", LinearLayout.class);
    view2131756459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.autoLayout = Utils.findRequiredViewAsType(source, R.id.auto_layout, "field 'autoLayout'", LinearLayout.class);
    // Yellow channel group: a seek bar, add and minus images that both report to Click, and a
    // progress text; orange, green, blue and purple repeat the same set of four.
    target.yellowSeekBar = Utils.findRequiredViewAsType(source, R.id.yellow_seekbar, "field 'yellowSeekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.yellow_add_img, "field 'yellowaddImg' and method 'Click'");
    target.yellowaddImg = Utils.castView(view, R.id.yellow_add_img, "field 'yellowaddImg'", ImageView.class);
    view2131756436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yellow_minus_img, "field 'yellowminusImg' and method 'Click'");
    target.yellowminusImg = Utils.castView(view, R.id.yellow_minus_img, "field 'yellowminusImg'", ImageView.class);
    view2131756438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.yellowprogressTxt = Utils.findRequiredViewAsType(source, R.id.yellow_process_txt, "field 'yellowprogressTxt'", TextView.class);
    target.orangeSeekBar = Utils.findRequiredViewAsType(source, R.id.orange_seekbar, "field 'orangeSeekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.orange_add_img, "field 'orangeaddImg' and method 'Click'");
    target.orangeaddImg = Utils.castView(view, R.id.orange_add_img, "field 'orangeaddImg'", ImageView.class);
    view2131756440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orange_minus_img, "field 'orangeminusImg' and method 'Click'");
    target.orangeminusImg = Utils.castView(view, R.id.orange_minus_img, "field 'orangeminusImg'", ImageView.class);
    view2131756442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.orangeprogressTxt = Utils.findRequiredViewAsType(source, R.id.orange_process_txt, "field 'orangeprogressTxt'", TextView.class);
    // The green and purple groups bind their views in a different order from the others. Each
    // lookup stands alone, so the order changes nothing.
    view = Utils.findRequiredView(source, R.id.green_add_img, "field 'greenaddImg' and method 'Click'");
    target.greenaddImg = Utils.castView(view, R.id.green_add_img, "field 'greenaddImg'", ImageView.class);
    view2131756444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.green_minus_img, "field 'greenminusImg' and method 'Click'");
    target.greenminusImg = Utils.castView(view, R.id.green_minus_img, "field 'greenminusImg'", ImageView.class);
    view2131756446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.greenSeekBar = Utils.findRequiredViewAsType(source, R.id.green_seekbar, "field 'greenSeekBar'", SeekBar.class);
    target.greenprogressTxt = Utils.findRequiredViewAsType(source, R.id.green_process_txt, "field 'greenprogressTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.blue_add_img, "field 'blueaddImg' and method 'Click'");
    target.blueaddImg = Utils.castView(view, R.id.blue_add_img, "field 'blueaddImg'", ImageView.class);
    view2131756448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blue_minus_img, "field 'blueminusImg' and method 'Click'");
    target.blueminusImg = Utils.castView(view, R.id.blue_minus_img, "field 'blueminusImg'", ImageView.class);
    view2131756450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.blueSeekBar = Utils.findRequiredViewAsType(source, R.id.blue_seekbar, "field 'blueSeekBar'", SeekBar.class);
    target.blueprogressTxt = Utils.findRequiredViewAsType(source, R.id.blue_process_txt, "field 'blueprogressTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.purple_minus_img, "field 'purpleminusImg' and method 'Click'");
    target.purpleminusImg = Utils.castView(view, R.id.purple_minus_img, "field 'purpleminusImg'", ImageView.class);
    view2131756454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.purple_add_img, "field 'purpleaddImg' and method 'Click'");
    target.purpleaddImg = Utils.castView(view, R.id.purple_add_img, "field 'purpleaddImg'", ImageView.class);
    view2131756452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.purpleSeekBar = Utils.findRequiredViewAsType(source, R.id.purple_seekbar, "field 'purpleSeekBar'", SeekBar.class);
    target.purpleprogressTxt = Utils.findRequiredViewAsType(source, R.id.purple_process_txt, "field 'purpleprogressTxt'", TextView.class);
    // The containers, chart, radio group and radio buttons from here on are stored without
    // listeners; the activity reads or toggles them itself.
    target.mamualLayout = Utils.findRequiredViewAsType(source, R.id.manual_layout, "field 'mamualLayout'", LinearLayout.class);
    target.autobuttomLayout = Utils.findRequiredViewAsType(source, R.id.auto_buttom_layout, "field 'autobuttomLayout'", LinearLayout.class);
    target.playImg = Utils.findRequiredViewAsType(source, R.id.play_img, "field 'playImg'", ImageView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.manual_radiogroup, "field 'radioGroup'", RadioGroup.class);
    target.manualseekLayout = Utils.findRequiredViewAsType(source, R.id.manual_seek_layout, "field 'manualseekLayout'", LinearLayout.class);
    target.manualColorLayout = Utils.findRequiredViewAsType(source, R.id.manual_color_layout, "field 'manualColorLayout'", RelativeLayout.class);
    target.mainlightRB = Utils.findRequiredViewAsType(source, R.id.tab_mainlight, "field 'mainlightRB'", RadioButton.class);
    target.ambientRB = Utils.findRequiredViewAsType(source, R.id.tab_ambient_light, "field 'ambientRB'", RadioButton.class);
    // The color picker also sends its taps to Click, like the plain buttons.
    view = Utils.findRequiredView(source, R.id.colorPickerView, "field 'colorPickerView' and method 'Click'");
    target.colorPickerView = Utils.castView(view, R.id.colorPickerView, "field 'colorPickerView'", ColorPickerView.class);
    view2131756458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.color_show_view, "field 'colorShowView' and method 'Click'");
    // colorShowView is stored as a plain View without a cast, so any view type in the layout under
    // this id is accepted.
    target.colorShowView = view;
    view2131756457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // The play_btn container is stored as playLayout and is the last of the sixteen click sources.
    view = Utils.findRequiredView(source, R.id.play_btn, "field 'playLayout' and method 'Click'");
    target.playLayout = Utils.castView(view, R.id.play_btn, "field 'playLayout'", LinearLayout.class);
    view2131756465 = view;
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
    // A local copy lets the activity's fields be cleared after this.target is already null, so any
    // later unbind call fails at the check.
    MaxspectLightActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field keeps the activity from holding views once the binding is
    // released.
    target.toolbar = null;
    target.setTxt = null;
    target.titleTxt = null;
    target.recyclerView = null;
    target.addLayout = null;
    target.noplanTxt = null;
    target.modeSelectLayout = null;
    target.autoLayout = null;
    target.yellowSeekBar = null;
    target.yellowaddImg = null;
    target.yellowminusImg = null;
    target.yellowprogressTxt = null;
    target.orangeSeekBar = null;
    target.orangeaddImg = null;
    target.orangeminusImg = null;
    target.orangeprogressTxt = null;
    target.greenaddImg = null;
    target.greenminusImg = null;
    target.greenSeekBar = null;
    target.greenprogressTxt = null;
    target.blueaddImg = null;
    target.blueminusImg = null;
    target.blueSeekBar = null;
    target.blueprogressTxt = null;
    target.purpleminusImg = null;
    target.purpleaddImg = null;
    target.purpleSeekBar = null;
    target.purpleprogressTxt = null;
    target.mamualLayout = null;
    target.autobuttomLayout = null;
    target.playImg = null;
    target.lineChart = null;
    target.radioGroup = null;
    target.manualseekLayout = null;
    target.manualColorLayout = null;
    target.mainlightRB = null;
    target.ambientRB = null;
    target.colorPickerView = null;
    target.colorShowView = null;
    target.playLayout = null;

    // Each anonymous listener holds the final target, so a view that outlives the binding would
    // keep the activity reachable until its listener is removed.
    view2131756460.setOnClickListener(null);
    view2131756460 = null;
    view2131756467.setOnClickListener(null);
    view2131756467 = null;
    view2131756459.setOnClickListener(null);
    view2131756459 = null;
    view2131756436.setOnClickListener(null);
    view2131756436 = null;
    view2131756438.setOnClickListener(null);
    view2131756438 = null;
    view2131756440.setOnClickListener(null);
    view2131756440 = null;
    view2131756442.setOnClickListener(null);
    view2131756442 = null;
    view2131756444.setOnClickListener(null);
    view2131756444 = null;
    view2131756446.setOnClickListener(null);
    view2131756446 = null;
    view2131756448.setOnClickListener(null);
    view2131756448 = null;
    view2131756450.setOnClickListener(null);
    view2131756450 = null;
    view2131756454.setOnClickListener(null);
    view2131756454 = null;
    view2131756452.setOnClickListener(null);
    view2131756452 = null;
    view2131756458.setOnClickListener(null);
    view2131756458 = null;
    view2131756457.setOnClickListener(null);
    view2131756457 = null;
    view2131756465.setOnClickListener(null);
    view2131756465 = null;
  }
}
