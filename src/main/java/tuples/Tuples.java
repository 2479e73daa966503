package tuples;

import kotlin.Pair;

/** Pair helper of the string tables: to(a, b) = kotlin.TuplesKt.to. */
public final class Tuples {
    private Tuples() {
    }

    public static <A, B> Pair<A, B> to(A first, B second) {
        return kotlin.TuplesKt.to(first, second);
    }
}
