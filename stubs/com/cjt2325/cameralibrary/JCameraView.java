// Stand-in for CJT2325 CameraView (com.cjt2325.cameralibrary; not served, and there is no camera here): only the members this app uses.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

/**
 * A camera screen without a camera: the shutter button reports the missing camera to the error
 * listener, and capture(Bitmap) takes a picture handed in from outside as the camera would have
 * taken it. After a capture the picture is shown with Cancel and Confirm buttons.
 */
public class JCameraView extends FrameLayout {

    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    public static final int BUTTON_STATE_BOTH = 0x103;

    private final ImageView preview;
    private final TextView tip;
    private final LinearLayout shootBar;
    private final LinearLayout confirmBar;
    private ErrorListener errorListener;
    private JCameraListener jCameraListener;
    private ClickListener leftClickListener;
    private ClickListener cancelClickListener;
    private ClickListener confirmClickListener;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);

        preview = new ImageView(context);
        preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        tip = new TextView(context);
        tip.setTextColor(Color.WHITE);
        tip.setGravity(Gravity.CENTER);
        addView(tip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        shootBar = bar(context);
        Button back = button(context, "Back");
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftClickListener != null) {
                    leftClickListener.onClick();
                }
            }
        });
        Button shutter = button(context, "Capture");
        // The shutter never takes a picture in this stub and only calls ErrorListener.onError,
        // while the library's shutter captures a photo through the camera, or records video on a
        // long press.
        shutter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (errorListener != null) {
                    errorListener.onError();
                }
            }
        });
        shootBar.addView(back);
        shootBar.addView(shutter);

        confirmBar = bar(context);
        Button cancel = button(context, "Cancel");
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showShooting();
                if (cancelClickListener != null) {
                    cancelClickListener.onClick();
                }
            }
        });
        Button confirm = button(context, "Confirm");
        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmClickListener != null) {
                    confirmClickListener.onClick();
                }
            }
        });
        confirmBar.addView(cancel);
        confirmBar.addView(confirm);

        setFeatures(BUTTON_STATE_BOTH);
        showShooting();
    }

    /** Nothing is recorded without a camera, so no video is ever written there. */
    public void setSaveVideoPath(String path) {
    }

    /**
     * Only the tip text changes in this stub, while the library's setFeatures decides whether the
     * shutter takes photos, records video or both.
     */
    public void setFeatures(int state) {
        tip.setText(state == BUTTON_STATE_ONLY_CAPTURE ? "No camera on this device (photo)"
                : "No camera on this device (photo or video)");
    }

    public void setErrorLisenter(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setJCameraLisenter(JCameraListener jCameraListener) {
        this.jCameraListener = jCameraListener;
    }

    public void setLeftClickListener(ClickListener clickListener) {
        this.leftClickListener = clickListener;
    }

    public void setCancelClickListener(ClickListener clickListener) {
        this.cancelClickListener = clickListener;
    }

    public void setConfirmClickListener(ClickListener clickListener) {
        this.confirmClickListener = clickListener;
    }

    /** There is no camera to open. */
    public void onResume() {
    }

    /** There is no camera to release. */
    public void onPause() {
    }

    /** Takes this picture as the photo just shot and hands it to the JCameraListener. */
    public void capture(Bitmap picture) {
        // capture(Bitmap) has no counterpart in the library, whose pictures come only from the
        // camera. This stub never calls recordSuccess or AudioPermissionError.
        if (picture == null) {
            throw new IllegalArgumentException("picture == null");
        }
        preview.setImageBitmap(picture);
        tip.setVisibility(GONE);
        shootBar.setVisibility(GONE);
        confirmBar.setVisibility(VISIBLE);
        if (jCameraListener != null) {
            jCameraListener.captureSuccess(picture);
        }
    }

    private void showShooting() {
        preview.setImageDrawable(null);
        tip.setVisibility(VISIBLE);
        shootBar.setVisibility(VISIBLE);
        confirmBar.setVisibility(GONE);
    }

    private LinearLayout bar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        bar.setPadding(padding, padding, padding, padding);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return bar;
    }

    private Button button(Context context, String text) {
        Button button = new Button(context);
        button.setText(text);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        int margin = (int) (8 * context.getResources().getDisplayMetrics().density);
        params.setMargins(margin, 0, margin, 0);
        button.setLayoutParams(params);
        return button;
    }
}
