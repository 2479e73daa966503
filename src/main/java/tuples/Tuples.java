package tuples;

import kotlin.Pair;
import kotlin.TuplesKt;

/** Pairs through kotlin.TuplesKt.to. */
public final class Tuples {
    private Tuples() {
    }

    public static <A, B> Pair<A, B> to(A first, B second) {
        return TuplesKt.to(first, second);
    }
}
