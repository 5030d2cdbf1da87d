/*
 * Binds AlarmHardWareFragment's refresh layout, swipe list, unread filter text, search text and
 * period text from the fragment's root view. Clicks on the unread and search texts both go to the
 * fragment's Click method. unbind clears the fields and removes both listeners.
 */
package com.sysato.labapp.ui.equipment.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sysato.labapp.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class AlarmHardWareFragment_ViewBinding implements Unbinder {
  private AlarmHardWareFragment target;

  /**
   * Holds the unread filter view so that unbind can take off its click listener.
   */
  private View view2131755359;

  /**
   * Holds the search view for the same reason.
   */
  private View view2131755532;

  @UiThread
  public AlarmHardWareFragment_ViewBinding(final AlarmHardWareFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.not_read_txt, "field 'unReadTxt' and method 'Click'");
    target.unReadTxt = Utils.castView(view, R.id.not_read_txt, "field 'unReadTxt'", TextView.class);
    view2131755359 = view;
    // The debouncing listener drops a click that comes too soon after another, so one tap starts
    // one filter or search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // Both clickable texts share Click, which must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.super_txt, "field 'superTxt' and method 'Click'");
    target.superTxt = Utils.castView(view, R.id.super_txt, "field 'superTxt'", TextView.class);
    view2131755532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.timeperiodTxt = Utils.findRequiredViewAsType(source, R.id.time_period_txt, "field 'timeperiodTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmHardWareFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.unReadTxt = null;
    target.superTxt = null;
    target.timeperiodTxt = null;

    // The listeners are removed after the fields are cleared, through the views kept above, so
    // nothing calls back into the released fragment.
    view2131755359.setOnClickListener(null);
    view2131755359 = null;
    view2131755532.setOnClickListener(null);
    view2131755532 = null;
  }
}
