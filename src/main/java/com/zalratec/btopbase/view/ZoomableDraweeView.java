/*
 * Keeps its own zoom level and a matrix that onDraw applies to the canvas, so the picture is
 * zoomed and moved by redrawing rather than by changing the image. Both gesture detectors change
 * the matrix and then call keepInside, which rebuilds it from the scale and a clamped offset.
 */
package com.zalratec.btopbase.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Image view of the picture preview: pinch zooms up to 3x, a drag moves the zoomed picture and a
 * double tap zooms back out. While zoomed the parent pager does not take the touches.
 */
public class ZoomableDraweeView extends SimpleDraweeView {
    private static final float MAX_SCALE = 3f;
    private final Matrix matrix = new Matrix();
    private float scale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ZoomableDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps each step so scale stays from 1 to MAX_SCALE: at scale 2.5 a pinch factor
                // of 1.5 is cut to 3/2.5 = 1.2, ending at 3; at scale 1.2 a factor of 0.5 is
                // raised to 1/1.2, ending at 1.
                float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                scale *= factor;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepInside();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Scroll distances are old minus new position, so they are negated to move the
                // picture with the finger.
                matrix.postTranslate(-distanceX, -distanceY);
                keepInside();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                scale = 1f;
                matrix.reset();
                invalidate();
                return true;
            }
        });
    }

    /** Keeps the zoomed picture covering the whole view. */
    private void keepInside() {
        float[] values = new float[9];
        matrix.getValues(values);
        // Offsets are clamped from size times (1 - scale) up to 0, e.g. a 1000 px wide view at
        // scale 2 allows x from -1000 to 0, so no edge of the picture shows inside the view; at
        // scale 1 both bounds are 0.
        float x = Math.min(0, Math.max(getWidth() * (1 - scale), values[Matrix.MTRANS_X]));
        float y = Math.min(0, Math.max(getHeight() * (1 - scale), values[Matrix.MTRANS_Y]));
        matrix.setScale(scale, scale);
        matrix.postTranslate(x, y);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Returning true below keeps every event of a gesture coming to this view.
        getParent().requestDisallowInterceptTouchEvent(scale > 1f || event.getPointerCount() > 1);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = canvas.save();
        canvas.concat(matrix);
        super.onDraw(canvas);
        canvas.restoreToCount(count);
    }
}
