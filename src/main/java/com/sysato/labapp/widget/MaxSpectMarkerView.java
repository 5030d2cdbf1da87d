/*
 * Formats the highlighted chart entry as hours and minutes plus a rounded brightness percentage,
 * then lets MarkerView measure the marker again with the new text.
 */
package com.sysato.labapp.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.sysato.labapp.R;

import java.util.Locale;

/**
 * Chart marker of the light schedule, whose x axis counts hundredths of an hour (650 is 06:30)
 * and whose y axis is the brightness in percent: shows the time and the brightness.
 */
public class MaxSpectMarkerView extends MarkerView {

    private final TextView contentTxt;

    public MaxSpectMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        contentTxt = (TextView) findViewById(R.id.marker_content);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        float hours = e.getX() / 100f;
        int hr = (int) hours;
        // Fractional hours become minutes: x = 1375 gives 13.75, so hr 13 and min 45, and with y =
        // 79.6 the text reads "13:45  80%". The cast truncates, so minutes are never rounded up.
        int min = (int) ((hours - hr) * 60);
        // Locale.US keeps the digits ASCII whatever the device language.
        contentTxt.setText(String.format(Locale.US, "%02d:%02d  %d%%", hr, min, Math.round(e.getY())));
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
