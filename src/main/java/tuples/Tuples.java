package tuples;

import kotlin.Pair;
import kotlin.TuplesKt;

/** Pairs through kotlin.TuplesKt.to. */
public final class Tuples {
    private Tuples() {
    }

    public static Pair to(Object first, Object second) {
        return TuplesKt.to(first, second);
    }
}
