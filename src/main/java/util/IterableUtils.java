package util;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import androidx.media3.common.util.Assertions;

/** List helpers handing on to kotlin.collections.CollectionsKt / ArraysKt. */
public final class IterableUtils {
    private IterableUtils() {
    }

    public static <T, R> List<Pair<T, R>> zip(Iterable<? extends T> first, Iterable<? extends R> second) {
        return CollectionsKt.zip(first, second);
    }
}
