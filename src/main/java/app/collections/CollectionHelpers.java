package app.collections;

import kotlin.collections.CollectionsKt;

/** List helpers handing on to kotlin.collections.CollectionsKt / ArraysKt. */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    public static <T> int collectionSizeOrDefault(Iterable<? extends T> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
