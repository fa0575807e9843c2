// Stand-in for the photo filter engine's filter name and thumbnail helper (not served).
package g.e.a.g.c;

import com.normevia.lixaavidg.ixamgg.R;

import g.e.a.h.e.c.b;

public class d_2 {
    public static String a(b type) {
        switch (type) {
            case WARM: return "暖阳";
            case COOL: return "冷调";
            case SEPIA: return "怀旧";
            case GRAY: return "黑白";
            case FRESH: return "清新";
            default: return "原图";
        }
    }

    public static int b(b type) {
        switch (type) {
            case WARM: return R.mipmap.ic_filter_warm;
            case COOL: return R.mipmap.ic_filter_cool;
            case SEPIA: return R.mipmap.ic_filter_sepia;
            case GRAY: return R.mipmap.ic_filter_gray;
            case FRESH: return R.mipmap.ic_filter_fresh;
            default: return R.mipmap.ic_filter_none;
        }
    }
}
