package app.util;

import kotlin.Pair;

/** Pair helper of the string tables: pairOf(a, b) = kotlin.TuplesKt.to. */
public final class Tuples {
    private Tuples() {
    }

    public static <A, B> Pair<A, B> pairOf(A first, B second) {
        return kotlin.TuplesKt.to(first, second);
    }
}
