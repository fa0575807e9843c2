/*
 * ButterKnife-style binder that looks up splash_container in the inflated view and assigns it to
 * LauncherActivity.mSplashContainer. A missing view or a wrong type makes the lookup fail, and
 * unbind leaves the field set.
 */
package com.normevia.lixaavidg.ixamgg.activty;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevia.lixaavidg.ixamgg.R;

public class LauncherActivity_ViewBinding implements Unbinder {

    public LauncherActivity_ViewBinding(LauncherActivity mainActivity, View view) {
        mainActivity.mSplashContainer = (FrameLayout) Utils.findRequiredViewAsType(view, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
