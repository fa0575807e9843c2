/*
 * A RecyclerView that installs its own horizontal, non-reversed LinearLayoutManager in the
 * constructor, so items run left to right from creation.
 */
package com.normevia.lixaavidg.ixamgg.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that lays its items side by side, scrolling horizontally.
 */
public class RecyclerCoverFlow extends RecyclerView {

    public RecyclerCoverFlow(Context context) {
        // Passing null attributes keeps both constructors on the one setup path.
        this(context, null);
    }

    public RecyclerCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
    }
}
