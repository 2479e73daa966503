package util;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/** Library part of a merged facade: iterable helpers handing on to kotlin.collections.CollectionsKt. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> int sizeOrDefault(Iterable<? extends T> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static <T, R> List<Pair<T, R>> zip(Iterable<? extends T> first, Iterable<? extends R> second) {
        return CollectionsKt.zip(first, second);
    }

    /** CollectionsKt.toSet: the distinct elements of iterable, in order. */
    public static <T> java.util.Set<T> toSet(Iterable<? extends T> iterable) {
        return CollectionsKt.toSet(iterable);
    }

    /** A copy of set with item removed when it is there, else added (a selection tap, ActionTask kind 1). */
    public static <T> java.util.Set<T> toggle(T item, java.util.Set<? extends T> set) {
        java.util.LinkedHashSet<T> out = new java.util.LinkedHashSet<>(set);
        if (!out.remove(item)) {
            out.add(item);
        }
        return out;
    }
}
