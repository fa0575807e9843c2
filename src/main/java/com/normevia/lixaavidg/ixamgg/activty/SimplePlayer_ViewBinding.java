package com.normevia.lixaavidg.ixamgg.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.b.c;

import com.normevia.lixaavidg.ixamgg.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class SimplePlayer_ViewBinding implements Unbinder {

    public SimplePlayer_ViewBinding(SimplePlayer mainActivity, View view) {
        mainActivity.bannerView = (ViewGroup) c.c(view, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
        mainActivity.videoPlayer = (NiceVideoPlayer) c.c(view, R.id.videoPlayer, "field 'videoPlayer'", NiceVideoPlayer.class);
        mainActivity.topBar = (QMUITopBarLayout) c.c(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {
    }
}
