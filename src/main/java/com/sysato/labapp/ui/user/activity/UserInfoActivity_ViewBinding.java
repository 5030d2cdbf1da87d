/*
 * Wires UserInfoActivity to its layout with ButterKnife. The constructor looks up each required
 * view by id, casts it and stores it in the activity's bound fields. For the seven clickable rows
 * it also keeps the view and attaches a debouncing listener that forwards to target.Click. unbind
 * reverses all of this: it nulls the activity fields, detaches the listeners and refuses a second
 * call.
 */
package com.sysato.labapp.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysato.labapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object calls unbind when the activity's
 * views go away.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private UserInfoActivity target;

  /**
   * References to the clickable views are kept only so unbind can remove their listeners.
   */
  private View userheadLayoutView;
  private View nickLayoutView;
  private View sexLayoutView;
  private View countryLayoutView;
  private View btnSaveView;
  private View accountLayoutView;
  private View phoneLayoutView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, the quoted description names the field and the method in the error
    // that findRequiredView raises.
    view = Utils.findRequiredView(source, R.id.userhead_layout, "field 'userheadLayout' and method 'Click'");
    target.userheadLayout = Utils.castView(view, R.id.userhead_layout, "field 'userheadLayout'", LinearLayout.class);
    userheadLayoutView = view;
    // DebouncingOnClickListener lets only one of several rapid repeat taps reach Click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nickname_layout, "field 'nickLayout' and method 'Click'");
    target.nickLayout = Utils.castView(view, R.id.nickname_layout, "field 'nickLayout'", LinearLayout.class);
    nickLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which looks up and casts the view in
    // one step and keeps no extra reference.
    target.nicknameTxt = Utils.findRequiredViewAsType(source, R.id.edit_nickname, "field 'nicknameTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sexLayout, "field 'sexLayout' and method 'Click'");
    target.sexLayout = Utils.castView(view, R.id.sexLayout, "field 'sexLayout'", LinearLayout.class);
    sexLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.sexTxt = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'sexTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.country_layout, "field 'countryLayout' and method 'Click'");
    target.countryLayout = Utils.castView(view, R.id.country_layout, "field 'countryLayout'", LinearLayout.class);
    countryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.locationTxt = Utils.findRequiredViewAsType(source, R.id.edit_country, "field 'locationTxt'", TextView.class);
    target.imgLocation = Utils.findRequiredViewAsType(source, R.id.img_location, "field 'imgLocation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnSave' and method 'Click'");
    target.btnSave = Utils.castView(view, R.id.btn_add, "field 'btnSave'", TextView.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_layout, "field 'accountLayout' and method 'Click'");
    target.accountLayout = Utils.castView(view, R.id.account_layout, "field 'accountLayout'", LinearLayout.class);
    accountLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.accountTxt = Utils.findRequiredViewAsType(source, R.id.account_txt, "field 'accountTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phoneLayout, "field 'phoneLayout' and method 'Click'");
    target.phoneLayout = Utils.castView(view, R.id.phoneLayout, "field 'phoneLayout'", LinearLayout.class);
    phoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.phonenumTxt = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phonenumTxt'", TextView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
    target.userhead = Utils.findRequiredViewAsType(source, R.id.userhead, "field 'userhead'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so the bindings count as released from
    // this point.
    this.target = null;

    target.userheadLayout = null;
    target.nickLayout = null;
    target.nicknameTxt = null;
    target.sexLayout = null;
    target.sexTxt = null;
    target.countryLayout = null;
    target.locationTxt = null;
    target.imgLocation = null;
    target.btnSave = null;
    target.accountLayout = null;
    target.accountTxt = null;
    target.phoneLayout = null;
    target.phonenumTxt = null;
    target.parentLayout = null;
    target.userhead = null;

    // Each listener is an anonymous class holding target, so it is removed before the view
    // reference is dropped, so the views no longer reach the activity.
    userheadLayoutView.setOnClickListener(null);
    userheadLayoutView = null;
    nickLayoutView.setOnClickListener(null);
    nickLayoutView = null;
    sexLayoutView.setOnClickListener(null);
    sexLayoutView = null;
    countryLayoutView.setOnClickListener(null);
    countryLayoutView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    accountLayoutView.setOnClickListener(null);
    accountLayoutView = null;
    phoneLayoutView.setOnClickListener(null);
    phoneLayoutView = null;
  }
}
