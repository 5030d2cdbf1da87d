/*
 * Binds ImageReaderActivity's zoomable photo and its save button to fields and routes their clicks
 * to the activity's img_photo and onClick methods. The constructor looks up each view once, casts
 * it, keeps a reference and attaches a debouncing listener. unbind reverses all of this and may
 * run only once.
 */
package com.sysato.labapp.ui.video.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysato.labapp.R;
import com.sysato.labapp.widget.ZoomImageView;

public class ImageReaderActivity_ViewBinding implements Unbinder {
  private ImageReaderActivity target;

  /**
   * Kept so that unbind can remove the click listener set on the photo view.
   */
  private View view2131755264;

  /**
   * Kept so that unbind can remove the click listener set on the save button.
   */
  private View view2131755109;

  @UiThread
  public ImageReaderActivity_ViewBinding(ImageReaderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageReaderActivity_ViewBinding(final ImageReaderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and castView throws when the view is not a
    // ZoomImageView. A bad layout fails here, not on the first click.
    view = Utils.findRequiredView(source, R.id.img_photo, "field 'imgPhoto' and method 'img_photo'");
    target.imgPhoto = Utils.castView(view, R.id.img_photo, "field 'imgPhoto'", ZoomImageView.class);
    view2131755264 = view;
    // DebouncingOnClickListener ignores clicks that come while an earlier one is still pending, so
    // a quick double tap calls img_photo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img_photo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view2131755109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageReaderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPhoto = null;
    target.btnSave = null;

    // The anonymous listeners capture the activity, so they are removed before the references are
    // dropped and the views stop holding the activity.
    view2131755264.setOnClickListener(null);
    view2131755264 = null;
    view2131755109.setOnClickListener(null);
    view2131755109 = null;
  }
}
