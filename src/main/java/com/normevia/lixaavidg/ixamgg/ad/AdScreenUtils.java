/*
 * Reads display metrics from the given context's resources to give the screen size in pixels and
 * to convert between pixels and dp.
 */
package com.normevia.lixaavidg.ixamgg.ad;

import android.content.Context;

public class AdScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenWidthDp(Context context) {
        return getScreenWidth(context) / context.getResources().getDisplayMetrics().density;
    }

    public static int px2dp(Context context, float px) {
        // Adding 0.5 before the cast rounds to the nearest value: 301 px at density 2 gives 150.5
        // + 0.5, which becomes 151.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
