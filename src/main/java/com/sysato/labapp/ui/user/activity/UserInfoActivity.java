/*
 * Runs the user profile screen, which shows the avatar, nickname, gender, location and a masked
 * phone number, and lets the user edit them. The presenter fills the views through setUserInfo and
 * the two setHeadImg overloads. Taps on the bound rows all reach Click, which opens a nickname
 * dialog, a gender picker, or an album or camera chooser. Picked images come back through
 * onActivityResult and are handed to the presenter as scaled bitmaps. The fields mNum and phone
 * carry state from setUserInfo and the pickers into the save call. On start, a location client
 * requests a fix and stops itself after the first callback.
 */
package com.sysato.labapp.ui.user.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.joker.api.Permissions4M;
import com.joker.api.wrapper.ListenerWrapper;
import com.sysato.labapp.R;
import com.sysato.labapp.app.AppConstants;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.BaseActivity;
import com.sysato.labapp.base.contract.user.UserInfoContract;
import com.sysato.labapp.presenter.user.UserInfoPresenter;
import com.sysato.labapp.rxtools.dialogs.ChoosePickerDialog;
import com.sysato.labapp.rxtools.dialogs.RxDialogEditSureCancel;
import com.sysato.labapp.ui.video.activity.CommonCameraActivity;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.BitmapUtils;
import com.sysato.labapp.util.SharedPreferencesUtil;
import com.sysato.labapp.util.SystemUtil;
import com.sysato.labapp.util.ToastUtil;
import com.orhanobut.logger.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view half of the UserInfoContract, so the presenter drives progress, toasts and
 * field contents through these overrides.
 */
public class UserInfoActivity extends BaseActivity<UserInfoPresenter> implements UserInfoContract.View, View.OnClickListener {

    @BindView(R.id.userhead_layout)
    LinearLayout userheadLayout;
    @BindView(R.id.nickname_layout)
    LinearLayout nickLayout;
    @BindView(R.id.edit_nickname)
    TextView nicknameTxt;
    @BindView(R.id.sexLayout)
    LinearLayout sexLayout;
    @BindView(R.id.txt_sex)
    TextView sexTxt;
    @BindView(R.id.country_layout)
    LinearLayout countryLayout;
    @BindView(R.id.edit_country)
    TextView locationTxt;
    @BindView(R.id.img_location)
    ImageView imgLocation;
    @BindView(R.id.btn_add)
    TextView btnSave;
    @BindView(R.id.account_layout)
    LinearLayout accountLayout;
    @BindView(R.id.account_txt)
    TextView accountTxt;
    @BindView(R.id.phoneLayout)
    LinearLayout phoneLayout;
    @BindView(R.id.phone_num)
    TextView phonenumTxt;
    @BindView(R.id.parent_layout)
    LinearLayout parentLayout;
    @BindView(R.id.userhead)
    CircleImageView userhead;

    private ArrayList<String> list = new ArrayList<>();
    private int sign = 0;
    /**
     * Gender index, from 0 to 2, shared by setUserInfo, the gender picker and the save call; it
     * starts at 0 until one of them writes it.
     */
    private int mNum;
    /**
     * Created in initView, so it stays null until initEventAndData has run.
     */
    public AMapLocationClient mLocationClient = null;
    /**
     * Joins country and city with one space, for example country "A" and city "B" give "A B".
     * Stopping the client inside the callback means each startLocation yields one fix.
     */
    public AMapLocationListener mLocationListener = aMapLocation -> {
        String country = aMapLocation.getCountry();
        String city = aMapLocation.getCity();
        localdetails = country + " " + city;
        Logger.i("定位到城市：" + this.localdetails);
        mLocationClient.stopLocation();
    };
    /**
     * Raw number kept from setUserInfo; save sends this value, not the masked text shown on
     * screen.
     */
    String phone;
    String localdetails;

    @Override
    public void showCircleProgress(int resId, int delayMilliSeconds) {
        showProgressDialog(this, resId);
        dismissDelayDialog(delayMilliSeconds);
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    protected void initEventAndData() {
        initMainToolBar(getString(R.string.edit_userinfo));
        btnSave.setText(getString(R.string.save));
        btnSave.setVisibility(View.VISIBLE);
        initView();
    }

    private void initView() {
        // The listener is registered before startLocation so the first result reaches it.
        mLocationClient = new AMapLocationClient(mContext);
        mLocationClient.setLocationListener(mLocationListener);
        mLocationClient.startLocation();
    }

    @OnClick({R.id.userhead_layout, R.id.nickname_layout, R.id.sexLayout, R.id.country_layout, R.id.account_layout, R.id.phoneLayout, R.id.btn_add})
    public void Click(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                // Checks run in order: with no network the save stops; otherwise, if Wi-Fi is off,
                // mobile data is on and the "is_mobile_traffic" preference is false (its default
                // when unset), it stops too. With Wi-Fi on, both checks pass.
                if (!SystemUtil.isNetworkConnected()) {
                    ToastUtil.show(getString(R.string.network_is_not_available));
                    return;
                } else if (!SystemUtil.isWifiConnected() && SystemUtil.isMobileNetworkConnected() && !SharedPreferencesUtil.getBoolean(MyApplication.getInstance(), "is_mobile_traffic", false)) {
                    ToastUtil.show(getString(R.string.cuurent_is_mobile_traffic_cannot_upload));
                    return;
                }
                // Passes the displayed nickname, the gender index, the stored raw phone and an
                // empty string as the fourth argument.
                mPresenter.saveUserInfo(nicknameTxt.getText().toString(), mNum, phone, "");
                break;
            case R.id.userhead_layout:
                // Option order fixes the position seen in sure: 0 opens the album, 1 opens the
                // camera.
                final String[] strings = {getString(R.string.select_image_from_album), getString(R.string.take_photo)};
                final ChoosePickerDialog choosePickerDialog = new ChoosePickerDialog(mContext, false, strings);
                choosePickerDialog.setClick(new ChoosePickerDialog.OnClickListener() {
                    @Override
                    public void sure(int position) {
                        if (position == 0) {
                            Intent intent;
                            // Below API 19 the generic content picker is used. From API 19 on, the
                            // media store image picker is used.
                            if (Build.VERSION.SDK_INT < 19) {
                                intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("image/*");
                            } else {
                                intent = new Intent(Intent.ACTION_PICK,
                                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            }
                            startActivityForResult(intent, AppConstants.ALBUM_REQUEST_CODE_IMG);
                        } else if (position == 1) {
                            // Only the camera grant opens the camera screen.
                            Permissions4M.get(UserInfoActivity.this).requestForce(true).requestUnderM(true)
                                    .requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).requestCodes(AppConstants.WRITE_EXTERNAL_STORAGE_PEMISSION, AppConstants.OPEN_CAMERA_PEMISSION)
                                    .requestListener(new ListenerWrapper.PermissionRequestListener() {
                                        @Override
                                        public void permissionGranted(int requestCode) {
                                            if (AppConstants.OPEN_CAMERA_PEMISSION == requestCode) {
                                                Intent intent = new Intent(UserInfoActivity.this, CommonCameraActivity.class);
                                                // Sends type 1 to the camera screen; its reply comes
                                                // back in onActivityResult under
                                                // REQUEST_CAMERA_CAPTURE.
                                                intent.putExtra("type", 1);
                                                startActivityForResult(intent, AppConstants.REQUEST_CAMERA_CAPTURE);
                                            }
                                        }

                                        @Override
                                        public void permissionDenied(int requestCode) {

                                        }

                                        @Override
                                        public void permissionRationale(int requestCode) {

                                        }
                                    }).request();
                        }
                        // Dismisses the chooser right after starting either the album intent or
                        // the permission request.
                        choosePickerDialog.dismiss();
                    }

                    @Override
                    public void cancel() {
                        choosePickerDialog.dismiss();
                    }
                });
                choosePickerDialog.show();
                break;
            case R.id.nickname_layout:
                final RxDialogEditSureCancel rxDialogEditSureCancel = new RxDialogEditSureCancel(mContext);
                // Passes 20 as the dialog's text limit.
                rxDialogEditSureCancel.setTxtNumLimt(20);
                rxDialogEditSureCancel.setTitle(getString(R.string.set_nick));
                rxDialogEditSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String content = rxDialogEditSureCancel.getEditText().getText().toString().trim();
                        // Input is trimmed first, so "  a " becomes "a" and is rejected by the
                        // length check. On either error the dialog stays open for another try.
                        if (TextUtils.isEmpty(content)) {
                            ToastUtil.show(getString(R.string.input_content_is_null));
                        } else if (content.length() == 1) {
                            ToastUtil.show(getString(R.string.input_content_length_is_1));
                        } else {
                            nicknameTxt.setText(content);
                            rxDialogEditSureCancel.dismiss();
                        }
                    }
                });
                rxDialogEditSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rxDialogEditSureCancel.dismiss();
                    }
                });
                rxDialogEditSureCancel.show();
                break;
            case R.id.sexLayout:
                // List order sets the stored index and matches setUserInfo: 0 is privacy, 1 is
                // man, 2 is men.
                final List<String> mList = new ArrayList<>();
                mList.add(getString(R.string.privacy));
                mList.add(getString(R.string.man));
                mList.add(getString(R.string.men));
                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        sexTxt.setText(mList.get(options1));
                        // The picker's first-column index is stored directly as the gender value
                        // sent on save.
                        mNum = options1;
                    }
                }).setCancelText(getString(R.string.cancel))
                        .setSubmitText(getString(R.string.sure))
                        .setContentTextSize(20)
                        .setSubCalSize(17)
                        .setOutSideCancelable(true)
                        .setSubmitColor(Color.parseColor("#00aeff"))
                        .setCancelColor(Color.parseColor("#00aeff"))
                        .setTitleBgColor(Color.WHITE).setTextColorCenter(Color.parseColor("#333333")).build();
                pvOptions.setPicker(mList);//条件选择器初始化
                pvOptions.show();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.view_user_info;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void setHeadImg(String imgUrl) {
        // TextUtils.isEmpty is true for both null and "", so in those cases the current avatar is
        // left unchanged.
        if (!TextUtils.isEmpty(imgUrl)) {
            Bitmap bitmap = AppUtils.getDiskBitmap(imgUrl);
            userhead.setImageBitmap(bitmap);
        }
    }

    @Override
    public void setHeadImg(Bitmap photo) {
        userhead.setImageBitmap(photo);
    }

    @Override
    public void setUserInfo(String username, String nickname, int gender, String locations, String phone, String autograph) {
        // phone must be non-null here, because its length is read below.
        this.phone = phone;
        accountTxt.setText(username);
        // Concatenating with "" turns a null nickname into the text "null" instead of failing.
        nicknameTxt.setText("" + nickname);
        // The location text replaces the location icon only when it is non-empty; otherwise the
        // icon stays visible.
        if (!TextUtils.isEmpty(locations)) {
            locationTxt.setText(locations);
            imgLocation.setVisibility(View.GONE);
        }
        // The first seven characters are replaced by seven stars, for example an 11-character
        // number shows as seven stars plus its last four characters. Numbers of seven characters
        // or fewer show only the stars.
        if (phone.length()>7){
            phonenumTxt.setText("*******"+phone.substring(7,phone.length()));
        }else {
            phonenumTxt.setText("*******");
        }

        // Any gender value other than 0 or 1 is shown as men, but mNum keeps the raw value.
        mNum = gender;
        if (gender == 0) {
            sexTxt.setText(getString(R.string.privacy));
        } else if (gender == 1) {
            sexTxt.setText(getString(R.string.man));
        } else {
            sexTxt.setText(getString(R.string.men));
        }
    }

    @Override
    public String getEditPhoneTxt() {
        // Returns the masked text as displayed, not the stored raw phone field.
        return phonenumTxt.getText().toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            if (requestCode == AppConstants.REQUEST_CAMERA_CAPTURE) {
                //从相机获取头像
                if (data != null) {
                    String imgUrl = data.getStringExtra("image_path");
                    Logger.i("imageUrl:" + imgUrl);
                    // Decodes the file with 500 and 500 as the size arguments, so the presenter
                    // receives a bounded bitmap and not the full photo.
                    Bitmap photo = BitmapUtils.getBitmap(imgUrl, 500, 500);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("bitmap", photo);
                    mPresenter.setPicToView(photo);
                }
            } else if (requestCode == AppConstants.ALBUM_REQUEST_CODE_IMG) {
                //从相册获取头像
                String imgUrl = AppUtils.urifilePath(mActivity, data.getData());
                // Unlike the camera branch, data is read directly here, so an album reply with
                // RESULT_OK must carry an intent whose URI AppUtils.urifilePath can resolve to a
                // file path.
                Logger.i("返回的imgurl:" + imgUrl);
                Bitmap selectedImage = BitmapUtils.getBitmap(imgUrl, 500, 500);
                Bundle bundle = new Bundle();
                bundle.putParcelable("bitmap", selectedImage);
                // Uses the same presenter path as the camera branch, so both sources update the
                // avatar the same way.
                mPresenter.setPicToView(selectedImage);
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBackPressedSupport() {
        // Recording RESULT_OK before super finishes the screen means the caller gets OK whenever
        // the user leaves with back.
        setResult(RESULT_OK);
        super.onBackPressedSupport();
    }
}
