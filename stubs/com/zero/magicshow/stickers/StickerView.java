// Stand-in for the photo filter engine's sticker view (not served): stickers are drawn on the
// view and dragged by touch unless locked; k() draws them onto an overlay of the view's size.
package com.zero.magicshow.stickers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends View {
    private final List<Bitmap> bitmaps = new ArrayList<>();
    private final List<RectF> places = new ArrayList<>();
    private boolean locked;
    private RectF dragging;
    private float lastX, lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // A new sticker lands in the middle, a third of the view's shorter side wide.
    void add(Bitmap sticker) {
        float size = Math.max(1, Math.min(getWidth(), getHeight()) / 3f);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        bitmaps.add(sticker);
        places.add(new RectF(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2));
        invalidate();
    }

    public boolean r() {
        return bitmaps.isEmpty();
    }

    public Bitmap k() {
        Bitmap overlay = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        draw(new Canvas(overlay));
        return overlay;
    }

    public void t() {
        bitmaps.clear();
        places.clear();
        invalidate();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < bitmaps.size(); i++) canvas.drawBitmap(bitmaps.get(i), null, places.get(i), null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (locked) return false;
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            dragging = null;
            for (RectF r : places) if (r.contains(e.getX(), e.getY())) dragging = r;
        } else if (dragging != null) {
            dragging.offset(e.getX() - lastX, e.getY() - lastY);
            invalidate();
        }
        lastX = e.getX();
        lastY = e.getY();
        return dragging != null;
    }
}
