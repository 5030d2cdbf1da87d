/*
 * Shows the tutorial home screen. It has a three-row list that opens a video tutorial or one of
 * two instruction screens, a drop-down of tags for picking a device, and a button that empties the
 * downloaded tutorial folder. The presenter hands the device list to refreshView, which rebuilds
 * labelList with a fixed default label at index 0 followed by each device's show name. setLabls
 * then recolours the tags against the current title. Picking a tag sets the title and, for device
 * entries, the model, and both travel as extras when a list row is tapped. setLabls needs
 * tagLayout, which initPopupWindow creates during initEventAndData.
 */
package com.sysato.labapp.ui.user.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysato.labapp.R;
import com.sysato.labapp.base.BaseActivity;
import com.sysato.labapp.base.contract.user.TutorialContract;
import com.sysato.labapp.model.bean.SupportDeviceBean;
import com.sysato.labapp.presenter.user.TutorialPresenter;
import com.sysato.labapp.rxtools.dialogs.ChoosePickerDialog;
import com.sysato.labapp.ui.user.adapter.TutorialHomeAdapter;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.DataCleanManager;
import com.sysato.labapp.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TutorialActivity extends BaseActivity<TutorialPresenter> implements TutorialContract.View {

    /**
     * Row indices fed to the adapter; a row's position decides which screen a tap opens (0 video,
     * 1 and 2 instruction screens).
     */
    List<Integer> mList = new ArrayList<>();
    @BindView(R.id.down_img)
    ImageView downImg;

    @BindView(R.id.btn_delete)
    ImageView clearImg;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.maintoolbar_title)
    TextView titleTxt;

    @BindView(R.id.lin_layout)
    LinearLayout selectLayout;

    PopupWindow popupWindow;
    /**
     * Tag texts shown in the drop-down; index 0 is always the default label and later indices
     * follow the order of the device list passed to refreshView.
     */
    List<String> labelList = new ArrayList<>();
    TagContainerLayout tagLayout;
    /**
     * Model of the device last picked from the drop-down; it is sent to the tutorial screens only
     * while labelList holds device entries.
     */
    String model;

    /**
     * One int[3] per tag, rebuilt by setLabls in the same order as labelList.
     */
    List<int[]> colors = new ArrayList<>();
    TutorialHomeAdapter mAdapter;
    @Override
    public void showCircleProgress(int type, int delay) {
        // Shows the progress dialog of the given type and hands delay to dismissDelayDialog so the
        // dialog closes on its own.
        showProgressDialog(this, type);
        dismissDelayDialog(delay);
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
        // Makes sure the Tutorial folder under the default path exists; the delete button later
        // sizes and empties this same folder.
        AppUtils.makeRootDirectory(AppUtils.getDefaultPath() + "Tutorial/");
        initMainToolBar("Utrao Lab App");
        mList.add(0);
        mList.add(1);
        mList.add(2);

        // Seeds the default label so the drop-down has its fixed first entry before any device
        // list arrives.
        labelList.add("Utrao Lab App");

        // Creates tagLayout, which setLabls and refreshView use, before the list is wired up.
        initPopupWindow();
        mAdapter = new TutorialHomeAdapter(R.layout.view_tutorial_home_adapter_item, mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: with title "X" and two device labels listed, tapping row 1 starts
                // InstructTutorialActivity with type 3, name "X" and the model chosen earlier.
                if (position == 0) {
                    Intent intent = new Intent(TutorialActivity.this, VideoTutorialActivity.class);
                    intent.putExtra("name", titleTxt.getText().toString());
                    // labelList holds only the default label until refreshView adds devices, so
                    // model is sent only once at least one device is listed.
                    if (labelList.size() > 1) {
                        intent.putExtra("model", model);
                    }
                    startActivity(intent);
                } else if (position == 1) {
                    Intent intent1 = new Intent(TutorialActivity.this, InstructTutorialActivity.class);
                    intent1.putExtra("type", 3);
                    intent1.putExtra("name", titleTxt.getText().toString());
                    if (labelList.size() > 1) {
                        intent1.putExtra("model", model);
                    }
                    startActivity(intent1);
                } else if (position == 2) {
                    Intent intent2 = new Intent(TutorialActivity.this, InstructTutorialActivity.class);
                    intent2.putExtra("type", 4);
                    intent2.putExtra("name", titleTxt.getText().toString());
                    if (labelList.size() > 1) {
                        intent2.putExtra("model", model);
                    }
                    startActivity(intent2);
                }
            }
        });
        mAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    private void initPopupWindow() {
        View mView = getLayoutInflater().inflate(R.layout.view_tutorial_select_popupwindow, null);
        // Width fills the screen and height wraps the tags; the last argument makes the window
        // focusable so it takes touch and key input first.
        popupWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // Setting a background drawable together with outside touchability lets a tap outside the
        // popup close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Turns the arrow back to 0 degrees, undoing the 180 degree turn made in
                // showPopupWindow.
                downImg.animate().setDuration(500).rotation(0).start();
            }
        });
        tagLayout = mView.findViewById(R.id.tag_layout);
        tagLayout.setTheme(Color.WHITE);
        tagLayout.setBorderColor(Color.TRANSPARENT);
        tagLayout.setBackgroundColor(Color.TRANSPARENT);



        tagLayout.setOnTagClickListener(new TagView.OnTagClickListener() {

            @Override
            public void onTagClick(int position, String text) {
                if (popupWindow != null) {
                    popupWindow.dismiss();

                }
                // position indexes labelList, so 0 selects the default label and later positions
                // select devices.
                titleTxt.setText(labelList.get(position));

                // Recolours after the title changes so the highlight moves to the tapped tag.
                setLabls();
                // Tag positions are one ahead of the presenter's data because of the default
                // label; e.g. with 3 devices, tapping position 2 reads the model from data index
                // 1, while position 0 leaves model as it was.
                if (position > 0 && mPresenter.getData().size() >= position) {
                    model = mPresenter.getData().get(position - 1).getModel();
                }

            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }
        });
    }

    private void setLabls() {
        colors.clear();
        for (int i = 0; i < labelList.size(); i++) {
            int[] color;
            // Matching is by text, so every tag whose text equals the title gets the blue palette
            // and the rest the grey one; two devices with the same show name would both be
            // highlighted.
            if (titleTxt.getText().toString().equals(labelList.get(i))) {
                color = new int[]{Color.TRANSPARENT, Color.parseColor("#00afff"), Color.parseColor("#00afff")};
            } else {
                color = new int[]{Color.TRANSPARENT, Color.parseColor("#e5e5e5"), Color.parseColor("#333333")};
            }
            colors.add(color);
        }
        // setTags takes labels and colours as parallel lists, hence the one-to-one loop above.
        tagLayout.setTags(labelList, colors);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_tutorial_activity;
    }

    @OnClick({R.id.lin_layout, R.id.btn_delete})
    public void Click(View view) {
        switch (view.getId()) {
            case R.id.btn_delete:
                String filePath = AppUtils.getDefaultPath() + "Tutorial/";
                File nowfile = new File(filePath);
                // Stays "0k" when the folder does not exist.
                String size = "0k";
                long totalSize = 0;
                if (nowfile.exists()) {
                    File[] filelist = nowfile.listFiles();
                    // Sums the lengths of the folder's direct entries only; nested folders are not
                    // walked. Example: files of 1000 and 2048 bytes give totalSize 3048 before
                    // formatting.
                    for (File eachfile : filelist) {
                        totalSize += eachfile.length();
                    }
                    size = DataCleanManager.getFormatSize(totalSize);
                }
                // The dialog offers a single red option whose text includes the current folder
                // size.
                String[] labes = {getString(R.string.clear_all_download_document) + "(" + size + ")"};
                int[] colors = {Color.RED};
                final ChoosePickerDialog choosePickerDialog = new ChoosePickerDialog(mContext, false, labes, colors);
                choosePickerDialog.setClick(new ChoosePickerDialog.OnClickListener() {
                    @Override
                    public void sure(int position) {

                        if (nowfile.exists()) {
                            File[] filelist = nowfile.listFiles();
                            for (File file : filelist) {
                                // Only plain files are removed here; File.delete on the folder
                                // afterwards succeeds only when it is empty.
                                if (file.isFile()) {
                                    file.delete();
                                }

                            }
                            nowfile.delete();
                        }
                        choosePickerDialog.dismiss();
                        ToastUtil.show(getString(R.string.clear_successs));

                    }

                    @Override
                    public void cancel() {
                        choosePickerDialog.dismiss();
                    }
                });
                choosePickerDialog.show();
                break;
            case R.id.lin_layout:
                showPopupWindow();
                break;
        }
    }


    @Override
    public void refreshView(List<SupportDeviceBean.DetailBean.DevicesBean> mList) {
        // Rebuilt from scratch on each refresh, so repeated calls never duplicate labels, and the
        // default label goes back at index 0.
        labelList.clear();
        labelList.add("Utrao Lab App");

        for (int i = 0; i < mList.size(); i++) {
            labelList.add(mList.get(i).getShowName());
        }

        // Redraws the tags with the highlight matching the current title.
        setLabls();

    }


    void showPopupWindow() {
        // Dismisses the popup when it is open; otherwise builds a new one only when popupWindow is
        // still null.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            if (popupWindow == null) {
                View mView = getLayoutInflater().inflate(R.layout.view_tutorial_select_popupwindow, null);
                popupWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindow.setTouchable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

                tagLayout = mView.findViewById(R.id.tag_layout);
                tagLayout.setTheme(Color.WHITE);
                tagLayout.setBorderColor(Color.TRANSPARENT);
                tagLayout.setBackgroundColor(Color.TRANSPARENT);

            }
        }
        // Anchors the popup under selectLayout, 5 pixels down, and turns the arrow 180 degrees;
        // onDismiss turns it back.
        popupWindow.showAsDropDown(selectLayout, 0, 5);
        downImg.animate().setDuration(500).rotation(180).start();


    }

    private void addLabels() {
        // Resets labelList to just the default label, without recolouring the tags.
        labelList.clear();
        labelList.add("Utrao Lab App");
    }


    @Override
    public void onBackPressedSupport() {
        // Closes the drop-down first, then still passes the back press on, so one press both
        // closes the popup and carries out normal back handling.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onBackPressedSupport();
    }
}
