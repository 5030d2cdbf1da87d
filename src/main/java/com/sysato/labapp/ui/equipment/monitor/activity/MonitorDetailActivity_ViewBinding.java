/*
 * Finds the monitor detail screen's views under a root view and stores them in the activity's
 * fields. It also sends clicks on nine layouts and the unbind button, plus the title layout, to
 * the activity's single Click method through debounced listeners. The constructor runs on the UI
 * thread once the layout exists. unbind undoes every assignment and listener, and it may run only
 * once.
 */
package com.sysato.labapp.ui.equipment.monitor.activity;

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

public class MonitorDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private MonitorDetailActivity target;

  /**
   * Each of these view fields keeps one clicked view so that unbind can remove its listener later;
   * the title layout has no such field because unbind reaches it through the activity's own field.
   */
  private View view2131756274;

  private View view2131756275;

  private View view2131756277;

  private View view2131756280;

  private View view2131756478;

  private View view2131756481;

  private View view2131756484;

  private View view2131756487;

  private View view2131756284;

  @UiThread
  public MonitorDetailActivity_ViewBinding(MonitorDetailActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonitorDetailActivity_ViewBinding(final MonitorDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the root or the view is not of the
    // given class, so a layout change that drops one of these ids fails here rather than later.
    target.monitorImg = Utils.findRequiredViewAsType(source, R.id.monitorImg, "field 'monitorImg'", ImageView.class);
    target.currentVerTxt = Utils.findRequiredViewAsType(source, R.id.current_version_txt, "field 'currentVerTxt'", TextView.class);
    // The quoted description names both the field and the method; it only appears in the error
    // message when the lookup fails.
    view = Utils.findRequiredView(source, R.id.remark_layout, "field 'remarkLayout' and method 'Click'");
    target.remarkLayout = Utils.castView(view, R.id.remark_layout, "field 'remarkLayout'", LinearLayout.class);
    // Kept so that unbind can clear this view's listener after the activity field has been set to
    // null.
    view2131756274 = view;
    // A DebouncingOnClickListener ignores further clicks until the current one has been handled,
    // so a quick double tap reaches Click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same Click method, so Click must tell the views apart by
        // the view it is given.
        target.Click(p0);
      }
    });
    target.remarkInfoTxt = Utils.findRequiredViewAsType(source, R.id.remark_info_txt, "field 'remarkInfoTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sn_layout, "field 'snLayout' and method 'Click'");
    target.snLayout = Utils.castView(view, R.id.sn_layout, "field 'snLayout'", LinearLayout.class);
    view2131756275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.snTxt = Utils.findRequiredViewAsType(source, R.id.serial_number_txt, "field 'snTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.program_update_layout, "field 'programUpdateLayout' and method 'Click'");
    target.programUpdateLayout = Utils.castView(view, R.id.program_update_layout, "field 'programUpdateLayout'", LinearLayout.class);
    view2131756277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.updateProgram = Utils.findRequiredViewAsType(source, R.id.update_program, "field 'updateProgram'", TextView.class);
    target.timeSynch = Utils.findRequiredViewAsType(source, R.id.time_synch, "field 'timeSynch'", TextView.class);
    target.wifiSet = Utils.findRequiredViewAsType(source, R.id.wifi_set, "field 'wifiSet'", TextView.class);
    target.audioOut = Utils.findRequiredViewAsType(source, R.id.audio_out, "field 'audioOut'", TextView.class);
    target.logOut = Utils.findRequiredViewAsType(source, R.id.log_out, "field 'logOut'", TextView.class);
    target.programUpdateTxt = Utils.findRequiredViewAsType(source, R.id.program_update_txt, "field 'programUpdateTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.version_introduction_layout, "field 'verIntroductLayout' and method 'Click'");
    target.verIntroductLayout = Utils.castView(view, R.id.version_introduction_layout, "field 'verIntroductLayout'", LinearLayout.class);
    view2131756280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_synch_layout, "field 'timeSynchLayout' and method 'Click'");
    target.timeSynchLayout = Utils.castView(view, R.id.time_synch_layout, "field 'timeSynchLayout'", LinearLayout.class);
    view2131756478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wifi_set_layout, "field 'wifiSetLayout' and method 'Click'");
    target.wifiSetLayout = Utils.castView(view, R.id.wifi_set_layout, "field 'wifiSetLayout'", LinearLayout.class);
    view2131756481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_out_layout, "field 'audiooutLayout' and method 'Click'");
    target.audiooutLayout = Utils.castView(view, R.id.audio_out_layout, "field 'audiooutLayout'", LinearLayout.class);
    view2131756484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.audioOutTxt = Utils.findRequiredViewAsType(source, R.id.audio_out_txt, "field 'audioOutTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.log_upload_layout, "field 'logUploadLayout' and method 'Click'");
    target.logUploadLayout = Utils.castView(view, R.id.log_upload_layout, "field 'logUploadLayout'", LinearLayout.class);
    view2131756487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unbind_btn, "field 'btnUnbind' and method 'Click'");
    target.btnUnbind = Utils.castView(view, R.id.unbind_btn, "field 'btnUnbind'", TextView.class);
    view2131756284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // The title layout gets its listener straight through the activity field, with no separate
    // view reference.
    target.screentitleLayout = Utils.findRequiredViewAsType(source, R.id.screen_title_layout, "field 'screentitleLayout'", LinearLayout.class);
    target.screentitleLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.screenTitleTtx = Utils.findRequiredViewAsType(source, R.id.screen_title_txt, "field 'screenTitleTtx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first, so the field can be cleared before the views are released.
    MonitorDetailActivity target = this.target;
    // Guards against a double unbind; the second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monitorImg = null;
    target.currentVerTxt = null;
    target.remarkLayout = null;
    target.remarkInfoTxt = null;
    target.snLayout = null;
    target.snTxt = null;
    target.programUpdateLayout = null;
    target.updateProgram = null;
    target.timeSynch = null;
    target.wifiSet = null;
    target.audioOut = null;
    target.logOut = null;
    target.programUpdateTxt = null;
    target.verIntroductLayout = null;
    target.timeSynchLayout = null;
    target.wifiSetLayout = null;
    target.audiooutLayout = null;
    target.audioOutTxt = null;
    target.logUploadLayout = null;
    target.btnUnbind = null;
    // This listener is removed before the field is nulled because it is the only reference to this
    // view that is kept.
    target.screentitleLayout.setOnClickListener(null);
    target.screentitleLayout = null;
    target.screenTitleTtx = null;

    // The anonymous listeners capture target, so detaching them stops these views from holding the
    // activity and calling Click after unbind.
    view2131756274.setOnClickListener(null);
    view2131756274 = null;
    view2131756275.setOnClickListener(null);
    view2131756275 = null;
    view2131756277.setOnClickListener(null);
    view2131756277 = null;
    view2131756280.setOnClickListener(null);
    view2131756280 = null;
    view2131756478.setOnClickListener(null);
    view2131756478 = null;
    view2131756481.setOnClickListener(null);
    view2131756481 = null;
    view2131756484.setOnClickListener(null);
    view2131756484 = null;
    view2131756487.setOnClickListener(null);
    view2131756487 = null;
    view2131756284.setOnClickListener(null);
    view2131756284 = null;
  }
}
