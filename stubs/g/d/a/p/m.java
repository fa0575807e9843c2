// Thin class for the shrunk name of QMUI's QMUIStatusBarHelper: hands on to it.
package g.d.a.p;

import android.app.Activity;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public final class m {
    private m() {
    }

    /** setStatusBarLightMode */
    public static boolean m(Activity activity) {
        return QMUIStatusBarHelper.setStatusBarLightMode(activity);
    }

    /** setStatusBarDarkMode */
    public static boolean l(Activity activity) {
        return QMUIStatusBarHelper.setStatusBarDarkMode(activity);
    }
}
