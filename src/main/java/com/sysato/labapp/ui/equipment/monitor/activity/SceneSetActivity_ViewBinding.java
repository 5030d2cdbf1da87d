/*
 * Binds the four views of the scene settings layout (the rename row, image, name label and delete
 * button) to a SceneSetActivity, and clears them in unbind. The one-argument constructor searches
 * the window's decor view, while the other searches a given root. Each lookup throws if the id is
 * absent or the view has a different type, naming the field in the message.
 */
package com.sysato.labapp.ui.equipment.monitor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysato.labapp.R;

public class SceneSetActivity_ViewBinding implements Unbinder {
    private SceneSetActivity target;

    @UiThread
    public SceneSetActivity_ViewBinding(SceneSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SceneSetActivity_ViewBinding(SceneSetActivity target, View source) {
        this.target = target;

        target.sceneSetLayout = Utils.findRequiredViewAsType(source, R.id.scene_set_layout, "field 'sceneSetLayout'", LinearLayout.class);
        target.sceneImg = Utils.findRequiredViewAsType(source, R.id.scene_img, "field 'sceneImg'", ImageView.class);
        target.sceneNickTxt = Utils.findRequiredViewAsType(source, R.id.scene_nick, "field 'sceneNickTxt'", TextView.class);
        target.deleteSceneBtn = Utils.findRequiredViewAsType(source, R.id.delete_scene, "field 'deleteSceneBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SceneSetActivity target = this.target;
        // A second unbind call throws rather than silently nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sceneSetLayout = null;
        target.sceneImg = null;
        target.sceneNickTxt = null;
        target.deleteSceneBtn = null;
    }
}
