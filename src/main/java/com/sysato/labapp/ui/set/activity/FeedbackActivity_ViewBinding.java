/*
 * Binds a FeedbackActivity's views: two clickable views, the add text and the add image, are
 * routed through debouncing listeners to the activity's onClick(View). The two email text fields
 * are stored without listeners. unbind clears the fields and detaches both listeners, and throws
 * if called a second time.
 */
package com.sysato.labapp.ui.set.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysato.labapp.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View view2131755101;

  private View view2131755059;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // The decor view covers the whole window, so ids placed by setContentView are found from it;
    // the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and onClick if the id is
    // missing, so a broken layout fails during binding.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", TextView.class);
    view2131755101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_img, "field 'imgAdd' and method 'onClick'");
    target.imgAdd = Utils.castView(view, R.id.add_img, "field 'imgAdd'", ImageView.class);
    view2131755059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.emailAddress = Utils.findRequiredViewAsType(source, R.id.email_address, "field 'emailAddress'", EditText.class);
    target.email_conetent = Utils.findRequiredViewAsType(source, R.id.email_conetent, "field 'email_conetent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAdd = null;
    target.imgAdd = null;
    target.emailAddress = null;
    target.email_conetent = null;

    // The kept views, not the activity's fields, are used to remove the listeners, because those
    // fields were just nulled.
    view2131755101.setOnClickListener(null);
    view2131755101 = null;
    view2131755059.setOnClickListener(null);
    view2131755059 = null;
  }
}
