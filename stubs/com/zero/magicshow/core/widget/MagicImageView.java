// Stand-in for the photo filter engine's image view (not served): it keeps, shows and returns its
// bitmap. Filters have no GL renderer to draw them, so the view records the filter and adjust
// values it is given; i() keeps them on the image, k() drops them.
package com.zero.magicshow.core.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.zero.magicshow.common.base.MagicBaseView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import g.e.a.h.e.c.b;

public class MagicImageView extends MagicBaseView {
    private Bitmap bitmap;
    private b filter = b.NONE;
    private final Map<b, Float> adjust = new LinkedHashMap<>();
    private final List<String> applied = new ArrayList<>();

    public MagicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setFilter(b type) {
        filter = type;
    }

    public b getFilterType() {
        return filter;
    }

    // Sets one adjust kind (brightness, contrast...) while IMAGE_ADJUST is the filter.
    public void h(float value, b type) {
        adjust.put(type, value);
    }

    // Keeps the pending filter or adjustments on the image.
    public void i() {
        if (filter == b.IMAGE_ADJUST) {
            if (!adjust.isEmpty()) applied.add(adjust.toString());
        } else if (filter != b.NONE) {
            applied.add(filter.name());
        }
        k();
    }

    // Drops the pending filter and adjustments.
    public void k() {
        filter = b.NONE;
        adjust.clear();
    }

    // The bitmap set last becomes the base image; anything pending is dropped.
    public void g() {
        k();
    }

    // The filters and adjustments kept so far, in order.
    public List<String> getApplied() {
        return applied;
    }
}
