/*
 * Copies sixteen R.id values into constants of the same names, so each constant equals its R.id
 * value. A layout id that is renamed or removed makes this class fail to compile.
 */
package com.normevia.lixaavidg.ixamgg;

/**
 * 拍照页与贴纸页查找的控件id
 */
public final class ViewIds {
    /**
     * Each field needs a matching id declared in some layout or ids resource, or R.id has no such
     * field.
     */
    public static final int fl_main2 = R.id.fl_main2;
    public static final int fl_camera = R.id.fl_camera;
    public static final int v_grid = R.id.v_grid;
    public static final int headerView = R.id.headerView;
    public static final int footerView = R.id.footerView;
    public static final int btnBack = R.id.btnBack;
    public static final int btnFlip = R.id.btnFlip;
    public static final int btnSize = R.id.btnSize;
    public static final int ib_grid = R.id.ib_grid;
    public static final int ib_flashing = R.id.ib_flashing;
    public static final int ib_filter = R.id.ib_filter;
    public static final int ib_countdown = R.id.ib_countdown;
    public static final int ib_take_photo = R.id.ib_take_photo;
    public static final int countdownView = R.id.countdownView;
    public static final int recycler_filter = R.id.recycler_filter;
    public static final int recycler_stickers = R.id.recycler_stickers;
}
