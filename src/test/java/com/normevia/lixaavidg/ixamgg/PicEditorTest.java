/*
 * Robolectric tests of PicEditorActivity, driven through real clicks, back presses and touch
 * events, with native graphics so bitmaps hold real pixels. open() writes a white 400 by 300 PNG
 * to the app's files directory and starts the editor, made visible, with that path. The tests then
 * switch between the filter, crop, sticker and graffiti panels and answer the confirmation
 * dialogs. Finally they capture the saved image through the shadow content resolver and check its
 * pixels. click and clickItem idle the looper after each tap.
 */
package com.normevia.lixaavidg.ixamgg;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.normevia.lixaavidg.ixamgg.activty.PicEditorActivity;
import com.zero.magicshow.core.widget.GraffitiView;
import com.zero.magicshow.core.widget.MagicImageView;
import com.zero.magicshow.stickers.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import g.e.a.h.e.c.b;

/** Job 8: the photo editor's panels, back presses and save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicEditorTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private PicEditorActivity a;

    private static void idle() {
        // Runs any delayed work posted within the next 400 ms before the next check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private void click(int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /**
     * Clicks the child at that index; getChildAt counts laid-out children, which match adapter
     * positions only while the list is scrolled to its start.
     */
    private void clickItem(int recyclerId, int position) {
        ((ViewGroup) a.findViewById(recyclerId)).getChildAt(position).performClick();
        idle();
    }

    private static void answer(String message, int button) {
        // Fails unless the newest dialog is an AlertDialog that is showing the given message.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(button).performClick();
        idle();
    }

    /**
     * Counts pixels equal to the colour in all four ARGB channels, so alpha must match too.
     */
    private static int count(Bitmap bitmap, int color) {
        int n = 0;
        for (int y = 0; y < bitmap.getHeight(); y++)
            for (int x = 0; x < bitmap.getWidth(); x++) if (bitmap.getPixel(x, y) == color) n++;
        return n;
    }

    private static void touch(View v, int action, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0));
    }

    @Test
    public void missingPathToastsAndCloses() {
        // Started without a PATH extra.
        a = Robolectric.buildActivity(PicEditorActivity.class).setup().get();
        assertEquals("图片有误！", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    private ActivityController<PicEditorActivity> open() throws Exception {
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        File file = new File(app.getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, PicEditorActivity.class).putExtra("PATH", file.getPath());
        // visible() lays the views out, so the graffiti view has the width the strokes use later.
        ActivityController<PicEditorActivity> controller = Robolectric.buildActivity(PicEditorActivity.class, intent).setup().visible();
        a = controller.get();
        idle();
        return controller;
    }

    @Test
    public void recreatedEditorKeepsItsStickerGrids() throws Exception {
        ActivityController<PicEditorActivity> controller = open();
        click(R.id.tv_sticker);
        // recreate() gives a new activity instance, so it replaces the old one before any clicks.
        a = controller.recreate().get();
        idle();
        click(R.id.tv_sticker);
        clickItem(R.id.recycler_stickers, 0);
        assertFalse(((StickerView) a.findViewById(R.id.sticker_view)).r());
    }

    @Test
    public void filterCropStickerGraffitiAndSave() throws Exception {
        open();
        MagicImageView image = a.findViewById(R.id.magic_image_view);

        // A chosen filter is kept when back asks and is confirmed; a cancelled one is dropped.
        click(R.id.atv_filter);
        // Item 1 of the filter grid is expected to be WARM.
        clickItem(R.id.recycler_filter, 1);
        assertEquals(b.WARM, image.getFilterType());
        a.onBackPressed();
        answer("是否应用滤镜?", AlertDialog.BUTTON_POSITIVE);
        click(R.id.atv_filter);
        clickItem(R.id.recycler_filter, 2);
        // Cancelling drops the second choice, leaving only the WARM applied earlier and setting
        // the current filter back to NONE.
        click(R.id.iv_filter_cancel);
        assertEquals(Collections.singletonList("WARM"), image.getApplied());
        assertEquals(b.NONE, image.getFilterType());

        click(R.id.atv_crop);
        click(R.id.rb_crop2);
        click(R.id.iv_crop_confirm);
        // Cropping with rb_crop2 turns the 400 by 300 photo into 300 by 300, the photo's shorter
        // side.
        assertEquals(Arrays.asList(300, 300), Arrays.asList(image.getBitmap().getWidth(), image.getBitmap().getHeight()));

        // A chosen sticker is merged when the graffiti panel opens and the merge is confirmed.
        click(R.id.tv_sticker);
        clickItem(R.id.recycler_stickers, 0);
        StickerView stickers = a.findViewById(R.id.sticker_view);
        assertFalse(stickers.r());
        click(R.id.atv_graffiti);
        answer("是否应用贴纸?", AlertDialog.BUTTON_POSITIVE);
        assertTrue(stickers.r());
        // The white photo had no pixels of exactly 0xFFE67E22 before; finding some shows the
        // sticker was drawn into the image.
        assertTrue(count(image.getBitmap(), 0xFFE67E22) > 0);

        GraffitiView graffiti = a.findViewById(R.id.graffiti_view);
        // Draws a horizontal stroke at y=20, from 10 px inside the left edge to 10 px inside the
        // right edge.
        touch(graffiti, MotionEvent.ACTION_DOWN, 10, 20);
        touch(graffiti, MotionEvent.ACTION_MOVE, graffiti.getWidth() - 10, 20);
        touch(graffiti, MotionEvent.ACTION_UP, graffiti.getWidth() - 10, 20);
        assertTrue(graffiti.d());
        // Back closes only the graffiti panel and keeps the strokes unmerged.
        a.onBackPressed();
        idle();
        assertEquals(View.GONE, a.findViewById(R.id.ll_pic_editor_graffiti).getVisibility());
        assertFalse(a.isFinishing());
        // Zero exact red pixels shows the strokes were not drawn into the image bitmap.
        assertEquals(0, count(image.getBitmap(), Color.RED));

        // Strokes still on the image after ✓ are merged on save: storage granted, saved, closed.
        click(R.id.atv_graffiti);
        click(R.id.iv_graffiti_confirm);
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        // The insert made by save is expected to get id 1; that id's output stream is registered
        // below and captured in saved.
        resolver.setNextDatabaseIdForInserts(0);
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved);
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        click(R.id.topbar_right_btn);
        TestSupport.waitFor(a::isFinishing);
        assertEquals("图片已保存！", ShadowToast.getTextOfLatestToast());
        Bitmap jpeg = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size());
        int red = 0;
        for (int y = 0; y < jpeg.getHeight(); y++)
            for (int x = 0; x < jpeg.getWidth(); x++) {
                int c = jpeg.getPixel(x, y);
                // JPEG compression shifts colours, so red is matched by thresholds rather than by
                // exact Color.RED.
                if (Color.red(c) > 200 && Color.green(c) < 60 && Color.blue(c) < 60) red++;
            }
        assertTrue(red > 0);
    }
}
