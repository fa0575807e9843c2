/*
 * Assigns the topbar and rv views from the inflated layout to MoreActivity's fields, and fails if
 * either is missing or has the wrong type. unbind does nothing, so both references stay set.
 */
package com.normevia.lixaavidg.ixamgg.activty;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevia.lixaavidg.ixamgg.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class MoreActivity_ViewBinding implements Unbinder {

    public MoreActivity_ViewBinding(MoreActivity mainActivity, View view) {
        mainActivity.topbar = (QMUITopBarLayout) Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        mainActivity.rv = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
