/*
 * Binds the naming screen's views into AddSetNameActivity's fields, looking each one up by id in
 * the decor view or the given source. unbind clears them and may run only once. No listeners are
 * attached here.
 */
package com.sysato.labapp.ui.equipment.monitor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysato.labapp.R;

public class AddSetNameActivity_ViewBinding implements Unbinder {
  private AddSetNameActivity target;

  @UiThread
  public AddSetNameActivity_ViewBinding(AddSetNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSetNameActivity_ViewBinding(AddSetNameActivity target, View source) {
    this.target = target;

    // The field names do not follow the ids: btnNext holds the TextView with id btn_add, and
    // btnAdd holds the CardView btn_add_layout.
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnNext'", TextView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add_layout, "field 'btnAdd'", CardView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.btnnameTxt = Utils.findRequiredViewAsType(source, R.id.btn_name_txt, "field 'btnnameTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSetNameActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;
    target.btnAdd = null;
    target.imageView = null;
    target.editText = null;
    target.btnnameTxt = null;
  }
}
