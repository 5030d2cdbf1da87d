// Stand-in for ColorPickerView 1.x (com.skydoves.colorpickerview; only the AndroidX 2.x API is served): only the members this app uses.
package com.skydoves.colorpickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A palette with the hue running left to right; from the top edge to the middle the colour goes
 * from white to full strength, and from the middle to the bottom edge on to black. Touching it
 * picks the colour under the finger and tells the listener.
 */
public class ColorPickerView extends View {

    private static final int[] HUES = {
            Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};

    private final Paint palettePaint = new Paint();
    private final Paint selectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ColorListener colorListener;
    private int color = Color.WHITE;
    private float selectorX = 0.5f;
    private float selectorY = 0f;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectorPaint.setStyle(Paint.Style.STROKE);
        selectorPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setColorListener(ColorListener colorListener) {
        this.colorListener = colorListener;
    }

    public int getColor() {
        return color;
    }

    public int[] getColorRGB() {
        return new int[]{Color.red(color), Color.green(color), Color.blue(color)};
    }

    /** Selects this colour as if it had been picked on the palette, and tells the listener. */
    public void selectColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        selectorX = hsv[0] / 360f;
        selectorY = hsv[2] < 1f ? 1f - hsv[2] / 2f : hsv[1] / 2f;
        select(0xff000000 | color);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int fallback = (int) (240 * getResources().getDisplayMetrics().density);
        int width = resolveSize(fallback, widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(Math.min(width, fallback), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w == 0 || h == 0) {
            return;
        }
        // Builds the palette from a hue gradient across and a white-to-black gradient down,
        // whereas the library draws a palette drawable.
        Shader hues = new LinearGradient(0, 0, w, 0, HUES, null, Shader.TileMode.CLAMP);
        Shader shades = new LinearGradient(0, 0, 0, h,
                new int[]{Color.WHITE, 0x00ffffff, 0x00000000, Color.BLACK}, new float[]{0f, 0.5f, 0.5f, 1f},
                Shader.TileMode.CLAMP);
        palettePaint.setShader(new ComposeShader(hues, shades, PorterDuff.Mode.SRC_OVER));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        canvas.drawRect(0, 0, w, h, palettePaint);
        float radius = 8 * getResources().getDisplayMetrics().density;
        selectorPaint.setColor(selectorY < 0.5f ? Color.BLACK : Color.WHITE);
        canvas.drawCircle(selectorX * w, selectorY * h, radius, selectorPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP)
                && getWidth() > 0 && getHeight() > 0) {
            pick(event.getX() / getWidth(), event.getY() / getHeight());
        }
        return true;
    }

    /**
     * Works out the colour from the position with HSV sums, whereas the library reads the pixel
     * under the selector from the palette bitmap; for x 0.5 and y 0.25 this gives hue 180,
     * saturation 0.5 and value 1.
     */
    private void pick(float x, float y) {
        selectorX = Math.max(0f, Math.min(1f, x));
        selectorY = Math.max(0f, Math.min(1f, y));
        float hue = Math.min(selectorX * 360f, 359.99f);
        float saturation = selectorY < 0.5f ? selectorY * 2f : 1f;
        float value = selectorY < 0.5f ? 1f : 2f - selectorY * 2f;
        select(Color.HSVToColor(new float[]{hue, saturation, value}));
    }

    private void select(int color) {
        this.color = color;
        invalidate();
        if (colorListener != null) {
            colorListener.onColorSelected(color);
        }
    }
}
