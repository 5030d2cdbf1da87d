/*
 * Connects Sp04CopyVolumeActivity's widget fields to views found in a layout with ButterKnife
 * helpers. Clicks on five of those views are sent to the activity's Click method. Every lookup is
 * required, so the constructor must run after the activity's content view is set. unbind undoes
 * the work by clearing the fields and removing the listeners, and it may run only once.
 */
package com.sysato.labapp.ui.equipment.sp04.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.sysato.labapp.R;

public class Sp04CopyVolumeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private Sp04CopyVolumeActivity target;

  /**
   * Each clickable view is kept in one of these fields so unbind can remove its listener after the
   * target's own field has been cleared.
   */
  private View view2131756577;

  private View view2131756580;

  private View view2131756581;

  private View view2131756586;

  private View view2131756591;

  /**
   * Binds against the window's decor view, so lookups search the whole activity view hierarchy.
   */
  @UiThread
  public Sp04CopyVolumeActivity_ViewBinding(Sp04CopyVolumeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Sp04CopyVolumeActivity_ViewBinding(final Sp04CopyVolumeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, and castView throws if the view is
    // not the expected class. The description string is used in those error messages.
    view = Utils.findRequiredView(source, R.id.volume_layout, "field 'volumeLayout' and method 'Click'");
    target.volumeLayout = Utils.castView(view, R.id.volume_layout, "field 'volumeLayout'", LinearLayout.class);
    view2131756577 = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still pending, so
    // a double tap does not call Click twice. Each listener passes the clicked view on, so Click
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.volumeTxt = Utils.findRequiredViewAsType(source, R.id.volume_txt, "field 'volumeTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_empty, "field 'btnEmpty' and method 'Click'");
    target.btnEmpty = Utils.castView(view, R.id.btn_empty, "field 'btnEmpty'", Button.class);
    view2131756580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // view1 and view2 stay plain View fields, so no type cast check is made for them.
    target.view1 = Utils.findRequiredView(source, R.id.view_line1, "field 'view1'");
    target.rotateNameTxt = Utils.findRequiredViewAsType(source, R.id.rotate_name_txt, "field 'rotateNameTxt'", TextView.class);
    target.rotateImng = Utils.findRequiredViewAsType(source, R.id.manual_rotating_speed_img, "field 'rotateImng'", ImageView.class);
    target.imgAnd = Utils.findRequiredViewAsType(source, R.id.img_and, "field 'imgAnd'", ImageView.class);
    target.velocityImg = Utils.findRequiredViewAsType(source, R.id.manual_velocity_img, "field 'velocityImg'", ImageView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view_line2, "field 'view2'");
    target.velocityNameTxt = Utils.findRequiredViewAsType(source, R.id.velocity_name_txt, "field 'velocityNameTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rotate_speed_layout, "field 'rotateSpeedLayout' and method 'Click'");
    target.rotateSpeedLayout = Utils.castView(view, R.id.rotate_speed_layout, "field 'rotateSpeedLayout'", LinearLayout.class);
    view2131756581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.rotateSpeedTxt = Utils.findRequiredViewAsType(source, R.id.manual_rotating_speed_value, "field 'rotateSpeedTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.velocity_layout, "field 'velocityLayout' and method 'Click'");
    target.velocityLayout = Utils.castView(view, R.id.velocity_layout, "field 'velocityLayout'", LinearLayout.class);
    view2131756586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.velocityTxt = Utils.findRequiredViewAsType(source, R.id.manual_velocity_value, "field 'velocityTxt'", TextView.class);
    target.donutProgress = Utils.findRequiredViewAsType(source, R.id.volume_donutprogress, "field 'donutProgress'", DonutProgress.class);
    view = Utils.findRequiredView(source, R.id.btn_volume_start, "field 'btnStart' and method 'Click'");
    target.btnStart = Utils.castView(view, R.id.btn_volume_start, "field 'btnStart'", Button.class);
    view2131756591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
  }

  /**
   * Reads target into a local variable and nulls the field first. A second call finds null and
   * fails with IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    Sp04CopyVolumeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.volumeLayout = null;
    target.volumeTxt = null;
    target.btnEmpty = null;
    target.view1 = null;
    target.rotateNameTxt = null;
    target.rotateImng = null;
    target.imgAnd = null;
    target.velocityImg = null;
    target.view2 = null;
    target.velocityNameTxt = null;
    target.rotateSpeedLayout = null;
    target.rotateSpeedTxt = null;
    target.velocityLayout = null;
    target.velocityTxt = null;
    target.donutProgress = null;
    target.btnStart = null;

    // Listeners are removed before the references are dropped, so these views no longer hold
    // callbacks that call into the activity.
    view2131756577.setOnClickListener(null);
    view2131756577 = null;
    view2131756580.setOnClickListener(null);
    view2131756580 = null;
    view2131756581.setOnClickListener(null);
    view2131756581 = null;
    view2131756586.setOnClickListener(null);
    view2131756586 = null;
    view2131756591.setOnClickListener(null);
    view2131756591 = null;
  }
}
