package util;

import java.util.List;

import kotlin.collections.CollectionsKt;
import androidx.media3.common.util.Assertions;

/** List helpers handing on to kotlin.collections.CollectionsKt / ArraysKt. */
public final class ListUtils {
    private ListUtils() {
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
