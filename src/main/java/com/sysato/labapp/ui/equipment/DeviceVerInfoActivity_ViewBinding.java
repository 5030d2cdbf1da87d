/*
 * Binds DeviceVerInfoActivity's WebView from the activity's window or a given root view, and sets
 * that field back to null on unbind.
 */
package com.sysato.labapp.ui.equipment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysato.labapp.R;

public class DeviceVerInfoActivity_ViewBinding implements Unbinder {
  private DeviceVerInfoActivity target;

  @UiThread
  public DeviceVerInfoActivity_ViewBinding(DeviceVerInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceVerInfoActivity_ViewBinding(DeviceVerInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a WebView, so a broken
    // layout fails at bind time.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceVerInfoActivity target = this.target;
    // unbind works only once; calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
