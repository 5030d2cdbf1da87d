/*
 * Binds ImageShowActivity's fields for the page counter, the close image and the PhotoViewPager
 * from a root view. Clicks on the close image go to the activity's Click method. unbind clears the
 * fields and that listener.
 */
package com.sysato.labapp.ui.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysato.labapp.R;
import com.sysato.labapp.ui.common.PhotoViewPager;

public class ImageShowActivity_ViewBinding implements Unbinder {
  private ImageShowActivity target;

  /**
   * Holds the close view so that unbind can remove its click listener after the target fields are
   * cleared.
   */
  private View view2131755273;

  @UiThread
  public ImageShowActivity_ViewBinding(ImageShowActivity target) {
    // The activity form binds against the window's decor view, so every id below must be in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageShowActivity_ViewBinding(final ImageShowActivity target, View source) {
    this.target = target;

    View view;
    target.viewnumTxt = Utils.findRequiredViewAsType(source, R.id.view_num_txt, "field 'viewnumTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'imgClose' and method 'Click'");
    target.imgClose = Utils.castView(view, R.id.iv_close, "field 'imgClose'", ImageView.class);
    view2131755273 = view;
    // ButterKnife's debouncing listener ignores a click that follows another too quickly, so Click
    // does not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", PhotoViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageShowActivity target = this.target;
    // unbind can run only once; a second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewnumTxt = null;
    target.imgClose = null;
    target.viewPager = null;

    view2131755273.setOnClickListener(null);
    view2131755273 = null;
  }
}
