/*
 * Custom View that draws a pill-shaped track, a fill covering progress / maxProgress of it, and a
 * centred label. The setters only clamp and store fields and then call invalidate. onDraw
 * recomputes everything from those fields on every frame. Order still matters where clamping is
 * involved: progress is clamped against whatever max is in force at the time.
 */
package com.sysato.labapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Horizontal progress bar with a text drawn over its centre. The text is the one given to
 * setProgressText, or the percentage when none was given.
 */
public class RxProgressBar extends View {

    /**
     * STATE_NORMAL and STATE_RUNNING are drawn identically, with the same blue fill.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_RUNNING = 1;
    public static final int STATE_FINISH = 2;

    private float progress;
    private int maxProgress = 100;
    private String progressText;
    private int state = STATE_NORMAL;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float defaultHeight;

    public RxProgressBar(Context context) {
        this(context, null);
    }

    public RxProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RxProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(Color.parseColor("#E0E0E3"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics()));
        textPaint.setColor(Color.parseColor("#212121"));
        defaultHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, getResources().getDisplayMetrics());
    }

    public void setProgress(float progress) {
        // Clamped to 0..maxProgress of the moment. With the default max of 100, setProgress(150)
        // stores 100, and a later setMaxProgress(200) leaves it at 100, so set the max first.
        this.progress = Math.max(0, Math.min(progress, maxProgress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setMaxProgress(int maxProgress) {
        // At least 1, which keeps the division in onDraw away from zero.
        this.maxProgress = Math.max(1, maxProgress);
        if (progress > this.maxProgress) {
            progress = this.maxProgress;
        }
        invalidate();
    }

    public void setProgressText(String progressText) {
        this.progressText = progressText;
        invalidate();
    }

    /**
     * STATE_FINISH draws the bar full; the state also picks the fill colour.
     */
    public void setState(int state) {
        this.state = state;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantedHeight = (int) defaultHeight + getPaddingTop() + getPaddingBottom();
        // Width comes from the parent's spec; height asks for 28dp plus padding and yields to an
        // exact or smaller limit.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // Half the height as corner radius gives fully rounded ends.
        float radius = (bottom - top) / 2f;
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);

        float fraction = state == STATE_FINISH ? 1f : progress / maxProgress;
        if (fraction > 0) {
            fillPaint.setColor(state == STATE_FINISH ? Color.parseColor("#43A047") : Color.parseColor("#1E88E5"));
            rect.set(left, top, left + (right - left) * fraction, bottom);
            // Clipping to the filled width and then drawing the whole pill keeps the fill's left
            // end rounded and cuts its right edge straight. restore removes the clip before the
            // text is drawn.
            canvas.save();
            canvas.clipRect(rect);
            rect.set(left, top, right, bottom);
            canvas.drawRoundRect(rect, radius, radius, fillPaint);
            canvas.restore();
        }

        // Without custom text, the label is the rounded percentage: 37.4 of 100 gives "37%", and
        // STATE_FINISH always gives "100%".
        String text = progressText != null ? progressText : Math.round(fraction * 100) + "%";
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Subtracting half of ascent + descent (ascent is negative) moves the baseline so that the
        // glyphs are centred vertically.
        canvas.drawText(text, (left + right) / 2f, (top + bottom) / 2f - (fm.ascent + fm.descent) / 2f, textPaint);
    }
}
