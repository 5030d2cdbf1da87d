/*
 * Binds MyCaptureActivity's view fields by looking up each required view by id under a root view
 * and casting it to the field's type; unbind later clears them. The one-argument constructor uses
 * the activity's decor view as that root.
 */
package com.sysato.labapp.rxtools.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysato.labapp.R;

public class MyCaptureActivity_ViewBinding implements Unbinder {
  private MyCaptureActivity target;

  @UiThread
  public MyCaptureActivity_ViewBinding(MyCaptureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCaptureActivity_ViewBinding(MyCaptureActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name appears in that error.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.capture_containter, "field 'mContainer'", RelativeLayout.class);
    target.mCropLayout = Utils.findRequiredViewAsType(source, R.id.capture_crop_layout, "field 'mCropLayout'", RelativeLayout.class);
    target.mIvLight = Utils.findRequiredViewAsType(source, R.id.top_mask, "field 'mIvLight'", ImageView.class);
    target.mLlScanHelp = Utils.findRequiredViewAsType(source, R.id.ll_scan_help, "field 'mLlScanHelp'", LinearLayout.class);
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.capture_preview, "field 'surfaceView'", SurfaceView.class);
    target.mQrLineView = Utils.findRequiredViewAsType(source, R.id.capture_scan_line, "field 'mQrLineView'", ImageView.class);
    target.manualImg = Utils.findRequiredViewAsType(source, R.id.manual_input, "field 'manualImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCaptureActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding keeps no reference to the activity afterwards.
    this.target = null;

    target.mContainer = null;
    target.mCropLayout = null;
    target.mIvLight = null;
    target.mLlScanHelp = null;
    target.surfaceView = null;
    target.mQrLineView = null;
    target.manualImg = null;
  }
}
