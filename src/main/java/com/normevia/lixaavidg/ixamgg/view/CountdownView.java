/*
 * A text view that counts down once per second on its own message queue, showing each number, then
 * hides itself and calls the listener when the count reaches zero.
 */
package com.normevia.lixaavidg.ixamgg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 倒计时：显示n到1，每个数一秒，结束后隐藏并回调
 */
public class CountdownView extends AppCompatTextView {

    public interface Listener {
        void onFinish();
    }

    private Listener listener;
    private int remaining;

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * startCountdown(3) shows 3, 2 and 1 a second apart and finishes a second after 1; zero or
     * less hides the view and calls onFinish at once, inside this call.
     */
    public void startCountdown(int seconds) {
        remaining = seconds;
        setVisibility(View.VISIBLE);
        tick();
    }

    private void tick() {
        if (remaining <= 0) {
            setVisibility(View.GONE);
            if (listener != null) listener.onFinish();
            return;
        }
        // Post-decrement shows the current value, so the next tick sees one less.
        setText(String.valueOf(remaining--));
        postDelayed(this::tick, 1000);
    }
}
