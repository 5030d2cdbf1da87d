/*
 * Connects TutorialActivity's annotated fields and its Click handler to views in the inflated
 * layout, and clears them again on unbind. The constructor looks up each view by id and casts it
 * to the field's type. For the two clickable views it also keeps a reference so unbind can remove
 * the listener it set. Both clickable views forward to the same Click method, which switches on
 * the view id.
 */
package com.sysato.labapp.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysato.labapp.R;

public class TutorialActivity_ViewBinding implements Unbinder {
  private TutorialActivity target;

  private View view2131756777;

  private View view2131755858;

  @UiThread
  public TutorialActivity_ViewBinding(TutorialActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TutorialActivity_ViewBinding(final TutorialActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message names the field and method
    // given here.
    view = Utils.findRequiredView(source, R.id.lin_layout, "field 'selectLayout' and method 'Click'");
    target.selectLayout = Utils.castView(view, R.id.lin_layout, "field 'selectLayout'", LinearLayout.class);
    view2131756777 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled,
    // which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.maintoolbar_title, "field 'titleTxt'", TextView.class);
    target.downImg = Utils.findRequiredViewAsType(source, R.id.down_img, "field 'downImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'clearImg' and method 'Click'");
    target.clearImg = Utils.castView(view, R.id.btn_delete, "field 'clearImg'", ImageView.class);
    view2131755858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialActivity target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectLayout = null;
    target.titleTxt = null;
    target.downImg = null;
    target.clearImg = null;
    target.recyclerView = null;

    // Removing the listeners drops their references to the activity.
    view2131756777.setOnClickListener(null);
    view2131756777 = null;
    view2131755858.setOnClickListener(null);
    view2131755858 = null;
  }
}
