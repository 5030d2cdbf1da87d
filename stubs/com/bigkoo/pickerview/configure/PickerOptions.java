// Stand-in for Android-PickerView 4.1.x (not served): only the members this app calls.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * The settings a builder collects for its picker view.
 */
public class PickerOptions {

    public final Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public CustomListener customListener;
    public int layoutRes;

    public String textContentCancel;
    public String textContentConfirm;
    public String textContentTitle;
    public int textColorCancel = Color.rgb(5, 122, 255);
    public int textColorConfirm = Color.rgb(5, 122, 255);
    public int textColorTitle = Color.BLACK;
    public int bgColorTitle = Color.rgb(245, 245, 245);
    public int textColorCenter = Color.rgb(42, 42, 42);
    public int textSizeContent = 18;
    public int textSizeSubmitCancel = 17;
    public int textSizeTitle = 18;
    public boolean cancelable = true;
    public boolean isDialog;
    public boolean isCenterLabel = true;

    public boolean cyclic1;
    public boolean cyclic2;
    public boolean cyclic3;
    public String label1;
    public String label2;
    public String label3;
    public int[] selectOptions = new int[3];

    public boolean cyclic;
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public String[] timeLabels = new String[6];
    public Calendar date;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
