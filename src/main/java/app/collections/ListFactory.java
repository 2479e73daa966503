package app.collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** List helpers handing on to kotlin.collections.CollectionsKt / ArraysKt. */
public final class ListFactory {
    private ListFactory() {
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    @SafeVarargs
    public static <T> List<T> of(T... elements) {
        return CollectionsKt.listOf(elements);
    }
}
