// Stands for QMUI's QMUISkinManager.defaultInstance under another name: hands on to it.
package lib.ui.core.display;

import android.content.Context;

import com.qmuiteam.qmui.skin.QMUISkinManager;

public final class BarUtils {
    private BarUtils() {
    }

    public static QMUISkinManager getDefault(Context context) {
        return QMUISkinManager.defaultInstance(context);
    }
}
