package app.collections;

import java.util.Set;

import kotlin.collections.SetsKt;

/** Set helpers handing on to kotlin.collections.SetsKt. */
public final class SetUtils {
    private SetUtils() {
    }

    @SafeVarargs
    public static <T> Set<T> setOf(T... elements) {
        return SetsKt.setOf(elements);
    }
}
