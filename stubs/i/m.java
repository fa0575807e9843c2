// Thin class for the shrunk name of Kotlin's TuplesKt: a is `to`.
package i;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class m {
    private m() {
    }

    public static <A, B> Pair<A, B> a(A first, B second) {
        return TuplesKt.to(first, second);
    }
}
