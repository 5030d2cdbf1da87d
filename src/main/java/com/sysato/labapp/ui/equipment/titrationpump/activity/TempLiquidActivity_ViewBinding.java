/*
 * Binds the tab strip and view pager of TempLiquidActivity from its layout and releases them on
 * unbind.
 */
package com.sysato.labapp.ui.equipment.titrationpump.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysato.labapp.R;

public class TempLiquidActivity_ViewBinding implements Unbinder {
  private TempLiquidActivity target;

  @UiThread
  public TempLiquidActivity_ViewBinding(TempLiquidActivity target) {
    // The decor view is the search root, so this constructor only works after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TempLiquidActivity_ViewBinding(TempLiquidActivity target, View source) {
    this.target = target;

    // Both lookups throw if the id is absent or the view has another type, so the layout must
    // contain a TabLayout with id tablayout and a ViewPager with id viewPager.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TempLiquidActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
