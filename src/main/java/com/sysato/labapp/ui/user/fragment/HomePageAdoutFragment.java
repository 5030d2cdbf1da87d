/*
 * Shows the "about" section of a user's profile: account name, sex, area, signature and tag chips.
 * Values arrive as a Bundle through setData and are cached in fields, and setInfo copies those
 * fields into the bound views. That copy runs at once when the views exist, or later from
 * initEventAndData once the layout is built, so setData works before or after the views are
 * created. Presenter callbacks for progress dialogs and messages go to the base fragment's dialog
 * helpers and to a toast.
 */
package com.sysato.labapp.ui.user.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import co.lujun.androidtagview.TagContainerLayout;

import com.sysato.labapp.R;
import com.sysato.labapp.base.BaseFragment;
import com.sysato.labapp.base.contract.user.HomePageAdoutContract;
import com.sysato.labapp.presenter.user.HomePageAdoutPresenter;
import com.sysato.labapp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class HomePageAdoutFragment extends BaseFragment<HomePageAdoutPresenter> implements HomePageAdoutContract.View {


    @BindView(R.id.account_txt)
    TextView accountTxt;
    @BindView(R.id.sex_txt)
    TextView sexTxt;
    @BindView(R.id.area_txt)
    TextView areaTxt;
    @BindView(R.id.personal_profile_txt)
    TextView profileTxt;
    @BindView(R.id.tag_layout)
    TagContainerLayout tagLayout;


    /**
     * Cached profile values, written by setData and read by setInfo.
     */
    String location;
    String signature;
    int sex;
    String nick;
    String tags;

    /**
     * Reused on every tag rebuild and cleared first, so old chips do not pile up.
     */
    List<String> labelList = new ArrayList<>();
    List<int[]> colors = new ArrayList<>();

    @Override
    public void showCircleProgress(int type, int time) {
        // The dialog closes by itself after the given time through dismissDelayDialog.
        showProgressDialog(getActivity(),type);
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
    protected int getLayoutId() {
        return R.layout.view_homepage_about_fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    /**
     * Missing keys give null strings and sex 0; once the view is built it shows the new values.
     */
    public void setData(Bundle bundle) {

        location = bundle.getString("location");
        signature = bundle.getString("signature");
        sex = bundle.getInt("sex");
        nick = bundle.getString("nick");
        tags = bundle.getString("tag");
        // A non-null view means the binding has run; before that, the values wait in the fields
        // until initEventAndData calls setInfo.
        if (sexTxt != null) {
            setInfo();
        }
    }


    @Override
    protected void initEventAndData() {

        setInfo();

    }


    private void setInfo() {
        // Sex codes 0, 1 and 2 each map to a string resource; any other value leaves the previous
        // text.
        if (sex == 0) {
            sexTxt.setText(getString(R.string.privacy));
        } else if (sex == 1) {
            sexTxt.setText(getString(R.string.man));
        } else if (sex == 2) {
            sexTxt.setText(getString(R.string.men));
        }
        // Concatenating with "" turns a null value into the text "null" instead of passing null.
        areaTxt.setText(location + "");
        profileTxt.setText(signature + "");

        accountTxt.setText(nick);
        //设置标签
        if (!TextUtils.isEmpty(tags)) {
            int[] color = {Color.TRANSPARENT, Color.parseColor("#00afff"), Color.parseColor("#00afff")};
            labelList.clear();
            colors.clear();


            // Tags are split on '#', e.g. "a#b#c" gives three chips a, b and c; String.split drops
            // trailing empty parts, so "a#b#" gives two chips, while "#a" gives an empty chip and
            // then a.
            if (tags.contains("#")) {
                for (int i = 0; i < tags.split("#").length; i++) {

                    labelList.add(tags.split("#")[i]);
                    colors.add(color);

                }
            } else {
                labelList.add(tags);
                colors.add(color);
            }
            tagLayout.setTags(labelList, colors);
        }

    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }
}
