// Stand-in for NiceVideoPlayer (not served): plays the set URL or file with android.media.MediaPlayer
// on a TextureView of its own, under its controller; full screen lays it over the activity's content.
package com.xiao.nicevideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import java.io.IOException;
import java.util.Map;

public class NiceVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    private final FrameLayout container;
    private TxVideoPlayerController controller;
    private TextureView textureView;
    private Surface surface;
    private MediaPlayer player;
    private String url;
    private Map<String, String> headers;
    private boolean fullScreen;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new FrameLayout(context);
        container.setBackgroundColor(Color.BLACK);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** 222 is the native MediaPlayer, the only kind here. */
    public void setPlayerType(int type) {
    }

    /** setUp: the URL or file path to play, with optional request headers. */
    public void l(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setController(TxVideoPlayerController controller) {
        container.removeView(this.controller);
        this.controller = controller;
        controller.setPlayer(this);
        container.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void start() {
        if (player != null) return;
        // The library's manager releases the player it held before taking a new one, but here
        // current is only replaced, so the earlier player is not released.
        f_2.a().current = this;
        textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(this);
        container.addView(textureView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        player = new MediaPlayer();
        player.setOnPreparedListener(MediaPlayer::start);
        try {
            if (url.startsWith("/")) player.setDataSource(url);
            else player.setDataSource(getContext(), Uri.parse(url), headers);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            Toast.makeText(getContext(), "视频加载失败", Toast.LENGTH_SHORT).show();
        }
    }

    /** isFullScreen */
    public boolean b() {
        return fullScreen;
    }

    /**
     * The library's enterFullScreen also hides the action bar and turns the activity to landscape,
     * but this stub only sets the full-screen window flag and moves the container.
     */
    void enterFullScreen() {
        if (fullScreen) return;
        Activity activity = activity();
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        removeView(container);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(container,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fullScreen = true;
        controller.onFullScreen(true);
    }

    /** exitFullScreen */
    public void c() {
        // The library also turns the activity back to portrait and shows the action bar again, but
        // here only the flag and the container change back.
        if (!fullScreen) return;
        Activity activity = activity();
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((ViewGroup) container.getParent()).removeView(container);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fullScreen = false;
        controller.onFullScreen(false);
    }

    void release() {
        c();
        if (player != null) player.release();
        player = null;
        if (textureView != null) container.removeView(textureView);
        textureView = null;
    }

    private Activity activity() {
        Context context = getContext();
        while (!(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
        return (Activity) context;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (player != null) player.setSurface(surface);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (player != null) player.setSurface(null);
        surface.release();
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
