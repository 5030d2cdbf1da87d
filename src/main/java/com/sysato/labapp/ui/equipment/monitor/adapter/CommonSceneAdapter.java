/*
 * Binds one scene-member row per item. It finds the row's online state in the application-wide
 * monitor list, styles the nickname, icon and status marker to match, and switches the trailing
 * controls between edit mode and normal mode. The add/remove image is registered as a child-click
 * target, so the screen that hosts the list gets its taps through the adapter's child-click
 * callback rather than from the row itself.
 */
package com.sysato.labapp.ui.equipment.monitor.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.model.bean.MonitorInfoBean;
import com.sysato.labapp.model.bean.SceneInfo;

import java.util.List;

public class CommonSceneAdapter extends BaseQuickAdapter<SceneInfo.DetailBean.ArrBean, BaseViewHolder> {

    public CommonSceneAdapter(int action_scene_layout, @Nullable List<SceneInfo.DetailBean.ArrBean> scenemembers) {
        super(action_scene_layout, scenemembers);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SceneInfo.DetailBean.ArrBean entity) {
        entity.getScene();
        boolean isOnEdit = entity.isOnEdit();
        boolean connect = false;
        // Linear scan for the first monitor whose id equals the row's name; only that first match
        // is used. If nothing matches, connect stays false and the row is drawn as offline.
        List<MonitorInfoBean> mList = MyApplication.getMonitorInfoBeanList();
        for (int n = 0; n < mList.size(); n++) {
            if (mList.get(n).getMoitorId().equals(entity.getName())) {
                connect = mList.get(n).isOnLine();
                break;
            }

        }
        baseViewHolder.setText(R.id.scene_nick, entity.getNick());
        // setGone's flag is the visibility, so the status marker is hidden for an online monitor
        // and shown for an offline one.
        if (connect) {
            baseViewHolder.setTextColor(R.id.scene_nick, Color.parseColor("#555555"));
            baseViewHolder.setImageResource(R.id.scene_img, R.mipmap.monitor_online);
            baseViewHolder.setGone(R.id.monitor_state, false);
        } else {
            baseViewHolder.setImageResource(R.id.scene_img, R.mipmap.monitor_offline);
            baseViewHolder.setTextColor(R.id.scene_nick, Color.parseColor("#b2b2b2"));
            baseViewHolder.setText(R.id.scene_nick, entity.getNick());
            baseViewHolder.setGone(R.id.monitor_state, true);

        }
        // In edit mode the add/remove image is shown and the arrow becomes the move icon. A number
        // above zero picks the remove icon; zero or a negative number picks the add icon.
        if (isOnEdit) {
            baseViewHolder.setGone(R.id.remove_scene_img, true);
            baseViewHolder.setImageResource(R.id.left_arrow, R.mipmap.move);
            if (entity.getNo() > 0) {
                baseViewHolder.setImageResource(R.id.remove_scene_img, R.mipmap.scene_remove);
            } else {
                baseViewHolder.setImageResource(R.id.remove_scene_img, R.mipmap.scene_add_logo);

            }

        } else {
            baseViewHolder.setGone(R.id.remove_scene_img, false);
            baseViewHolder.setImageResource(R.id.left_arrow, R.mipmap.to_right);
        }
        // Registered on every bind, whatever the edit state, even while the image is hidden.
        baseViewHolder.addOnClickListener(R.id.remove_scene_img);
    }
}
