// Stand-in for Android-PickerView 4.1.x (not served): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * NumberPickers for the year, month, day, hour, minute and second fields enabled by setType.
 * Fields that are not shown keep the values of the set date (or of now).
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] ID_NAMES = {"year", "month", "day", "hour", "min", "second"};
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final NumberPicker[] pickers = new NumberPicker[6];
    private Calendar date;

    public TimePickerView(PickerOptions options) {
        super(options);
        date = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        initViews("timepicker");
        buildPickers();
    }

    private void buildPickers() {
        pickerContainer.removeAllViews();
        NumberPicker.Formatter twoDigits = new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format(Locale.US, "%02d", value);
            }
        };
        for (int i = 0; i < 6; i++) {
            pickers[i] = null;
            if (!mPickerOptions.type[i]) {
                continue;
            }
            NumberPicker picker = addPicker(ID_NAMES[i], mPickerOptions.timeLabels[i], mPickerOptions.cyclic);
            switch (i) {
                case 0:
                    picker.setMinValue(START_YEAR);
                    picker.setMaxValue(END_YEAR);
                    break;
                case 1:
                    picker.setMinValue(1);
                    picker.setMaxValue(12);
                    break;
                case 2:
                    picker.setMinValue(1);
                    picker.setMaxValue(31);
                    break;
                case 3:
                    picker.setMinValue(0);
                    picker.setMaxValue(23);
                    picker.setFormatter(twoDigits);
                    break;
                default:
                    picker.setMinValue(0);
                    picker.setMaxValue(59);
                    picker.setFormatter(twoDigits);
                    break;
            }
            picker.setWrapSelectorWheel(mPickerOptions.cyclic);
            if (i < 2) {
                picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                        updateDayRange();
                    }
                });
            }
            pickers[i] = picker;
        }
        showDate();
    }

    private void showDate() {
        for (int i = 0; i < 6; i++) {
            if (pickers[i] != null) {
                int value = date.get(FIELDS[i]) + (i == 1 ? 1 : 0);
                pickers[i].setValue(Math.max(pickers[i].getMinValue(), Math.min(pickers[i].getMaxValue(), value)));
            }
        }
        updateDayRange();
    }

    private void updateDayRange() {
        if (pickers[2] == null) {
            return;
        }
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(pickers[0] != null ? pickers[0].getValue() : date.get(Calendar.YEAR),
                pickers[1] != null ? pickers[1].getValue() - 1 : date.get(Calendar.MONTH), 1);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = Math.min(pickers[2].getValue(), days);
        pickers[2].setMaxValue(days);
        pickers[2].setValue(day);
        pickers[2].setWrapSelectorWheel(mPickerOptions.cyclic);
    }

    public void setDate(Calendar date) {
        this.date = date != null ? (Calendar) date.clone() : Calendar.getInstance();
        showDate();
    }

    /**
     * The date the pickers show now.
     */
    public Date getSelectedDate() {
        Calendar result = (Calendar) date.clone();
        int year = pickers[0] != null ? pickers[0].getValue() : date.get(Calendar.YEAR);
        int month = pickers[1] != null ? pickers[1].getValue() - 1 : date.get(Calendar.MONTH);
        result.set(Calendar.DAY_OF_MONTH, 1);
        result.set(Calendar.YEAR, year);
        result.set(Calendar.MONTH, month);
        int day = pickers[2] != null ? pickers[2].getValue() : date.get(Calendar.DAY_OF_MONTH);
        result.set(Calendar.DAY_OF_MONTH, Math.min(day, result.getActualMaximum(Calendar.DAY_OF_MONTH)));
        for (int i = 3; i < 6; i++) {
            if (pickers[i] != null) {
                result.set(FIELDS[i], pickers[i].getValue());
            }
        }
        result.set(Calendar.MILLISECOND, 0);
        return result.getTime();
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(getSelectedDate(), clickView);
        }
    }
}
