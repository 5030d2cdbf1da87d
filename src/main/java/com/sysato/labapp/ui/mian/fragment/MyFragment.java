/*
 * Runs the user's profile page: a header with the avatar and name, or a login prompt, plus the
 * scene count and entries for shop, tutorial, settings, feedback and support. Data loading goes
 * through MyPresenter, started in initEventAndData and again on each onResume, but only while
 * XMPPService reports an authenticated session. The MyContract.View callbacks below switch the
 * header and fill in the avatar and name. Every click is refused with a toast while the device is
 * offline, and some entries also require AppUtils.isverify and the presenter's isUser. Coming back
 * from settings with RESULT_OK reloads the data.
 */
package com.sysato.labapp.ui.mian.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sysato.labapp.R;
import com.sysato.labapp.app.AppConstants;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.BaseFragment;
import com.sysato.labapp.base.contract.main.MyContract;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.presenter.main.MyPresenter;
import com.sysato.labapp.ui.set.activity.FeedbackActivity;
import com.sysato.labapp.ui.set.activity.SetActivity;
import com.sysato.labapp.ui.user.activity.ShopWebViewActivity;
import com.sysato.labapp.ui.user.activity.TutorialActivity;
import com.sysato.labapp.ui.user.activity.UserInfoActivity;
import com.sysato.labapp.ui.user.activity.UserLoginActivity;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.SharedPreferencesUtil;
import com.sysato.labapp.util.SystemUtil;
import com.sysato.labapp.util.ToastUtil;
import com.orhanobut.logger.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

public class MyFragment extends BaseFragment<MyPresenter> implements MyContract.View {
    @BindView(R.id.re_head)
    LinearLayout reHeadLayout;

    @BindView(R.id.user)
    CircleImageView userImg;

    @BindView(R.id.txt_username)
    TextView usernameTxt;

    @BindView(R.id.head_layout)
    LinearLayout headLayout;

    @BindView(R.id.on_login_layout)
    LinearLayout onloginLayout;

    @BindView(R.id.shop_layout)
    LinearLayout shopLayout;

    @BindView(R.id.tutorial_layout)
    LinearLayout tutorialLayout;

    @BindView(R.id.teachnologhy_help_layout)
    LinearLayout teachHelpLayout;

    @BindView(R.id.set_layout)
    LinearLayout setLayout;

    @BindView(R.id.userhead)
    CircleImageView userhead;

    @BindView(R.id.my_relayout)
    RelativeLayout myLayout;

    @BindView(R.id.edit_btn)
    LinearLayout editBtn;

    @BindView(R.id.login)
    TextView btnLogin;
    @BindView(R.id.scene_num_txt)
    TextView scenenumTxt;

    @BindView(R.id.feedback_layout)
    LinearLayout LayoutFeedback;



    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made in screens opened from here. Without an
        // authenticated session nothing is requested and the views keep their earlier content.
        if (XMPPService.isAuthenticated()){
            mPresenter.initData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_import_my;
    }

    @Override
    protected void initEventAndData() {
        // The text is the monitor count followed by the s_scene string, so 3 monitors show "3"
        // plus that suffix. With an empty list the layout's own text is left in place.
        if (MyApplication.getMonitorInfoBeanList().size()>0){
            scenenumTxt.setText(MyApplication.getMonitorInfoBeanList().size()+getString(R.string.s_scene));
        }

        // This covers the first load only; onResume repeats the same check and load later.
        if (XMPPService.isAuthenticated()){
             mPresenter.initData();
        }
    }


    @Override
    public void refreshHeadView(int state) {

        // State 1 hides the profile header and shows the login area; any other value does the
        // reverse.
        if (state ==1){
            headLayout.setVisibility(View.GONE);
            onloginLayout.setVisibility(View.VISIBLE);
        }else {
            headLayout.setVisibility(View.VISIBLE);
            onloginLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshBodyView() {

    }

    @Override
    public void setUserHead(Bitmap bitmap) {
        userImg.setImageBitmap(bitmap);
    }

    @Override
    public void setUserInfo(String nickname, String workCount, String likeCount, String attentionCount, String fanCount) {
        // Joining with an empty string makes a null nickname show as the text "null" instead of
        // passing null. The count parameters are not displayed.
        usernameTxt.setText("" + nickname);
    }

    @Override
    public void setRedPoint(boolean flag) {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_home, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @OnClick({2131756389, 2131756392, 2131756393, 2131756397, 2131756396, 2131756357, 2131756395, 2131755502,
            2131756394})
    public void onClick(View view) {
        // The network check comes before the switch, so while offline only the toast appears and
        // no screen opens, whichever view was tapped.
        if (!SystemUtil.isNetworkConnected()) {
            ToastUtil.show(getString(R.string.net_is_disconnected));
        } else {
            switch (view.getId()) {

                case R.id.login:

                    // TO_LOGIN_ACTIVITY is matched in onActivityResult, where it currently does
                    // nothing.
                    startActivityForResult(new Intent(getActivity(), UserLoginActivity.class),AppConstants.TO_LOGIN_ACTIVITY);
                    break;
                case R.id.edit_img:

                    // The avatar path is the default path, then "image/", then the stored userName
                    // and ".png"; for example userName u1 gives <default path>image/u1.png. If
                    // that file exists its path is sent as headurl, otherwise headurl is empty. In
                    // both cases UserInfoActivity opens only when AppUtils.isverify returns true.
                    if (AppUtils.isverify()){
                        String picPath = AppUtils.getDefaultPath() +"image/"+ SharedPreferencesUtil.getString(MyApplication.getInstance(), "userName", "")+".png";
                        File file = new File(picPath);
                        if (file.exists()) {
                            startActivityForResult(new Intent(getActivity(),UserInfoActivity.class).putExtra("headurl",picPath),AppConstants.TO_USERINFO_ACT);
                        }else{
                            startActivityForResult(new Intent(getActivity(),UserInfoActivity.class).putExtra("headurl",""),AppConstants.TO_USERINFO_ACT);
                        }
                    }

                    break;
                case R.id.shop_layout:
                    startActivity(new Intent(getActivity(),ShopWebViewActivity.class));
                    break;
                case R.id.tutorial_layout:
                    startActivity(new Intent(getActivity(),TutorialActivity.class));
                    break;
                case R.id.set_layout:
                    // TO_SET_ACTIVITY makes onActivityResult reload data when settings return
                    // RESULT_OK.
                    startActivityForResult(new Intent(getActivity(), SetActivity.class),AppConstants.TO_SET_ACTIVITY);
                    break;
                case  R.id.user:
                    // Tapping the avatar runs the same path check and opens the same screen as the
                    // edit entry above.
                    if (AppUtils.isverify()){
                        String picPath = AppUtils.getDefaultPath() +"image/"+ SharedPreferencesUtil.getString(MyApplication.getInstance(), "userName", "")+".png";
                        File file = new File(picPath);
                        if (file.exists()) {
                            startActivityForResult(new Intent(getActivity(),UserInfoActivity.class).putExtra("headurl",picPath),AppConstants.TO_USERINFO_ACT);
                        }else{
                            startActivityForResult(new Intent(getActivity(),UserInfoActivity.class).putExtra("headurl",""),AppConstants.TO_USERINFO_ACT);
                        }
                    }

                    break;
                case R.id.feedback_layout: //意见反馈

                    // Feedback needs both AppUtils.isverify and the presenter's isUser. Because of
                    // &&, isUser is not called when verification fails.
                    if (AppUtils.isverify()&&mPresenter.isUser()){
                        startActivity(new Intent(getActivity(), FeedbackActivity.class));
                    }

                    break;
                case R.id.teachnologhy_help_layout:
                    // Support uses the same two checks as feedback and then leaves the request to
                    // the presenter.
                    if (AppUtils.isverify()&&mPresenter.isUser()){
                        mPresenter.consultService(getActivity(), null, null, null);
                    }


                    break;
                default:
                    break;
            }

        }
    }

    @Override
    public void showCircleProgress(int type, int time) {
        // The time argument is not used; only type reaches the progress dialog.
        showProgressDialog(getActivity(),type);
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled screen, changes nothing here.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case AppConstants.TO_LOGIN_ACTIVITY:
                    break;
                case AppConstants.TO_SET_ACTIVITY:
                    mPresenter.initData();
                    Logger.i("退出登录");
                    break;

            }
        }
    }


}
