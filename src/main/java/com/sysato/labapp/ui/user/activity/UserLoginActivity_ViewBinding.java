/*
 * ButterKnife binding for UserLoginActivity. The constructor looks up each bound view under source
 * and casts it into the activity's field. For six of the views it also attaches a debouncing
 * listener that forwards to Click. Those six views are kept in fields of this class, so that
 * unbind can clear the activity's references and detach their listeners. unbind may be called only
 * once.
 */
package com.sysato.labapp.ui.user.activity;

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

public class UserLoginActivity_ViewBinding implements Unbinder {
  private UserLoginActivity target;

  /**
   * Kept only so unbind can remove the click listener. There is one such field for each clickable
   * view, in the order the views are bound.
   */
  private View view2131755311;

  private View view2131755315;

  private View view2131755314;

  private View view2131755316;

  private View view2131755317;

  private View view2131755318;

  @UiThread
  public UserLoginActivity_ViewBinding(UserLoginActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // for the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserLoginActivity_ViewBinding(final UserLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not of the
    // field's type. The strings name the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.backLayout, "field 'backLayout' and method 'Click'");
    target.backLayout = Utils.castView(view, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    view2131755311 = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so a quick double tap reaches Click
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // Views that have no click method use findRequiredViewAsType, which does the lookup and the
    // cast in one step and keeps no extra view field.
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forgetPassword, "field 'forgetPassword' and method 'Click'");
    target.forgetPassword = Utils.castView(view, R.id.forgetPassword, "field 'forgetPassword'", TextView.class);
    view2131755315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'Click'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", TextView.class);
    view2131755314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'Click'");
    target.btnRegister = Utils.castView(view, R.id.btnRegister, "field 'btnRegister'", TextView.class);
    view2131755316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    // aboutSysato is bound but gets no click listener, so taps on it are not routed to Click.
    target.aboutSysato = Utils.findRequiredViewAsType(source, R.id.aboutSysato, "field 'aboutSysato'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.aquarium_service_terms_txt, "field 'aquariumtermTxt' and method 'Click'");
    target.aquariumtermTxt = Utils.castView(view, R.id.aquarium_service_terms_txt, "field 'aquariumtermTxt'", TextView.class);
    view2131755317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy_txt, "field 'privacytermTxt' and method 'Click'");
    target.privacytermTxt = Utils.castView(view, R.id.privacy_policy_txt, "field 'privacytermTxt'", TextView.class);
    view2131755318 = view;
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
    UserLoginActivity target = this.target;
    // A second call finds target already null and throws, so the activity is unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first. The listeners are then detached through the saved
    // views, because the activity's fields are already null at that point.
    target.backLayout = null;
    target.password = null;
    target.forgetPassword = null;
    target.btnLogin = null;
    target.btnRegister = null;
    target.version = null;
    target.aboutSysato = null;
    target.phone = null;
    target.aquariumtermTxt = null;
    target.privacytermTxt = null;

    view2131755311.setOnClickListener(null);
    view2131755311 = null;
    view2131755315.setOnClickListener(null);
    view2131755315 = null;
    view2131755314.setOnClickListener(null);
    view2131755314 = null;
    view2131755316.setOnClickListener(null);
    view2131755316 = null;
    view2131755317.setOnClickListener(null);
    view2131755317 = null;
    view2131755318.setOnClickListener(null);
    view2131755318 = null;
  }
}
