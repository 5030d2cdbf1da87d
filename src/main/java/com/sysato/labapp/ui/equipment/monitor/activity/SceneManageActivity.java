/*
 * Shows the user's monitors split into a common list, which can be reordered, and per-scene lists;
 * only the common and aquarium lists have adapters. refreshView sorts the presenter's entries into
 * four lists by their no and scene fields. Remove buttons move entries between the common list and
 * the scene lists, and refreshAdapter pushes the lists to the two adapters. The edit button's text
 * doubles as the mode flag: in edit mode isCanMove allows long-press drag on the common list, and
 * pressing the button again sends the order through the presenter. Tapping an entry opens
 * SceneSetActivity, and a successful return reloads the data.
 */
package com.sysato.labapp.ui.equipment.monitor.activity;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysato.labapp.R;
import com.sysato.labapp.app.AppConstants;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.BaseActivity;
import com.sysato.labapp.base.contract.equipment.monitor.SceneManageContract;
import com.sysato.labapp.model.bean.SceneInfo;
import com.sysato.labapp.presenter.equipment.monitor.SceneManagePresenter;
import com.sysato.labapp.ui.equipment.monitor.adapter.CommonSceneAdapter;
import com.sysato.labapp.util.ToastUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SceneManageActivity extends BaseActivity<SceneManagePresenter> implements SceneManageContract.View {

    /**
     * Toolbar button whose text, either the edit or the sure string, is read back by the click
     * handler and by onBackPressedSupport as the current mode.
     */
    @BindView(R.id.btn_add)
    TextView btnAdd;

    @BindView(R.id.aquarium_recyclerview)
    RecyclerView aquariumRecyclerview;

    /**
     * The only list the drag helper is attached to, so the common list is the only one that can be
     * reordered.
     */
    @BindView(R.id.commomn_recyclerview)
    RecyclerView commonRecyclerview;

    @BindView(R.id.commontxt)
    TextView commonTxt;

    @BindView(R.id.aquarium_scene_layout)
    LinearLayout aquariumSceneLayout;

    /**
     * Both adapters use the same item layout; each one wraps one of the lists below as its data.
     */
    CommonSceneAdapter commonSceneAdapter;
    CommonSceneAdapter aquariumAdapter;
    /**
     * After refreshView, each entry sits in at most one of these four lists: entries with a
     * positive no go to commonList, and all others go to the list for their scene.
     */
    List<SceneInfo.DetailBean.ArrBean> commonList = new ArrayList<>();
    List<SceneInfo.DetailBean.ArrBean> aquariumList = new ArrayList<>();
    List<SceneInfo.DetailBean.ArrBean> rainforestList = new ArrayList<>();
    List<SceneInfo.DetailBean.ArrBean> reptileList = new ArrayList<>();

    Toolbar toolbar;

    /**
     * True only while in edit mode; the drag callback and the common list's item click both read
     * it.
     */
    boolean isCanMove;

    /**
     * Holds the order text most recently built for setCommonScene, rebuilt from scratch before
     * each send.
     */
    String commonNames = "";

    /**
     * Set to the tapped entry's name just before SceneSetActivity is opened.
     */
    String controllerID = "";

    @Override
    public void showCircleProgress(int type, int time) {
        showProgressDialog(this,type);
        dismissDelayDialog(time);

    }

    @Override
    protected void onResume() {
        super.onResume();
        btnAdd.setText(getString(R.string.edit));

        isCanMove = false;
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
        initMainToolBar(getString(R.string.monitor_management));
        btnAdd.setText(getString(R.string.edit));
        btnAdd.setVisibility(View.VISIBLE);
        commonSceneAdapter = new CommonSceneAdapter(R.layout.view_common_scene_recycler_item,commonList);
        aquariumAdapter = new CommonSceneAdapter(R.layout.view_common_scene_recycler_item,aquariumList);

        commonRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        commonRecyclerview.setAdapter(commonSceneAdapter);
        aquariumRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        aquariumRecyclerview.setAdapter(aquariumAdapter);

        // helper is a field initializer, so it already exists when this runs.
        helper.attachToRecyclerView(commonRecyclerview);

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Compares the button text with the edit string; matching means the screen is in
                // normal mode and is entering edit mode.
                if(btnAdd.getText().equals(getString(R.string.edit))){
                    btnAdd.setText(getString(R.string.sure));
                    // Marks every entry in all four lists as editable and redraws.
                    setEdit(true);
                    isCanMove = true;
                }else{
                    btnAdd.setText(getString(R.string.edit));
                    setEdit(false);
                    isCanMove = false;
                    commonNames = "";
                    // The numbers follow the current list order; for example, names A then B build
                    // {"name":"A","no":1},{"name":"B","no":2}, with a trailing comma.
                    for(int i =0 ;i<commonList.size();i++){
                        commonNames = commonNames + "{\"name\":\"" + commonList.get(i).getName() +
                                "\",\"no\":" + (i+1) +"},";
                    }

                    // Drops the final comma, so the example above is sent without it; a non-empty
                    // commonList always passes this check.
                    if(!TextUtils.isEmpty(commonNames) && commonNames.contains(",")){
                        commonNames = commonNames.substring(0,commonNames.length()-1);

                        mPresenter.setCommonScene(commonNames);
                        // The dialog is shown with type 0 and closed by the delay of 2000.
                        showCircleProgress(0,2000);


                    }else{
                        // With an empty commonList, one entry is sent instead, holding the first
                        // monitor's id with no 0; if there are no monitors, nothing is sent.
                        if(MyApplication.getMonitorInfoBeanList().size() > 0){
                            commonNames = "{\"name\":\"" + MyApplication.getMonitorInfoBeanList().get(0).getMoitorId() +
                                    "\",\"no\":0}";
                            mPresenter.setCommonScene(commonNames);
                            showCircleProgress(0,2000);
                        }
                    }
                }
            }
        });

        commonSceneAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();

                try{
                    // Moving an entry out of the common list is local only; the server sees it
                    // when the order is next sent.
                    if(id == R.id.remove_scene_img){
                        SceneInfo.DetailBean.ArrBean arrBean = new SceneInfo.DetailBean.ArrBean();
                        arrBean = commonList.get(position);
                        // A no of 0 is what refreshView reads as not common, so the entry goes
                        // back to its scene list.
                        arrBean.setNo(0);
                        // Scene 0 goes to aquarium, 1 to rainforest and 2 to reptile; an entry
                        // with any other scene is only removed from commonList.
                        if(commonList.get(position).getScene() == 0) {

                            aquariumList.add(arrBean);
                        }else if(commonList.get(position).getScene() == 1){
                            rainforestList.add(arrBean);
                        }else if(commonList.get(position).getScene() == 2){
                            reptileList.add(arrBean);
                        }
                        // Removed only after the entry has been added to its scene list, so that
                        // list holds the same object.
                        commonList.remove(position);
                        refreshAdapter();
                    }
                }catch (Exception e){
                    Logger.i("Exception:"+e.toString());
                }

            }
        });

        aquariumAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                 if(view.getId() == R.id.remove_scene_img){
                    try{
                        Logger.i("remove_scene_img");
                        SceneInfo.DetailBean.ArrBean arrBean = new SceneInfo.DetailBean.ArrBean();
                        arrBean = aquariumList.get(position);
                        // Appends the entry to the end of the common list; for example, with three
                        // common entries it gets no 4, matching the number the save loop would
                        // give it.
                        arrBean.setNo(commonList.size()+1);
                        commonList.add(arrBean);
                        aquariumList.remove(position);
                        refreshAdapter();
                    }catch (Exception e){
                        Logger.i("Exception:"+e.toString());
                    }

                }
            }
        });

        commonSceneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In edit mode a tap on a common entry does nothing, so taps during a reorder do
                // not open the settings screen; aquarium taps have no such check.
                if(!isCanMove){

                    controllerID = commonList.get(position).getName();

                    Intent intent = new Intent(SceneManageActivity.this,SceneSetActivity.class);
                    // SceneSetActivity receives the scene as type, the nick, and the name under
                    // controllerId.
                    intent.putExtra("type",commonList.get(position).getScene());
                    intent.putExtra("nick",commonList.get(position).getNick());
                    intent.putExtra("controllerId",commonList.get(position).getName());
                    // TO_SCENE_SET_ACT is matched in onActivityResult to reload the lists.
                    SceneManageActivity.this.startActivityForResult(intent,AppConstants.TO_SCENE_SET_ACT);
                }

            }
        });

        aquariumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Unlike the common list, this opens the settings screen in either mode.
                controllerID = aquariumList.get(position).getName();
                Intent intent = new Intent(SceneManageActivity.this,SceneSetActivity.class);
                intent.putExtra("type",aquariumList.get(position).getScene());
                intent.putExtra("nick",aquariumList.get(position).getNick());
                intent.putExtra("controllerId",aquariumList.get(position).getName());
                SceneManageActivity.this.startActivityForResult(intent,AppConstants.TO_SCENE_SET_ACT);
            }
        });
    }



    @Override
    public Toolbar initMainToolBar(String title) {
        // Uses the toolbar's own title TextView and hides the action bar title, so the text is not
        // shown twice; the back arrow finishes the activity.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbar_title = (TextView) toolbar.findViewById(R.id.maintoolbar_title);
        toolbar_title.setText(title);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        return toolbar;
    }

    /**
     * Sets the flag on the entries of all four lists, including the two with no adapter, then
     * redraws.
     */
    private void setEdit(boolean edit){
        for(int i=0;i<commonList.size();i++){
            commonList.get(i).setOnEdit(edit);
        }
        for(int i=0;i<aquariumList.size();i++){
            aquariumList.get(i).setOnEdit(edit);
        }
        for(int i=0;i<rainforestList.size();i++){
            rainforestList.get(i).setOnEdit(edit);
        }
        for(int i=0;i<reptileList.size();i++){
            reptileList.get(i).setOnEdit(edit);
        }

        refreshAdapter();
    }

    /**
     * Hides the common heading or the aquarium section when its list is empty, then hands each
     * adapter its list again so the rows redraw.
     */
    private void refreshAdapter(){

        if(commonList.size() == 0){
            commonTxt.setVisibility(View.GONE);
        }else{
            commonTxt.setVisibility(View.VISIBLE);
        }

        if(aquariumList.size() == 0){
            aquariumSceneLayout.setVisibility(View.GONE);
        }else{
            aquariumSceneLayout.setVisibility(View.VISIBLE);
        }

        commonSceneAdapter.setNewData(commonList);
        aquariumAdapter.setNewData(aquariumList);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_scene_manage_activity;
    }

    @Override
    public void refreshView(List<SceneInfo.DetailBean.ArrBean> mList) {

        commonList.clear();
        aquariumList.clear();
        rainforestList.clear();
        reptileList.clear();

        for(int i = 0;i < mList.size();i++){

            // A no of zero or less means the entry is not common; such an entry with a scene other
            // than 0, 1 or 2 is dropped.
            if(mList.get(i).getNo() <= 0){

                if(mList.get(i).getScene() == 0){
                    aquariumList.add(mList.get(i));
                }else if(mList.get(i).getScene() == 1){
                    rainforestList.add(mList.get(i));
                }else if(mList.get(i).getScene() == 2){
                    reptileList.add(mList.get(i));
                }
            }else if(mList.get(i).getNo() > 0){

                commonList.add(mList.get(i));
            }
        }

        // Logs the sizes in this order: common, aquarium, rainforest, reptile.
        Logger.i("常用场景个数："+commonList.size()+"-"+aquariumList.size()+"-"+rainforestList.size()+"-"+reptileList.size());

        refreshAdapter();
    }


    /**
     * 拖动排序功能
     * */
    ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        // Rows may be dragged up or down; the swipe flags are 0, so no swipe direction is enabled.
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        // Swaps the dragged and target entries in commonList so the list follows the drag, then
        // tells the adapter the row moved.
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            //移动过程中移动的位置
            Collections.swap(commonList,viewHolder.getAdapterPosition(),target.getAdapterPosition());
            commonSceneAdapter.notifyItemMoved(viewHolder.getAdapterPosition(),target.getAdapterPosition());

            // Rebuilds the order text from the list as it is after the swap.
            commonNames = "";
            for(int i =0 ;i<commonList.size();i++){
                commonNames = commonNames + "{\"name\":" + commonList.get(i).getName() +
                        "\",\"no\":" + (i+1) +"},";
            }

            if(TextUtils.isEmpty(commonNames) && commonNames.contains(",")){
                commonNames = commonNames.substring(0,commonNames.length()-1);
                mPresenter.setCommonScene(commonNames);
            }
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            //当Item被滑动的时候
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return isCanMove;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return true;
        }
    });

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the settings screen reports success.
        if(resultCode == RESULT_OK && requestCode == AppConstants.TO_SCENE_SET_ACT){

            mPresenter.refreshData();
        }
    }

    @Override
    public void onBackPressedSupport() {
        if(btnAdd.getText().toString().equals(getString(R.string.sure))){
            btnAdd.setText(getString(R.string.edit));
            setEdit(false);
            isCanMove = false;
        }else{
            super.onBackPressedSupport();
        }

    }
}
