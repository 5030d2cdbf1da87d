/*
 * Binds TitrationDemoSetActivity's annotated fields to views found under a root view and routes
 * clicks on the five clickable rows to the activity's Click method. The constructor looks up every
 * view by id and fails if one is missing or has the wrong type. It also keeps its own references
 * to the clickable views so that unbind can detach their listeners. unbind clears the activity's
 * fields and those listeners and may run only once per binding.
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

public class TitrationDemoSetActivity_ViewBinding implements Unbinder {
  private TitrationDemoSetActivity target;

  private View remarkLayoutView;
  private View programUpdateLayoutView;
  private View versionIntroductionLayoutView;
  private View liveTempLayoutView;
  private View unbindView;

  @UiThread
  public TitrationDemoSetActivity_ViewBinding(TitrationDemoSetActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout; the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TitrationDemoSetActivity_ViewBinding(final TitrationDemoSetActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text only names the field in that error.
    target.sensorImg = Utils.findRequiredViewAsType(source, R.id.sensorImg, "field 'sensorImg'", ImageView.class);
    target.currentVerTxt = Utils.findRequiredViewAsType(source, R.id.current_version_txt, "field 'currentVerTxt'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.remark_layout, "field 'remarkLayout' and method 'Click'");
    target.remarkLayout = Utils.castView(view, R.id.remark_layout, "field 'remarkLayout'", LinearLayout.class);
    remarkLayoutView = view;
    // The debouncing listener lets through only one click among those that arrive before the main
    // looper moves on, so a double tap reaches Click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.remarkinfoTxt = Utils.findRequiredViewAsType(source, R.id.remark_info_txt, "field 'remarkinfoTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.program_update_layout, "field 'programUnpdateLayout' and method 'Click'");
    target.programUnpdateLayout = Utils.castView(view, R.id.program_update_layout, "field 'programUnpdateLayout'", LinearLayout.class);
    programUpdateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.updateProgramTxt = Utils.findRequiredViewAsType(source, R.id.program_update_txt, "field 'updateProgramTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.version_introduction_layout, "field 'verIntroductionLayout' and method 'Click'");
    target.verIntroductionLayout = Utils.castView(view, R.id.version_introduction_layout, "field 'verIntroductionLayout'", LinearLayout.class);
    versionIntroductionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_temp_layout, "field 'liveTempLayout' and method 'Click'");
    target.liveTempLayout = Utils.castView(view, R.id.live_temp_layout, "field 'liveTempLayout'", LinearLayout.class);
    liveTempLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.livetempTxt = Utils.findRequiredViewAsType(source, R.id.live_temp_txt, "field 'livetempTxt'", TextView.class);
    // line is declared as a plain View, so it is bound without a cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.unbind_btn, "field 'unbindTxt' and method 'Click'");
    target.unbindTxt = Utils.castView(view, R.id.unbind_btn, "field 'unbindTxt'", TextView.class);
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
    TitrationDemoSetActivity target = this.target;
    // Because target is nulled just below, a second unbind throws; each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sensorImg = null;
    target.currentVerTxt = null;
    target.remarkLayout = null;
    target.remarkinfoTxt = null;
    target.programUnpdateLayout = null;
    target.updateProgramTxt = null;
    target.verIntroductionLayout = null;
    target.liveTempLayout = null;
    target.livetempTxt = null;
    target.line = null;
    target.unbindTxt = null;

    // Listeners are removed through the references kept here, since the activity's fields were
    // already nulled above.
    remarkLayoutView.setOnClickListener(null);
    remarkLayoutView = null;
    programUpdateLayoutView.setOnClickListener(null);
    programUpdateLayoutView = null;
    versionIntroductionLayoutView.setOnClickListener(null);
    versionIntroductionLayoutView = null;
    liveTempLayoutView.setOnClickListener(null);
    liveTempLayoutView = null;
    unbindView.setOnClickListener(null);
    unbindView = null;
  }
}
