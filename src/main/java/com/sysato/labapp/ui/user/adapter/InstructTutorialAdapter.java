/*
 * Binds each downloadable tutorial file to a list row showing its title, the date part of its
 * creation time, its formatted size and a download indicator. The bean's state flag and a local
 * file, looked up by title in the "Tutorial/" folder under the default path, select one of three
 * looks: a finished or partial file on disk, a running download shown as a percentage ring, or not
 * downloaded yet. When the bean carries a GetObjectRequest, a progress listener pushes new
 * percentages to the ring through the activity's UI thread. Clicks on the ring, the icon and the
 * row, and long clicks on the row, go to the adapter's child listeners.
 */
package com.sysato.labapp.ui.user.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.sysato.labapp.R;
import com.sysato.labapp.model.bean.PublicInfoBean;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.DataCleanManager;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.List;

public class InstructTutorialAdapter extends BaseQuickAdapter<PublicInfoBean.DetailBean.FilesBean, BaseViewHolder> {


    /**
     * Used only to post progress updates from the download callback onto the UI thread.
     */
    Activity activity;

    String filePath;

    OSS oss;


    public InstructTutorialAdapter(Activity activity,int layoutResId, @Nullable List<PublicInfoBean.DetailBean.FilesBean> data) {
        super(layoutResId, data);
        this.activity=activity;
        // Folder for downloaded tutorials; a file's local path is this folder plus its title, so
        // two entries with the same title share one file.
        filePath=AppUtils.getDefaultPath()+"Tutorial/";
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PublicInfoBean.DetailBean.FilesBean bean) {
        baseViewHolder.setText(R.id.name_txt, bean.getFileTitle());


        // Keeps the text before the first space, e.g. "day time" becomes "day"; without a space
        // the date view keeps whatever text the recycled row already had.
        if(bean.getCreateTime().contains(" ")){
            baseViewHolder
                    .setText(
                            R.id.date_txt, bean.getCreateTime().split(" ")[0]);
        }

        baseViewHolder.setText(R.id.file_size_txt, DataCleanManager.getFormatSize(bean.getTotalSize()));


        baseViewHolder.addOnClickListener(R.id.circle_progress);
        baseViewHolder.addOnClickListener(R.id.img_load);
        baseViewHolder.addOnLongClickListener(R.id.layout);
        baseViewHolder.addOnClickListener(R.id.layout);


        File nowfile = new File(filePath + bean.getFileTitle());




        Logger.i("size:" + bean.getTotalSize());
        Logger.i("nowfile:" + nowfile.getAbsolutePath());

        DonutProgress circleProgressView = baseViewHolder.getView(R.id.circle_progress);


        // Hidden by default; only the partial-file and not-downloaded branches below show it
        // again.
        baseViewHolder.setVisible(R.id.file_size_txt, false);

        // Not downloading but a local file exists: the ring is hidden, and the icon shows done
        // only when the byte count on disk equals the server's total size.
        if (!bean.isState()&&nowfile.exists()) {
            baseViewHolder.setGone(R.id.img_load, true);
            baseViewHolder.setGone(R.id.circle_progress, false);
            if (bean.getTotalSize() == nowfile.length()) {

                baseViewHolder.setBackgroundRes(R.id.img_load, R.mipmap.file_uploaded);

            } else {
                baseViewHolder.setVisible(R.id.file_size_txt, true);    //显示文件大小文本
                baseViewHolder.setBackgroundRes(R.id.img_load, R.mipmap.flie_upload);
            }
        } else if (bean.isState()) {
            baseViewHolder.setBackgroundRes(R.id.img_load, R.mipmap.flie_upload);
            baseViewHolder.setGone(R.id.circle_progress, true);

            baseViewHolder.setVisible(R.id.file_size_txt, false);   //隐藏文件大小文本

            baseViewHolder.setGone(R.id.img_load, false);
            // Multiplying before dividing keeps integer precision, e.g. 512 of 2048 bytes gives
            // 51200 / 2048 = 25.
            int percent = (int) (bean.getCurrentSize() * 100 / bean.getTotalSize());
            Logger.i("percent:" + percent);
            circleProgressView.setProgress(percent);

        } else {
            baseViewHolder.setBackgroundRes(R.id.img_load, R.mipmap.flie_upload);

            baseViewHolder.setGone(R.id.circle_progress, false);
            baseViewHolder.setGone(R.id.img_load, true);

            //未下载状态下显示文件大小文本
            baseViewHolder.setVisible(R.id.file_size_txt, true);

        }


        // Each bind sets the listener again, pointing it at the ring of the row just bound.
        GetObjectRequest get = bean.getGet();
        if (get!=null){

            get.setProgressListener(new OSSProgressCallback<GetObjectRequest>() {
                @Override
                public void onProgress(GetObjectRequest request, long currentSize, long totalSize) {
                    baseViewHolder.getLayoutPosition();
                    // Progress arrives in this callback from the download work, so the ring is set
                    // through runOnUiThread.
                    int percent = (int) (currentSize * 100 / totalSize);
                    activity.runOnUiThread(new Runnable() {
                                               @Override
                                               public void run() {

                                                   circleProgressView.setProgress(percent);
                                               }
                                           }
                    );


                }
            });
        }



    }

}
