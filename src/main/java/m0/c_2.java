package m0;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

/**
 * Library part of a shrunk merged facade: kotlin.comparisons.ComparisonsKt and kotlin.collections.CollectionsKt
 * under their shrunk member names.
 */
public final class c_2 {
    private c_2() {
    }

    /** createListBuilder() */
    public static <E> List<E> k() {
        return CollectionsKt.createListBuilder();
    }

    /** build(listBuilder) */
    public static <E> List<E> g(List<E> builder) {
        return CollectionsKt.build(builder);
    }

    /** compareValues(a, b) */
    public static <T extends Comparable<?>> int i(T a, T b) {
        return ComparisonsKt.compareValues(a, b);
    }

    /** listOf(element) */
    public static <T> List<T> u(T element) {
        return CollectionsKt.listOf(element);
    }
}
