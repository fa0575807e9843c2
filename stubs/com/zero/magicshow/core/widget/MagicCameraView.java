// Stand-in for the photo filter engine's camera preview (not served): a device, so a plain fill.
// The created listener runs once the view is attached, as a preview surface would be created.
package com.zero.magicshow.core.widget;

import android.content.Context;

import com.zero.magicshow.common.base.MagicBaseView;

public class MagicCameraView extends MagicBaseView {
    private Runnable createdListener;

    public MagicCameraView(Context context) {
        super(context);
        setBackgroundColor(0xFF455A64);
    }

    public void setCreatedListener(Runnable listener) {
        createdListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(() -> {
            if (createdListener != null) createdListener.run();
        });
    }
}
