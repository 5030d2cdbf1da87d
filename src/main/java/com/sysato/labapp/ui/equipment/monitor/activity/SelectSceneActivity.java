/*
 * Offers a list of three scene types. Tapping one opens AddSetNameActivity with the row index, and
 * a RESULT_OK from that screen closes this one with RESULT_OK as well. The presenter is injected
 * but is only reached through the contract's progress and message methods.
 */
package com.sysato.labapp.ui.equipment.monitor.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysato.labapp.R;
import com.sysato.labapp.app.AppConstants;
import com.sysato.labapp.base.BaseActivity;
import com.sysato.labapp.base.contract.equipment.monitor.SelectSceneContract;
import com.sysato.labapp.presenter.equipment.monitor.SelectScenePresenter;
import com.sysato.labapp.ui.equipment.monitor.adapter.SelectSceneAdapter;
import com.sysato.labapp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectSceneActivity extends BaseActivity<SelectScenePresenter> implements SelectSceneContract.View {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The order of adds fixes each row's index, which becomes the scene type sent onward.
     */
    List<String> mList = new ArrayList<>();
    SelectSceneAdapter mAdapter;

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

    @Override
    protected void initEventAndData() {
        initMainToolBar(getString(R.string.select_scene_type));
        // Index 0 is aquarium, 1 is rainforest and 2 is reptile; reordering these lines changes
        // which type each index means downstream.
        mList.add(getString(R.string.aquarium));
        mList.add(getString(R.string.rainforest));
        mList.add(getString(R.string.reptile));

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new SelectSceneAdapter(R.layout.select_scene_recycler, mList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(SelectSceneActivity.this,AddSetNameActivity.class);
                // The adapter position is passed unchanged, so tapping the second row sends
                // scene_type 1 (rainforest).
                intent.putExtra("scene_type",i);
                startActivityForResult(intent,AppConstants.TO_ADD_SET_NAME_ACT);
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.view_select_scene_activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result closes this screen; canceling the naming step
        // leaves the user here to choose again.
        if(resultCode == RESULT_OK && requestCode == AppConstants.TO_ADD_SET_NAME_ACT){
            // No Intent is attached, so the caller learns only that a scene was added, not which
            // one.
            setResult(RESULT_OK);
            finish();
        }
    }
}
