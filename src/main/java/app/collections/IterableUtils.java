package app.collections;

import kotlin.collections.CollectionsKt;

/** Iterable helpers handing on to kotlin.collections.CollectionsKt. */
public final class IterableUtils {
    private IterableUtils() {
    }

    public static <T> T lastOrNull(Iterable<? extends T> iterable) {
        return CollectionsKt.lastOrNull(iterable);
    }
}
