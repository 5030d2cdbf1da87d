/*
 * Lists tube settings for the channels passed in through the "name_list" extra and lets the user
 * set a tube's life or clear its work time. On start, the channel names are packed into a text of
 * {"name":...} objects and sent to the presenter's searchTubeParm. The presenter answers through
 * refreshView, which copies each channel's nickname onto the returned rows and shows them. Row
 * clicks edit the presenter's list by adapter position, redraw it, then call the presenter with
 * the tube's name.
 */
package com.sysato.labapp.ui.equipment.sp04.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysato.labapp.R;
import com.sysato.labapp.base.BaseActivity;
import com.sysato.labapp.base.contract.equipment.sp04.Sp04PumpTubeSetContract;
import com.sysato.labapp.model.bean.Sp04PumpModel;
import com.sysato.labapp.model.bean.TubeParmModel;
import com.sysato.labapp.presenter.equipment.sp04.Sp04PumpTubeSetPresenter;
import com.sysato.labapp.rxtools.dialogs.ChoosePickerDialog;
import com.sysato.labapp.rxtools.dialogs.RxDialogEditSureCancel;
import com.sysato.labapp.ui.equipment.sp04.adapter.Sp04PumpTubeSetAdapter;
import com.sysato.labapp.util.ToastUtil;

import java.util.List;

public class Sp04PumpTubeSetActivity extends BaseActivity<Sp04PumpTubeSetPresenter> implements Sp04PumpTubeSetContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * refreshView pairs nicknames with rows by index, so this order must match the order of the
     * presenter's rows.
     */
    List<Sp04PumpModel.DetailBeanX.ChannelsBean> sp04List;
    /**
     * Created empty; rows arrive only through refreshView and the click handlers' setNewData
     * calls.
     */
    Sp04PumpTubeSetAdapter mAdapter;
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void showCircleProgress(int code, int delay) {
        // Shows the dialog for the given code and passes the delay to dismissDelayDialog for a
        // timed close.
        showProgressDialog(this, code);
        dismissDelayDialog(delay);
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
        initMainToolBar(getString(R.string.pump_tube_set));
        // Null when the extra is absent; then no search is made and the list stays empty.
        sp04List = (List<Sp04PumpModel.DetailBeanX.ChannelsBean>) getIntent().getSerializableExtra("name_list");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new Sp04PumpTubeSetAdapter(R.layout.view_sp04pump_tube_set_adapter,null);
        recyclerView.setAdapter(mAdapter);
        if (sp04List != null){
            String chan = "";
            for (int i = 0;i < sp04List.size();i++){
                // Each name becomes one object; for names A and B the loop yields
                // {"name":"A"},{"name":"B"}, once the trailing comma is dropped below.
                chan += "{\"name\":\""+ sp04List.get(i).getName()+"\"},";
            }
            // drop the trailing comma
            if (chan.contains(",")){
                chan = chan.substring(0,chan.length() - 1);
            }
            mPresenter.searchTubeParm(chan);
        }

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is captured here and reused when the dialog buttons are pressed, so
                // it must still index the same row of the presenter's list.
                switch (view.getId()) {
                    case R.id.set_pump_tube_life_layout:
                        //设置蠕动泵管的使用寿命
                        if (sp04List != null){
                            RxDialogEditSureCancel rxDialogEditSureCancel = new RxDialogEditSureCancel(mContext, 3);
                            rxDialogEditSureCancel.setContent(mPresenter.getList().get(position).getNick() + getString(R.string._pump_tube_settings));
                            rxDialogEditSureCancel.setTitle(getString(R.string.set_pump_tube_life) + "(h)");
                            rxDialogEditSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    rxDialogEditSureCancel.dismiss();
                                }
                            });
                            rxDialogEditSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String edit = rxDialogEditSureCancel.getEditText().getText().toString();
                                    if (TextUtils.isEmpty(edit)){
                                        ToastUtil.show(getString(R.string.input_content_is_null));
                                    }else {
                                        // Non-numeric text is ignored here, since
                                        // only emptiness is checked above.
                                        double value;
                                        try {
                                            // On bad input the dialog stays open and no message is
                                            // shown.
                                            value = Double.parseDouble(edit);
                                        } catch (NumberFormatException e) {
                                            return;
                                        }
                                        // Only an exact zero is refused here.
                                        if (value == 0){
                                            ToastUtil.show(getString(R.string.value_is_zero));
                                        }else {
                                            // Hours are stored as whole seconds: 1.5 h gives
                                            // 1.5*3600 = 5400, and the long cast drops any
                                            // fraction.
                                            mPresenter.getList().get(position).setLife((long) (Double.parseDouble(edit)*3600));
                                            mAdapter.setNewData(mPresenter.getList());
                                            // The row is updated and redrawn before the presenter
                                            // is asked to store the new life.
                                            mPresenter.setTubeLife(mPresenter.getList().get(position).getName(),mPresenter.getList().get(position).getLife());
                                            rxDialogEditSureCancel.dismiss();
                                        }
                                    }
                                }
                            });
                            rxDialogEditSureCancel.show();
                        }

                        break;
                    case R.id.clear_img:
                        //清除工作时间
                        String[] strings = {getString(R.string.clear_worktime)};
                        ChoosePickerDialog choosePickerDialog = new ChoosePickerDialog(mContext, true, strings);
                        choosePickerDialog.setColor(0, Color.RED);
                        // The nickname title is set only when the position falls inside sp04List.
                        if (sp04List.size()>position)
                            choosePickerDialog.setTitle(sp04List.get(position).getNickname());
                        choosePickerDialog.setClick(new ChoosePickerDialog.OnClickListener() {
                            @Override
                            public void sure(int position1) {
                                // Work hours are zeroed and redrawn first; then clearWorkTime is
                                // called with the tube's name.
                                mPresenter.getList().get(position).setWorkHours(Long.valueOf(0));
                                mAdapter.setNewData(mPresenter.getList());
                                mPresenter.clearWorkTime(mPresenter.getList().get(position).getName());
                                choosePickerDialog.dismiss();
                            }

                            @Override
                            public void cancel() {
                                choosePickerDialog.dismiss();
                            }
                        });
                        choosePickerDialog.show();
                        break;
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.view_sp04_pump_tube_set_activity;
    }

    @Override
    public void refreshView(List<TubeParmModel.ChansBean> mList) {
        // Rows are shown only when the presenter returns exactly one row per channel; on a count
        // mismatch the adapter keeps its previous data.
        if (mList.size() == sp04List.size()){
            for (int i = 0;i < mList.size();i++){
                mList.get(i).setNick(sp04List.get(i).getNickname());
                mAdapter.setNewData(mList);
            }
        }
    }
}
