// Stand-in for the photo filter engine's GL view base (not served): the GL renderer is not
// rebuilt, so this is a plain ImageView; d_2 is its scale type.
package com.zero.magicshow.common.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MagicBaseView extends ImageView {
    public enum d_2 {FIT_XY, CENTER_CROP, CENTER_INSIDE}

    public MagicBaseView(Context context) {
        super(context);
    }

    public MagicBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGLScaleType(d_2 type) {
        setScaleType(ScaleType.valueOf(type.name()));
    }

    // No GL surface here, so there is no z-order to set.
    public void setZOrderOnTop(boolean onTop) {
    }
}
