/*
 * A bottom-anchored picker dialog that lists one tappable row per string, with an optional header
 * and a cancel button. Constructors that receive the strings inflate the picker layout and then
 * call an initView overload. That overload fills the content layout with alternating row and
 * divider views and installs the layout as the dialog content. Every row carries its index as a
 * tag, and the shared click listener turns a tap into sure(index) or cancel() on the listener
 * passed to setClick. The Activity path also supports per-row colors and widens the window; the
 * Fragment path uses one fixed gray.
 */
package com.sysato.labapp.rxtools.dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysato.labapp.R;
import com.sysato.labapp.util.SystemUtil;

public class ChoosePickerDialog extends RxDialog {

    /**
     * Root of the inflated picker layout; stays null under the four constructors that only forward
     * to the base class, which never call initView.
     */
    private View dialog_view = null;

    private LinearLayout headLayout;
    private TextView titleTxt;
    private LinearLayout contentLayout;
    private TextView cancelTxt;

    /**
     * Receives the outcome: cancel() for the cancel button, or sure(position) with the zero-based
     * index into contents for a row tap.
     */
    public interface OnClickListener {
        void cancel();

        void sure(int position);
    }

    private OnClickListener mListener;
    private boolean showTitle;
    private String[] contents;
    /**
     * Optional per-row text colors, matched to contents by index; only the Activity overload of
     * initView reads them.
     */
    int[] colors;

    public ChoosePickerDialog(Activity context, boolean showTitle, String... contents) {
        super(context);
        this.showTitle = showTitle;
        this.contents = contents;
        dialog_view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_picker, null);
        initView(context);
    }


    public ChoosePickerDialog(Activity context, boolean showTitle, String[] contents, int[] colors) {
        super(context);
        this.showTitle = showTitle;
        this.contents = contents;
        dialog_view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_picker, null);
        // Assigned before initView because that method reads colors while building the rows.
        this.colors=colors;
        initView(context);
    }

    /**
     * Forwarding constructor: no layout is inflated and no views are looked up, so setTitle does
     * nothing and no rows exist.
     */
    public ChoosePickerDialog(Context context) {
        super(context);
    }

    public ChoosePickerDialog(Context context, float alpha, int gravity) {
        super(context, alpha, gravity);
    }

    public ChoosePickerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public ChoosePickerDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public ChoosePickerDialog(Fragment fragment, boolean showTitle, String[] contents) {
        super(fragment.getContext());
        this.showTitle = showTitle;
        this.contents = contents;
        dialog_view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.dialog_choose_picker, null);
        // Passes the fragment so rows are built with its hosting activity as their context.
        initView(fragment);
    }

    @SuppressLint("ResourceAsColor")
    private void initView(Fragment fragment) {
        setCanceledOnTouchOutside(true);
        headLayout = (LinearLayout) dialog_view.findViewById(R.id.head_layout);
        titleTxt = (TextView) dialog_view.findViewById(R.id.pick_title);
        contentLayout = (LinearLayout) dialog_view.findViewById(R.id.content_layout);
        cancelTxt = (TextView) dialog_view.findViewById(R.id.tv_cancel);
        // GONE, unlike INVISIBLE, also removes the header's space when no title is wanted.
        if (showTitle) {
            headLayout.setVisibility(View.VISIBLE);
        } else {
            headLayout.setVisibility(View.GONE);
        }
        cancelTxt.setOnClickListener(MyclickListener);

        if (contents != null) {
            // Clears whatever the layout already holds so that children come strictly in
            // row/divider pairs, which setColor relies on.
            contentLayout.removeAllViews();
            for (int i = 0; i < contents.length; i++) {
                TextView textView = new TextView(fragment.getActivity());
                textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SystemUtil.dp2px(50)));
                textView.setGravity(Gravity.CENTER);
                textView.setText(contents[i]);
                // The boxed index is read back in onClick to report which row was tapped.
                textView.setTag(i);
                textView.setOnClickListener(MyclickListener);
                textView.setTextColor(Color.rgb(0x44, 0x44, 0x44));
                textView.setTextSize(16);
                View view = new View(fragment.getActivity());
                view.setPadding(0, 1, 0, 0);
                // Each row is followed by a 1dp divider inset 3dp on both sides.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SystemUtil.dp2px(1));
                layoutParams.setMargins(SystemUtil.dp2px(3), 0, SystemUtil.dp2px(3), 0);
                view.setLayoutParams(layoutParams);
                view.setBackgroundColor(Color.parseColor("#e0e0e3"));
                contentLayout.addView(textView);
                contentLayout.addView(view);
            }
        }

        setContentView(dialog_view);
        // Bottom gravity is written into the base class's layout params after the content view is
        // set.
        mLayoutParams.gravity = Gravity.BOTTOM;
    }

    /**
     * Text views sit at even child indexes because each row is followed by its divider. With
     * contents {"A","B"} the children are A, divider, B, divider, so setColor(1, c) recolors child
     * 2 (B), and setColor(2, c) fails the 4 < 4 test and is ignored. The parameter named Color
     * shadows android.graphics.Color inside this method.
     */
    public void setColor(int position, int Color) {
        if (position * 2 < contentLayout.getChildCount()) {
            TextView textView = (TextView) contentLayout.getChildAt(position * 2);
            textView.setTextColor(Color);
        }

    }

    @SuppressLint("ResourceAsColor")
    private void initView(Activity activity) {
        setCanceledOnTouchOutside(true);
        headLayout = (LinearLayout) dialog_view.findViewById(R.id.head_layout);
        titleTxt = (TextView) dialog_view.findViewById(R.id.pick_title);
        contentLayout = (LinearLayout) dialog_view.findViewById(R.id.content_layout);
        cancelTxt = (TextView) dialog_view.findViewById(R.id.tv_cancel);
        if (showTitle) {
            headLayout.setVisibility(View.VISIBLE);
        } else {
            headLayout.setVisibility(View.GONE);
        }
        cancelTxt.setOnClickListener(MyclickListener);

        if (contents != null) {
            contentLayout.removeAllViews();
            for (int i = 0; i < contents.length; i++) {
                TextView textView = new TextView(activity);
                textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SystemUtil.dp2px(50)));
                textView.setGravity(Gravity.CENTER);
                textView.setText(contents[i]);
                textView.setTag(i);
                textView.setOnClickListener(MyclickListener);
                // A colors array shorter than contents colors only the first rows and the rest
                // fall back to the default blue; for example, three entries with two colors give
                // the third row the default.
                if (colors != null && colors.length > i) {
                    textView.setTextColor(colors[i]); }
                else {
                    textView.setTextColor(Color.parseColor("#00aeff"));

                }
                textView.setTextSize(16);
                View view = new View(activity);
                view.setPadding(0, 1, 0, 0);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SystemUtil.dp2px(1));
                layoutParams.setMargins(SystemUtil.dp2px(3), 0, SystemUtil.dp2px(3), 0);
                view.setLayoutParams(layoutParams);

                view.setBackgroundColor(Color.parseColor("#e0e0e3"));
                // Runs on every loop pass, giving the window 20dp side padding and a match-parent
                // width attribute; with empty contents the loop never runs and the window keeps
                // its defaults.
                Window window = getWindow();
                window.getDecorView().setPadding(SystemUtil.dp2px(20), 0, SystemUtil.dp2px(20), 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                contentLayout.addView(textView);
                contentLayout.addView(view);
            }
        }

        setContentView(dialog_view);
        mLayoutParams.gravity = Gravity.BOTTOM;
    }

    public void setTitle(String title) {
        if (titleTxt != null) {
            titleTxt.setText(title);
        }
    }

    /**
     * Public field initialised before each constructor body runs, so it is already set when
     * initView attaches it. Rows are created without an id, so any view other than the cancel
     * button takes the else branch and must carry an Integer tag.
     */
    public View.OnClickListener MyclickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_cancel) {
                // setClick must have been called before the first tap, since the stored listener
                // is used without a null check.
                mListener.cancel();
            } else {
                mListener.sure((Integer) v.getTag());
            }

        }
    };

    public void setClick(OnClickListener l) {
        mListener = l;
    }
}
