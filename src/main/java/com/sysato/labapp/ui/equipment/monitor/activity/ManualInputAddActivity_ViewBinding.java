/*
 * Sets ManualInputAddActivity's annotated fields to views from its layout and sends btnAdd taps to
 * its Click method; unbind clears them again. The one-argument constructor looks views up under
 * the activity's window decor view, and the two-argument one does the lookups, which throw if an
 * id is missing or has the wrong type. unbind works once, and a second call throws
 * IllegalStateException.
 */
package com.sysato.labapp.ui.equipment.monitor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysato.labapp.R;

public class ManualInputAddActivity_ViewBinding implements Unbinder {
  private ManualInputAddActivity target;

  private View btnAddView;

  @UiThread
  public ManualInputAddActivity_ViewBinding(ManualInputAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManualInputAddActivity_ViewBinding(ManualInputAddActivity target, View source) {
    this.target = target;

    target.snEdit = Utils.findRequiredViewAsType(source, R.id.sn_edit, "field 'snEdit'", EditText.class);
    target.typeEdit = Utils.findRequiredViewAsType(source, R.id.type_edit, "field 'typeEdit'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'Click'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", TextView.class);
    // Kept apart from the target's field so unbind can still remove the listener after the fields
    // are cleared.
    btnAddView = view;
    // The debouncing listener turns quick repeated taps into a single Click call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click();
      }
    });
    target.line = Utils.findRequiredView(source, R.id.blow_line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ManualInputAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.snEdit = null;
    target.typeEdit = null;
    target.btnAdd = null;
    target.line = null;

    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
