// Stand-in for the photo filter engine's adjust slider (not served): a track from min to max with
// the default marked; dragging reports b(value, default), releasing reports a(value, default).
package com.zero.magicshow.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class TwoLineSeekBar extends View {
    public interface a {
        void a(float value, float defaultValue);

        void b(float value, float defaultValue);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private a listener;
    private float min = 0, max = 100, def = 0, step = 1, value = 0;

    public TwoLineSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSeekChangeListener(a listener) {
        this.listener = listener;
    }

    public void w() {
        value = def;
        invalidate();
    }

    public void x(int min, int max, int defaultValue, float step) {
        this.min = min;
        this.max = max;
        this.def = defaultValue;
        this.step = step;
        value = defaultValue;
        invalidate();
    }

    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    private float toX(float v) {
        return getPaddingLeft() + (v - min) / (max - min) * (getWidth() - getPaddingLeft() - getPaddingRight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(4);
        paint.setColor(0xFF9E9E9E);
        canvas.drawLine(toX(min), y, toX(max), y, paint);
        paint.setColor(0xFFFFC107);
        canvas.drawLine(toX(def), y, toX(value), y, paint);
        canvas.drawCircle(toX(value), y, 12, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float f = (e.getX() - getPaddingLeft()) / Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight());
        value = Math.round((min + Math.max(0, Math.min(1, f)) * (max - min)) / step) * step;
        invalidate();
        if (listener != null) {
            if (e.getAction() == MotionEvent.ACTION_UP) listener.a(value, def);
            else listener.b(value, def);
        }
        return true;
    }
}
