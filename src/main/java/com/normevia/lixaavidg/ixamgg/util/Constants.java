/*
 * Re-exposes one static array by reference, so both names share the same array.
 */
package com.normevia.lixaavidg.ixamgg.util;

import g.e.a.h.e.c.b;

public final class Constants {
    /**
     * 拍照页的滤镜列表，即滤镜引擎的列表
     */
    public static final b[] FILTER_TYPES = g.e.a.g.c.c.a;
}
