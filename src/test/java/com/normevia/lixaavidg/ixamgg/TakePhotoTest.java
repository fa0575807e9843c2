/*
 * Drives TakePhotoActivity under Robolectric's native graphics mode, so the saved photo decodes to
 * a real bitmap with real dimensions. The test picks three ratios from the size popup and checks
 * the camera frame and grid sizes. It toggles grid, flash and filters on and back off, then runs
 * the countdown shutter and checks the editor intent and the photo it points to. The helpers read
 * the field a, so the test must assign it before calling them.
 */
package com.normevia.lixaavidg.ixamgg;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.normevia.lixaavidg.ixamgg.activty.PicEditorActivity;
import com.normevia.lixaavidg.ixamgg.activty.TakePhotoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** Job 7: ratio menu, toggles, countdown and shutter of the take-photo screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TakePhotoTest {
    private TakePhotoActivity a;

    /**
     * idleFor moves the looper's clock forward and runs every posted task that falls due, delayed
     * ones included.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * A depth-first search that returns the first TextView in child order whose text equals the
     * word, or null when none matches.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private FrameLayout.LayoutParams pickRatio(String word) {
        a.findViewById(R.id.btnSize).performClick();
        idle(100);
        View item = withText(shadowOf(a.getApplication()).getLatestPopupWindow().getContentView(), word);
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        item.performClick();
        idle(100);
        FrameLayout.LayoutParams frame = (FrameLayout.LayoutParams) a.findViewById(R.id.fl_camera).getLayoutParams();
        ViewGroup.LayoutParams grid = a.findViewById(R.id.v_grid).getLayoutParams();
        // The grid overlay must always match the camera frame's size.
        assertEquals(frame.width, grid.width);
        assertEquals(frame.height, grid.height);
        return frame;
    }

    private int dp(int v) {
        // Rounds to the nearest pixel: at density 2.625, dp(20) is 20 × 2.625 + 0.5 = 53.
        return (int) (v * a.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Test
    public void ratioTogglesCountdownAndShutter() {
        a = Robolectric.buildActivity(TakePhotoActivity.class).setup().visible().get();
        idle(100);
        View main = a.findViewById(R.id.fl_main2);
        // Read after visible() and idling, so layout has run and the sizes are not zero.
        int w = main.getWidth(), h = main.getHeight();

        FrameLayout.LayoutParams p = pickRatio("16:9");
        // The integer division runs before the multiplication: w = 320 gives 320 / 16 × 9 = 180,
        // and so does w = 321.
        assertArrayEquals(new int[]{w, w / 16 * 9, dp(60)}, new int[]{p.width, p.height, p.bottomMargin});
        p = pickRatio("9:16");
        // 9:16 fills the whole main frame with no bottom margin.
        assertArrayEquals(new int[]{w, h, 0}, new int[]{p.width, p.height, p.bottomMargin});
        p = pickRatio("1:1");
        // 1:1 gives a w × w square with a 40 dp bottom margin.
        assertArrayEquals(new int[]{w, w, dp(40)}, new int[]{p.width, p.height, p.bottomMargin});

        View grid = a.findViewById(R.id.v_grid), flash = a.findViewById(R.id.ib_flashing), filters = a.findViewById(R.id.recycler_filter);
        a.findViewById(R.id.ib_grid).performClick();
        flash.performClick();
        a.findViewById(R.id.ib_filter).performClick();
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertTrue(flash.isSelected());
        assertEquals(View.VISIBLE, filters.getVisibility());
        a.findViewById(R.id.ib_grid).performClick();
        flash.performClick();
        a.findViewById(R.id.ib_filter).performClick();
        // Each toggle must undo itself on its second click.
        assertEquals(View.GONE, grid.getVisibility());
        assertFalse(flash.isSelected());
        assertEquals(View.GONE, filters.getVisibility());

        // With countdown on, the shutter waits 3, 2, 1 before the photo is taken.
        a.findViewById(R.id.ib_countdown).performClick();
        View shutter = a.findViewById(R.id.ib_take_photo);
        shutter.performClick();
        TextView countdown = a.findViewById(R.id.countdownView);
        assertEquals("3", countdown.getText().toString());
        // The shutter stays unclickable during the countdown, so a second tap cannot start another
        // capture.
        assertFalse(shutter.isClickable());
        idle(2500);
        // At 2500 ms the text shows 1 and nothing has started yet. By 3500 ms the editor has
        // started, so the capture lands between those times.
        assertEquals("1", countdown.getText().toString());
        assertNull(shadowOf(a).getNextStartedActivity());
        idle(1000);

        // The 1:1 photo keeps the frame's middle less 20 dp top and bottom.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PicEditorActivity.class.getName(), next.getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeFile(next.getStringExtra("PATH"));
        assertEquals(w, saved.getWidth());
        // With w = 320 at density 1, the photo is 320 wide and 320 − 40 = 280 high.
        assertEquals(w - 2 * dp(20), saved.getHeight());
        // The camera screen closes once it has handed the photo to the editor.
        assertTrue(a.isFinishing());
    }
}
