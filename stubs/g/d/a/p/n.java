// Thin class for the shrunk name of QMUI's QMUIViewHelper: hands on to it.
package g.d.a.p;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.qmuiteam.qmui.util.QMUIDirection;
import com.qmuiteam.qmui.util.QMUIViewHelper;

public final class n {
    private n() {
    }

    /** slideIn */
    public static TranslateAnimation i(View view, int duration, Animation.AnimationListener listener,
                                       boolean setAnimation, QMUIDirection direction) {
        return QMUIViewHelper.slideIn(view, duration, listener, setAnimation, direction);
    }

    /** slideOut */
    public static TranslateAnimation j(View view, int duration, Animation.AnimationListener listener,
                                       boolean setAnimation, QMUIDirection direction) {
        return QMUIViewHelper.slideOut(view, duration, listener, setAnimation, direction);
    }
}
