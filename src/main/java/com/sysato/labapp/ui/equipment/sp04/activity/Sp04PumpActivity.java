/*
 * Shows one SP04 unit's pumps as a list and lets the user rename a pump, open its channels or open
 * the settings screen. The unit name and nick arrive as intent extras. onResume asks the presenter
 * to search channels for that unit, and results come back through refreshView, which replaces the
 * adapter data. Each click path reads the presenter's getList, so item positions index into that
 * list. A rename is written into the list entry and sent as a small JSON object through setNick,
 * and a RESULT_OK from the settings screen closes this screen too.
 */
package com.sysato.labapp.ui.equipment.sp04.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysato.labapp.R;
import com.sysato.labapp.app.AppConstants;
import com.sysato.labapp.base.BaseActivity;
import com.sysato.labapp.base.contract.equipment.sp04.Sp04PumpContract;
import com.sysato.labapp.model.bean.Sp04PumpModel;
import com.sysato.labapp.presenter.equipment.sp04.Sp04PumpPresenter;
import com.sysato.labapp.rxtools.dialogs.RxDialogEditSureCancel;
import com.sysato.labapp.ui.equipment.sp04.adapter.Sp04PumpAdapter;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.SystemUtil;
import com.sysato.labapp.util.ToastUtil;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;

import java.io.Serializable;
import java.util.List;

/*
 *SP04泵列表
 */
public class Sp04PumpActivity extends BaseActivity<Sp04PumpPresenter> implements Sp04PumpContract.View {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btn_add)
    TextView setTxt;
    /**
     * Created in initEventAndData with null data and filled only through setNewData.
     */
    Sp04PumpAdapter mAdapter;
    /**
     * Both are read from the launching intent. unitName keys the channel search and is forwarded
     * with nick to the settings screen; nick also titles the toolbar.
     */
    String unitName, nick;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void showCircleProgress(int bg, final int type) {
        showProgressDialog(this, bg);
        dismissDelayDialog(type);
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
        unitName = getIntent().getStringExtra("unit_name");
        nick = getIntent().getStringExtra("nick");
        // The btn_add view is reused as a visible set action that opens the settings screen
        // through Click().
        setTxt.setText(getString(R.string.set));
        setTxt.setVisibility(View.VISIBLE);
        initMainToolBar(nick);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Passing null starts the list empty until the first search result arrives after onResume.
        mAdapter = new Sp04PumpAdapter(R.layout.view_sp04pump_adapter, null, this);
        recyclerView.setAdapter(mAdapter);

        //下拉刷新
        refreshLayout.setOnMultiPurposeListener(new OnMultiPurposeListener() {


            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {
                // Pulling down only warns when offline, and onRefresh only logs, so the list is
                // reloaded in onResume rather than by this gesture.
                if (!SystemUtil.isNetworkConnected()) {
                    ToastUtil.show(Sp04PumpActivity.this.getString(R.string.net_is_disconnected));
                }
            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {

            }

            @Override
            public void onFooterPulling(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterReleasing(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {
                Logger.i("onFooterStartAnimator");
            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {
                Logger.i("onFooterFinish");
            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                Logger.i("onLoadmore");
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                Logger.i("onRefresh");
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Any child view other than mick_set falls through to default and opens the
                // channel screen.
                switch (view.getId()) {
                    case R.id.mick_set:
                        final RxDialogEditSureCancel rxDialogEditSureCancel = new RxDialogEditSureCancel(mContext);
                        rxDialogEditSureCancel.setTxtNumLimt(10);
                        rxDialogEditSureCancel.setTitle(getString(R.string.set_pump_remark));
                        rxDialogEditSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                rxDialogEditSureCancel.dismiss();
                            }
                        });
                        rxDialogEditSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String nicstr = rxDialogEditSureCancel.getEditText().getText().toString().trim();
                                // Input is trimmed first, so all-space input counts as empty. A
                                // single remaining character is rejected as too short, so accepted
                                // names have at least 2 characters.
                                if (TextUtils.isEmpty(nicstr)) {
                                    ToastUtil.show(getString(R.string.input_content_is_null));
                                } else if (nicstr.length() == 1) {
                                    ToastUtil.show(getString(R.string.name_is_too_short));
                                } else {
                                    // Updating the shared list entry before setNewData lets the
                                    // row show the new nickname at once, without waiting for
                                    // another search.
                                    mPresenter.getList().get(position).setNickname(nicstr);
                                    // Escape the nickname so it stays a valid JSON string value
                                    String escapedNick = nicstr.replace("\\", "\\\\").replace("\"", "\\\"");
                                    // For a pump named p1 renamed to ab, this yields
                                    // {"name":"p1","nickname":"ab"}; the name is inserted as
                                    // stored.
                                    String chans = "{\"name\":" + "\"" + mPresenter.getList().get(position).getName() + "\"" + "," + "\"nickname\":" + "\"" + escapedNick + "\"" + "}";
                                    mPresenter.setNick(chans);
                                    mAdapter.setNewData(mPresenter.getList());
                                    // Dismissal happens only on this accepted path, so the dialog
                                    // stays open after rejected input and the user can correct it.
                                    rxDialogEditSureCancel.dismiss();
                                }
                            }
                        });
                        rxDialogEditSureCancel.show();
                        break;
                    default:
                        Intent intent = new Intent(Sp04PumpActivity.this, Sp04PumpChannelActivity.class);
                        // When the position is past the end of the presenter's list, the channel
                        // screen still starts, only without the pump model extra.
                        if (mPresenter.getList().size() > position) {
                            intent.putExtra("sp04_pump_model", (Serializable) mPresenter.getList().get(position));
                        }
                        // The request is not handled in onActivityResult, so returning from the channel
                        // screen does nothing here apart from the onResume reload.
                        startActivityForResult(intent, AppConstants.TO_SP04_PUMP_CHANNEL_ACT);
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including after the channel screen, so the list is
        // fetched again each time. The third argument is the result of
        // AppUtils.changeBase("111111", 2).
        mPresenter.searchChannel(unitName, "", AppUtils.changeBase("111111", 2), 0);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_sp04_pump_activity;
    }

    @OnClick(R.id.btn_add)
    public void Click() {
        Intent intent = new Intent(this, Sp04PumpSetActivity.class);
        intent.putExtra("unit_name", unitName);
        intent.putExtra("nick", nick);
        // With an empty list no name_list extra is sent, so the settings screen receives only
        // unit_name and nick.
        if (mPresenter.getList().size() > 0) {
            intent.putExtra("name_list", (Serializable) mPresenter.getList());
        }
        startActivityForResult(intent, AppConstants.TO_SP04_PUMP_SET_ACT);


    }


    /**
     * Only a RESULT_OK from the set screen has an effect: this list closes as well.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case AppConstants.TO_SP04_PUMP_SET_ACT:
                    finish();
                    break;
            }
        }
    }


    /**
     * The contract's entry point for new channel data; it replaces the whole adapter content with
     * the given list.
     */
    @Override
    public void refreshView(final List<Sp04PumpModel.DetailBeanX.ChannelsBean> mList) {
        mAdapter.setNewData(mList);
    }
}
