package tuples;

import kotlin.Pair;
import kotlin.TuplesKt;

/** Pairs through kotlin.TuplesKt.to. */
public final class KeyValue {
    private KeyValue() {
    }

    public static <A, B> Pair<A, B> of(A first, B second) {
        return TuplesKt.to(first, second);
    }
}
