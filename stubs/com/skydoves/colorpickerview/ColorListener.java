// Stand-in for ColorPickerView 1.x (com.skydoves.colorpickerview; only the AndroidX 2.x API is served): only the members this app uses.
package com.skydoves.colorpickerview;

public interface ColorListener {

    void onColorSelected(int color);
}
