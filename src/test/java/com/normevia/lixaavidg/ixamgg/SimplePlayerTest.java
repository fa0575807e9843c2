/*
 * Plays a temporary file in SimplePlayer under Robolectric's MediaPlayer shadow. It checks the
 * title bar and that the player reached STARTED. Then it enters full screen through the player's
 * own control and checks that the first back press only leaves full screen while the second
 * finishes the activity. Destroying the activity must release the player.
 */
package com.normevia.lixaavidg.ixamgg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import com.normevia.lixaavidg.ixamgg.activty.SimplePlayer;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** Job 12: SimplePlayer plays a local file under its title; back leaves full screen first. */
@RunWith(RobolectricTestRunner.class)
public class SimplePlayerTest {

    @Test
    public void playsTheFileAndBackLeavesFullScreenFirst() throws Exception {
        File video = File.createTempFile("clip", ".mp4");
        video.deleteOnExit();
        Files.write(video.toPath(), new byte[64]);
        // The shadow plays nothing from the file's bytes. It needs media info registered for that
        // exact path, here a duration of 5000 ms and a preparation delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        // A one-element array lets the lambda store the MediaPlayer that the activity creates,
        // since a lambda can only capture effectively final locals.
        MediaPlayer[] player = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player[0] = mp);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimplePlayer.class)
                .putExtra("title", "西湖晨景").putExtra("rawId", video.getPath());
        ActivityController<SimplePlayer> controller = Robolectric.buildActivity(SimplePlayer.class, intent).setup();
        SimplePlayer activity = controller.get();
        // Runs the posted work so the player has started before the state is checked.
        ShadowLooper.idleMainLooper();

        assertEquals("西湖晨景", ((QMUITopBarLayout) activity.findViewById(R.id.topbar)).getTopBar().getTitle().toString());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player[0]).getState());

        NiceVideoPlayer videoPlayer = activity.findViewById(R.id.videoPlayer);
        ArrayList<View> found = new ArrayList<>();
        // The control is found by its label text; get(0) takes the first match and throws if no
        // view carries that text.
        videoPlayer.findViewsWithText(found, "全屏", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        assertTrue(videoPlayer.b());
        // The order matters: this first back press must be used up by the player, so the activity
        // is still open afterwards.
        activity.onBackPressed();
        assertFalse(videoPlayer.b());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        controller.destroy();
        // END is the state MediaPlayer enters on release(), so destroying the activity must have
        // released its player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player[0]).getState());
    }
}
