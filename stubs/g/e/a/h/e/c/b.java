// Stand-in for the photo filter engine's filter type (not served): plain filters, the adjust
// kinds and IMAGE_ADJUST, the filter the adjust panel works through.
package g.e.a.h.e.c;

public enum b {
    NONE, WARM, COOL, SEPIA, GRAY, FRESH,
    BRIGHTNESS, CONTRAST, SATURATION, HUE, SHARPEN, IMAGE_ADJUST
}
