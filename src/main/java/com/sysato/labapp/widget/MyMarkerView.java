/*
 * Chart marker that writes the selected entry's y value into a TextView and sits centred just
 * above the point.
 */
package com.sysato.labapp.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.sysato.labapp.R;

/**
 * Chart marker of the sensor history: shows the reading of the selected point.
 */
public class MyMarkerView extends MarkerView {

    private final TextView contentTxt;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        contentTxt = (TextView) findViewById(R.id.marker_content);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // String.valueOf on a float always prints a decimal part, so 20 shows as "20.0" and 23.5
        // as "23.5".
        contentTxt.setText(String.valueOf(e.getY()));
        // Called after setText because MarkerView's refreshContent measures and lays out the
        // marker with its current content.
        super.refreshContent(e, highlight);
    }

    /**
     * Centres the marker horizontally above the selected point.
     */
    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
