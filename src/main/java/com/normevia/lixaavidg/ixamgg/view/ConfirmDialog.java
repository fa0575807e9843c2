/*
 * An AlertDialog with a cancel and a confirm button whose clicks are passed on to one replaceable
 * ConfirmListener; with no listener set, a click does nothing beyond the dialog's own handling.
 */
package com.normevia.lixaavidg.ixamgg.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

/**
 * 确认对话框：一句提示，取消/确定两个按钮
 */
public class ConfirmDialog extends AlertDialog {

    public interface ConfirmListener {
        void onCancel(Dialog dialog);

        void onConfirm(Dialog dialog);
    }

    private ConfirmListener listener;

    public ConfirmDialog(Context context) {
        super(context);
        setButton(BUTTON_NEGATIVE, "取消", (d, which) -> {
            // Passes this, the Dialog itself, because the click's d is only a DialogInterface.
            if (listener != null) listener.onCancel(this);
        });
        setButton(BUTTON_POSITIVE, "确定", (d, which) -> {
            if (listener != null) listener.onConfirm(this);
        });
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }
}
