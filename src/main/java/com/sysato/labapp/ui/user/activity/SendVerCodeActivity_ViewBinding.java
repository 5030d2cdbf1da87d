/*
 * Connects SendVerCodeActivity to its layout. The constructor looks up six views under a root
 * view, stores them in the activity's fields, and gives the three clickable ones debouncing
 * listeners that all call the activity's Click method. unbind undoes this once, clearing the
 * fields and the listeners.
 */
package com.sysato.labapp.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysato.labapp.R;

public class SendVerCodeActivity_ViewBinding implements Unbinder {
  private SendVerCodeActivity target;

  /**
   * Kept so unbind can remove their listeners after the activity fields are cleared.
   */
  private View resendTxtView;

  private View btnSureView;

  private View phoneReceiveVercodeView;

  @UiThread
  public SendVerCodeActivity_ViewBinding(SendVerCodeActivity target) {
    // With no root given, the window's decor view is searched, which covers the whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendVerCodeActivity_ViewBinding(final SendVerCodeActivity target, View source) {
    this.target = target;

    View view;
    // The string names the field in the error raised when the id is missing or has another type.
    target.sendVercodeTxt = Utils.findRequiredViewAsType(source, R.id.send_vercode_hint_txt, "field 'sendVercodeTxt'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    // resend_txt is looked up once and serves both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.resend_txt, "field 'resendTxt' and method 'Click'");
    target.resendTxt = Utils.castView(view, R.id.resend_txt, "field 'resendTxt'", TextView.class);
    resendTxtView = view;
    // Rapid repeat clicks are filtered out before target.Click is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.resendTimeTxt = Utils.findRequiredViewAsType(source, R.id.resend_time_txt, "field 'resendTimeTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'Click'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", TextView.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_receive_vercode, "field 'phonereceiveVercodeTxt' and method 'Click'");
    target.phonereceiveVercodeTxt = Utils.castView(view, R.id.phone_receive_vercode, "field 'phonereceiveVercodeTxt'", TextView.class);
    phoneReceiveVercodeView = view;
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
    SendVerCodeActivity target = this.target;
    // A second unbind throws; target is cleared first so the bindings are only released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendVercodeTxt = null;
    target.editText = null;
    target.resendTxt = null;
    target.resendTimeTxt = null;
    target.btnSure = null;
    target.phonereceiveVercodeTxt = null;

    // Listeners are detached so the views no longer hold a path to the activity.
    resendTxtView.setOnClickListener(null);
    resendTxtView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    phoneReceiveVercodeView.setOnClickListener(null);
    phoneReceiveVercodeView = null;
  }
}
