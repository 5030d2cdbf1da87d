/*
 * initView builds the views, then the mode constructors set the field's keyboard through
 * inputTypeOf, which RxDialogEditSureCancel shares with RxDialogDoubleEdit. The setters change
 * texts, the length cap and keyboard behaviour before the dialog is shown. The entered text is
 * read back through getEditText.
 */
package com.sysato.labapp.rxtools.dialogs;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.sysato.labapp.R;

/**
 * Dialog with a title, an optional content line, one EditText and sure/cancel buttons.
 * The mode of the int constructors picks the keyboard: 1 a signed decimal number, 2 digits only,
 * 3 an unsigned decimal number; any other mode leaves plain text.
 */
public class RxDialogEditSureCancel extends RxDialog {

    public static final int MODE_SIGNED_DECIMAL = 1;
    public static final int MODE_INTEGER = 2;
    public static final int MODE_DECIMAL = 3;

    private TextView mTvTitle;
    private TextView mTvContent;
    private EditText mEditText;
    private TextView mTvSure;
    private TextView mTvCancel;

    public RxDialogEditSureCancel(Context context) {
        super(context);
        initView();
    }

    public RxDialogEditSureCancel(Context context, int mode) {
        super(context);
        initView();
        mEditText.setInputType(inputTypeOf(mode));
    }

    /**
     * type is the sensor type (or 101 for the electrode constant) the value is entered for; the
     * keyboard depends on the mode only.
     */
    public RxDialogEditSureCancel(Context context, int mode, int type) {
        this(context, mode);
    }

    /**
     * Package-private so that RxDialogDoubleEdit can share the mapping. For example, mode 3 gives
     * TYPE_CLASS_NUMBER with the decimal flag, so the keyboard allows 12.5 but no minus sign; mode
     * 0 or 4 falls to default and gives a text keyboard.
     */
    static int inputTypeOf(int mode) {
        switch (mode) {
            case MODE_SIGNED_DECIMAL:
                return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED;
            case MODE_INTEGER:
                return InputType.TYPE_CLASS_NUMBER;
            case MODE_DECIMAL:
                return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
            default:
                return InputType.TYPE_CLASS_TEXT;
        }
    }

    private void initView() {
        setContentView(R.layout.dialog_rx_edit_sure_cancel);
        mTvTitle = (TextView) findViewById(R.id.rx_dialog_title);
        mTvContent = (TextView) findViewById(R.id.rx_dialog_content);
        mEditText = (EditText) findViewById(R.id.rx_dialog_edit);
        mTvSure = (TextView) findViewById(R.id.rx_dialog_sure);
        mTvCancel = (TextView) findViewById(R.id.rx_dialog_cancel);
        // Both buttons share this listener, so they only close the dialog. A caller that needs the
        // value must set its own listener on getSureView, which replaces this one because a view
        // holds a single click listener.
        View.OnClickListener dismissListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        mTvSure.setOnClickListener(dismissListener);
        mTvCancel.setOnClickListener(dismissListener);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
        mTvTitle.setVisibility(View.VISIBLE);
    }

    public void setContent(String content) {
        mTvContent.setText(content);
        mTvContent.setVisibility(View.VISIBLE);
    }

    public void setSure(String sure) {
        mTvSure.setText(sure);
    }

    public void setCancel(String cancel) {
        mTvCancel.setText(cancel);
    }

    /**
     * Caps the input at num characters.
     */
    public void setTxtNumLimt(int num) {
        // setFilters replaces every filter already on the field, so an earlier filter is dropped.
        // A num of 0 lets nothing be typed.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(num)});
    }

    /**
     * Focuses the EditText and opens the soft keyboard once the dialog is shown.
     */
    public void showKey(Context context) {
        // Asks the system to show the keyboard whenever the window gains focus. This covers the
        // case where the posted call below runs before the dialog is on screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        mEditText.requestFocus();
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Posting defers the call until the view's queue runs after the current pass. Until
            // then the field may not yet hold input focus in a shown window, which showSoftInput
            // needs.
            mEditText.post(new Runnable() {
                @Override
                public void run() {
                    imm.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
                }
            });
        }
    }

    public EditText getEditText() {
        return mEditText;
    }

    public TextView getSureView() {
        return mTvSure;
    }

    public TextView getCancelView() {
        return mTvCancel;
    }
}
