package com.normevia.lixaavidg.ixamgg.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.normevia.lixaavidg.ixamgg.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * The ids bound to viewClick here must match its case labels, or the clicks fall through silently.
 */
public class SettingFragment_ViewBinding implements Unbinder {

  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    // The topBar field is looked up by view id topbar.
    target.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    // The same view serves as both a bound field and a click target, so it is fetched once and
    // reused.
    View view = c.b(source, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
    target.qib_user_notice = c.a(view, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
    view.setOnClickListener(new b(){
      @Override
      public void a(View v) {
        target.viewClick(v);
      }
    });
    target.fl_feed = c.c(source, R.id.fl_feed, "field 'fl_feed'", FrameLayout.class);
    c.b(source, R.id.feedback, "method 'viewClick'").setOnClickListener(new b(){
      @Override
      public void a(View v) {
        target.viewClick(v);
      }
    });
    c.b(source, R.id.policy, "method 'viewClick'").setOnClickListener(new b(){
      @Override
      public void a(View v) {
        target.viewClick(v);
      }
    });
    c.b(source, R.id.layoutPrivacy, "method 'viewClick'").setOnClickListener(new b(){
      @Override
      public void a(View v) {
        target.viewClick(v);
      }
    });
    c.b(source, R.id.layoutAbout, "method 'viewClick'").setOnClickListener(new b(){
      @Override
      public void a(View v) {
        target.viewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
