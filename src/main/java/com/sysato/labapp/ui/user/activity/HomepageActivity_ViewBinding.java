/*
 * Connects HomepageActivity's view fields to the views in its layout and routes clicks on the edit
 * and follow buttons to its Click method. The constructor looks up and casts each view, keeping
 * the two clickable views so unbind can detach their listeners. unbind nulls every field and may
 * run only once per binding.
 */
package com.sysato.labapp.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysato.labapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomepageActivity_ViewBinding implements Unbinder {
  private HomepageActivity target;

  private View editBtnView;

  private View followBtnView;

  @UiThread
  public HomepageActivity_ViewBinding(HomepageActivity target) {
    // Uses the window's decor view as the search root, so every id must be found somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomepageActivity_ViewBinding(final HomepageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.maintoolbar_title, "field 'titleTxt'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.edit_btn, "field 'editBtn' and method 'Click'");
    target.editBtn = Utils.castView(view, R.id.edit_btn, "field 'editBtn'", LinearLayout.class);
    editBtnView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before handing the view to Click,
    // which tells the two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.user_head_img, "field 'circleImageView'", CircleImageView.class);
    target.usernameTxt = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'usernameTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.follow_btn, "field 'followBtn' and method 'Click'");
    target.followBtn = Utils.castView(view, R.id.follow_btn, "field 'followBtn'", TextView.class);
    followBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomepageActivity target = this.target;
    // A second call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.toolbar = null;
    target.titleTxt = null;
    target.editBtn = null;
    target.circleImageView = null;
    target.usernameTxt = null;
    target.followBtn = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Detaches the listeners so that later clicks do not call Click on an activity whose fields
    // are now null.
    editBtnView.setOnClickListener(null);
    editBtnView = null;
    followBtnView.setOnClickListener(null);
    followBtnView = null;
  }
}
