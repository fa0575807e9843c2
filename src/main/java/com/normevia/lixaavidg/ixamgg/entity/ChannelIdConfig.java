package com.normevia.lixaavidg.ixamgg.entity;

import com.normevia.lixaavidg.ixamgg.App;
import com.normevia.lixaavidg.ixamgg.R;

import i.m;
import i.r.z;

import java.util.HashMap;

/**
 * Singleton with a private constructor; all lookups go through the static getValue.
 */
public final class ChannelIdConfig {

    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();

    private static final HashMap<String, Integer> values = z.e(
            m.a("huawei", 8),
            m.a("vivo", 9),
            m.a("xiaomi", 11),
            m.a("oppo", 12),
            m.a("tecent", 13),
            m.a("wandoujia", 14),
            m.a("three", 15),
            m.a("baidu", 16),
            m.a("meizu", 17)
    );

    private ChannelIdConfig(){}

    /**
     * Returns null when the channel resource string is not a key above. Unboxing that result into
     * int throws NullPointerException.
     */
    public static final Integer getValue() { return values.get(App.getContext().getString(R.string.channel)); }

}
