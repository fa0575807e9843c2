/*
 * Builds a dialog whose content is one horizontal row of square views: the initial color, then six
 * fixed swatches. Clicking any square passes its color to the listener, if one is set, and
 * dismisses the dialog. The title, initial color and listener are plain fields that are set before
 * the dialog is shown.
 */
package com.normevia.lixaavidg.ixamgg.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * 颜色选择：一排色块，当前颜色在最前，点选即回调并关闭
 */
public class ColorPickerDialog extends DialogFragment {

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    /**
     * Fixed swatches placed after the initial color, making seven squares in all.
     */
    private static final int[] SWATCHES = {0xFFE91E63, 0xFF00BCD4, 0xFF8BC34A, 0xFFFFC107, 0xFF795548, 0xFF9E9E9E};

    private final String title;
    /**
     * Stays red unless setInitialColor is called before the dialog is created.
     */
    private int initialColor = Color.RED;
    private OnColorSelectedListener listener;

    public ColorPickerDialog(String title) {
        this.title = title;
    }

    public void setInitialColor(int color) {
        initialColor = color;
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout row = new LinearLayout(requireContext());
        // The square size is 40 dp in pixels: at density 3 that is 120 px, with side margins of 15
        // px and top and bottom margins of 30 px.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        // One slot longer than the swatches, because slot 0 holds the initial color.
        int[] colors = new int[SWATCHES.length + 1];
        colors[0] = initialColor;
        System.arraycopy(SWATCHES, 0, colors, 1, SWATCHES.length);
        // Each lambda captures its own loop value, so every square reports its own color.
        for (int color : colors) {
            View swatch = new View(requireContext());
            swatch.setBackgroundColor(color);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 8, size / 4, size / 8, size / 4);
            row.addView(swatch, params);
            swatch.setOnClickListener(v -> {
                // With no listener set, a click just closes the dialog.
                if (listener != null) listener.onColorSelected(color);
                dismiss();
            });
        }
        return new AlertDialog.Builder(requireContext()).setTitle(title).setView(row).create();
    }
}
