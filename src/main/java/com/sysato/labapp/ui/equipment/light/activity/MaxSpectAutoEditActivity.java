/*
 * Edits one light setting: five main-lamp channel levels (yellow, orange, green, blue, purple,
 * each 0 to 100) and an ambient RGB colour. The caller's values arrive as space-separated strings
 * in the intent and fill the sliders, labels and colour swatch. A radio group switches between the
 * slider panel and the colour-picker panel. Slider moves and the plus and minus buttons keep each
 * channel's label and slider in step. Finish rebuilds both strings from the labels and the picked
 * colour and returns them, with the unchanged position, as the activity result.
 */
package com.sysato.labapp.ui.equipment.light.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sysato.labapp.R;
import com.sysato.labapp.base.SimpleActivity;
import com.orhanobut.logger.Logger;
import com.skydoves.colorpickerview.ColorListener;
import com.skydoves.colorpickerview.ColorPickerView;

public class MaxSpectAutoEditActivity extends SimpleActivity {
    /**
     * Output main-lamp string built on finish; mainlamps holds the incoming one.
     */
    String mainlamp;
    /**
     * Ambient colour as three space-separated channels in the 0 to 1023 range, both as received
     * and as rebuilt by the colour picker.
     */
    String atrgb;
    String mainlamps;
    boolean ismanual;
    /**
     * Opaque index sent back unchanged in the result so the caller can match the edit to its
     * entry.
     */
    int position;
    @BindView(R.id.manual_radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.tab_mainlight)
    RadioButton mainlightRB;
    @BindView(R.id.tab_ambient_light)
    RadioButton ambientRB;
    @BindView(R.id.manual_seek_layout)
    LinearLayout manualseekLayout;
    @BindView(R.id.manual_color_layout)
    RelativeLayout manualColorLayout;
    @BindView(R.id.yellow_add_img)
    ImageView yellowaddImg;
    @BindView(R.id.yellow_minus_img)
    ImageView yellowminusImg;
    @BindView(R.id.orange_add_img)
    ImageView orangeaddImg;
    @BindView(R.id.orange_minus_img)
    ImageView orangeminusImg;
    @BindView(R.id.green_add_img)
    ImageView greenaddImg;
    @BindView(R.id.green_minus_img)
    ImageView greenminusImg;
    @BindView(R.id.blue_add_img)
    ImageView blueaddImg;
    @BindView(R.id.blue_minus_img)
    ImageView blueminusImg;
    @BindView(R.id.purple_add_img)
    ImageView purpleaddImg;
    @BindView(R.id.purple_minus_img)
    ImageView purpleminusImg;
    @BindView(R.id.yellow_seekbar)
    SeekBar yellowSeekBar;
    @BindView(R.id.orange_seekbar)
    SeekBar orangeSeekBar;
    @BindView(R.id.green_seekbar)
    SeekBar greenSeekBar;
    @BindView(R.id.blue_seekbar)
    SeekBar blueSeekBar;
    @BindView(R.id.purple_seekbar)
    SeekBar purpleSeekBar;
    @BindView(R.id.yellow_process_txt)
    TextView yellowprogressTxt;
    @BindView(R.id.orange_process_txt)
    TextView orangeprogressTxt;
    @BindView(R.id.green_process_txt)
    TextView greenprogressTxt;
    @BindView(R.id.blue_process_txt)
    TextView blueprogressTxt;
    @BindView(R.id.purple_process_txt)
    TextView purpleprogressTxt;
    @BindView(R.id.colorPickerView)
    ColorPickerView colorPickerView;
    @BindView(R.id.color_show_view)
    View colorShowView;
    @BindView(R.id.cancel_txt)
    TextView cancelTxt;
    @BindView(R.id.finish_txt)
    TextView finishTxt;

    @Override
    protected void initEventAndData() {
        // Without "mainlamp" or "atrgb" extras the matching views keep their layout values; a
        // missing atrgb is also returned as null unless a colour is picked.
        mainlamps = getIntent().getStringExtra("mainlamp");
        atrgb = getIntent().getStringExtra("atrgb");
        ismanual = getIntent().getBooleanExtra("is_manual", false);
        position = getIntent().getIntExtra("position",0);
        Logger.i("传过来：" + mainlamps + "-" + atrgb+"-"+position);
        // Expects at least five space-separated integer tokens; fewer throws an index error, and a
        // non-numeric token throws a number format error.
        if (mainlamps != null) {
            // The label is set explicitly because the seek bar listener is attached only further
            // down, so setProgress here does not update the labels.
            yellowprogressTxt.setText(mainlamps.split(" ")[0]);
            yellowSeekBar.setProgress(Integer.parseInt(mainlamps.split(" ")[0]));
            orangeprogressTxt.setText(mainlamps.split(" ")[1]);
            orangeSeekBar.setProgress(Integer.parseInt(mainlamps.split(" ")[1]));
            greenprogressTxt.setText(mainlamps.split(" ")[2]);
            greenSeekBar.setProgress(Integer.parseInt(mainlamps.split(" ")[2]));
            blueprogressTxt.setText(mainlamps.split(" ")[3]);
            blueSeekBar.setProgress(Integer.parseInt(mainlamps.split(" ")[3]));
            purpleprogressTxt.setText(mainlamps.split(" ")[4]);
            purpleSeekBar.setProgress(Integer.parseInt(mainlamps.split(" ")[4]));
        }
        // Ambient RGB channels are stored in the 0-1023 range; the view uses 0-255
        if(atrgb!=null){
            // Example: "1023 512 0" gives 1023*255/1023 = 255, 512*255/1023 = 127 after integer
            // division, and 0, so the swatch shows rgb(255, 127, 0).
            colorShowView.setBackgroundColor(Color.rgb(Integer.parseInt(atrgb.split(" ")[0]) * 255 / 1023,
                    Integer.parseInt(atrgb.split(" ")[1]) * 255 / 1023,
                    Integer.parseInt(atrgb.split(" ")[2]) * 255 / 1023));
        }
        // Visibility is set by hand because the radio group listener is registered below, after
        // these setChecked calls, so it does not run for them.
        if (ismanual) {
            manualseekLayout.setVisibility(View.GONE);
            manualColorLayout.setVisibility(View.VISIBLE);
            mainlightRB.setChecked(false);
            ambientRB.setChecked(true);
        }
        // Switches panels only; the values in the hidden panel are kept and are still returned on
        // finish.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.tab_mainlight:
                        manualseekLayout.setVisibility(View.VISIBLE);
                        manualColorLayout.setVisibility(View.GONE);
                        break;
                    case R.id.tab_ambient_light:
                        manualseekLayout.setVisibility(View.GONE);
                        manualColorLayout.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        yellowSeekBar.setOnSeekBarChangeListener(mSeekBarChangeListener);
        orangeSeekBar.setOnSeekBarChangeListener(mSeekBarChangeListener);
        greenSeekBar.setOnSeekBarChangeListener(mSeekBarChangeListener);
        blueSeekBar.setOnSeekBarChangeListener(mSeekBarChangeListener);
        purpleSeekBar.setOnSeekBarChangeListener(mSeekBarChangeListener);
        // Each picked colour replaces atrgb, scaling each 0 to 255 channel back to 0 to 1023.
        // Example: 127 becomes 127*1023/255 = 509, so 512 read in and returned unchanged comes
        // back as 509.
        colorPickerView.setColorListener(new ColorListener() {
            @Override
            public void onColorSelected(int color) {
                colorShowView.setBackgroundColor(color);
                atrgb=colorPickerView.getColorRGB()[0] * 1023 / 255+" "+colorPickerView.getColorRGB()[1] * 1023 / 255+" "+colorPickerView.getColorRGB()[2] * 1023 / 255;
            }
        });


    }

    @Override
    protected int getLayout() {
        return R.layout.view_maxspect_auto_edit_activity;
    }

    /**
     * One handler for the ten step buttons and the cancel and finish actions, dispatched on the
     * clicked view's id.
     */
    @OnClick({R.id.yellow_add_img, R.id.yellow_minus_img, R.id.orange_add_img, R.id.orange_minus_img,
            R.id.green_add_img, R.id.green_minus_img, R.id.blue_add_img, R.id.blue_minus_img,
            R.id.purple_add_img, R.id.purple_minus_img, R.id.cancel_txt, R.id.finish_txt})
    public void Click(View view) {
        switch (view.getId()) {
            case R.id.cancel_txt:
                // Cancel ends without setting a result, so the caller gets none of the edits.
                finish();
                break;
            case R.id.finish_txt:
                // The channel labels, not the seek bars, are the source for the returned string,
                // joined in yellow, orange, green, blue, purple order to match the order in which
                // the input was split.
                mainlamp = yellowprogressTxt.getText().toString() + " "
                        + orangeprogressTxt.getText().toString() + " "
                        + greenprogressTxt.getText().toString() + " "
                        + blueprogressTxt.getText().toString() + " "
                        + purpleprogressTxt.getText().toString();
                Intent intent = new Intent();
                intent.putExtra("mainlamp", mainlamp);
                intent.putExtra("atrgb", atrgb);
                intent.putExtra("position", position);
                Logger.i("mainlamp:" + mainlamp + ",atrgb:" + atrgb);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.yellow_minus_img:
                // Each step button reads the current value from its label, moves it by one within
                // 0 to 100, and writes both label and slider; at a limit the click does nothing.
                // Example: label "0" with minus leaves it at 0, label "99" with plus gives 100.
                int progressy = Integer.parseInt(yellowprogressTxt.getText().toString());
                if (progressy > 0) {
                    yellowprogressTxt.setText((progressy - 1) + "");
                    yellowSeekBar.setProgress(progressy - 1);
                }
                break;
            case R.id.yellow_add_img:
                progressy = Integer.parseInt(yellowprogressTxt.getText().toString());
                if (progressy < 100) {
                    yellowprogressTxt.setText((progressy + 1) + "");
                    yellowSeekBar.setProgress(progressy + 1);
                }
                break;
            case R.id.orange_minus_img:
                int progresso = Integer.parseInt(orangeprogressTxt.getText().toString());
                if (progresso > 0) {
                    orangeprogressTxt.setText((progresso - 1) + "");
                    orangeSeekBar.setProgress(progresso - 1);
                }
                break;
            case R.id.orange_add_img:
                progresso = Integer.parseInt(orangeprogressTxt.getText().toString());
                if (progresso < 100) {
                    orangeprogressTxt.setText((progresso + 1) + "");
                    orangeSeekBar.setProgress(progresso + 1);
                }
                break;
            case R.id.green_minus_img:
                int progressg = Integer.parseInt(greenprogressTxt.getText().toString());
                if (progressg > 0) {
                    greenprogressTxt.setText((progressg - 1) + "");
                    greenSeekBar.setProgress(progressg - 1);
                }
                break;
            case R.id.green_add_img:
                progressg = Integer.parseInt(greenprogressTxt.getText().toString());
                if (progressg < 100) {
                    greenprogressTxt.setText((progressg + 1) + "");
                    greenSeekBar.setProgress(progressg + 1);
                }
                break;
            case R.id.blue_minus_img:
                int progressb = Integer.parseInt(blueprogressTxt.getText().toString());
                if (progressb > 0) {
                    blueprogressTxt.setText((progressb - 1) + "");
                    blueSeekBar.setProgress(progressb - 1);
                }
                break;
            case R.id.blue_add_img:
                progressb = Integer.parseInt(blueprogressTxt.getText().toString());
                if (progressb < 100) {
                    blueprogressTxt.setText((progressb + 1) + "");
                    blueSeekBar.setProgress(progressb + 1);
                }
                break;
            case R.id.purple_minus_img:
                int progressp = Integer.parseInt(purpleprogressTxt.getText().toString());
                if (progressp > 0) {
                    purpleprogressTxt.setText((progressp - 1) + "");
                    purpleSeekBar.setProgress(progressp - 1);
                }
                break;
            case R.id.purple_add_img:
                progressp = Integer.parseInt(purpleprogressTxt.getText().toString());
                if (progressp < 100) {
                    purpleprogressTxt.setText((progressp + 1) + "");
                    purpleSeekBar.setProgress(progressp + 1);
                }
                break;
        }
    }

    /**
     * Shared by all five seek bars; the bar's id picks which label to update, so a drag shows the
     * new level at once and finish reads it from the label.
     */
    SeekBar.OnSeekBarChangeListener mSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, final int progress, boolean fromUser) {
            switch (seekBar.getId()) {
                case R.id.yellow_seekbar:
                    // Re-applies the bar's own progress, which matches its current value, and then
                    // copies it into the label.
                    yellowSeekBar.setProgress(seekBar.getProgress());
                    yellowprogressTxt.setText(seekBar.getProgress() + "");
                    break;
                case R.id.orange_seekbar:
                    orangeSeekBar.setProgress(seekBar.getProgress());
                    orangeprogressTxt.setText(seekBar.getProgress() + "");
                    break;
                case R.id.green_seekbar:
                    greenSeekBar.setProgress(seekBar.getProgress());
                    greenprogressTxt.setText(seekBar.getProgress() + "");
                    break;
                case R.id.blue_seekbar:
                    blueSeekBar.setProgress(seekBar.getProgress());
                    blueprogressTxt.setText(seekBar.getProgress() + "");
                    break;
                case R.id.purple_seekbar:
                    purpleSeekBar.setProgress(seekBar.getProgress());
                    purpleprogressTxt.setText(seekBar.getProgress() + "");
                    break;
            }
        }

        // Only live progress changes matter here, so the start and end of a drag need no handling.
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };


}
