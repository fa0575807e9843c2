// Stand-in for the camera helper (not served): a device, so plain. Focus, mode, flash, switch and
// filter are accepted; takePhoto hands back a plain picture of the preview's size.
package lib.camera.core.helper;

import android.graphics.Bitmap;

import com.zero.magicshow.core.widget.MagicCameraView;

import g.e.a.h.e.c.b;

public class CameraHelper {
    public interface TakePhotoListener {
        void onTaken(Bitmap bitmap, int cropWidth, int cropHeight);
    }

    public static class Builder {
        public CameraHelper build(MagicCameraView view) {
            return new CameraHelper(view);
        }
    }

    private final MagicCameraView view;

    private CameraHelper(MagicCameraView view) {
        this.view = view;
    }

    public void focus() {
    }

    public void setMode(int mode) {
    }

    public void switchCamera() {
    }

    public void openFlash() {
    }

    public void closeFlash() {
    }

    public void setFilter(b filter) {
    }

    // The preview is 9:16 at the view's width; the view's frame is the part the photo keeps.
    public void takePhoto(TakePhotoListener listener) {
        int w = view.getWidth(), h = view.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, Math.max(h, w * 16 / 9), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF607D8B);
        view.post(() -> listener.onTaken(bitmap, w, h));
    }
}
