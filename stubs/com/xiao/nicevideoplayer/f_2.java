// Stand-in for NiceVideoPlayerManager (not served): a() the singleton, b() releases the player
// that started last.
package com.xiao.nicevideoplayer;

public class f_2 {
    private static final f_2 instance = new f_2();
    NiceVideoPlayer current;

    public static f_2 a() {
        return instance;
    }

    public void b() {
        if (current != null) current.release();
        current = null;
    }
}
