/*
 * Collects a phone number and dial code, then passes them to SendVerCodeActivity for either
 * registration or password recovery, as chosen by the "IS" extra. initEventAndData sets the
 * toolbar title and calls initPhoneList, which loads country_code.json from assets into mList and
 * the adapter. It also makes two ranges of the hint text clickable links to the agreement and
 * privacy screens. Tapping the country row shows that list in a PopupWindow, and choosing an entry
 * fills the country name and code views, then closes it. Tapping next asks the user to confirm the
 * code plus number before starting the next screen.
 */
package com.sysato.labapp.ui.user.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sysato.labapp.R;
import com.sysato.labapp.app.AppConstants;
import com.sysato.labapp.base.SimpleActivity;
import com.sysato.labapp.model.bean.CountryCodeModel;
import com.sysato.labapp.rxtools.dialogs.RxDialogSureCancel;
import com.sysato.labapp.ui.user.adapter.MyCodeAdapter;
import com.sysato.labapp.ui.video.activity.UserAgreementActivity;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.ToastUtil;
import com.sysato.labapp.widget.SideBar;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 输入手机号界面
 */

public class InputPhoneActivity extends SimpleActivity {

    /**
     * These fields are filled by InputPhoneActivity_ViewBinding when the activity is bound and are
     * set to null again by unbind.
     */
    @BindView(R.id.country_select_layout)LinearLayout countryselectLayout;
    @BindView(R.id.country_txt)TextView countrtTxt;
    @BindView(R.id.country_code)TextView countrtCodeTxt;
    @BindView(R.id.edittext)EditText editText;
    @BindView(R.id.btn_Next_Step)TextView nextStepbtn;
    @BindView(R.id.next_step_hint_txt)TextView nextStephintTxt;

    MyCodeAdapter myCodeAdapter;
    ListView brandListView;
    TextView dialog;
    SideBar sideBar;
    View brandView,headerView;
    TextView headerTextView;
    PopupWindow popupWindow;
    /**
     * Holds the parsed country entries in file order; MyCodeAdapter is built on this same list.
     */
    ArrayList<com.sysato.labapp.model.bean.CountryCodeModel> mList = new ArrayList<>();
    /**
     * Mode taken from the "IS" extra: 1 means register and 2 means recover password; it is passed
     * unchanged to SendVerCodeActivity.
     */
    int isToRegister;


    /**
     * Handler for the first clickable range of the hint text; it opens the user agreement screen.
     */
    private View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(InputPhoneActivity.this, UserAgreementActivity.class);
            startActivity(intent);
        }
    };

    /**
     * Handler for the second clickable range of the hint text; it opens the privacy clause screen.
     */
    private View.OnClickListener clickListener= new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(InputPhoneActivity.this, PrivacyClauseActivity.class);
            startActivity(intent);
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.view_input_phone_activity;
    }

    @Override
    protected void initEventAndData() {
        // A missing extra gives 0, and then neither branch runs, so no toolbar title is set.
        isToRegister = getIntent().getIntExtra("IS",0);
        if (isToRegister == 1) {//注册
            initMainToolBar(getString(R.string.new_user_register));
        }else if (isToRegister == 2) {//更改密码
            initMainToolBar(getString(R.string.recover_password));
        }
        // This must run before any tap on the country row, because Click hands brandView, inflated
        // here, to initPopupWindow.
        initPhoneList();
        String toastcontent = getResources().getString(R.string.input_phone_next_step_hint);
        SpannableString spannableString = new SpannableString(toastcontent);

        // The offsets are fixed character ranges in the localized hint string, with one set for zh
        // and one for every other language. They must match the string resources, because a range
        // past the end of the string makes setSpan throw. Each range gets a color span plus a
        // Clickable that wraps the matching listener.
        if (AppUtils.getCurrentLanguage().equals("zh")) {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#00afff")), 10, 14, spannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#00afff")), 15, 19, spannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new Clickable(click), 10, 14, spannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new Clickable(clickListener), 15, 19, spannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else{
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#00afff")), 25, 30, spannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#00afff")), 35, 49, spannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new Clickable(click), 25, 30, spannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new Clickable(clickListener), 35, 49, spannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        nextStephintTxt.setText(spannableString);
        nextStephintTxt.setMovementMethod(LinkMovementMethod.getInstance());//必须得有，否则没效果
    }

    /**
     * Inflates the popup content once and keeps it in brandView, so every popup shown reuses it.
     * It also wires the side letter bar to scroll the list and a row tap to apply the choice.
     */
    private void initPhoneList(){
        //国码列表视图
        brandView = LayoutInflater.from(this).inflate(R.layout.popup_country_code,null);
        sideBar = (SideBar) brandView.findViewById(R.id.sb_product_brand_listView);
        dialog = (TextView) brandView.findViewById(R.id.tv_product_brand_listView);
        brandListView = (ListView) brandView.findViewById(R.id.lv_product_brand_listView);
        headerView = LayoutInflater.from(this).inflate(R.layout.country_code_header_item,null);
        headerTextView = (TextView) headerView.findViewById(R.id.tv_product_brand_header_item);
        headerTextView.setText(getString(R.string.international_num));
        // The header takes list position 0, so each data row's position is one higher than its
        // index in mList.
        brandListView.addHeaderView(headerView);//添加表头
        sideBar.setTextView(dialog);//设置dialog
        initCountryCode();//加载国码数据源
        //设置SideBar的触摸监听事件
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // getPositionForSection returns -1 when the adapter has no position for the
                // touched letter, and the list is then left where it is.
                int position = myCodeAdapter.getPositionForSection(s.charAt(0));
                if(position != -1){
                    brandListView.setSelection(position);
                }
            }
        });
        //listView的点击事件
        brandListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                // Tapping the header clears the adapter's selection key and recolors the header,
                // but leaves the current country name and code text unchanged.
                if(position == 0){
                    //如果是表头，则清除已选中项
                    myCodeAdapter.setColor("");
                    headerTextView.setTextColor(Color.parseColor("#3aa3ee"));
                }
                else {
                    // This subtracts one for the header, so tapping list position 3 reads mList
                    // index 2.
                    String name = mList.get(position-1).getCname();
                    String englishName = mList.get(position-1).getEname();
                    // The language here comes from the resource configuration, not from
                    // AppUtils.getCurrentLanguage as in initEventAndData. Only zh shows the
                    // Chinese name, and both branches set the same code text.
                    Locale locale = getResources().getConfiguration().locale;
                    String language = locale.getLanguage();
                    if (language.equals("zh")){
                        countrtTxt.setText(name);
                        countrtCodeTxt.setText(mList.get(position-1).getNum());
                    }else{
                        countrtTxt.setText(englishName);
                        countrtCodeTxt.setText(mList.get(position-1).getNum());
                    }
                    // The adapter gets the two names joined together as its selection key, while
                    // the empty string used for the header selects nothing.
                    myCodeAdapter.setColor(name+englishName);
                    headerTextView.setTextColor(Color.parseColor("#848484"));
                }
                // Both the header branch and the entry branch close the popup after a tap.
                closePopupWindow();
            }
        });
    }

    /**
     * The adapter is attached before parsing, so the notifyDataSetChanged call after mList is
     * filled refreshes the shown list.
     */
    private void initCountryCode(){
        myCodeAdapter = new MyCodeAdapter(this,mList);
        brandListView.setAdapter(myCodeAdapter);
        //加载Json文件
        String countrycode = null;
        countrycode = getDataJson("country_code.json");
        getCountryCode(countrycode);
    }

    /**
     * 加载国码数据源
     */
    private void getCountryCode(String countrycode){
        // getDataJson returns null when the asset can't be read; returning here leaves mList and
        // the list empty.
        if (countrycode == null || countrycode.equals("")) {
            return;
        }
        try {
            JSONArray jsonArray = new JSONArray(countrycode);
            for (int i = 0 ; i < jsonArray.length();i++){
                CountryCodeModel countryCode = new CountryCodeModel();
                // Each array element is one string split at '-' into English name, Chinese name
                // and code, in that order. For example, an element "A-B-C" gives Ename A, Cname B
                // and Num C, and any pieces after the third are ignored.
                countryCode.setEname(jsonArray.getString(i).split("-")[0]);
                countryCode.setCname(jsonArray.getString(i).split("-")[1]);
                countryCode.setNum(jsonArray.getString(i).split("-")[2]);
                mList.add(countryCode);
            }
            // This runs only after the whole loop, so if a JSONException stops parsing, the
            // entries already added stay in mList without this notify.
            myCodeAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*** 获取手机内置json数据(从assets文件读取)* @return*/
    private String getDataJson(String name) {
        ByteArrayOutputStream bos = null;
        String json = null;
        try {
            InputStream in = getAssets().open(name);
            bos = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int len = -1;
            while ((len = in.read(buf)) != -1) {
                bos.write(buf, 0, len);
                bos.flush();
            }
            json = bos.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return json;
    }

    @OnClick({R.id.country_select_layout,R.id.btn_Next_Step})
    public  void Click(View view){
        switch (view.getId()) {
            case R.id.country_select_layout://选择国家
                initPopupWindow(brandView);//打开选择国码listView列表
                break;
            case R.id.btn_Next_Step:
                // The number is only trimmed and checked for being empty; no format or length
                // check happens before the confirm dialog.
                final String phone = editText.getText().toString().trim();
                if (TextUtils.isEmpty(phone)){
                    ToastUtil.show(getString(R.string.phone_is_null));
                }else {
                    final RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(mContext);
                    rxDialogSureCancel.setTitle(getString(R.string.sure_phone_number));
                    // The dialog shows the current code text directly followed by the number, so a
                    // code of +1 and a number of 5550100 shows +15550100.
                    rxDialogSureCancel.setContent(countrtCodeTxt.getText().toString()+phone);
                    rxDialogSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The next screen gets the number, the code text and the mode under
                            // the keys phone, country_code and IS.
                            Intent intent = new Intent(InputPhoneActivity.this, SendVerCodeActivity.class);
                            intent.putExtra("phone",phone);
                            intent.putExtra("country_code",countrtCodeTxt.getText().toString());
                            intent.putExtra("IS",isToRegister);
                            // The request has no matching handling in onActivityResult, which
                            // only calls super.
                            startActivityForResult(intent,AppConstants.TO_SEND_VER_CODE_ACT);
                            rxDialogSureCancel.dismiss();
                        }
                    });
                    rxDialogSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rxDialogSureCancel.dismiss();
                        }
                    });
                    rxDialogSureCancel.show();
                }
                break;
        }
    }

    /**
     * Creates and shows the popup only when none exists, so taps while one is open do nothing.
     * closePopupWindow resets the field to null, which is what lets the next tap show a new popup,
     * and every popup reuses the same brandView.
     */
    private void initPopupWindow(View view){
        if (popupWindow == null) {
            //设置PopupWindow的View
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);

            // The last argument, true, makes the popup focusable, so it takes key and touch input
            // ahead of the activity.
            popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,true);

            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            //必须设置此属性才能点击消失
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(),(Bitmap)null));
            // The anchor is found through the root view with id activity_send_ver_code, and the
            // popup drops down below the country row.
            View overallLayout = findViewById(R.id.activity_send_ver_code);
            LinearLayout countrySelectLayout = (LinearLayout) overallLayout.findViewById(R.id.country_select_layout);
            popupWindow.showAsDropDown(countrySelectLayout);
            popupWindow.setOnDismissListener(popupDismissListener);
        }
    }
    /**
     * Outside touches and back presses dismiss the popup directly; this listener sends those
     * dismissals through closePopupWindow, so the field is also reset to null.
     */
    PopupWindow.OnDismissListener popupDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            closePopupWindow();
        }
    };
    /**
     * The caller must ensure popupWindow is not null, because dismiss is called on it without a
     * check.
     */
    private void closePopupWindow(){
        popupWindow.dismiss();
        popupWindow = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A span that forwards clicks to the listener it was given and draws its text without an
     * underline, in the blue color resource.
     */
    class Clickable extends ClickableSpan {
        private final View.OnClickListener mListener;
        public Clickable(View.OnClickListener l) {
            mListener = l;
        }
        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(getResources().getColor(R.color.blue));
        }
    }
}
