/*
 * Connects SensorSetActivity to its layout. The constructor finds each required view by id under
 * the source view and stores it in the activity's field. For the five tappable rows it also
 * installs a debouncing listener that forwards to Click. Those rows are kept in fields so that
 * unbind can detach their listeners later. unbind clears the target first, so a second call throws
 * instead of running twice.
 */
package com.sysato.labapp.ui.equipment.sensor.activity;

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

public class SensorSetActivity_ViewBinding implements Unbinder {
  private SensorSetActivity target;

  /**
   * These five fields keep the tappable rows only so that unbind can remove their click listeners.
   */
  private View view2131756274;

  private View view2131756277;

  private View view2131756280;

  private View view2131756555;

  private View view2131756284;

  @UiThread
  public SensorSetActivity_ViewBinding(SensorSetActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SensorSetActivity_ViewBinding(final SensorSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted text names the field in that error.
    target.currentVerTxt = Utils.findRequiredViewAsType(source, R.id.current_version_txt, "field 'currentVerTxt'", TextView.class);
    target.imgSensor = Utils.findRequiredViewAsType(source, R.id.sensorImg, "field 'imgSensor'", ImageView.class);
    // findRequiredView and castView are separate steps here because the same view is needed both
    // as the field value and as the listener host.
    view = Utils.findRequiredView(source, R.id.remark_layout, "field 'remarkLayout' and method 'Click'");
    target.remarkLayout = Utils.castView(view, R.id.remark_layout, "field 'remarkLayout'", LinearLayout.class);
    view2131756274 = view;
    // The debouncing listener filters rapid repeat taps, so a double tap opens at most one dialog
    // before forwarding to Click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.remarkInfoTxt = Utils.findRequiredViewAsType(source, R.id.remark_info_txt, "field 'remarkInfoTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.program_update_layout, "field 'programUpdateLayout' and method 'Click'");
    target.programUpdateLayout = Utils.castView(view, R.id.program_update_layout, "field 'programUpdateLayout'", LinearLayout.class);
    view2131756277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // This is the text view whose content Click compares against no_update.
    target.programupdateTxt = Utils.findRequiredViewAsType(source, R.id.program_update_txt, "field 'programupdateTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.version_introduction_layout, "field 'verIntroductionLayout' and method 'Click'");
    target.verIntroductionLayout = Utils.castView(view, R.id.version_introduction_layout, "field 'verIntroductionLayout'", LinearLayout.class);
    view2131756280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_manage_layout, "field 'groupManageLayout' and method 'Click'");
    target.groupManageLayout = Utils.castView(view, R.id.group_manage_layout, "field 'groupManageLayout'", LinearLayout.class);
    view2131756555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unbind_btn, "field 'unbindBtn' and method 'Click'");
    target.unbindBtn = Utils.castView(view, R.id.unbind_btn, "field 'unbindBtn'", TextView.class);
    view2131756284 = view;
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
    SensorSetActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields releases its references to the old view tree.
    target.currentVerTxt = null;
    target.imgSensor = null;
    target.remarkLayout = null;
    target.remarkInfoTxt = null;
    target.programUpdateLayout = null;
    target.programupdateTxt = null;
    target.verIntroductionLayout = null;
    target.groupManageLayout = null;
    target.unbindBtn = null;

    // Detaching the listeners drops their references to the activity. Each cached view is then
    // cleared too.
    view2131756274.setOnClickListener(null);
    view2131756274 = null;
    view2131756277.setOnClickListener(null);
    view2131756277 = null;
    view2131756280.setOnClickListener(null);
    view2131756280 = null;
    view2131756555.setOnClickListener(null);
    view2131756555 = null;
    view2131756284.setOnClickListener(null);
    view2131756284 = null;
  }
}
