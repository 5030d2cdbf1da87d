/*
 * Shows the channels of one titration pump as a list and, depending on the integer "mode" extra,
 * lets the user open flow calibration for a channel (0 or any other value), set and save each
 * channel's anti-chemical time (1), or rename the pump and its channels (2). initEventAndData
 * reads the extras and asks the presenter to search for channels. Results come back through
 * refreshView, which renders the presenter's own list rather than its argument. That presenter
 * list is the shared state: click handlers edit its rows in place by adapter position, and the
 * save button serializes it.
 */
package com.sysato.labapp.ui.equipment.titrationpump.activity;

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
import com.sysato.labapp.base.contract.equipment.titrationpump.TitrationPumpListContract;
import com.sysato.labapp.model.bean.TitrationChannelModel;
import com.sysato.labapp.presenter.equipment.titrationpump.TitrationPumpListPresenter;
import com.sysato.labapp.rxtools.dialogs.RxDialogEditSureCancel;
import com.sysato.labapp.ui.equipment.titrationpump.adapter.TitrationPumpListAdapter;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.SystemUtil;
import com.sysato.labapp.util.ToastUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class TitrationPumpListActivity extends BaseActivity<TitrationPumpListPresenter> implements TitrationPumpListContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in initEventAndData with no data; rows appear only through setNewData.
     */
    TitrationPumpListAdapter mAdapter;
    @BindView(R.id.save_btn)
    TextView btnSave;
    @BindView(R.id.antiChemical_hint)
    TextView antiChemicalHint;


    /**
     * Pump name from the "name" extra, used as the key in every presenter call and passed on to
     * the calibration screen.
     */
    String mName;
    /**
     * Read once from the intent, where a missing extra gives 0. It selects the toolbar title, the
     * search pattern and what a row click does.
     */
    int mode;

    /**
     * Pump nickname; in mode 2 it becomes row 1's nickname when refreshView rebuilds the list.
     */
    String nickName;

    @Override
    public void showCircleProgress(int type, int time) {
        showProgressDialog(this,type);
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

    @Override
    protected void initEventAndData() {
        mName =  getIntent().getStringExtra("name");
        nickName =  getIntent().getStringExtra("nickname");
        mode =  getIntent().getIntExtra("mode", 0);

        mAdapter = new TitrationPumpListAdapter(R.layout.view_titration_pump_list_adapter, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        // The presenter gets the mode before any search is sent.
        mPresenter.setMode(mode);
        // Each mode sends a different binary-digit string through AppUtils.changeBase as the third
        // search argument. The mode 0 pattern is sent again after a successful calibration.
        if(mode ==1){
            // The save button and its hint are made visible only in mode 1.
            btnSave.setVisibility(View.VISIBLE);
            antiChemicalHint.setVisibility(View.VISIBLE);
            initMainToolBar(getString(R.string.anti_chemical_interface));
            mPresenter.searchChannel(mName, "", AppUtils.changeBase("00100000000000000001", 2), 0);
        }else if(mode ==2){
            initMainToolBar(getString(R.string.titration_pump_name_set));
            mPresenter.searchChannel(mName, "", AppUtils.changeBase("00000000000000000001", 2), 0);
        }else{
            initMainToolBar(getString(R.string.calibration_title));
            mPresenter.searchChannel(mName, "", AppUtils.changeBase("00010000000000000011", 2), 0);
        }
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if(mode ==0){
                    Intent intent =new Intent(TitrationPumpListActivity.this, FlowCalibrationActivity.class);
                    intent.putExtra("name", mName);
                    intent.putExtra("channel_name", mPresenter.getList().get(position).getName());
                    intent.putExtra("nickname", mPresenter.getList().get(position).getNickname());
                    // The times are passed only when there are at least two entries; otherwise the
                    // calibration screen gets no time1 or time2 extras.
                    if(mPresenter.getList().get(position).getControlQuantity10mlTime().size()>1){

                        intent.putExtra("time1",mPresenter.getList().get(position).getControlQuantity10mlTime().get(0).getTime());
                        intent.putExtra("time2",mPresenter.getList().get(position).getControlQuantity10mlTime().get(1).getTime());
                    }
                    // The result is handled in onActivityResult, which reloads the list.
                    startActivityForResult(intent, AppConstants.TO_FLOW_CALIBRATION_ACT);
                }else if(mode ==1){
                    RxDialogEditSureCancel rxDialogEditSureCancel = new RxDialogEditSureCancel(mContext,2,0);
                    rxDialogEditSureCancel.setTitle(getString(R.string.set_anti_chemical_time_m));

                    rxDialogEditSureCancel.setTxtNumLimt(2);
                    rxDialogEditSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            rxDialogEditSureCancel.dismiss();
                        }
                    });
                    rxDialogEditSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String content = rxDialogEditSureCancel.getEditText().getText().toString().trim();
                            if (TextUtils.isEmpty(content)){
                                ToastUtil.show(getString(R.string.input_content_is_null));
                            }else{
                                // Only the local row is changed here; nothing goes to the
                                // presenter until the save button builds the request from the
                                // list.
                                mPresenter.getList().get(position).setPreventChemTime(Integer.parseInt(content));
                                mAdapter.setNewData(mPresenter.getList());
                                rxDialogEditSureCancel.dismiss();
                            }
                        }
                    });
                    rxDialogEditSureCancel.show();
                }else if(mode ==2){
                    // Position 0 is the label row that refreshView inserts, so clicks on it do
                    // nothing. Row 1 is the pump itself, and rows from 2 onward are channels.
                    if(position!=0){
                        RxDialogEditSureCancel rxDialogEditSureCancel = new RxDialogEditSureCancel(mContext);
                        rxDialogEditSureCancel.setTxtNumLimt(10);
                        if(position==1){
                            rxDialogEditSureCancel.setTitle(getString(R.string.titration_pump_name_set));
                        }else{
                            rxDialogEditSureCancel.setTitle(getString(R.string.titration_pump_channel_name_set));
                        }
                        rxDialogEditSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                rxDialogEditSureCancel.dismiss();
                            }
                        });
                        rxDialogEditSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String content = rxDialogEditSureCancel.getEditText().getText().toString().trim();
                                if (TextUtils.isEmpty(content)){
                                    ToastUtil.show(getString(R.string.input_content_is_null));
                                }else{
                                    if(position==1){
                                        mPresenter.setPumpNick(mName, content);
                                        // Kept locally so that a later refreshView rebuilds row 1
                                        // with the new name.
                                        nickName=content;
                                    }else{
                                        // The channel's name is the key for the rename; the row
                                        // itself is not edited here.
                                        mPresenter.setPumpChannelNicl( mPresenter.getList().get(position).getName(), content);

                                    }
                                    rxDialogEditSureCancel.dismiss();
                                }
                            }
                        });
                        rxDialogEditSureCancel.show();
                    }

                }

            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.view_titration_pump_list_activity;
    }

    @Override
    public void refreshView(ArrayList<TitrationChannelModel.DetailBean.TitrationPumpChannelsBean> mList) {
        // In mode 2 a label row and a pump row are inserted at indices 0 and 1 of the presenter's
        // list on every call, which moves the channel rows to index 2 and up.
        if(mode ==2){
            TitrationChannelModel.DetailBean.TitrationPumpChannelsBean bean = new TitrationChannelModel.DetailBean.TitrationPumpChannelsBean();
            bean.setNickname(getString(R.string.remark_name));
            bean.setMode(2);
            bean.setName(getString(R.string.factory_name));
            mPresenter.getList().add(0, bean);
            TitrationChannelModel.DetailBean.TitrationPumpChannelsBean bean1 = new TitrationChannelModel.DetailBean.TitrationPumpChannelsBean();
            bean1.setNickname(nickName);
            bean1.setMode(2);
            bean1.setName(mName);
            mPresenter.getList().add(1, bean1);
        }
        Logger.i( "刷新："+mPresenter.getList().size());
        mAdapter.setNewData(  mPresenter.getList());
    }

    /**
     * Only mode 2 has the pump's header row. If it isn't there yet, the nickname is kept and
     * applied when refreshView builds row 1.
     */
    @Override
    public void setDosePumpNick(String nick) {
        if(mode ==2 &&   mPresenter.getList().size()>1){
            mPresenter.getList().get(1).setNickname(nick);
            mAdapter.setNewData(   mPresenter.getList());
        }else{
            nickName= nick;
        }
    }

    @OnClick({R.id.save_btn})
    public void Click(View view){
        // Without a network connection the click stops at a toast.
        if (!SystemUtil.isNetworkConnected()) {
            ToastUtil.show(getString(R.string.net_is_disconnected));
            return;
        }
        switch (view.getId()) {
            case R.id.save_btn://保存
                    // The times of all rows are summed and must lie between 1 and 55. For example,
                    // 20 + 20 + 10 = 50 is sent, while 30 + 30 = 60 or a total of 0 only shows the
                    // toast.
                    int totaltime = 0;
                    for (int i = 0; i < mPresenter.getList().size(); i++) {
                        totaltime += mPresenter.getList().get(i).getPreventChemTime();
                    }
                    if (totaltime > 0 && totaltime <=55) {
                        // Builds comma-joined objects with no enclosing brackets, for example
                        // {"name":"A","preventChemTime":20},{"name":"B","preventChemTime":30};
                        // only the last object has no trailing comma.
                        StringBuffer channelstime = new StringBuffer();
                        for (int j = 0; j < mPresenter.getList().size(); j++) {
                            if(j==mPresenter.getList().size()-1){
                                channelstime.append("{\"name\":\"" + mPresenter.getList().get(j).getName() + "\",\"preventChemTime\":" + mPresenter.getList().get(j).getPreventChemTime() + "}");
                            }else{
                                channelstime.append("{\"name\":\"" + mPresenter.getList().get(j).getName() + "\",\"preventChemTime\":" + mPresenter.getList().get(j).getPreventChemTime() + "},");
                            }

                        }
                        mPresenter.setPreventChemTime(channelstime.toString() );
                    } else {
                        ToastUtil.show(getString(R.string.toast_prevent_time));
                    }

                break;
            default:
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled calibration leaves the list as it is; RESULT_OK repeats the mode 0 search so
        // that new times are shown.
        if (resultCode == RESULT_OK ) {
            switch (requestCode) {
                case AppConstants.TO_FLOW_CALIBRATION_ACT:
                    mPresenter.searchChannel(mName, "", AppUtils.changeBase("00010000000000000011", 2), 0);
                    break;
            }
        }
    }

}
