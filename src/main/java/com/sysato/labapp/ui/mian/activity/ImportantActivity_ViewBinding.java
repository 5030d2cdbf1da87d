/*
 * Binds the content frame and the tab radio group of ImportantActivity and nulls both on unbind.
 */
package com.sysato.labapp.ui.mian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysato.labapp.R;

public class ImportantActivity_ViewBinding implements Unbinder {
  private ImportantActivity target;

  @UiThread
  public ImportantActivity_ViewBinding(ImportantActivity target) {
    // The window's decor view is the search root, so bind only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImportantActivity_ViewBinding(ImportantActivity target, View source) {
    this.target = target;

    // The frame field comes from id frame_mian_content; both lookups throw if the view is missing
    // or has another type.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_mian_content, "field 'frameLayout'", FrameLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportantActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.radioGroup = null;
  }
}
