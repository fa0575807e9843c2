// Thin class for the shrunk name of Kotlin's CollectionsKt: c is arrayListOf.
package i.r;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class j_2 {
    private j_2() {
    }

    @SafeVarargs
    public static <T> ArrayList<T> c(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }
}
