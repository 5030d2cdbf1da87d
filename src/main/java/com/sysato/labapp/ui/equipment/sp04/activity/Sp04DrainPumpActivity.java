/*
 * Lists pump channels received through the launching Intent and lets the user start or stop a
 * drain run on each one. At startup it sends the presenter the names of all channels so it can
 * look up their live state. The presenter answers through refreshLive, which copies runState
 * values into the same list object the adapter shows. A tap flips a channel's runState locally
 * before the presenter command goes out, so the row shows the requested state at once.
 */
package com.sysato.labapp.ui.equipment.sp04.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysato.labapp.R;
import com.sysato.labapp.base.BaseActivity;
import com.sysato.labapp.base.contract.equipment.sp04.Sp04DrainPumpContract;
import com.sysato.labapp.model.bean.Sp04PumpModel;
import com.sysato.labapp.presenter.equipment.sp04.Sp04DrainPumpPresenter;
import com.sysato.labapp.ui.equipment.sp04.adapter.Sp04DrainPumpAdapter;
import com.sysato.labapp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class Sp04DrainPumpActivity extends BaseActivity<Sp04DrainPumpPresenter>implements Sp04DrainPumpContract.View{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * initEventAndData replaces this with the Intent's list, which may be null. The adapter and
     * refreshLive both work on that one list object.
     */
    List<Sp04PumpModel.DetailBeanX.ChannelsBean> mList = new ArrayList<>();
    Sp04DrainPumpAdapter mAdapter;
    String unitNmae;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void showCircleProgress(int cancleTime,int totalTime) {
        showProgressDialog(this,cancleTime);
        dismissDelayDialog(totalTime);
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
        // Unchecked Serializable cast. It gives null if the "name_list" extra is missing, and then
        // no rows are shown and no live query is sent.
        mList = (List<Sp04PumpModel.DetailBeanX.ChannelsBean>) getIntent().getSerializableExtra("name_list");
        unitNmae = getIntent().getStringExtra("name");
        initMainToolBar(getString(R.string.empty_pump));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with no data. setNewData below hands it mList itself, so in-place
        // runState edits appear once a row is notified.
        mAdapter = new Sp04DrainPumpAdapter(R.layout.view_sp04_drain_pump_adapter,null);
        recyclerView.setAdapter(mAdapter);
        if (mList!=null&&mList.size()>0){
            mAdapter.setNewData(mList);
            // Joins one JSON object per channel and then cuts the trailing comma. For example,
            // names A and B give {"name":"A"},{"name":"B"}.
            String chans = "";
            for (int i = 0;i < mList.size(); i++){
                chans += "{\"name\":" + "\"" + mList.get(i).getName() +"\"},";
            }
            if (chans.contains(",")){
                chans = chans.substring(0,chans.length() -1);
            }
            mPresenter.searchLive(chans);
        }
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a position past the end of the list. Only runState 1 and 0 are toggled;
                // any other value leaves the channel unchanged, but the row is still redrawn.
                if (mList.size()>position){
                    if (mList.get(position).getRunState() == 1){
                        mList.get(position).setRunState(0);
                        // Stop command sends flag 0 with 120 and 0; the start branch sends flag 1
                        // with 120 and -1.
                        mPresenter.manualEmpty(mList.get(position).getName(),0,120,0);

                    }else if (mList.get(position).getRunState() == 0){
                        mList.get(position).setRunState(1);
                        mPresenter.manualEmpty(mList.get(position).getName(),1,120,-1);
                    }
                    mAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.view_sp04_drain_pump_activity;
    }

    @Override
    public void refreshLive(JSONArray dataArray) { /*刷新泵状态*/
        // Results are matched to channels by index, so the array must have the same size and order
        // as the names sent by searchLive. If the sizes differ, the whole update is dropped.
        if (mList!=null&&mList.size() == dataArray.length()){
            try {
                for (int i = 0; i < dataArray.length();i++){
                    mList.get(i).setRunState(dataArray.getJSONObject(i).getInt("runState"));
                }
                mAdapter.setNewData(mList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
