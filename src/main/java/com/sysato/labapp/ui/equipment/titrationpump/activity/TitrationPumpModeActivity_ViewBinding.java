/*
 * Binds the seven option rows of TitrationPumpModeActivity (manual, automatic, calibration, sensor
 * setting, anti chemical interference, name setting, delete). A click on any of them goes to the
 * activity's single onClick, which tells the rows apart by view. Each row view is also kept in its
 * own field so unbind can remove the listener it installed. Binding and unbinding follow the same
 * row order, so the rows and the view fields must stay in step when a row is added or removed.
 */
package com.sysato.labapp.ui.equipment.titrationpump.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysato.labapp.R;

public class TitrationPumpModeActivity_ViewBinding implements Unbinder {
  private TitrationPumpModeActivity target;

  /**
   * Held only so unbind can detach the manual_mode listener; the view fields below do the same for
   * their rows, in the same order.
   */
  private View view2131755313;

  private View view2131755087;

  private View view2131755127;

  private View view2131755482;

  private View view2131755075;

  private View view2131755348;

  private View view2131755276;

  @UiThread
  public TitrationPumpModeActivity_ViewBinding(TitrationPumpModeActivity target) {
    // Uses the decor view as root, so construct only after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TitrationPumpModeActivity_ViewBinding(final TitrationPumpModeActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once and then cast, so one lookup serves both the field and the listener.
    // A missing view throws here, and a view that is not a LinearLayout throws in castView.
    view = Utils.findRequiredView(source, R.id.manual_mode, "field 'manualMode' and method 'onClick'");
    target.manualMode = Utils.castView(view, R.id.manual_mode, "field 'manualMode'", LinearLayout.class);
    view2131755313 = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a double tap reaches onClick
    // once; the shared onClick receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.automatic_mode, "field 'automaticMode' and method 'onClick'");
    target.automaticMode = Utils.castView(view, R.id.automatic_mode, "field 'automaticMode'", LinearLayout.class);
    view2131755087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.calibration, "field 'calibration' and method 'onClick'");
    target.calibration = Utils.castView(view, R.id.calibration, "field 'calibration'", LinearLayout.class);
    view2131755127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sensor_setting, "field 'sensorSetting' and method 'onClick'");
    target.sensorSetting = Utils.castView(view, R.id.sensor_setting, "field 'sensorSetting'", LinearLayout.class);
    view2131755482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.anti_chemical_interference, "field 'antiChemicalInterference' and method 'onClick'");
    target.antiChemicalInterference = Utils.castView(view, R.id.anti_chemical_interference, "field 'antiChemicalInterference'", LinearLayout.class);
    view2131755075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.name_setting, "field 'nameSetting' and method 'onClick'");
    target.nameSetting = Utils.castView(view, R.id.name_setting, "field 'nameSetting'", LinearLayout.class);
    view2131755348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Delete row: like the others it only forwards the click, and the activity's onClick decides
    // what deleting does.
    view = Utils.findRequiredView(source, R.id.layout_delete, "field 'layoutDelete' and method 'onClick'");
    target.layoutDelete = Utils.castView(view, R.id.layout_delete, "field 'layoutDelete'", LinearLayout.class);
    view2131755276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TitrationPumpModeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a second unbind throws above and never reaches the listener
    // removal.
    this.target = null;

    target.manualMode = null;
    target.automaticMode = null;
    target.calibration = null;
    target.sensorSetting = null;
    target.antiChemicalInterference = null;
    target.nameSetting = null;
    target.layoutDelete = null;

    // Removing each listener drops the anonymous listener's reference to the activity, which a
    // view outliving the activity would otherwise keep.
    view2131755313.setOnClickListener(null);
    view2131755313 = null;
    view2131755087.setOnClickListener(null);
    view2131755087 = null;
    view2131755127.setOnClickListener(null);
    view2131755127 = null;
    view2131755482.setOnClickListener(null);
    view2131755482 = null;
    view2131755075.setOnClickListener(null);
    view2131755075 = null;
    view2131755348.setOnClickListener(null);
    view2131755348 = null;
    view2131755276.setOnClickListener(null);
    view2131755276 = null;
  }
}
