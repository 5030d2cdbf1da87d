/*
 * Binds CommonCameraActivity's jCameraView field to the view with id jcameraview. The one-argument
 * constructor searches the activity's decor view, and findRequiredViewAsType fails when the view
 * is missing or has another type. unbind clears the field and drops the target.
 */
package com.sysato.labapp.ui.video.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjt2325.cameralibrary.JCameraView;
import com.sysato.labapp.R;

public class CommonCameraActivity_ViewBinding implements Unbinder {
  private CommonCameraActivity target;

  @UiThread
  public CommonCameraActivity_ViewBinding(CommonCameraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonCameraActivity_ViewBinding(CommonCameraActivity target, View source) {
    this.target = target;

    target.jCameraView = Utils.findRequiredViewAsType(source, R.id.jcameraview, "field 'jCameraView'", JCameraView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonCameraActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jCameraView = null;
  }
}
