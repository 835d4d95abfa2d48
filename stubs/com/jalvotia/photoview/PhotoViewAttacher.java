// Stand-in for the PhotoView library's PhotoViewAttacher (copied into the app as
// com.jalvotia.photoview; not served by Maven Central under this name): fits the image into its
// view, zooms it with two fingers and reports taps on the image (setOnPhotoTapListener, update).
package com.jalvotia.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Fits the image into its view, zooms it with two fingers and reports single taps on the image
 * with the tap's place as a fraction (0..1) of the image's width and height.
 */
public class PhotoViewAttacher implements View.OnTouchListener {

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final GestureDetector tapDetector;
    private final ScaleGestureDetector scaleDetector;
    private OnPhotoTapListener photoTapListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        tapDetector = new GestureDetector(imageView.getContext(), new TapListener(this));
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ZoomListener(this));
        update();
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    /**
     * Fits the current drawable into the view again and drops the zoom; called when a new image
     * has arrived.
     */
    public void update() {
        Drawable d = imageView.getDrawable();
        baseMatrix.reset();
        zoomMatrix.reset();
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && imageView.getWidth() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, imageView.getWidth(), imageView.getHeight()), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    void applyMatrix() {
        Matrix m = new Matrix(baseMatrix);
        m.postConcat(zoomMatrix);
        imageView.setImageMatrix(m);
    }

    void zoom(float factor, float focusX, float focusY) {
        zoomMatrix.postScale(factor, factor, focusX, focusY);
        applyMatrix();
    }

    /**
     * Maps a tap in view coordinates onto the displayed image; taps beside the image are not
     * reported.
     */
    void tap(float x, float y) {
        Drawable d = imageView.getDrawable();
        if (photoTapListener == null || d == null) {
            return;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        imageView.getImageMatrix().mapRect(rect);
        if (rect.contains(x, y)) {
            photoTapListener.onPhotoTap(imageView, (x - rect.left) / rect.width(), (y - rect.top) / rect.height());
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        tapDetector.onTouchEvent(event);
        return true;
    }

    static class TapListener extends GestureDetector.SimpleOnGestureListener {
        final PhotoViewAttacher attacher;

        TapListener(PhotoViewAttacher attacher) {
            this.attacher = attacher;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            attacher.tap(e.getX(), e.getY());
            return true;
        }
    }

    static class ZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        final PhotoViewAttacher attacher;

        ZoomListener(PhotoViewAttacher attacher) {
            this.attacher = attacher;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            attacher.zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
            return true;
        }
    }
}
