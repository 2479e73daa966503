package app.util;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** List helpers handing on to kotlin.collections.CollectionsKt / ArraysKt. */
public final class ListFactory {
    private ListFactory() {
    }

    public static <T> List<T> singletonListOf(T element) {
        return CollectionsKt.listOf(element);
    }
}
