// Thin holder for the shrunk name of QMUI's QMUIDialog: b.a is its MessageDialogBuilder.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;

public final class b {
    private b() {
    }

    public static class a extends QMUIDialog.MessageDialogBuilder implements d_2<a> {
        public a(Context context) {
            super(context);
        }

        @Override
        public a t(String title) {
            setTitle(title);
            return this;
        }

        @Override
        public a c(CharSequence text, QMUIDialogAction.ActionListener listener) {
            addAction(text, listener);
            return this;
        }

        @Override
        public QMUIDialog u() {
            return show();
        }
    }
}
