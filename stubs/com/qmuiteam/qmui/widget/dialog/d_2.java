// Thin type for the shrunk name of QMUI's QMUIDialogBuilder: the builder calls the files make.
package com.qmuiteam.qmui.widget.dialog;

public interface d_2<T extends QMUIDialogBuilder<?>> {
    /** setTitle */
    T t(String title);

    /** addAction */
    T c(CharSequence text, QMUIDialogAction.ActionListener listener);

    /** show */
    QMUIDialog u();
}
