package com.normevia.lixaavidg.ixamgg.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.normevia.lixaavidg.ixamgg.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Both buttons go to one onClick, which tells them apart by id.
 */
public class Tab3Frament_ViewBinding implements Unbinder {

  public Tab3Frament_ViewBinding(final Tab3Frament target, View source) {
    target.rv = c.c(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.topbar = c.c(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.fl_feed = c.c(source, R.id.fl_feed, "field 'fl_feed'", FrameLayout.class);
    c.b(source, R.id.add_btn, "method 'onClick'").setOnClickListener(new b(){
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    c.b(source, R.id.canmer_btn, "method 'onClick'").setOnClickListener(new b(){
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
