// Thin class for the shrunk name of QMUI's QMUIDisplayHelper: hands on to it.
package g.d.a.p;

import android.content.Context;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public final class f_2 {
    private f_2() {
    }

    /** dp2px */
    public static int a(Context context, int dp) {
        return QMUIDisplayHelper.dp2px(context, dp);
    }
}
