package app.collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** List helpers handing on to kotlin.collections.CollectionsKt / ArraysKt. */
public final class Lists {
    private Lists() {
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** listOf(*elements); the Kotlin caller passes the array itself */
    public static <T> List<T> of(T[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
