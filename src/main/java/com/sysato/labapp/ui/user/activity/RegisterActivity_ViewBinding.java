/*
 * Connects RegisterActivity's view fields to the views of its layout and clears them again. The
 * one-argument constructor searches from the window's decor view. The two-argument one looks up
 * each id under the given source and assigns the matching field. unbind nulls every field and the
 * stored target, so a second call fails.
 */
package com.sysato.labapp.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysato.labapp.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has the
    // wrong type, so the layout and the fields must stay in step.
    target.usernameTxt = Utils.findRequiredViewAsType(source, R.id.user_name_txt, "field 'usernameTxt'", TextView.class);
    target.usernameEdit = Utils.findRequiredViewAsType(source, R.id.user_name_edit, "field 'usernameEdit'", EditText.class);
    target.pwdEdit = Utils.findRequiredViewAsType(source, R.id.pwd_edit, "field 'pwdEdit'", EditText.class);
    target.pwdTxt = Utils.findRequiredViewAsType(source, R.id.pwd_txt, "field 'pwdTxt'", TextView.class);
    target.surepwdEdit = Utils.findRequiredViewAsType(source, R.id.sure_pwd_edit, "field 'surepwdEdit'", EditText.class);
    target.registerErrorTxt = Utils.findRequiredViewAsType(source, R.id.register_error_hint_txt, "field 'registerErrorTxt'", TextView.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btnRegister, "field 'btnRegister'", TextView.class);
    target.username_layout = Utils.findRequiredViewAsType(source, R.id.username_layout, "field 'username_layout'", LinearLayout.class);
    // The field is a plain View, so no type is checked for it.
    target.viewline = Utils.findRequiredView(source, R.id.view_line, "field 'viewline'");
    target.oldpageLayout = Utils.findRequiredViewAsType(source, R.id.old_page_layout, "field 'oldpageLayout'", LinearLayout.class);
    target.resetLayout = Utils.findRequiredViewAsType(source, R.id.reset_success_layout, "field 'resetLayout'", LinearLayout.class);
    target.backLoginTxt = Utils.findRequiredViewAsType(source, R.id.btn_back_login, "field 'backLoginTxt'", TextView.class);
    target.backusernameTxt = Utils.findRequiredViewAsType(source, R.id.username_txt, "field 'backusernameTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usernameTxt = null;
    target.usernameEdit = null;
    target.pwdEdit = null;
    target.pwdTxt = null;
    target.surepwdEdit = null;
    target.registerErrorTxt = null;
    target.btnRegister = null;
    target.username_layout = null;
    target.viewline = null;
    target.oldpageLayout = null;
    target.resetLayout = null;
    target.backLoginTxt = null;
    target.backusernameTxt = null;
  }
}
