// Thin class for the shrunk name of QMUI's QMUIPopups: hands on to it.
package com.qmuiteam.qmui.widget.popup;

import android.content.Context;

public class c extends QMUIPopups {
    /** quickAction */
    public static QMUIQuickAction a(Context context, int actionWidth, int actionHeight) {
        return quickAction(context, actionWidth, actionHeight);
    }
}
