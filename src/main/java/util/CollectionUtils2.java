package util;

import kotlin.collections.CollectionsKt;
import androidx.media3.common.util.Assertions;

/** List helpers handing on to kotlin.collections.CollectionsKt / ArraysKt. */
public final class CollectionUtils2 {
    private CollectionUtils2() {
    }

    public static <T> int sizeOrDefault(Iterable<? extends T> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
