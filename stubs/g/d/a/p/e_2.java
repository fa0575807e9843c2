// Thin class for the shrunk name of QMUI's QMUIDirection: its constants the files use.
package g.d.a.p;

import com.qmuiteam.qmui.util.QMUIDirection;

public final class e_2 {
    public static final QMUIDirection TOP_TO_BOTTOM = QMUIDirection.TOP_TO_BOTTOM;
    public static final QMUIDirection BOTTOM_TO_TOP = QMUIDirection.BOTTOM_TO_TOP;

    private e_2() {
    }
}
