/*
 * Binds the list, the refresh layout and the toolbar button of the pump activity. The button's
 * clicks are routed to the activity's no-argument Click. Its view is kept in its own field so
 * unbind can remove the listener. Each lookup throws if the id is missing or the view has another
 * type.
 */
package com.sysato.labapp.ui.equipment.sp04.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sysato.labapp.R;

public class Sp04PumpActivity_ViewBinding implements Unbinder {
  private Sp04PumpActivity target;

  /**
   * Kept only so unbind can take the listener off the same button; the name is used as it stands.
   */
  private View view2131755101;

  @UiThread
  public Sp04PumpActivity_ViewBinding(Sp04PumpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Sp04PumpActivity_ViewBinding(final Sp04PumpActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // One lookup serves both the setTxt field and the click handler, so the stored field and the
    // listener are on the same view.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'setTxt' and method 'Click'");
    target.setTxt = Utils.castView(view, R.id.btn_add, "field 'setTxt'", TextView.class);
    view2131755101 = view;
    // Clicks are debounced and call Click() without the view, because this activity has only one
    // bound click target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click();
      }
    });
  }

  /**
   * Nulls target first so a repeat call throws, then clears the three fields and detaches the
   * button's listener before dropping the reference.
   */
  @Override
  @CallSuper
  public void unbind() {
    Sp04PumpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.setTxt = null;

    view2131755101.setOnClickListener(null);
    view2131755101 = null;
  }
}
