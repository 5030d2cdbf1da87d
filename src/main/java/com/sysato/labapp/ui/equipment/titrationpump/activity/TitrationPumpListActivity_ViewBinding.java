/*
 * Binds TitrationPumpListActivity's annotated fields to views in its layout and sends clicks on
 * the save button to its Click method. The one-argument constructor looks the views up from the
 * activity's decor view. The two-argument constructor does the lookups, and these fail at once if
 * any required id is absent. unbind undoes the binding by clearing the three fields and the click
 * listener.
 */
package com.sysato.labapp.ui.equipment.titrationpump.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysato.labapp.R;

public class TitrationPumpListActivity_ViewBinding implements Unbinder {
  private TitrationPumpListActivity target;

  /**
   * Holds the save button so that unbind can detach its listener.
   */
  private View view2131756637;

  @UiThread
  public TitrationPumpListActivity_ViewBinding(TitrationPumpListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TitrationPumpListActivity_ViewBinding(final TitrationPumpListActivity target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'btnSave' and method 'Click'");
    target.btnSave = Utils.castView(view, R.id.save_btn, "field 'btnSave'", TextView.class);
    view2131756637 = view;
    // Repeated clicks in quick succession are dropped before they reach Click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.antiChemicalHint = Utils.findRequiredViewAsType(source, R.id.antiChemical_hint, "field 'antiChemicalHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TitrationPumpListActivity target = this.target;
    // Each binding can be unbound only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btnSave = null;
    target.antiChemicalHint = null;

    view2131756637.setOnClickListener(null);
    view2131756637 = null;
  }
}
