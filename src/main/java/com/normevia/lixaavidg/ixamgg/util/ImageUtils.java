/*
 * Static helpers around Bitmap: save a JPEG into the app's private files directory, or decode a
 * file at reduced size. Others insert a JPEG into the shared Pictures collection through
 * MediaStore, or draw one bitmap stretched over a copy of another. Both save methods log failures
 * and return null for them.
 */
package com.normevia.lixaavidg.ixamgg.util;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片读写与合成
 */
public final class ImageUtils {

    /**
     * 保存到应用的文件目录，返回路径；失败返回null
     */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        // The name comes from a millisecond timestamp, so two saves within the same millisecond
        // write to the same file.
        File file = new File(context.getFilesDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 95 on the 0–100 JPEG scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 按需缩小采样读取，宽高都不小于所需时才减半
     */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the width and height and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while halving again still meets both requested sizes. For 4000×3000
        // with a 1000×1000 request: sample 1 passes (2000 and 1500), so it becomes 2. At sample 2,
        // 1000 passes but 750 fails, so the loop stops at 2.
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 保存到系统相册，返回其Uri；失败返回null
     */
    public static Uri saveToAlbum(Context context, Bitmap bitmap) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // RELATIVE_PATH is a MediaStore column from Android 10, placing the file under Pictures.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // insert returns null when the provider refuses the row, and nothing is written then.
        if (uri == null) return null;
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            return uri;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 把覆盖层缩放到底图大小后画在底图上，返回新图
     */
    public static Bitmap combineBitmap(Bitmap base, Bitmap overlay) {
        // Draws on a mutable ARGB_8888 copy, so the base bitmap stays unchanged.
        Bitmap result = base.copy(Bitmap.Config.ARGB_8888, true);
        // A null source rect takes the whole overlay, and the target is the full result, so an
        // overlay with another aspect ratio is stretched. The filter flag smooths the scaling.
        new Canvas(result).drawBitmap(overlay, null, new Rect(0, 0, result.getWidth(), result.getHeight()), new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }
}
