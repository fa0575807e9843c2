// Thin class for the shrunk name of Kotlin's MapsKt: e is hashMapOf.
package i.r;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class z {
    private z() {
    }

    @SafeVarargs
    public static <K, V> HashMap<K, V> e(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.hashMapOf(pairs);
    }
}
