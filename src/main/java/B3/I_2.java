package B3;

import java.util.Set;

import kotlin.collections.SetsKt;

/** Shrunk kotlin.collections.SetsKt under its shrunk member names. */
public final class I_2 {
    private I_2() {
    }

    /** minus(set, elements) */
    public static <T> Set<T> O(Set<? extends T> set, Iterable<? extends T> elements) {
        return SetsKt.minus(set, elements);
    }

    /** plus(set, element) */
    public static <T> Set<T> Q(Set<? extends T> set, T element) {
        return SetsKt.plus(set, element);
    }
}
