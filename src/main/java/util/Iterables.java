package util;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import androidx.media3.common.util.Assertions;

/** Iterable helpers handing on to kotlin.collections.CollectionsKt. */
public final class Iterables {
    private Iterables() {
    }

    public static <T> List<T> concat(Collection<? extends T> first, Iterable<? extends T> second) {
        return CollectionsKt.plus(first, second);
    }
}
