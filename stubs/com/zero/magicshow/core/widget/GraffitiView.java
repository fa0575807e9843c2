// Stand-in for the photo filter engine's graffiti view (not served): touch draws strokes in the
// chosen colour and width onto a bitmap of the view's size, or erases them; getPaintBit returns it.
package com.zero.magicshow.core.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class GraffitiView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap strokes;
    private Canvas canvas;
    private int color = Color.RED;
    private boolean eraser, drawn;
    private float graffitiWidth = 12, eraserWidth = 20, lastX, lastY;

    public GraffitiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setEraser(boolean eraser) {
        this.eraser = eraser;
    }

    // Whether the eraser is on.
    public boolean c() {
        return eraser;
    }

    // Whether any stroke has been drawn since the last clear.
    public boolean d() {
        return drawn;
    }

    // Clears all strokes.
    public void e() {
        if (strokes != null) strokes.eraseColor(Color.TRANSPARENT);
        drawn = false;
        invalidate();
    }

    public float getGraffitiWidth() {
        return graffitiWidth;
    }

    public void setGraffitiWidth(float width) {
        graffitiWidth = width;
    }

    public float getEraserWidth() {
        return eraserWidth;
    }

    public void setEraserWidth(float width) {
        eraserWidth = width;
    }

    public Bitmap getPaintBit() {
        return strokes;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w <= 0 || h <= 0) return;
        Bitmap old = strokes;
        strokes = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(strokes);
        if (old != null) canvas.drawBitmap(old, null, new Rect(0, 0, w, h), null);
    }

    @Override
    protected void onDraw(Canvas c) {
        if (strokes != null) c.drawBitmap(strokes, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (canvas == null) return false;
        float x = e.getX(), y = e.getY();
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = x;
            lastY = y;
        }
        paint.setXfermode(eraser ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
        paint.setColor(color);
        paint.setStrokeWidth(eraser ? eraserWidth : graffitiWidth);
        canvas.drawLine(lastX, lastY, x, y, paint);
        if (!eraser) drawn = true;
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }
}
