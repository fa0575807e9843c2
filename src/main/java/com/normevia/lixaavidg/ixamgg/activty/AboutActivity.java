/*
 * Shows an about screen with a top bar whose back button finishes the activity. Below it are the
 * app name from resources and the version name read from the package manager.
 */
package com.normevia.lixaavidg.ixamgg.activty;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.normevia.lixaavidg.ixamgg.R;
import com.normevia.lixaavidg.ixamgg.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * The app's name and installed version.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("关于我们");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_name)).setText(R.string.app_name);
        // Starts empty so that, if the package lookup fails, the label shows the prefix alone.
        String version = "";
        try {
            // Looks up this app's own package; the catch only logs the exception and keeps the
            // empty version.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.tv_version)).setText("版本 " + version);
    }
}
