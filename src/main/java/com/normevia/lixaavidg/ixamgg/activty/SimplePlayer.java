/*
 * Video screen that reads a title and a "rawId" extra, which is used as the video address, and
 * starts playback at once with a controller. A back press first calls videoPlayer.c() when
 * videoPlayer.b() is true, and only otherwise leaves. onDestroy calls f_2.a().b() before the base
 * teardown.
 */
package com.normevia.lixaavidg.ixamgg.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.normevia.lixaavidg.ixamgg.R;
import com.normevia.lixaavidg.ixamgg.ad.AdBaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.f_2;

/***
 * 播放器
 */
public class SimplePlayer extends AdBaseActivity {

    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @BindView(R.id.videoPlayer)
    NiceVideoPlayer videoPlayer;

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected void onDestroy() {
        f_2.a().b();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void initViews() {
        initPlayer();
    }

    private void initPlayer() {
        String videoTitle = getIntent().getStringExtra("title");
        String videoUrl = getIntent().getStringExtra("rawId");
        topBar.setTitle(videoTitle);
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(v -> onBackClick(v));
        videoPlayer.setPlayerType(222);
        videoPlayer.l(videoUrl, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(videoTitle);
        videoPlayer.setController(controller);
        videoPlayer.start();
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected void doOnBackPressed() {
        // The null check covers a back press that comes before binding; when b() is true the press
        // is used by c() and the screen stays open.
        if (videoPlayer != null && videoPlayer.b()) {
            videoPlayer.c();
            return;
        }
        super.doOnBackPressed();
    }
}
