// Stand-in for Android-PickerView 4.1.x (not served): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Up to three independent option lists, one NumberPicker each.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final List<List<T>> levels = new ArrayList<>();
    private final List<NumberPicker> pickers = new ArrayList<>();

    public OptionsPickerView(PickerOptions options) {
        super(options);
        initViews("optionspicker");
    }

    public void setPicker(List<T> optionsItems) {
        setNPicker(optionsItems, null, null);
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        levels.clear();
        if (options1Items != null) {
            levels.add(options1Items);
        }
        if (options2Items != null) {
            levels.add(options2Items);
        }
        if (options3Items != null) {
            levels.add(options3Items);
        }
        buildPickers();
    }

    private void buildPickers() {
        pickerContainer.removeAllViews();
        pickers.clear();
        String[] labels = {mPickerOptions.label1, mPickerOptions.label2, mPickerOptions.label3};
        boolean[] cyclic = {mPickerOptions.cyclic1, mPickerOptions.cyclic2, mPickerOptions.cyclic3};
        for (int i = 0; i < levels.size(); i++) {
            List<T> items = levels.get(i);
            String[] names = new String[Math.max(1, items.size())];
            names[0] = "";
            for (int j = 0; j < items.size(); j++) {
                names[j] = String.valueOf(items.get(j));
            }
            NumberPicker picker = addPicker("options" + (i + 1), labels[i], cyclic[i]);
            picker.setDisplayedValues(null);
            picker.setMinValue(0);
            picker.setMaxValue(names.length - 1);
            picker.setDisplayedValues(names);
            picker.setWrapSelectorWheel(cyclic[i]);
            picker.setValue(Math.max(0, Math.min(names.length - 1, mPickerOptions.selectOptions[i])));
            pickers.add(picker);
        }
    }

    /**
     * Selects the given index in each list, in order.
     */
    public void setSelectOptions(int... options) {
        for (int i = 0; i < options.length && i < 3; i++) {
            mPickerOptions.selectOptions[i] = options[i];
            if (i < pickers.size()) {
                NumberPicker picker = pickers.get(i);
                picker.setValue(Math.max(picker.getMinValue(), Math.min(picker.getMaxValue(), options[i])));
            }
        }
    }

    /**
     * The selected index in each of the three lists; 0 for a list that is not shown.
     */
    public int[] getCurrentItems() {
        int[] current = new int[3];
        for (int i = 0; i < pickers.size(); i++) {
            current[i] = pickers.get(i).getValue();
        }
        return current;
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            int[] current = getCurrentItems();
            mPickerOptions.optionsSelectListener.onOptionsSelect(current[0], current[1], current[2], clickView);
        }
    }
}
