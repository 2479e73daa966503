package app.util;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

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

    @SafeVarargs
    public static <T> List<T> asList(T... array) {
        return ArraysKt.asList(array);
    }

    /** CollectionsKt.removeAll(list, predicate); callers pass the predicate first. */
    public static <T> boolean removeAll(Function1<? super T, Boolean> predicate, List<T> list) {
        return CollectionsKt.removeAll(list, predicate);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
