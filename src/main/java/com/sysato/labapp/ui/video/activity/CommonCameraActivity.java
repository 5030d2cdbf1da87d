/*
 * Runs a camera screen that either takes a photo or records a video and hands the result back to
 * the calling screen. onResume reads the caller's "image_path" and "type" extras: type 1 allows
 * photo capture only, and any other value allows both photo and video. The capture callback stores
 * the photo and, when no image_path was supplied, writes it to camera_test.png under the app's
 * default path. The record callback stores the video path and its first frame. Confirm returns
 * image_path and videoUrl with RESULT_OK, while cancel, the left button and back close the screen
 * without a result.
 */
package com.sysato.labapp.ui.video.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import butterknife.BindView;

import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.sysato.labapp.R;
import com.sysato.labapp.base.SimpleActivity;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.ToastUtil;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;

public class CommonCameraActivity extends SimpleActivity {


    /**
     * Last photo taken, or the first frame of the last recording; confirm writes whichever came
     * last to the caller's path.
     */
    Bitmap mBitmap;
    String videoUrl;
    Bitmap viewoBitmap;
    int mode;
    int type;
    /**
     * Caller's "image_path" extra, re-read on every resume; null or empty means the photo goes to
     * the default camera_test.png.
     */
    String fromImgUrl;
    @BindView(R.id.jcameraview)
    JCameraView jCameraView;

    @Override
    protected int getLayout() {
        return R.layout.view_common_camera_activity;
    }
    @Override
    protected void initEventAndData() {
        // Recorded videos are written under the app's default path in "video".
        jCameraView.setSaveVideoPath(AppUtils.getDefaultPath() + "video");
        jCameraView.setCancelClickListener(new ClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        jCameraView.setConfirmClickListener(new ClickListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent();
                intent.putExtra("image_path", AppUtils.getDefaultPath() + "image/camera_test.png");
                // Stays null unless a recording finished during this visit.
                intent.putExtra("videoUrl", videoUrl);
                // A caller that supplied its own image_path gets the photo written there and that
                // path back; otherwise the photo was already written to camera_test.png.
                if (!TextUtils.isEmpty(fromImgUrl)) {
                    AppUtils.saveBitmap2file(mBitmap, new File(fromImgUrl));
                    intent.putExtra("image_path", fromImgUrl);
                }
                Logger.i("imgpath:" + AppUtils.getDefaultPath() + "image/camera_test.png" + "---videoUrl:" + videoUrl);
                // Lets the calling screen read both extras from its result callback.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        jCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                mBitmap = bitmap;
                mode = 1;
                Logger.i("获取图片");
                if (TextUtils.isEmpty(fromImgUrl)) {
                    // Any earlier file is deleted and created again so each capture replaces the
                    // last one. An IOException is only printed, and confirm still returns this
                    // path.
                    File file = new File(AppUtils.getDefaultPath() + "image/camera_test.png");
                    if (file.exists()) {
                        file.delete();
                    }
                    try {
                        file.createNewFile();
                        AppUtils.saveBitmap2file(mBitmap, file);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                Logger.i("获取视频路径：" + url);
                videoUrl = url;
                // Overwrites any earlier photo, so a confirm with a caller path then saves this
                // frame there.
                mBitmap = firstFrame;
                mode = 0;
            }

        });
        jCameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                ToastUtil.show("打开相机失败");
            }

            @Override
            public void AudioPermissionError() {
                ToastUtil.show("没有录像权限");
            }
        });
        jCameraView.setLeftClickListener(new ClickListener(){
            @Override
            public void onClick() {
                finish();
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Read here rather than in initEventAndData so the features are chosen before the camera
        // view is resumed below.
        fromImgUrl = getIntent().getStringExtra("image_path");
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            jCameraView.setFeatures(JCameraView.BUTTON_STATE_ONLY_CAPTURE);
        } else {
            jCameraView.setFeatures(JCameraView.BUTTON_STATE_BOTH);
        }
        AppUtils.setTransparentStatusBar(this);
        jCameraView.onResume();
    }



    @Override
    protected void onPause() {
        super.onPause();
        // Forwarded so the camera view pauses together with the activity.
        jCameraView.onPause();
    }


    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        finish();
    }

}
