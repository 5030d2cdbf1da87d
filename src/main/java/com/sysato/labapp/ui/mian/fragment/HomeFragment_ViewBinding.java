/*
 * Connects HomeFragment to its layout. The constructor finds each required view in the source
 * layout and assigns it to a field of the fragment. Clicks on four of those views go to the
 * fragment's Click method through debouncing listeners. The four clickable views are also kept
 * here, so unbind can remove their listeners and clear every field, and unbind can succeed only
 * once per binding.
 */
package com.sysato.labapp.ui.mian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.sysato.labapp.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * This field and the three below it are kept only so that unbind can detach the click listeners.
   */
  private View sensesSelectView;

  private View addBtnView;

  private View createSceneBtnView;

  private View homeAlarmView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, with a message naming the field, when the id is missing or
    // the view has another type, so a layout mismatch fails at bind time.
    target.imgScene = Utils.findRequiredViewAsType(source, R.id.img_scene, "field 'imgScene'", ImageView.class);
    // For clickable views the lookup and the cast are split: the raw view gets the listener and is
    // saved here, and the cast copy goes into the fragment.
    view = Utils.findRequiredView(source, R.id.scenes_select, "field 'sensesSlectLayout' and method 'Click'");
    target.sensesSlectLayout = Utils.castView(view, R.id.scenes_select, "field 'sensesSlectLayout'", RelativeLayout.class);
    sensesSelectView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches Click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share Click, and the fragment tells them apart by the view it
        // receives.
        target.Click(p0);
      }
    });
    target.sensesTitleTxt = Utils.findRequiredViewAsType(source, R.id.title, "field 'sensesTitleTxt'", TextView.class);
    target.arrowImg = Utils.findRequiredViewAsType(source, R.id.home_arrow, "field 'arrowImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addImg' and method 'Click'");
    target.addImg = Utils.castView(view, R.id.add_btn, "field 'addImg'", ImageView.class);
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.liveRecyclerView = Utils.findRequiredViewAsType(source, R.id.liveRecyclerView, "field 'liveRecyclerView'", RecyclerView.class);
    target.deviceRecyclerView = Utils.findRequiredViewAsType(source, R.id.deviceRecyclerView, "field 'deviceRecyclerView'", RecyclerView.class);
    target.homepageLayout = Utils.findRequiredViewAsType(source, R.id.scene_home_page_layout, "field 'homepageLayout'", LinearLayout.class);
    target.nosceneLayout = Utils.findRequiredViewAsType(source, R.id.no_scene_layout, "field 'nosceneLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.create_scene_btn, "field 'btnNewScene' and method 'Click'");
    target.btnNewScene = Utils.castView(view, R.id.create_scene_btn, "field 'btnNewScene'", LinearLayout.class);
    createSceneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_alarm, "field 'homeAlarmImg' and method 'Click'");
    target.homeAlarmImg = Utils.castView(view, R.id.home_alarm, "field 'homeAlarmImg'", BGABadgeImageView.class);
    homeAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the old view tree be released while the fragment object
    // itself lives on.
    target.imgScene = null;
    target.sensesSlectLayout = null;
    target.sensesTitleTxt = null;
    target.arrowImg = null;
    target.addImg = null;
    target.liveRecyclerView = null;
    target.deviceRecyclerView = null;
    target.homepageLayout = null;
    target.nosceneLayout = null;
    target.btnNewScene = null;
    target.homeAlarmImg = null;

    // The listeners capture target, so they are removed; left on the views, they would keep the
    // fragment reachable.
    sensesSelectView.setOnClickListener(null);
    sensesSelectView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
    createSceneBtnView.setOnClickListener(null);
    createSceneBtnView = null;
    homeAlarmView.setOnClickListener(null);
    homeAlarmView = null;
  }
}
