package tuples;

import kotlin.Pair;

/** Pair helper of the string tables: of(a, b) = kotlin.TuplesKt.to. */
public final class KeyValue {
    private KeyValue() {
    }

    public static <A, B> Pair<A, B> of(A first, B second) {
        return kotlin.TuplesKt.to(first, second);
    }
}
