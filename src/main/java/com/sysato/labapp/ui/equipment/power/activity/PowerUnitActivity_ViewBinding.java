/*
 * Binds four views of a PowerUnitActivity to its fields by resource id and later clears them. The
 * constructors look each id up under the given root, or under the window's decor view in the
 * one-argument form, and throw at once if a view is missing or of the wrong type. unbind nulls the
 * fields and may be called only once.
 */
package com.sysato.labapp.ui.equipment.power.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysato.labapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PowerUnitActivity_ViewBinding implements Unbinder {
  private PowerUnitActivity target;

  @UiThread
  public PowerUnitActivity_ViewBinding(PowerUnitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PowerUnitActivity_ViewBinding(PowerUnitActivity target, View source) {
    this.target = target;

    // The quoted field names appear in the error raised when a view is missing or has another
    // type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'textView'", TextView.class);
    target.imgClear = Utils.findRequiredViewAsType(source, R.id.time_search, "field 'imgClear'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PowerUnitActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references once bindings are cleared.
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.textView = null;
    target.imgClear = null;
  }
}
