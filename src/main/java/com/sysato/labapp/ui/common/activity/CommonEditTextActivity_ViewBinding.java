/*
 * Wires CommonEditTextActivity's layout, edit text and button fields from the view tree and routes
 * button clicks to its Click method; unbind reverses both. The one-argument constructor roots the
 * lookups at the window decor view.
 */
package com.sysato.labapp.ui.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysato.labapp.R;

public class CommonEditTextActivity_ViewBinding implements Unbinder {
  private CommonEditTextActivity target;

  /**
   * Button view kept so unbind can detach its click listener after the target's own field is
   * cleared.
   */
  private View view2131755423;

  @UiThread
  public CommonEditTextActivity_ViewBinding(CommonEditTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonEditTextActivity_ViewBinding(final CommonEditTextActivity target, View source) {
    this.target = target;

    View view;
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'linearLayout'", LinearLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    // One lookup serves both the btnSure field and the click handler, so its error text names
    // both.
    view = Utils.findRequiredView(source, R.id.button, "field 'btnSure' and method 'Click'");
    target.btnSure = Utils.castView(view, R.id.button, "field 'btnSure'", TextView.class);
    view2131755423 = view;
    // ButterKnife's debouncing listener drops taps that follow an accepted one too closely, so a
    // quick double tap calls Click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonEditTextActivity target = this.target;
    // Throws on a second call, because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.editText = null;
    target.btnSure = null;

    // Listener removed before the reference is dropped so the view no longer calls back into the
    // activity.
    view2131755423.setOnClickListener(null);
    view2131755423 = null;
  }
}
