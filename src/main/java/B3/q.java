package B3;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

/** Shrunk kotlin.collections.CollectionsKt (CollectionsKt__CollectionsKt part) under its shrunk member names. */
public final class q {
    private q() {
    }

    /** listOf(vararg elements) */
    @SafeVarargs
    public static <T> List<T> U(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** lastIndex */
    public static <T> int T(List<? extends T> list) {
        return CollectionsKt.getLastIndex(list);
    }

    /** indices */
    public static IntRange S(Collection<?> collection) {
        return CollectionsKt.getIndices(collection);
    }

    /** throwIndexOverflow() */
    public static void a0() {
        CollectionsKt.throwIndexOverflow();
    }

    /** throwCountOverflow() */
    public static void Z() {
        CollectionsKt.throwCountOverflow();
    }
}
