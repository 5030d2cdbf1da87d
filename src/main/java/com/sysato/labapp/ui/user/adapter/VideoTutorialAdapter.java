/*
 * Binds each tutorial video to a row with a title and a JZ video player. Glide loads the entry's
 * file URL as the player's thumbnail, and the link URL is handed to the player for playback. Any
 * exception from the player setup is caught, so one bad entry does not stop the list from binding.
 */
package com.sysato.labapp.ui.user.adapter;

import android.support.annotation.Nullable;

import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysato.labapp.R;
import com.sysato.labapp.model.bean.PublicInfoBean;

import java.util.List;

public class VideoTutorialAdapter extends BaseQuickAdapter<PublicInfoBean.DetailBean.FilesBean, BaseViewHolder> {



    public VideoTutorialAdapter(int layoutResId, @Nullable List<PublicInfoBean.DetailBean.FilesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PublicInfoBean.DetailBean.FilesBean videosBean) {
        baseViewHolder.setText(R.id.video_tutorial_title,videosBean.getFileTitle());

        JZVideoPlayerStandard videoPlayer = baseViewHolder.getView(R.id.videoplayer);

        // Thumbnail and video come from two different URLs: getFileUrl for the image, getLinkUrl
        // for playback.
        Glide.with(mContext).load(videosBean.getFileUrl()).into(videoPlayer.thumbImageView);
        try {

            // Any exception thrown here is caught and dropped, so a failing entry leaves the
            // player unset while the title and thumbnail still show.
            videoPlayer.setUp(videosBean.getLinkUrl(),

                    1, "");


        }catch (Exception e){


        }

    }
}
