// Stand-in for the photo filter engine's image loader (not served). a(view) binds the engine to
// the image view; with no GL renderer there is nothing to set up, the view shows its own bitmap.
package g.e.a.h;

import com.zero.magicshow.core.widget.MagicImageView;

public class b {
    public static b a() {
        return new b();
    }

    public void a(MagicImageView view) {
    }
}
