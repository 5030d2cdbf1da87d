// Stand-in for MPAndroidChart v3.0.x (not served): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;

import java.text.DecimalFormat;

/**
 * Keeps its LineData and draws it as plain lines over the axes, grid and limit lines. A tap, or a
 * drag, selects the nearest value of the highlight-enabled data sets.
 */
public class LineChart extends Chart {

    private LineData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean mDrawGridBackground;
    private int mGridBackgroundColor = Color.rgb(240, 240, 240);
    private boolean mDragEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mPinchZoomEnabled;
    private boolean mHighlightPerDragEnabled = true;
    private Highlight mHighlight;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private final DecimalFormat valueFormat = new DecimalFormat("###,###,##0.0");
    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;
    private float density;
    private int touchSlop;
    private float downX;
    private float downY;
    private boolean moved;
    private ChartTouchListener.ChartGesture lastGesture = ChartTouchListener.ChartGesture.NONE;

    public LineChart(Context context) {
        super(context);
        init(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    public LineData getData() {
        return mData;
    }

    public void setData(LineData data) {
        mData = data;
        mHighlight = null;
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    @Override
    public void clear() {
        mData = null;
        mHighlight = null;
        invalidate();
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundColor = color;
    }

    /**
     * In this stub, drag only decides whether the parent may intercept touches and whether a drag
     * moves the selection, while in the library it also pans the chart.
     */
    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    /**
     * These scale flags and the pinch-zoom flag below are only stored and read back, so no gesture
     * here zooms, while the library scales the chart by pinch and double tap when they are set.
     */
    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return mScaleXEnabled;
    }

    public boolean isScaleYEnabled() {
        return mScaleYEnabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return mPinchZoomEnabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return mHighlightPerDragEnabled;
    }

    /**
     * At most one highlight is ever kept in this stub, while the library can hold several, as set
     * through highlightValues.
     */
    public Highlight[] getHighlighted() {
        return mHighlight == null ? null : new Highlight[]{mHighlight};
    }

    public void highlightValue(float x, int dataSetIndex) {
        highlightValue(x, dataSetIndex, true);
    }

    /**
     * Selects the entry of the given data set nearest to x; an invalid index clears the selection.
     */
    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        ILineDataSet set = mData == null ? null : mData.getDataSetByIndex(dataSetIndex);
        Entry e = set == null ? null : nearestEntry(set, x);
        highlightValue(e == null ? null : new Highlight(e.getX(), e.getY(), dataSetIndex), callListener);
    }

    public void highlightValue(Highlight highlight, boolean callListener) {
        Entry e = highlight == null ? null : entryForHighlight(highlight);
        mHighlight = e == null ? null : highlight;
        if (callListener && mSelectionListener != null) {
            if (mHighlight == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(e, mHighlight);
            }
        }
        invalidate();
    }

    public Entry getEntryForHighlight(Highlight highlight) {
        return entryForHighlight(highlight);
    }

    private Entry entryForHighlight(Highlight h) {
        ILineDataSet set = mData == null ? null : mData.getDataSetByIndex(h.getDataSetIndex());
        if (set == null) {
            return null;
        }
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == h.getX() && (Float.isNaN(h.getY()) || e.getY() == h.getY())) {
                return e;
            }
        }
        return nearestEntry(set, h.getX());
    }

    private static Entry nearestEntry(ILineDataSet set, float x) {
        Entry best = null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x)) {
                best = e;
            }
        }
        return best;
    }

    /**
     * The highlight for the entry nearest to a touch point, or null.
     */
    public Highlight getHighlightByTouchPoint(float touchX, float touchY) {
        if (!hasEntries()) {
            return null;
        }
        prepare();
        float xValue = valueX(touchX);
        Highlight best = null;
        float bestXDistance = Float.MAX_VALUE;
        float bestYDistance = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            ILineDataSet set = mData.getDataSetByIndex(i);
            if (!set.isVisible() || !set.isHighlightEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            Entry e = nearestEntry(set, xValue);
            float xDistance = Math.abs(e.getX() - xValue);
            float yDistance = Math.abs(pixelY(e.getY()) - touchY);
            if (xDistance < bestXDistance || (xDistance == bestXDistance && yDistance < bestYDistance)) {
                bestXDistance = xDistance;
                bestYDistance = yDistance;
                best = new Highlight(e.getX(), e.getY(), i);
            }
        }
        return best;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || !isEnabled()) {
            return false;
        }
        // Only gesture start, single tap and gesture end reach the OnChartGestureListener here,
        // while the library also reports long press, double tap, fling, scale and translate.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                moved = false;
                lastGesture = ChartTouchListener.ChartGesture.NONE;
                if (mGestureListener != null) {
                    mGestureListener.onChartGestureStart(event, lastGesture);
                }
                if (mDragEnabled) {
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!moved && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    moved = true;
                    lastGesture = ChartTouchListener.ChartGesture.DRAG;
                }
                if (moved && mDragEnabled && mHighlightPerDragEnabled) {
                    Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                    if (h != null && !sameHighlight(h, mHighlight)) {
                        highlightValue(h, true);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    lastGesture = ChartTouchListener.ChartGesture.SINGLE_TAP;
                    if (mGestureListener != null) {
                        mGestureListener.onChartSingleTapped(event);
                    }
                    if (mHighLightPerTapEnabled) {
                        Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                        highlightValue(h == null || sameHighlight(h, mHighlight) ? null : h, true);
                    }
                    performClick();
                }
                if (mGestureListener != null) {
                    mGestureListener.onChartGestureEnd(event, lastGesture);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mGestureListener != null) {
                    mGestureListener.onChartGestureEnd(event, lastGesture);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private static boolean sameHighlight(Highlight a, Highlight b) {
        return a != null && b != null && a.getDataSetIndex() == b.getDataSetIndex()
                && a.getX() == b.getX() && a.getY() == b.getY();
    }

    private boolean hasEntries() {
        return mData != null && mData.getEntryCount() > 0;
    }

    private float dp(float value) {
        return value * density;
    }

    private float valueX(float pixel) {
        return xMin + (pixel - content.left) / content.width() * (xMax - xMin);
    }

    private float pixelX(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    private float pixelY(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    private static float[] range(AxisBase axis, float dataMin, float dataMax, float space) {
        float min = axis.isAxisMinCustom() ? axis.getAxisMinimum() : dataMin;
        float max = axis.isAxisMaxCustom() ? axis.getAxisMaximum() : dataMax;
        float span = Math.abs(max - min);
        if (span == 0f) {
            if (!axis.isAxisMaxCustom()) {
                max += 1f;
            }
            if (!axis.isAxisMinCustom()) {
                min -= 1f;
            }
            span = Math.abs(max - min);
        }
        if (!axis.isAxisMinCustom()) {
            min -= span * space;
        }
        if (!axis.isAxisMaxCustom()) {
            max += span * space;
        }
        if (max <= min) {
            max = min + 1f;
        }
        return new float[]{min, max};
    }

    /**
     * Computes the value ranges and the content rectangle for the current size and data.
     */
    private void prepare() {
        float[] x = range(mXAxis, mData.getXMin(), mData.getXMax(), 0f);
        xMin = x[0];
        xMax = x[1];
        // Both Y axes share this one range, taken from the left axis settings and from every data
        // set, and each set is plotted against it whatever axis it depends on. The library gives
        // each axis its own range from the sets bound to it. Its padding is also a fixed 10% at
        // each end here, while the library reads the Y axis spaceTop and spaceBottom percentages.
        float[] y = range(mAxisLeft, mData.getYMin(), mData.getYMax(), 0.1f);
        yMin = y[0];
        yMax = y[1];

        // Each side keeps at least 10 dp in this stub, while the library's minimum offset is 15
        // dp.
        float left = dp(10);
        float right = dp(10);
        float top = dp(10);
        float bottom = dp(10);
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
            left = Math.max(left, maxLabelWidth(mAxisLeft) + dp(10));
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled()) {
            right = Math.max(right, maxLabelWidth(mAxisRight) + dp(10));
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            float labelHeight = dp(mXAxis.getTextSize()) + dp(8);
            XAxis.XAxisPosition position = mXAxis.getPosition();
            if (position == XAxis.XAxisPosition.BOTTOM || position == XAxis.XAxisPosition.BOTH_SIDED) {
                bottom += labelHeight;
            }
            if (position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.BOTH_SIDED) {
                top += labelHeight;
            }
        }
        if (hasLegend()) {
            bottom += dp(mLegend.getTextSize()) + dp(10);
        }
        content.set(left, top, Math.max(left + 1, getWidth() - right), Math.max(top + 1, getHeight() - bottom));
    }

    private float maxLabelWidth(YAxis axis) {
        textPaint.setTextSize(dp(axis.getTextSize()));
        float width = 0;
        for (float v : axis.computeLabelValues(yMin, yMax)) {
            width = Math.max(width, textPaint.measureText(axis.getValueFormatter().getFormattedValue(v, axis)));
        }
        return width;
    }

    private boolean hasLegend() {
        if (mLegend == null || !mLegend.isEnabled() || mData == null) {
            return false;
        }
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getLabel() != null && set.getLabel().length() > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasEntries()) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextSize(dp(12));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        prepare();
        if (mDrawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(mGridBackgroundColor);
            canvas.drawRect(content, paint);
        }
        drawXAxis(canvas);
        drawYAxis(canvas, mAxisLeft, true);
        drawYAxis(canvas, mAxisRight, false);
        // Limit lines are always drawn before the data, so the lines of the data cover them, while
        // the library draws them over the data unless drawLimitLinesBehindData is enabled.
        drawLimitLines(canvas, mAxisLeft);
        drawLimitLines(canvas, mAxisRight);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            ILineDataSet set = mData.getDataSetByIndex(i);
            if (set.isVisible() && set.getEntryCount() > 0) {
                drawDataSet(canvas, set);
            }
        }
        drawHighlight(canvas);
        drawDescription(canvas);
        drawLegend(canvas);
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        float[] values = mXAxis.computeLabelValues(xMin, xMax);
        XAxis.XAxisPosition position = mXAxis.getPosition();
        boolean atBottom = position != XAxis.XAxisPosition.TOP && position != XAxis.XAxisPosition.TOP_INSIDE;
        paint.setStyle(Paint.Style.STROKE);
        if (mXAxis.isDrawGridLinesEnabled()) {
            paint.setColor(mXAxis.getGridColor());
            paint.setStrokeWidth(dp(mXAxis.getGridLineWidth()));
            for (float v : values) {
                float px = pixelX(v);
                canvas.drawLine(px, content.top, px, content.bottom, paint);
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            paint.setColor(mXAxis.getAxisLineColor());
            paint.setStrokeWidth(dp(mXAxis.getAxisLineWidth()));
            if (atBottom || position == XAxis.XAxisPosition.BOTH_SIDED) {
                canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
            }
            if (!atBottom || position == XAxis.XAxisPosition.BOTH_SIDED) {
                canvas.drawLine(content.left, content.top, content.right, content.top, paint);
            }
        }
        if (mXAxis.isDrawLabelsEnabled()) {
            textPaint.setColor(mXAxis.getTextColor());
            textPaint.setTextSize(dp(mXAxis.getTextSize()));
            textPaint.setTextAlign(Paint.Align.CENTER);
            for (float v : values) {
                String label = mXAxis.getValueFormatter().getFormattedValue(v, mXAxis);
                float px = pixelX(v);
                if (atBottom || position == XAxis.XAxisPosition.BOTH_SIDED) {
                    float y = position == XAxis.XAxisPosition.BOTTOM_INSIDE
                            ? content.bottom - dp(4) : content.bottom + dp(4) + dp(mXAxis.getTextSize());
                    canvas.drawText(label, px, y, textPaint);
                }
                if (!atBottom || position == XAxis.XAxisPosition.BOTH_SIDED) {
                    float y = position == XAxis.XAxisPosition.TOP_INSIDE
                            ? content.top + dp(4) + dp(mXAxis.getTextSize()) : content.top - dp(4);
                    canvas.drawText(label, px, y, textPaint);
                }
            }
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        float[] values = axis.computeLabelValues(yMin, yMax);
        paint.setStyle(Paint.Style.STROKE);
        if (axis.isDrawGridLinesEnabled()) {
            paint.setColor(axis.getGridColor());
            paint.setStrokeWidth(dp(axis.getGridLineWidth()));
            for (float v : values) {
                float py = pixelY(v);
                canvas.drawLine(content.left, py, content.right, py, paint);
            }
        }
        if (axis.isDrawZeroLineEnabled() && yMin <= 0 && yMax >= 0) {
            paint.setColor(axis.getZeroLineColor());
            paint.setStrokeWidth(dp(1));
            float py = pixelY(0);
            canvas.drawLine(content.left, py, content.right, py, paint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            paint.setColor(axis.getAxisLineColor());
            paint.setStrokeWidth(dp(axis.getAxisLineWidth()));
            float px = left ? content.left : content.right;
            canvas.drawLine(px, content.top, px, content.bottom, paint);
        }
        if (axis.isDrawLabelsEnabled()) {
            textPaint.setColor(axis.getTextColor());
            textPaint.setTextSize(dp(axis.getTextSize()));
            textPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float px = left ? content.left - dp(5) : content.right + dp(5);
            for (float v : values) {
                String label = axis.getValueFormatter().getFormattedValue(v, axis);
                canvas.drawText(label, px, pixelY(v) + dp(axis.getTextSize()) / 2.5f, textPaint);
            }
        }
    }

    private void drawLimitLines(Canvas canvas, YAxis axis) {
        for (LimitLine line : axis.getLimitLines()) {
            if (!line.isEnabled() || line.getLimit() < yMin || line.getLimit() > yMax) {
                continue;
            }
            float py = pixelY(line.getLimit());
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(line.getLineColor());
            paint.setStrokeWidth(dp(line.getLineWidth()));
            canvas.drawLine(content.left, py, content.right, py, paint);
            if (line.getLabel() != null && line.getLabel().length() > 0) {
                textPaint.setColor(line.getTextColor());
                textPaint.setTextSize(dp(line.getTextSize()));
                textPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(line.getLabel(), content.right - dp(4), py - dp(line.getLineWidth()) - dp(3), textPaint);
            }
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        int count = set.getEntryCount();
        if (set.isDrawFilledEnabled() && count > 1) {
            Path fill = new Path();
            Entry first = set.getEntryForIndex(0);
            fill.moveTo(pixelX(first.getX()), content.bottom);
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                fill.lineTo(pixelX(e.getX()), pixelY(e.getY()));
            }
            fill.lineTo(pixelX(set.getEntryForIndex(count - 1).getX()), content.bottom);
            fill.close();
            Drawable drawable = set instanceof LineDataSet ? ((LineDataSet) set).getFillDrawable() : null;
            if (drawable != null) {
                int save = canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                drawable.draw(canvas);
                canvas.restoreToCount(save);
            } else {
                int alpha = set instanceof LineDataSet ? ((LineDataSet) set).getFillAlpha() : 85;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(alpha);
                canvas.drawPath(fill, paint);
            }
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(set.getLineWidth()));
        // Entries are always joined by straight segments in this stub, while the library also
        // draws cubic, horizontal-bezier and stepped modes and dashed lines.
        for (int i = 0; i < count - 1; i++) {
            Entry a = set.getEntryForIndex(i);
            Entry b = set.getEntryForIndex(i + 1);
            paint.setColor(set.getColor(i));
            canvas.drawLine(pixelX(a.getX()), pixelY(a.getY()), pixelX(b.getX()), pixelY(b.getY()), paint);
        }

        if (set.isDrawCirclesEnabled()) {
            float radius = dp(set.getCircleRadius());
            float hole = dp(set.getCircleHoleRadius());
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                float px = pixelX(e.getX());
                float py = pixelY(e.getY());
                paint.setColor(set.getCircleColor(i));
                canvas.drawCircle(px, py, radius, paint);
                if (set.isDrawCircleHoleEnabled() && hole > 0 && hole < radius) {
                    paint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(px, py, hole, paint);
                }
            }
        }

        // Value labels use one fixed one-decimal format here, ignoring the data set's value
        // formatter, and are drawn for every entry. The library formats them with the set's
        // formatter and leaves them out once the visible entries exceed the chart's max visible
        // count, which is 100 by default.
        if (set.isDrawValuesEnabled()) {
            textPaint.setColor(set.getValueTextColor());
            textPaint.setTextSize(dp(set.getValueTextSize()));
            textPaint.setTextAlign(Paint.Align.CENTER);
            float lift = (set.isDrawCirclesEnabled() ? dp(set.getCircleRadius()) : 0) + dp(4);
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                canvas.drawText(valueFormat.format(e.getY()), pixelX(e.getX()), pixelY(e.getY()) - lift, textPaint);
            }
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (mHighlight == null) {
            return;
        }
        ILineDataSet set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
        Entry e = entryForHighlight(mHighlight);
        if (set == null || e == null) {
            return;
        }
        float px = pixelX(e.getX());
        float py = pixelY(e.getY());
        mHighlight.setDraw(px, py);
        if (set.isHighlightEnabled()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getHighLightColor());
            paint.setStrokeWidth(dp(set.getHighlightLineWidth()));
            if (set.isVerticalHighlightIndicatorEnabled()) {
                canvas.drawLine(px, content.top, px, content.bottom, paint);
            }
            if (set.isHorizontalHighlightIndicatorEnabled()) {
                canvas.drawLine(content.left, py, content.right, py, paint);
            }
        }
        if (mMarker != null && mDrawMarkers) {
            mMarker.refreshContent(e, mHighlight);
            mMarker.draw(canvas, px, py);
        }
    }

    private void drawDescription(Canvas canvas) {
        if (mDescription == null || !mDescription.isEnabled() || mDescription.getText() == null
                || mDescription.getText().length() == 0) {
            return;
        }
        textPaint.setColor(mDescription.getTextColor());
        textPaint.setTextSize(dp(mDescription.getTextSize()));
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(mDescription.getText(), getWidth() - dp(10), getHeight() - dp(10), textPaint);
    }

    /**
     * The legend is always one row starting at the content's left edge along the bottom, while the
     * library places it by its alignment and orientation settings and can wrap it.
     */
    private void drawLegend(Canvas canvas) {
        if (!hasLegend()) {
            return;
        }
        float form = dp(mLegend.getFormSize());
        textPaint.setColor(mLegend.getTextColor());
        textPaint.setTextSize(dp(mLegend.getTextSize()));
        textPaint.setTextAlign(Paint.Align.LEFT);
        float x = content.left;
        float baseline = getHeight() - dp(6);
        float centerY = baseline - dp(mLegend.getTextSize()) / 3f;
        for (ILineDataSet set : mData.getDataSets()) {
            String label = set.getLabel();
            if (label == null || label.length() == 0) {
                continue;
            }
            paint.setColor(set.getColor(0));
            switch (mLegend.getForm()) {
                case LINE:
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(dp(Math.max(1f, set.getLineWidth())));
                    canvas.drawLine(x, centerY, x + form, centerY, paint);
                    break;
                case CIRCLE:
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(x + form / 2f, centerY, form / 2f, paint);
                    break;
                case NONE:
                case EMPTY:
                    break;
                default:
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawRect(x, centerY - form / 2f, x + form, centerY + form / 2f, paint);
                    break;
            }
            x += form + dp(5);
            canvas.drawText(label, x, baseline, textPaint);
            x += textPaint.measureText(label) + dp(10);
        }
    }
}
