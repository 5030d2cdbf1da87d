/*
 * Sets up the scan screen through the SimpleActivity hooks getLayout and initEventAndData: it sets
 * the toolbar title, reads the "ismonitor" extra, starts an endless scan-line animation and wires
 * the manual button. Results leave only through onScanned or onActivityResult, each of which sets
 * RESULT_OK and finishes. A decode failure shows a toast and leaves the screen open for another
 * try.
 */
package com.sysato.labapp.rxtools.scan;

import android.content.Intent;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.zxing.Result;
import com.sysato.labapp.R;
import com.sysato.labapp.base.SimpleActivity;
import com.sysato.labapp.ui.equipment.monitor.activity.ManualInputAddActivity;
import com.sysato.labapp.util.ToastUtil;

/**
 * QR scan screen. The decoded text reaches onScanned (through onSuccess when a decoder reports a
 * Result) and goes back to the caller as "is_scan"=true and "scan_result". The manual button opens
 * ManualInputAddActivity and hands its "sn" and "type" back with "is_scan"=false.
 */
public class MyCaptureActivity extends SimpleActivity implements OnRxScanerListener {

    /**
     * Request code for the manual input screen; onActivityResult checks it so that results of
     * other requests are ignored.
     */
    static final int TO_MANUAL_INPUT = 242;

    @BindView(R.id.capture_containter)
    RelativeLayout mContainer;
    @BindView(R.id.capture_crop_layout)
    RelativeLayout mCropLayout;
    @BindView(R.id.top_mask)
    ImageView mIvLight;
    @BindView(R.id.ll_scan_help)
    LinearLayout mLlScanHelp;
    @BindView(R.id.capture_preview)
    SurfaceView surfaceView;
    @BindView(R.id.capture_scan_line)
    ImageView mQrLineView;
    @BindView(R.id.manual_input)
    ImageView manualImg;

    /**
     * Read once from the launching intent and passed on unchanged to ManualInputAddActivity; it is
     * false when the extra is absent.
     */
    boolean isMonitor;

    @Override
    protected int getLayout() {
        return R.layout.view_my_capture_activity;
    }

    @Override
    protected void initEventAndData() {
        initMainToolBar(getString(R.string.dev_scan_code));
        isMonitor = getIntent().getBooleanExtra("ismonitor", false);

        // Moves the line from the top of its parent down to 90 percent of the parent's height,
        // with no sideways movement. At 1500 ms per pass with RESTART, it jumps back to the top
        // every 1.5 seconds.
        TranslateAnimation scanAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0.9f);
        scanAnimation.setDuration(1500);
        scanAnimation.setRepeatCount(Animation.INFINITE);
        scanAnimation.setRepeatMode(Animation.RESTART);
        mQrLineView.startAnimation(scanAnimation);

        manualImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyCaptureActivity.this, ManualInputAddActivity.class);
                intent.putExtra("ismonitor", isMonitor);
                startActivityForResult(intent, TO_MANUAL_INPUT);
            }
        });
    }

    /**
     * Hands the scanned text to the caller and closes, as the camera decoder does on a hit.
     */
    public void onScanned(String text) {
        // Stops the endless repeat set up in initEventAndData before the screen finishes.
        mQrLineView.clearAnimation();
        Intent intent = new Intent();
        intent.putExtra("is_scan", true);
        intent.putExtra("scan_result", text);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onSuccess(String type, Result result) {
        onScanned(result.getText());
    }

    @Override
    public void onFail(String type, String message) {
        ToastUtil.show(getString(R.string.scan_failed));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled manual input, or an OK without data, leaves this screen open; only an OK
        // with data is passed back.
        if (requestCode == TO_MANUAL_INPUT && resultCode == RESULT_OK && data != null) {
            Intent intent = new Intent();
            intent.putExtra("is_scan", false);
            // "sn" and "type" are copied as strings, so if the manual screen left one out, the
            // caller gets null for it.
            intent.putExtra("sn", data.getStringExtra("sn"));
            intent.putExtra("type", data.getStringExtra("type"));
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
