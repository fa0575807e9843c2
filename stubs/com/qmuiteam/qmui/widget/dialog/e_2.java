// Thin class for the shrunk name of QMUI's QMUITipDialog (and e_2.a for its Builder): hands on to them.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;

public class e_2 {
    private final QMUITipDialog dialog;

    e_2(QMUITipDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void cancel() {
        dialog.cancel();
    }

    public static class a extends QMUITipDialog.Builder {
        public a(Context context) {
            super(context);
        }

        /** setIconType */
        public a f(int iconType) {
            setIconType(iconType);
            return this;
        }

        /** setTipWord */
        public a g(CharSequence tipWord) {
            setTipWord(tipWord);
            return this;
        }

        /** create */
        public e_2 a() {
            return new e_2(create());
        }
    }
}
