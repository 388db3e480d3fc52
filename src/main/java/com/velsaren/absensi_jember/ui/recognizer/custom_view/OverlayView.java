/*
 * Draws one green, unfilled rectangle around the detected face, in the view's own coordinates.
 */
package com.velsaren.absensi_jember.ui.recognizer.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Drawn over the camera preview: the box of the face that was found, if any.
 */
public class OverlayView extends View {
    private final Paint paint = new Paint();
    private RectF faceBox;

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
    }

    /**
     * postInvalidate schedules a redraw and may be called from any thread. Passing null clears the
     * box on the next draw.
     */
    public void setFaceBox(RectF faceBox) {
        this.faceBox = faceBox;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (faceBox != null) canvas.drawRect(faceBox, paint);
    }
}
