/*
 * Gives two parallel lists for the doodle color bar: ARGB values and the drawable ids of their
 * swatches, nine of each, matched by index. Each call builds a new array or list, so callers may
 * change theirs.
 */
package com.normevia.lixaavidg.ixamgg.d;

import com.normevia.lixaavidg.ixamgg.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 涂鸦预设颜色：颜色与色块图一一对应，第0项是自选颜色
 */
public final class PresetColors {
    public static int[] getColors() {
        // Index 0 holds 0 (fully transparent) and pairs with the picker icon, so the preset colors
        // start at index 1.
        return new int[]{0, 0xFFF44336, 0xFFFF9800, 0xFFFFEB3B, 0xFF4CAF50, 0xFF2196F3, 0xFF9C27B0, 0xFF000000, 0xFFFFFFFF};
    }

    public static List<Integer> getColorItems() {
        return new ArrayList<>(Arrays.asList(R.mipmap.ic_color_picker, R.mipmap.ic_color_red, R.mipmap.ic_color_orange,
                R.mipmap.ic_color_yellow, R.mipmap.ic_color_green, R.mipmap.ic_color_blue, R.mipmap.ic_color_purple,
                R.mipmap.ic_color_black, R.mipmap.ic_color_white));
    }
}
