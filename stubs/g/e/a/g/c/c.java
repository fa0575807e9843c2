// Stand-in for the photo filter engine's filter list (not served): the filters a strip offers.
package g.e.a.g.c;

import g.e.a.h.e.c.b;

public class c {
    public static final b[] a = {b.NONE, b.WARM, b.COOL, b.SEPIA, b.GRAY, b.FRESH};
}
