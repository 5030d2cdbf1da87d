/*
 * Binds five views of a SceneManageActivity layout (an add button, a text view, two RecyclerViews
 * and a LinearLayout) to that activity's fields, and clears them again in unbind. The one-argument
 * constructor searches the activity window's decor view, while the two-argument one searches any
 * given root view. Each lookup is required: Utils.findRequiredViewAsType throws when the id is
 * missing or the view has another type, and the quoted field name goes into that error message.
 */
package com.sysato.labapp.ui.equipment.monitor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysato.labapp.R;

public class SceneManageActivity_ViewBinding implements Unbinder {
    private SceneManageActivity target;

    @UiThread
    public SceneManageActivity_ViewBinding(SceneManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SceneManageActivity_ViewBinding(SceneManageActivity target, View source) {
        this.target = target;

        target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", TextView.class);
        target.commonTxt = Utils.findRequiredViewAsType(source, R.id.commontxt, "field 'commonTxt'", TextView.class);
        target.commonRecyclerview = Utils.findRequiredViewAsType(source, R.id.commomn_recyclerview, "field 'commonRecyclerview'", RecyclerView.class);
        target.aquariumSceneLayout = Utils.findRequiredViewAsType(source, R.id.aquarium_scene_layout, "field 'aquariumSceneLayout'", LinearLayout.class);
        target.aquariumRecyclerview = Utils.findRequiredViewAsType(source, R.id.aquarium_recyclerview, "field 'aquariumRecyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The binding is copied to a local before the check, so the target reference is dropped
        // before its fields are nulled.
        SceneManageActivity target = this.target;
        // unbind works only once; a second call finds target already null and throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnAdd = null;
        target.commonTxt = null;
        target.commonRecyclerview = null;
        target.aquariumSceneLayout = null;
        target.aquariumRecyclerview = null;
    }
}
