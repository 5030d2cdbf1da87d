/*
 * Lists downloadable instruction or FAQ documents in a two-column grid and manages their files in
 * the "Tutorial/" folder under the app's default path. The presenter searches for the files and
 * owns the list of file beans. The activity reads and changes those beans by adapter position, and
 * the presenter calls back through refreshView, refreshIntem and the progress methods. A download
 * counts as complete only when the file's length on disk equals the bean's total size. Taps start,
 * restart, stop or open a download, and a long press offers to delete the local copy.
 */
package com.sysato.labapp.ui.user.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysato.labapp.R;
import com.sysato.labapp.base.BaseActivity;
import com.sysato.labapp.base.contract.user.InstructTutorialContract;
import com.sysato.labapp.model.bean.PublicInfoBean;
import com.sysato.labapp.presenter.user.InstructTutorialPresenter;
import com.sysato.labapp.rxtools.dialogs.ChoosePickerDialog;
import com.sysato.labapp.ui.user.adapter.InstructTutorialAdapter;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.ToastUtil;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.List;

public class InstructTutorialActivity extends BaseActivity<InstructTutorialPresenter> implements InstructTutorialContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    InstructTutorialAdapter mAdapter;
    int type;
    String MODEL;

    String filePath;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    String name;

    @Override
    protected void initEventAndData() {
        // Creates the download folder up front so later file writes and existence checks have a
        // directory to work in.
        AppUtils.makeRootDirectory(AppUtils.getDefaultPath() + "Tutorial/");
        name = getIntent().getStringExtra("name");
        MODEL=getIntent().getStringExtra("model");
        // The "type" extra defaults to 0 when absent.
        type = getIntent().getIntExtra("type", 0);
        filePath = AppUtils.getDefaultPath() + "Tutorial/";
        // Only 3 is kept as it is; any other value, including the default 0, is forced to 4, so
        // the presenter only ever gets 3 (instructions) or 4 (FAQ).
        if(type==3) {
            initMainToolBar(getString(R.string.instructions));
        } else {
            type=4;
            initMainToolBar(getString(R.string.faq));
        }




        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Starts with no data; rows appear once the presenter calls refreshView with the search
        // result.
        mAdapter = new InstructTutorialAdapter(this, R.layout.view_instruct_tutorial_adapter_layout, null);


        View notDataView = getLayoutInflater().inflate(R.layout.rv_empty, null);
        notDataView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView empty_content_txt = (TextView) notDataView.findViewById(R.id.empty_content_txt);
        if(type==3){

        }

        recyclerView.setAdapter(mAdapter);


        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setChangeDuration(0);

        // An exact match on "Utrao Lab App" searches under the fixed key "UtraoLab"; otherwise the
        // model extra is used, and string concatenation turns a null model into "null".
        if (name.equals("Utrao Lab App")) {
            mPresenter.searchInstruct("UtraoLab", type);
        } else {
            mPresenter.searchInstruct("" + MODEL, type);
        }

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Local path is the Tutorial folder plus the bean's file title, the same path the
                // long-press handler and PdfViewActivity build.
                final File nowfile = new File(filePath + mPresenter.getList().get(position).getFileTitle());

                // Tapping the progress circle marks the item as not loading, redraws its row, then
                // asks the presenter to stop that position.
                if (view.getId() == R.id.circle_progress) {
                    showCircleProgress(8, 2000);
                    mPresenter.getList().get(position).setState(false);
                    mAdapter.setData(position, mPresenter.getList().get(position));
                    mPresenter.stopload(position);

                } else if (view.getId() == R.id.img_load) {
                    // A partial file is deleted and downloaded again from the start; for example
                    // 300 bytes on disk against a total of 1000 restarts it, while a file already
                    // at or above its total size is left alone.
                    if (nowfile.exists() && nowfile.length() < mPresenter.getList().get(position).getTotalSize()) {
                        showCircleProgress(4, 2000);
                        nowfile.delete();
                        mPresenter.getList().get(position).setState(true);
                        mPresenter.loadFile(position);
                    } else if (!nowfile.exists()) {
                        mPresenter.getList().get(position).setState(true);
                        mPresenter.getList().get(position).setCurrentSize(0);
                        mAdapter.setData(position, mPresenter.getList().get(position));
                        mPresenter.loadFile(position);
                    }
                } else if(view.getId() == R.id.layout){
                    // Opens the viewer only for a complete file, length equal to total size; only
                    // the file title is passed, and the viewer rebuilds the path itself.
                    if (nowfile.exists() && nowfile.length() == mPresenter.getList().get(position).getTotalSize()) {
                        Intent intent=new Intent(InstructTutorialActivity.this,PdfViewActivity.class);
                        intent.putExtra("fileUrl",mPresenter.getList().get(position).getFileTitle());
                        startActivity(intent);
                    }
                }
            }
        });
        mAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, final int position) {
                String filePath = AppUtils.getDefaultPath() + "Tutorial/" + mPresenter.getList().get(position).getFileTitle();
                final File nowfile = new File(filePath);

                // A single red option whose label includes the item's file size.
                String[] strings = {getString(R.string.clear_the_download_document)+"("+ mPresenter.getList().get(position).getFileSize() + ")"};
                int colors[] = {Color.RED};
                final ChoosePickerDialog choosePickerDialog = new ChoosePickerDialog(mContext, false, strings, colors);
                choosePickerDialog.setClick(new ChoosePickerDialog.OnClickListener() {
                    @Override
                    public void sure(int possions) {
                        // On confirm the item is marked not loading and its row is refreshed
                        // before the captured file is deleted and the dialog closed.
                        ToastUtil.show(getString(R.string.clear_successs));
                        mPresenter.getList().get(position).setState(false);
                        refreshIntem(position,mPresenter.getList().get(position));
                        Logger.i("file:" + AppUtils.getDefaultPath() + "Tutorial/" +mPresenter.getList().get(position).getFileTitle());
                        nowfile.delete();
                        choosePickerDialog.dismiss();
                    }

                    @Override
                    public void cancel() {
                        choosePickerDialog.dismiss();
                    }
                });
                // The dialog is shown only when a local file exists, so a long press on an
                // undownloaded item does nothing.
                if (nowfile.exists()) {
                    choosePickerDialog.show();
                }
                return false;
            }
        });
        // Shows a progress dialog of kind 0 that closes itself after 2000 ms while the search
        // runs.
        showCircleProgress(0, 2000);


    }

    @Override
    protected int getLayout() {
        return R.layout.view_instruct_tutoria_activity;
    }


    @Override
    public void refreshView(List<PublicInfoBean.DetailBean.FilesBean> fileList) {
        // Replaces the whole adapter list with the presenter's search result.
        mAdapter.setNewData(fileList);
    }

    @Override
    public void refreshIntem(final int postion, final PublicInfoBean.DetailBean.FilesBean bean) {

       // Posts to the UI thread so the presenter can report download state from a worker thread.
       runOnUiThread(new Runnable() {
           @Override
           public void run() {
               mAdapter.setData(postion, bean);
           }
       });
    }

    @Override
    public void refreshFromSThread(List<PublicInfoBean.DetailBean.FilesBean> fileList) {
        // Unlike refreshIntem this does not post to the UI thread; it replaces the list on
        // whichever thread calls it.
        mAdapter.setNewData(fileList);
    }

    @Override
    public void refreshProgress(int postion, int persen) {

    }

    @Override
    public void showCircleProgress(int isload, int delayed) {
        // The kind value picks the dialog shown (0, 4 and 8 are used here); the dialog is then
        // dismissed after the given delay in milliseconds.
        showProgressDialog(this, isload);
        dismissDelayDialog(delayed);
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.show(msg);
    }
}
