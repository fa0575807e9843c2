// Stand-in for the photo filter engine's sticker helper (not served): adds the sticker drawable
// with this resource id to the sticker view.
package com.zero.magicshow.stickers;

import android.graphics.BitmapFactory;

public class d_2 {
    public static void a(StickerView view, int stickerResId) {
        view.add(BitmapFactory.decodeResource(view.getResources(), stickerResId));
    }
}
