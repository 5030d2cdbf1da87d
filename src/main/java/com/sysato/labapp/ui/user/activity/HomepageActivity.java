/*
 * Shows a user's profile page: a header with avatar and name, one tab holding a
 * HomePageAdoutFragment, and either an edit button for the current user's own page or a follow
 * button for another user's. setView uses the intent extras and stored preferences to decide whose
 * page this is, and that decision then drives the fragment arguments, the header buttons and the
 * presenter calls. The presenter answers through setuserInfo and setFollowState, which fill the
 * fragment, the tab title and the follow label. Returning from the edit screen with RESULT_OK
 * reloads the nickname and the cached avatar. Both the toolbar back arrow and the back key set
 * RESULT_OK before leaving.
 */
package com.sysato.labapp.ui.user.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sysato.labapp.R;
import com.sysato.labapp.app.AppConstants;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.BaseActivity;
import com.sysato.labapp.base.contract.user.HomepageContract;
import com.sysato.labapp.presenter.user.HomepagePresenter;
import com.sysato.labapp.ui.user.adapter.HomePageAdapter;
import com.sysato.labapp.ui.user.fragment.HomePageAdoutFragment;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.SharedPreferencesUtil;
import com.sysato.labapp.util.SystemUtil;
import com.sysato.labapp.util.ToastUtil;
import com.orhanobut.logger.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * des:个人主页
 */

public class HomepageActivity extends BaseActivity<HomepagePresenter> implements HomepageContract.View {

    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.maintoolbar_title)
    TextView titleTxt;

    @BindView(R.id.edit_btn)
    LinearLayout editBtn;

    @BindView(R.id.user_head_img)
    CircleImageView circleImageView;

    @BindView(R.id.txt_username)
    TextView usernameTxt;
    @BindView(R.id.follow_btn)
    TextView followBtn;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Starts as true and is overwritten in setView, which must run before anything reads it.
     */
    boolean isMe=true;

    String[] titles;
    HomePageAdapter mAdapter;
    /**
     * Holds a single entry, added in setFragment; it is shared with the adapter built in
     * initEventAndData.
     */
    List<Fragment> fragments = new ArrayList<>();
    HomePageAdoutFragment homePageAdoutFragment;

    File file;
    /**
     * Both start at 15, so getTargetFragment returns the same fragment for either; after the first
     * show, hideFragment is set to showFragment.
     */
    private int hideFragment = 15;
    private int showFragment = 15;

    @Override
    public void showCircleProgress(int type, int time) {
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

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }
    /**
     * sdCardImage is the cached avatar path built in initEventAndData; userName is the page owner,
     * set in setView.
     */
    String sdCardImage,dirpath;
    String userName;

    @Override
    protected void initEventAndData() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and reaches minus the total
                // scroll range when it is collapsed. For example, with a range of 300, an offset
                // of -300 gives the image background and -120 gives a transparent one.
                if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {

                    if (toolbar != null) {
                        toolbar.setBackgroundResource(R.mipmap.home_bg);
                    }
                } else {
                    if (toolbar != null) {
                        toolbar.setBackgroundResource(R.color.transparent);
                    }
                }
            }
        });
        userState = getIntent().getIntExtra("userid_state", 0);
        imgHeadUrl = getIntent().getStringExtra("headurl");
        nick=getIntent().getStringExtra("nickname");
        isFollowed=getIntent().getIntExtra("isFollowed",0);
        // setView must come first because it sets userName and isMe, which setFragment copies into
        // the fragment arguments. setFragment must come before the adapter is created because it
        // fills titles and fragments.
        setView();
        setFragment();
        mAdapter = new HomePageAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(viewPager);
        showHideFragment(getTargetFragment(showFragment), getTargetFragment(hideFragment));
        hideFragment = showFragment;

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true); // 显示返回按钮
            actionBar.setDisplayShowTitleEnabled(false); // 不显示标题
        }
        toolbar.setNavigationIcon(R.mipmap.back_white);//设置图标
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports RESULT_OK before finishing, the same as onBackPressedSupport does.
                setResult(RESULT_OK);
                HomepageActivity.this.finish();
            }
        });
        // Built from the stored userName, not the viewed user's id. For example, a stored "u123"
        // gives the default path followed by "image/u123.png".
        sdCardImage = AppUtils.getDefaultPath() + "image/" + SharedPreferencesUtil.getString(MyApplication.getInstance(), "userName", "") + ".png";
       file = new File(sdCardImage);
        titleTxt.setText(getString(R.string.home_page));
        // Another user's avatar is loaded from the URL extra, while the user's own avatar comes
        // only from the cached file, and only when that file exists.
        if (!isMe) {
            if(imgHeadUrl!=null){
                Glide.with(mContext).load(imgHeadUrl).into(circleImageView);
            }

            editBtn.setVisibility(View.GONE);
            followBtn.setVisibility(View.VISIBLE);
        } else {
            editBtn.setVisibility(View.VISIBLE);
            followBtn.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(sdCardImage) && file.exists()) {
                Bitmap bitmap = AppUtils.getDiskBitmap(sdCardImage);
                circleImageView.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the edit screen reloads the profile. The
        // follow state is queried only for other users.
        mPresenter.searchUserInfo(userName, AppUtils.changeBase("11101111110100110", 2),0);
        if (!isMe) {
            mPresenter.checkFollowState(userName);
        }

    }

    private void setFragment() {
        homePageAdoutFragment = new HomePageAdoutFragment();
        Bundle bundle = new Bundle();
        Logger.i("USER_NAME:" + userName);
        // Reads isMe and userName as set by setView; if this runs earlier, the fragment gets the
        // default isMe and a null name.
        bundle.putBoolean("is_me", isMe);
        bundle.putString("userName", userName);
        homePageAdoutFragment.setArguments(bundle);

        titles = new String[]{getString(R.string.about)};
        fragments.add(homePageAdoutFragment);

    }

    /**
     * Empty body; nothing else in this class calls it.
     */
    public void refreshFollow(int num) {
    }
    int userState;
    int isFollowed;
    String imgHeadUrl,nick;
    /**
     * 设置view
     */
    private void setView() {
        // If the nickname extra is absent, the concatenation shows the text "null" until
        // setuserInfo replaces it.
        usernameTxt.setText("" + nick);
        userName=getIntent().getStringExtra("userID");
        // A missing or empty userID extra means the viewer's own page, and the stored name is used
        // instead.
        if (TextUtils.isEmpty(userName)) {
            userName = SharedPreferencesUtil.getString(this, "userName", "");
            isMe = true;
        } else {
            // The extra counts as the current user only when prefixing "u" gives the stored name.
            // For example, "123" matches a stored "u123".
            if (("u"+userName).equals(SharedPreferencesUtil.getString(this, "userName", ""))) {
                isMe = true;
            } else {
                isMe = false;
            }
        }
        dirpath = SharedPreferencesUtil.getString(this, "dirPath", "exampletest20160825:Icon/");

    }

    @OnClick({R.id.edit_btn, R.id.follow_btn})
    public void Click(View view) {
        // Both buttons do nothing except show a toast while the device is offline.
        if (!SystemUtil.isNetworkConnected()) {
            ToastUtil.show(getString(R.string.net_is_disconnected));
            return;
        }
        switch (view.getId()) {
            case R.id.edit_btn:
                // The edit screen opens only when AppUtils.isverify returns true; otherwise the
                // click has no effect.
                if(AppUtils.isverify()){
                    if(file.exists()){
                        // The cached avatar path is passed only when the file exists.
                        startActivityForResult(new Intent(this, UserInfoActivity.class).putExtra("headurl",sdCardImage), AppConstants.TO_USERINFO_ACT);
                    }else{
                        // An empty headurl is passed when no cached avatar file exists.
                        startActivityForResult(new Intent(this, UserInfoActivity.class).putExtra("headurl",""), AppConstants.TO_USERINFO_ACT);
                    }

                }

                break;
            case R.id.follow_btn:
                // Sends the opposite of the current state: isFollowed 1 sends 0, and any other
                // value sends 1. setFollowState later updates isFollowed from the presenter's
                // answer.
                mPresenter.setAttention(userName, isFollowed == 1 ? 0 : 1);
                mPresenter.checkFollowState(userName);
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.view_homepage;
    }

    private SupportFragment getTargetFragment(int item) {
        SupportFragment fragment;
        // Case 16 and the default return the same fragment, so every item value gives
        // homePageAdoutFragment.
        switch (item) {
            case 16:
                fragment = homePageAdoutFragment;
                break;
            default:
                fragment = homePageAdoutFragment;
                break;
        }
        return fragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to the TO_USERINFO_ACT request is handled. The nickname is then
        // read from preferences rather than from the returned intent.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case AppConstants.TO_USERINFO_ACT:
                    String nickname = SharedPreferencesUtil.getString(mContext, "nickname", "");
                    usernameTxt.setText("" + nickname);
                    if (isMe) {
                        // Reloads from the same path built in initEventAndData, so a new avatar
                        // shows only if the edit screen wrote it there.
                        Bitmap bitmap = AppUtils.getDiskBitmap(sdCardImage);
                        circleImageView.setImageBitmap(bitmap);
                    }
                    break;
            }
        }
    }

    @Override
    public void setuserInfo(String nick, int workCount, int likeCount, int followCount, int fanCount, int sex,
            String loaction, String signature, String tags) {
        usernameTxt.setText("" + nick);
        Bundle bundle = new Bundle();

        bundle.putString("location", loaction);
        bundle.putString("signature", signature);
        bundle.putInt("sex", sex);
        bundle.putString("nick", nick);
        bundle.putInt("sex",sex);
        bundle.putString("tag", tags);
        homePageAdoutFragment.setData(bundle);
        // Replaces the only tab title with the dynamic label followed by the count, so a workCount
        // of 5 gives that label plus " 5"; notifyDataSetChanged then refreshes the pager.
        titles[0] = getString(R.string.dynamic)+" "+workCount;

        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void setFollowState(int state) {
        isFollowed = state;
        // A state of 1 shows the unfollow label; any other value shows the follow label.
        followBtn.setText(state == 1 ? R.string.user_unfollow : R.string.user_follow);
    }

    @Override
    public void onBackPressedSupport() {
        setResult(RESULT_OK);
        super.onBackPressedSupport();
    }
}
