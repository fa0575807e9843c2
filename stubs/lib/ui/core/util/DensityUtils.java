// Stands for QMUI's QMUIDisplayHelper.dp2px under another name: hands on to it.
package lib.ui.core.util;

import android.content.Context;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dp(Context context, int dp) {
        return QMUIDisplayHelper.dp2px(context, dp);
    }
}
