/*
 * Wires a MyFragment to its inflated layout: the constructor looks up each required view under
 * source and stores it in the fragment's fields. Clickable views also get a debouncing click
 * listener that forwards to the fragment's single onClick(View). Those nine clickable views are
 * kept in this object's own fields as well, so that unbind can detach their listeners later. The
 * constructor runs on the UI thread once the layout exists, and unbind may run only once
 * afterwards, because a second call throws. There is no constructor that finds the root itself, so
 * the caller must pass the fragment's view.
 */
package com.sysato.labapp.ui.mian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysato.labapp.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how unbind detects a repeated
   * call.
   */
  private MyFragment target;

  /**
   * Each of these keeps a clicked view so that unbind can remove its listener; the fragment's own
   * fields are nulled first, and the edit image has no fragment field at all.
   */
  private View view2131755502;

  private View view2131756393;

  private View view2131756394;

  private View view2131756395;

  private View view2131756397;

  private View view2131756357;

  private View view2131756392;

  private View view2131756396;

  private View view2131756389;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // from source or the view has another type, so a layout change fails here rather than later as
    // a null.
    target.reHeadLayout = Utils.findRequiredViewAsType(source, R.id.re_head, "field 'reHeadLayout'", LinearLayout.class);
    // For clickable views the lookup and the cast are split, so the same View can be stored in the
    // field and also given a listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.user, "field 'userImg' and method 'onClick'");
    target.userImg = Utils.castView(view, R.id.user, "field 'userImg'", CircleImageView.class);
    view2131755502 = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still pending,
    // so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same onClick with the clicked view, which
        // is the only thing that tells the nine sources apart.
        target.onClick(p0);
      }
    });
    target.usernameTxt = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'usernameTxt'", TextView.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", LinearLayout.class);
    target.onloginLayout = Utils.findRequiredViewAsType(source, R.id.on_login_layout, "field 'onloginLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shop_layout, "field 'shopLayout' and method 'onClick'");
    target.shopLayout = Utils.castView(view, R.id.shop_layout, "field 'shopLayout'", LinearLayout.class);
    view2131756393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tutorial_layout, "field 'tutorialLayout' and method 'onClick'");
    target.tutorialLayout = Utils.castView(view, R.id.tutorial_layout, "field 'tutorialLayout'", LinearLayout.class);
    view2131756394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teachnologhy_help_layout, "field 'teachHelpLayout' and method 'onClick'");
    target.teachHelpLayout = Utils.castView(view, R.id.teachnologhy_help_layout, "field 'teachHelpLayout'", LinearLayout.class);
    view2131756395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_layout, "field 'setLayout' and method 'onClick'");
    target.setLayout = Utils.castView(view, R.id.set_layout, "field 'setLayout'", LinearLayout.class);
    view2131756397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // userhead is bound as a plain field with no listener, unlike userImg, which has the same
    // CircleImageView type but is clickable.
    target.userhead = Utils.findRequiredViewAsType(source, R.id.userhead, "field 'userhead'", CircleImageView.class);
    target.myLayout = Utils.findRequiredViewAsType(source, R.id.my_relayout, "field 'myLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_btn, "field 'editBtn' and method 'onClick'");
    target.editBtn = Utils.castView(view, R.id.edit_btn, "field 'editBtn'", LinearLayout.class);
    view2131756357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.login, "field 'btnLogin'", TextView.class);
    view2131756392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scenenumTxt = Utils.findRequiredViewAsType(source, R.id.scene_num_txt, "field 'scenenumTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.feedback_layout, "field 'LayoutFeedback' and method 'onClick'");
    target.LayoutFeedback = Utils.castView(view, R.id.feedback_layout, "field 'LayoutFeedback'", LinearLayout.class);
    view2131756396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for its click only: no fragment field receives this view, so view2131756389 is the
    // only reference to it.
    view = Utils.findRequiredView(source, R.id.edit_img, "method 'onClick'");
    view2131756389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // Reading target into a local and nulling the field before anything else makes a second unbind
    // fail at once instead of touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the fragment drop its views when the layout goes away while the
    // fragment object itself stays alive.
    target.reHeadLayout = null;
    target.userImg = null;
    target.usernameTxt = null;
    target.headLayout = null;
    target.onloginLayout = null;
    target.shopLayout = null;
    target.tutorialLayout = null;
    target.teachHelpLayout = null;
    target.setLayout = null;
    target.userhead = null;
    target.myLayout = null;
    target.editBtn = null;
    target.btnLogin = null;
    target.scenenumTxt = null;
    target.LayoutFeedback = null;

    // The listeners are removed because each anonymous listener captures target; left in place,
    // the view tree would still reach the fragment.
    view2131755502.setOnClickListener(null);
    view2131755502 = null;
    view2131756393.setOnClickListener(null);
    view2131756393 = null;
    view2131756394.setOnClickListener(null);
    view2131756394 = null;
    view2131756395.setOnClickListener(null);
    view2131756395 = null;
    view2131756397.setOnClickListener(null);
    view2131756397 = null;
    view2131756357.setOnClickListener(null);
    view2131756357 = null;
    view2131756392.setOnClickListener(null);
    view2131756392 = null;
    view2131756396.setOnClickListener(null);
    view2131756396 = null;
    view2131756389.setOnClickListener(null);
    view2131756389 = null;
  }
}
