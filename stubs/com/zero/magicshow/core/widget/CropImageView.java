// Stand-in for the photo filter engine's crop view (not served): at a fixed ratio it cuts the
// largest centred rectangle of that ratio; freely, the rectangle dragged on it, else the whole image.
package com.zero.magicshow.core.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    private final Paint paint = new Paint();
    private Bitmap bitmap;
    private boolean fixed;
    private int ratioX = 1, ratioY = 1;
    private Rect dragged;
    private float startX, startY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(0xFFFFFFFF);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        dragged = null;
        super.setImageBitmap(bm);
    }

    public void setFixedAspectRatio(boolean fixed) {
        this.fixed = fixed;
        invalidate();
    }

    public void u(int x, int y) {
        ratioX = x;
        ratioY = y;
        invalidate();
    }

    private Rect cropRect() {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        if (fixed) {
            int cw = w, ch = w * ratioY / ratioX;
            if (ch > h) {
                ch = h;
                cw = h * ratioX / ratioY;
            }
            return new Rect((w - cw) / 2, (h - ch) / 2, (w - cw) / 2 + cw, (h - ch) / 2 + ch);
        }
        return dragged != null ? dragged : new Rect(0, 0, w, h);
    }

    public Bitmap getCroppedImage() {
        Rect r = cropRect();
        return Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        RectF r = new RectF(cropRect());
        getImageMatrix().mapRect(r);
        canvas.drawRect(r, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (fixed || bitmap == null) return false;
        float[] p = {e.getX(), e.getY()};
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        inverse.mapPoints(p);
        float x = Math.max(0, Math.min(bitmap.getWidth(), p[0]));
        float y = Math.max(0, Math.min(bitmap.getHeight(), p[1]));
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            startX = x;
            startY = y;
        } else {
            Rect r = new Rect((int) Math.min(startX, x), (int) Math.min(startY, y), (int) Math.max(startX, x), (int) Math.max(startY, y));
            if (r.width() > 0 && r.height() > 0) dragged = r;
        }
        invalidate();
        return true;
    }
}
