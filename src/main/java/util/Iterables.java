package util;

import java.util.Collection;
import java.util.List;
import androidx.media3.common.util.Assertions;

/** Collection helper of the string tables: concat(a, b) = kotlin.collections.CollectionsKt.plus. */
public final class Iterables {
    private Iterables() {
    }

    public static <T> List<T> concat(Collection<? extends T> first, Iterable<? extends T> second) {
        return kotlin.collections.CollectionsKt.plus(first, second);
    }
}
