/*
 * Finds each required view of the edit screen under a root view, stores it in the matching field
 * of MaxSpectAutoEditActivity, and gives the cancel, finish and ten plus/minus image views click
 * listeners that all forward to the single target.Click(View) handler. The constructor must run
 * once the activity's layout is in place. unbind() then reverses it by clearing every field and
 * listener. The twelve private View fields exist only so unbind can reach the clickable views
 * again after the target's own fields are nulled. After one unbind() the object is spent, and a
 * second call throws.
 */
package com.sysato.labapp.ui.equipment.light.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysato.labapp.R;
import com.skydoves.colorpickerview.ColorPickerView;

public class MaxSpectAutoEditActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(), so a null here marks bindings as already
   * cleared.
   */
  private MaxSpectAutoEditActivity target;

  /**
   * Each of these twelve references is a clickable view whose listener has to be removed in
   * unbind().
   */
  private View cancelTxtView;
  private View finishTxtView;
  private View yellowAddImgView;
  private View yellowMinusImgView;
  private View orangeAddImgView;
  private View orangeMinusImgView;
  private View greenAddImgView;
  private View greenMinusImgView;
  private View blueAddImgView;
  private View blueMinusImgView;
  private View purpleAddImgView;
  private View purpleMinusImgView;

  /**
   * Convenience form that uses the window's decor view as the search root, so it only works after
   * the activity's content view has been set.
   */
  @UiThread
  public MaxSpectAutoEditActivity_ViewBinding(MaxSpectAutoEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaxSpectAutoEditActivity_ViewBinding(final MaxSpectAutoEditActivity target, View source) {
    this.target = target;

    // A single local is reused for every view that needs both a field and a listener, because the
    // raw View is kept for listener removal while the cast result goes into the typed field.
    View view;
    // The description string ends up in the error raised when the id is not found, naming both the
    // field and the Click method that depend on it.
    view = Utils.findRequiredView(source, R.id.cancel_txt, "field 'cancelTxt' and method 'Click'");
    target.cancelTxt = Utils.castView(view, R.id.cancel_txt, "field 'cancelTxt'", TextView.class);
    cancelTxtView = view;
    // Butter Knife's debouncing listener drops a click that arrives before an earlier one has been
    // handled, so a quick double tap reaches Click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every button shares this one handler, so Click has to tell the buttons apart by the view
        // it receives, for example by its id.
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_txt, "field 'finishTxt' and method 'Click'");
    target.finishTxt = Utils.castView(view, R.id.finish_txt, "field 'finishTxt'", TextView.class);
    finishTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // Views with no click handler are found and cast in one step and are not remembered locally,
    // since unbind only has to null their fields.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.manual_radiogroup, "field 'radioGroup'", RadioGroup.class);
    target.mainlightRB = Utils.findRequiredViewAsType(source, R.id.tab_mainlight, "field 'mainlightRB'", RadioButton.class);
    target.ambientRB = Utils.findRequiredViewAsType(source, R.id.tab_ambient_light, "field 'ambientRB'", RadioButton.class);
    target.manualseekLayout = Utils.findRequiredViewAsType(source, R.id.manual_seek_layout, "field 'manualseekLayout'", LinearLayout.class);
    target.manualColorLayout = Utils.findRequiredViewAsType(source, R.id.manual_color_layout, "field 'manualColorLayout'", RelativeLayout.class);
    // Each colour row follows the same order: plus image with listener, progress text, minus image
    // with listener, then the seek bar; the orange, green, blue and purple rows repeat the yellow
    // pattern.
    view = Utils.findRequiredView(source, R.id.yellow_add_img, "field 'yellowaddImg' and method 'Click'");
    target.yellowaddImg = Utils.castView(view, R.id.yellow_add_img, "field 'yellowaddImg'", ImageView.class);
    yellowAddImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.yellowprogressTxt = Utils.findRequiredViewAsType(source, R.id.yellow_process_txt, "field 'yellowprogressTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yellow_minus_img, "field 'yellowminusImg' and method 'Click'");
    target.yellowminusImg = Utils.castView(view, R.id.yellow_minus_img, "field 'yellowminusImg'", ImageView.class);
    yellowMinusImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.yellowSeekBar = Utils.findRequiredViewAsType(source, R.id.yellow_seekbar, "field 'yellowSeekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.orange_add_img, "field 'orangeaddImg' and method 'Click'");
    target.orangeaddImg = Utils.castView(view, R.id.orange_add_img, "field 'orangeaddImg'", ImageView.class);
    orangeAddImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.orangeprogressTxt = Utils.findRequiredViewAsType(source, R.id.orange_process_txt, "field 'orangeprogressTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.orange_minus_img, "field 'orangeminusImg' and method 'Click'");
    target.orangeminusImg = Utils.castView(view, R.id.orange_minus_img, "field 'orangeminusImg'", ImageView.class);
    orangeMinusImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.orangeSeekBar = Utils.findRequiredViewAsType(source, R.id.orange_seekbar, "field 'orangeSeekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.green_add_img, "field 'greenaddImg' and method 'Click'");
    target.greenaddImg = Utils.castView(view, R.id.green_add_img, "field 'greenaddImg'", ImageView.class);
    greenAddImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.greenprogressTxt = Utils.findRequiredViewAsType(source, R.id.green_process_txt, "field 'greenprogressTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.green_minus_img, "field 'greenminusImg' and method 'Click'");
    target.greenminusImg = Utils.castView(view, R.id.green_minus_img, "field 'greenminusImg'", ImageView.class);
    greenMinusImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.greenSeekBar = Utils.findRequiredViewAsType(source, R.id.green_seekbar, "field 'greenSeekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.blue_add_img, "field 'blueaddImg' and method 'Click'");
    target.blueaddImg = Utils.castView(view, R.id.blue_add_img, "field 'blueaddImg'", ImageView.class);
    blueAddImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.blueprogressTxt = Utils.findRequiredViewAsType(source, R.id.blue_process_txt, "field 'blueprogressTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.blue_minus_img, "field 'blueminusImg' and method 'Click'");
    target.blueminusImg = Utils.castView(view, R.id.blue_minus_img, "field 'blueminusImg'", ImageView.class);
    blueMinusImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.blueSeekBar = Utils.findRequiredViewAsType(source, R.id.blue_seekbar, "field 'blueSeekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.purple_add_img, "field 'purpleaddImg' and method 'Click'");
    target.purpleaddImg = Utils.castView(view, R.id.purple_add_img, "field 'purpleaddImg'", ImageView.class);
    purpleAddImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.purpleprogressTxt = Utils.findRequiredViewAsType(source, R.id.purple_process_txt, "field 'purpleprogressTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.purple_minus_img, "field 'purpleminusImg' and method 'Click'");
    target.purpleminusImg = Utils.castView(view, R.id.purple_minus_img, "field 'purpleminusImg'", ImageView.class);
    purpleMinusImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.purpleSeekBar = Utils.findRequiredViewAsType(source, R.id.purple_seekbar, "field 'purpleSeekBar'", SeekBar.class);
    // Kept as a plain View, so no cast and no type check is done for this id.
    target.colorShowView = Utils.findRequiredView(source, R.id.color_show_view, "field 'colorShowView'");
    // The colour picker comes from the skydoves library and must be a ColorPickerView in the
    // layout, or the cast fails here.
    target.colorPickerView = Utils.findRequiredViewAsType(source, R.id.colorPickerView, "field 'colorPickerView'", ColorPickerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaxSpectAutoEditActivity target = this.target;
    // The field is read into a local and checked first, so a second unbind fails loudly instead of
    // nulling fields on a target it no longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the binding drops its reference to the activity even
    // though the local copy is used below.
    this.target = null;

    // Nulling the activity's view fields stops it from holding on to the view tree once bindings
    // are cleared, and any later use of these fields must handle null.
    target.cancelTxt = null;
    target.finishTxt = null;
    target.radioGroup = null;
    target.mainlightRB = null;
    target.ambientRB = null;
    target.manualseekLayout = null;
    target.manualColorLayout = null;
    target.yellowaddImg = null;
    target.yellowprogressTxt = null;
    target.yellowminusImg = null;
    target.yellowSeekBar = null;
    target.orangeaddImg = null;
    target.orangeprogressTxt = null;
    target.orangeminusImg = null;
    target.orangeSeekBar = null;
    target.greenaddImg = null;
    target.greenprogressTxt = null;
    target.greenminusImg = null;
    target.greenSeekBar = null;
    target.blueaddImg = null;
    target.blueprogressTxt = null;
    target.blueminusImg = null;
    target.blueSeekBar = null;
    target.purpleaddImg = null;
    target.purpleprogressTxt = null;
    target.purpleminusImg = null;
    target.purpleSeekBar = null;
    target.colorShowView = null;
    target.colorPickerView = null;

    // The anonymous listeners capture the activity, so each is detached from its view before the
    // view reference is dropped; skipping this would let the views keep the activity reachable.
    cancelTxtView.setOnClickListener(null);
    cancelTxtView = null;
    finishTxtView.setOnClickListener(null);
    finishTxtView = null;
    yellowAddImgView.setOnClickListener(null);
    yellowAddImgView = null;
    yellowMinusImgView.setOnClickListener(null);
    yellowMinusImgView = null;
    orangeAddImgView.setOnClickListener(null);
    orangeAddImgView = null;
    orangeMinusImgView.setOnClickListener(null);
    orangeMinusImgView = null;
    greenAddImgView.setOnClickListener(null);
    greenAddImgView = null;
    greenMinusImgView.setOnClickListener(null);
    greenMinusImgView = null;
    blueAddImgView.setOnClickListener(null);
    blueAddImgView = null;
    blueMinusImgView.setOnClickListener(null);
    blueMinusImgView = null;
    purpleAddImgView.setOnClickListener(null);
    purpleAddImgView = null;
    purpleMinusImgView.setOnClickListener(null);
    purpleMinusImgView = null;
  }
}
