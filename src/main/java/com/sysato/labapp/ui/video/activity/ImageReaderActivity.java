/*
 * Shows the image named by the "imgUrl" extra in a zoomable view loaded through Glide, and tapping
 * the image closes the screen. initInject injects the presenter through the activity component.
 * The contract's view methods show a progress dialog that is dismissed after a given delay, or
 * show a toast. The save button only warns through the image_load string when there is no URL.
 */
package com.sysato.labapp.ui.video.activity;

import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sysato.labapp.R;
import com.sysato.labapp.base.BaseActivity;
import com.sysato.labapp.base.contract.video.ImageReaderContract;
import com.sysato.labapp.presenter.video.ImageReaderPresenter;
import com.sysato.labapp.util.ToastUtil;
import com.sysato.labapp.widget.ZoomImageView;

public class ImageReaderActivity extends BaseActivity<ImageReaderPresenter> implements ImageReaderContract.View {

    @BindView(R.id.img_photo)
    ZoomImageView imgPhoto;
    @BindView(R.id.btn_save)
    Button btnSave;
    private String mUrl;

    @Override
    protected int getLayout() {
        return R.layout.view_iamge_reader;
    }
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        mUrl = getIntent().getStringExtra("imgUrl");
        initData();
    }

    private void initData() {
        // A null or empty URL leaves the view without an image.
        if (!TextUtils.isEmpty(mUrl)) {
            WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);  /*  获取屏幕管理  */
            int width = wm.getDefaultDisplay().getWidth() * 4 / 5;              /*  屏幕宽度  */
            int height = wm.getDefaultDisplay().getHeight() * 4 / 5;              /*  屏幕高度  */
            Glide.with(mContext).load(mUrl).into(imgPhoto);
        }
    }

    @Override
    public void showCircleProgress(int type, int time) {
        // The dialog type comes from the caller, and time is passed on to dismissDelayDialog for
        // the automatic close.
        showProgressDialog(this, type);
        dismissDelayDialog(time);
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.show(msg);
    }


    @OnClick(R.id.btn_save)
    public void onClick() {
        if (TextUtils.isEmpty(mUrl)) {
            ToastUtil.show(getString(R.string.image_load));
            return;
        }

    }

    @OnClick(R.id.img_photo)
    public void img_photo() {
        // Tapping the picture itself closes the viewer.
        finish();
    }
}
