package com.normevia.lixaavidg.ixamgg.d;

import android.app.Activity;

import g.c.a.d_2;
import g.c.a.j_2;

import java.util.List;

/**
 * Asks for permissions through XXPermissions; the callback runs only once all are granted.
 */
public class PermissionHelper {

    public interface PermissionCallback {
        void onGranted();
    }

    public static void requestPermissions(Activity activity, PermissionCallback callback, String... permissions) {
        j_2.k(activity).e(permissions).f(new d_2() {
            @Override
            public void a(List<String> granted, boolean all) {
                if (all) callback.onGranted();
            }

            @Override
            public void b(List<String> denied, boolean never) {
                // Denied: nothing starts.
            }
        });
    }
}
