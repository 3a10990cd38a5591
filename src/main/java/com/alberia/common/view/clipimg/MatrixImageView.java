package com.alberia.common.view.clipimg;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that is dragged and pinch-zoomed through its image matrix. It shows the image fitted
 * until the first move or zoom, which continues from the fitted position. CropOneView, lying on
 * top of it, drives the public fields and methods itself; setTouchListener lets the view handle
 * its own touches.
 */
public class MatrixImageView extends AppCompatImageView {
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;

    public Matrix matrix = new Matrix();
    public Matrix savedMatrix = new Matrix();
    /** Finger distance when the pinch started. */
    public float oldDist = 1f;
    /** Centre of the pinch. */
    public PointF mid = new PointF();
    /** Where the drag started. */
    public PointF start = new PointF();
    private int mode = NONE;

    public MatrixImageView(Context context) {
        this(context, null);
    }

    public MatrixImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatrixImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Distance between the first two fingers. */
    public float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /** Sets point to the middle of the first two fingers. */
    public void midPoint(PointF point, MotionEvent event) {
        point.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
    }

    /** Scales savedMatrix around mid by the change of finger distance since oldDist. */
    public void zoom(MotionEvent event) {
        float newDist = spacing(event);
        if (newDist > 10f) {
            matrix.set(savedMatrix);
            float scale = newDist / oldDist;
            matrix.postScale(scale, scale, mid.x, mid.y);
            applyMatrix();
        }
    }

    /** Moves savedMatrix by the finger's travel since start. */
    public void move(MotionEvent event) {
        matrix.set(savedMatrix);
        matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
        applyMatrix();
    }

    private void applyMatrix() {
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(matrix);
    }

    /** Back to the fitted image, e.g. before a new image is loaded. */
    public void reMatrix() {
        matrix.reset();
        savedMatrix.reset();
        mode = NONE;
        setScaleType(ScaleType.FIT_CENTER);
    }

    /** One finger drags the image, two fingers zoom it. */
    @SuppressLint("ClickableViewAccessibility")
    public void setTouchListener() {
        setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    matrix.set(getImageMatrix());
                    savedMatrix.set(matrix);
                    start.set(event.getX(), event.getY());
                    mode = DRAG;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    oldDist = spacing(event);
                    if (oldDist > 10f) {
                        savedMatrix.set(matrix);
                        midPoint(mid, event);
                        mode = ZOOM;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mode == DRAG) {
                        move(event);
                    } else if (mode == ZOOM) {
                        zoom(event);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    mode = NONE;
                    break;
                default:
                    break;
            }
            return true;
        });
    }
}
