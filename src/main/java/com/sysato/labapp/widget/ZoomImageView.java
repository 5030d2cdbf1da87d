/*
 * Keeps the picture's placement in one Matrix, shown through ScaleType.MATRIX. fitImage rebuilds
 * the matrix from scratch and stores the fitting scale in baseScale. Pinch and double-tap go
 * through zoomBy, which clamps the zoom relative to that scale, and drags translate the matrix
 * directly. Every change other than fitImage ends in applyMatrix, which corrects the position
 * before the matrix is shown.
 */
package com.sysato.labapp.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView that fits its picture in the view and lets the user zoom it with two fingers (up to
 * MAX_SCALE times the fitted size), drag it while zoomed, and double-tap to toggle between the
 * fitted size and DOUBLE_TAP_SCALE.
 */
public class ZoomImageView extends ImageView {

    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private Matrix imageMatrix;
    /**
     * getZoom divides by this, so zoom 1 always means the fitted size.
     */
    private float baseScale = 1f;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private final float[] values = new float[9];
    private final RectF bounds = new RectF();

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageMatrix = new Matrix();
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down is needed for the detector to go on reporting scrolls and
                // double taps for the gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX and distanceY are the previous position minus the current one, so
                // their negation moves the picture with the finger.
                imageMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Below 2x, one tap scales to exactly 2x around the tap point (from zoom 1 the
                // factor is 2, from 1.5 it is 1.33). At 2x or more, the tap returns to the fitted
                // picture.
                if (getZoom() < DOUBLE_TAP_SCALE) {
                    zoomBy(DOUBLE_TAP_SCALE / getZoom(), e.getX(), e.getY());
                } else {
                    fitImage();
                }
                return true;
            }
        });
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        fitImage();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Refitting on resize also discards any current zoom and pan.
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        // The scale detector sees every event, while the gesture detector is skipped during a
        // pinch so that two fingers don't also pan.
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        if (getParent() != null) {
            // While zoomed, the parent is asked not to intercept, so drags pan the picture instead
            // of scrolling a surrounding container. The 1.01 margin absorbs float error at the
            // fitted size.
            getParent().requestDisallowInterceptTouchEvent(getZoom() > 1.01f);
        }
        return true;
    }

    /**
     * Zoom relative to the fitted size, 1 when the picture just fits.
     */
    private float getZoom() {
        imageMatrix.getValues(values);
        // Reading MSCALE_X alone suffices because every scale applied here is uniform and nothing
        // rotates.
        return values[Matrix.MSCALE_X] / baseScale;
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float zoom = getZoom();
        // The target zoom is clamped to 1..MAX_SCALE and only the remaining ratio is applied: at
        // zoom 3.5, a factor of 1.5 aims for 5.25, is cut to 4, and scales by 4 / 3.5 = 1.14.
        float target = Math.max(1f, Math.min(zoom * factor, MAX_SCALE));
        float applied = target / zoom;
        imageMatrix.postScale(applied, applied, focusX, focusY);
        applyMatrix();
    }

    /**
     * Scales the picture to fit the view and centres it; called whenever the picture or the view
     * size changes. The constructor of ImageView may set a drawable before the fields exist.
     */
    private void fitImage() {
        if (imageMatrix == null) {
            return;
        }
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        imageMatrix.reset();
        // Without a drawable, a laid-out view or a known intrinsic size there is nothing to fit,
        // so the identity matrix is shown and zoom is measured against 1.
        if (drawable == null || viewWidth <= 0 || viewHeight <= 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            baseScale = 1f;
            setImageMatrix(imageMatrix);
            return;
        }
        int dw = drawable.getIntrinsicWidth();
        int dh = drawable.getIntrinsicHeight();
        // The smaller ratio fits both sides: a 2000x1000 picture in a 1080x1920 area gets 0.54, is
        // drawn at 1080x540, and is shifted down by (1920 - 540) / 2 = 690.
        baseScale = Math.min((float) viewWidth / dw, (float) viewHeight / dh);
        imageMatrix.postScale(baseScale, baseScale);
        imageMatrix.postTranslate((viewWidth - dw * baseScale) / 2f, (viewHeight - dh * baseScale) / 2f);
        setImageMatrix(imageMatrix);
    }

    /**
     * Keeps the picture centred along an axis where it is smaller than the view, and without
     * empty margins along an axis where it is larger, then shows the matrix.
     */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        bounds.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // bounds becomes the picture's current rectangle in content coordinates.
        imageMatrix.mapRect(bounds);
        float dx = 0;
        float dy = 0;
        if (bounds.width() <= viewWidth) {
            dx = (viewWidth - bounds.width()) / 2f - bounds.left;
        } else if (bounds.left > 0) {
            dx = -bounds.left;
        } else if (bounds.right < viewWidth) {
            dx = viewWidth - bounds.right;
        }
        if (bounds.height() <= viewHeight) {
            dy = (viewHeight - bounds.height()) / 2f - bounds.top;
        } else if (bounds.top > 0) {
            dy = -bounds.top;
        } else if (bounds.bottom < viewHeight) {
            dy = viewHeight - bounds.bottom;
        }
        imageMatrix.postTranslate(dx, dy);
        setImageMatrix(imageMatrix);
    }
}
