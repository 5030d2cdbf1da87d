/*
 * Screen that lists video tutorials in a RecyclerView inside a SmartRefreshLayout. The list key
 * sent to the presenter comes from the intent extras: "UtraoLab" when the name extra equals "Utrao
 * Lab App", otherwise the model extra. Releasing the pull-down header reloads the list, and the
 * footer's start animation loads more. Both first stop all JZVideoPlayer playback and check the
 * network. Data comes back through refreshView, which can also scroll to a position, and playback
 * is released again on destroy.
 */
package com.sysato.labapp.ui.user.activity;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;

import com.sysato.labapp.R;
import com.sysato.labapp.base.BaseActivity;
import com.sysato.labapp.base.contract.user.VideoTutorialContract;
import com.sysato.labapp.model.bean.PublicInfoBean;
import com.sysato.labapp.presenter.user.VideoTutorialPresenter;
import com.sysato.labapp.ui.user.adapter.VideoTutorialAdapter;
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

import java.util.List;

public class VideoTutorialActivity extends BaseActivity<VideoTutorialPresenter> implements VideoTutorialContract.View {
    VideoTutorialAdapter mAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    String name;
    LinearLayoutManager manager;
    /**
     * Model extra. It is concatenated with "" when sent, so a missing extra is sent as the text
     * "null".
     */
    String MODEL;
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
        initMainToolBar(getString(R.string.video_tutorial));
        name = getIntent().getStringExtra("name");
        MODEL = getIntent().getStringExtra("model");

        manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        // The adapter starts with no data; the list arrives later through refreshView.
        mAdapter = new VideoTutorialAdapter(R.layout.view_video_tutorial_adapter_layout,null);
        View emptyView = getLayoutInflater().inflate(R.layout.rv_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView txtTemp = (TextView) emptyView.findViewById(R.id.empty_content_txt);
        // After the adapter is attached, change animations are turned off and their duration set
        // to 0, so rows redraw in place when data changes. Both casts need the RecyclerView's
        // default item animator.
        recyclerView.setAdapter(mAdapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setChangeDuration(0);

        refreshLayout.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {

            }

            // Fires when the user lets go of the header. Videos are released first so no player
            // keeps running while its row is replaced, and the reload is skipped with a toast when
            // offline.
            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {
                JZVideoPlayer.releaseAllVideos();
                if (!SystemUtil.isNetworkConnected()) {
                    ToastUtil.show(getString(R.string.net_is_disconnected));
                    return;
                }
                if (name.equals("Utrao Lab App")) {
                    mPresenter.refreshData("UtraoLab");
                } else {
                    mPresenter.refreshData(MODEL + "");
                }
            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {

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
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterReleasing(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {
            }

            // Load-more is driven from the footer's start animation; onLoadmore below only logs.
            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {
                JZVideoPlayer.releaseAllVideos();
                Logger.i("onFooterStartAnimator");
                if (!SystemUtil.isNetworkConnected()) {
                    ToastUtil.show(getString(R.string.net_is_disconnected));
                    return;
                }
                if (name.equals("Utrao Lab App")) {
                    mPresenter.loadMoreData("UtraoLab");
                } else {
                    mPresenter.loadMoreData(MODEL + "");
                }
            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {
                Logger.i("onFooterFinish");
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                Logger.i("onLoadmore");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Logger.i("onRefresh");
            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

            }
        });

        // The first load runs after the listener is set and uses the same key choice as the pull
        // handlers.
        if (name.equals("Utrao Lab App")) {
            mPresenter.refreshData("UtraoLab");
        } else {
            mPresenter.refreshData(MODEL + "");
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.view_video_tutoria_activity;
    }

    /**
     * Replaces the adapter data, then scrolls to position. A positive position is shifted by one,
     * so 3 becomes 4, while 0 stays 0. The scroll happens only if the result lies inside the list:
     * 4 scrolls with 5 items but not with 4. A negative position only replaces the data.
     */
    @Override
    public void refreshView(List<PublicInfoBean.DetailBean.FilesBean> mList,int position) {
        mAdapter.setNewData(mList);
        if (position > 0) {
            position+=1;
        }
        if(position>=0&&position<mList.size()){
            AppUtils.MoveToPosition(manager,recyclerView,position);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases every player after the base cleanup, so playback does not outlive the screen.
        super.onDestroy();
      JZVideoPlayer.releaseAllVideos();
    }

}
