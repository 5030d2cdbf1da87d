/*
 * Collects a feedback message and an optional image, then hands them to an external mail app
 * through an Intent. initEventAndData sets up the toolbar and turns btnAdd into a visible submit
 * button. Tapping the image view opens a one-image gallery picker, whose result arrives in
 * onActivityResult, is kept in imgpath and is shown as a preview. Tapping submit runs verify, then
 * builds a text-only or an image-attachment mail intent depending on whether imgpath is set. The
 * message field is cleared only after a mail app has been launched.
 */
package com.sysato.labapp.ui.set.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sysato.labapp.R;
import com.sysato.labapp.base.SimpleActivity;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.BitmapUtils;
import com.sysato.labapp.util.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

public class FeedbackActivity extends SimpleActivity {
    /**
     * Mail URI set in initEventAndData; it is copied into emailAddress only when the content field
     * is already non-empty at that point.
     */
    String mAddress;
    @BindView(R.id.btn_add)
    TextView btnAdd;
    @BindView(R.id.add_img)
    ImageView imgAdd;
    @BindView(R.id.email_address)
    EditText emailAddress;
    @BindView(R.id.email_conetent)
    EditText email_conetent;
    /**
     * Path of the picked image; it stays null until a picture is chosen, and onClick uses it to
     * choose the intent form.
     */
    String imgpath;

    @Override
    protected int getLayout() {
        return R.layout.view_feedback;
    }

    @Override
    protected void initEventAndData() {
        initMainToolBar(getString(R.string.user_feedback));
        btnAdd.setText(getString(R.string.submit));
        btnAdd.setVisibility(View.VISIBLE);
        // Assigned here so that PictureSelector.create(mContext) in onClick has a context to open
        // the gallery from.
        mContext = this;
        mAddress = "mailto:feedback@mail.example";
        if (!TextUtils.isEmpty(email_conetent.getText().toString())) {
            emailAddress.setText(mAddress);
        }
    }

    /**
     * One handler serves both the submit button and the image view, told apart by view id.
     */
    @OnClick({R.id.btn_add, R.id.add_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                if (verify()) {
                    Intent email;
                    String[] tos = {"mailto:feedback@mail.example"};
                    if (TextUtils.isEmpty(imgpath)) {
                        email = new Intent(android.content.Intent.ACTION_SENDTO);
                        email.setData(Uri.parse("mailto:feedback@mail.example"));
                    } else {
                        email = new Intent(android.content.Intent.ACTION_SEND);
                        email.putExtra(Intent.EXTRA_EMAIL, tos);
                        File imgfile = new File(imgpath);
                        email.setType("image/*");
                        email.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imgfile));
                    }
                    email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_theme));
                    email.putExtra(Intent.EXTRA_TEXT, email_conetent.getText().toString());
                    // startActivity throws when no app can handle the intent; the exception
                    // message is appended to the toast, and the typed text is kept because the
                    // clear only runs on success.
                    try {
                        startActivity(email);
                        email_conetent.setText("");
                    } catch (Exception ex) {
                        ToastUtil.show(getString(R.string.no_email_application) + ":" + ex.getMessage());
                    }
                }

                break;
            case R.id.add_img:
                // Picker allows exactly one image (min and max both 1) and offers the camera; the
                // choice comes back to onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(mContext)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .isCamera(true)
                        .enablePreviewAudio(false)
                        .compressSavePath(AppUtils.getDefaultPath() + "iamge/")
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            default:
                break;
        }
    }

    /**
     * Only the message text is checked; an empty message shows a toast and returns false, while
     * the address field is never checked.
     */
    public boolean verify() {
        boolean result = true;
        if (TextUtils.isEmpty(email_conetent.getText())) {
            ToastUtil.show(getString(R.string.please_input_advice));
            result = false;
        }
        return result;
    }

    /**
     * 设置ToolBar
     *
     * @param title 标题
     */
    @Override
    public Toolbar initMainToolBar(String title) {
        // Expects the layout to contain R.id.toolbar with a maintoolbar_title child; the title
        // goes into that TextView, the default ActionBar title is hidden, and the back icon
        // finishes the activity.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbar_title = (TextView) toolbar.findViewById(R.id.maintoolbar_title);
        toolbar_title.setText(title);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        return toolbar;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick is ignored, so imgpath keeps any earlier choice.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is used; the preview is decoded through
                    // BitmapUtils with 500 and 500 as the size arguments.
                    if (selectList.size() > 0) {
                        imgpath = selectList.get(0).getPath();
                        imgAdd.setImageBitmap(BitmapUtils.getBitmap(selectList.get(0).getPath(), 500, 500));
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
