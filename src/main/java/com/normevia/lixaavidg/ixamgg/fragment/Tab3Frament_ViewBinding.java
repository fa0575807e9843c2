/*
 * Fills three view fields of Tab3Frament (the list, the top bar and the feed container). It also
 * routes clicks on the add and camera buttons to the fragment's onClick. DebouncingOnClickListener
 * is ButterKnife's guard against rapid repeated taps.
 */
package com.normevia.lixaavidg.ixamgg.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normevia.lixaavidg.ixamgg.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Both buttons go to one onClick, which tells them apart by id.
 */
public class Tab3Frament_ViewBinding implements Unbinder {

  public Tab3Frament_ViewBinding(final Tab3Frament target, View source) {
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.fl_feed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'fl_feed'", FrameLayout.class);
    // Only the click is wired here; no field keeps a reference to this button.
    Utils.findRequiredView(source, R.id.add_btn, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    Utils.findRequiredView(source, R.id.canmer_btn, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * The listeners stay set after unbind and still hold the target.
   */
  @Override
  public void unbind() {
  }
}
