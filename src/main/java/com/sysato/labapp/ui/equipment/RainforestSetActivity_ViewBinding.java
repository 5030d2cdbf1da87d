/*
 * ButterKnife binding for RainforestSetActivity. The constructor finds seven views in the source
 * view and assigns them to the activity's fields. Four of those views get debouncing click
 * listeners that forward to Click, and they are also kept here so unbind can detach them. unbind
 * clears the fields and listeners and may run only once; a second call throws.
 */
package com.sysato.labapp.ui.equipment;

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

public class RainforestSetActivity_ViewBinding implements Unbinder {
  private RainforestSetActivity target;

  private View remarkInfoView;

  private View updateLayoutView;

  private View verIntroductView;

  private View unbindView;

  @UiThread
  public RainforestSetActivity_ViewBinding(RainforestSetActivity target) {
    // Binds against the window's decor view, which holds the whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RainforestSetActivity_ViewBinding(final RainforestSetActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // expected type.
    target.sensorImg = Utils.findRequiredViewAsType(source, R.id.sensorImg, "field 'sensorImg'", ImageView.class);
    target.versionTxt = Utils.findRequiredViewAsType(source, R.id.current_version_txt, "field 'versionTxt'", TextView.class);
    // The description names both the field and the method, so an error message for this id points
    // at both bindings.
    View view = Utils.findRequiredView(source, R.id.remark_info_txt, "field 'remarkInfoTxt' and method 'Click'");
    target.remarkInfoTxt = Utils.castView(view, R.id.remark_info_txt, "field 'remarkInfoTxt'", TextView.class);
    remarkInfoView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap does not open two
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.program_update_layout, "field 'updateLayout' and method 'Click'");
    target.updateLayout = Utils.castView(view, R.id.program_update_layout, "field 'updateLayout'", LinearLayout.class);
    updateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.programUpdateTxt = Utils.findRequiredViewAsType(source, R.id.program_update_txt, "field 'programUpdateTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.version_introduction_txt, "field 'verIntroductTxt' and method 'Click'");
    target.verIntroductTxt = Utils.castView(view, R.id.version_introduction_txt, "field 'verIntroductTxt'", TextView.class);
    verIntroductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unbind_btn, "field 'btnUnbind' and method 'Click'");
    target.btnUnbind = Utils.castView(view, R.id.unbind_btn, "field 'btnUnbind'", TextView.class);
    unbindView = view;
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
    RainforestSetActivity target = this.target;
    // Guards against a second unbind: target is nulled right after, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sensorImg = null;
    target.versionTxt = null;
    target.remarkInfoTxt = null;
    target.updateLayout = null;
    target.programUpdateTxt = null;
    target.verIntroductTxt = null;
    target.btnUnbind = null;

    // Detaching the listeners stops these views from keeping the activity reachable through them.
    remarkInfoView.setOnClickListener(null);
    remarkInfoView = null;
    updateLayoutView.setOnClickListener(null);
    updateLayoutView = null;
    verIntroductView.setOnClickListener(null);
    verIntroductView = null;
    unbindView.setOnClickListener(null);
    unbindView = null;
  }
}
