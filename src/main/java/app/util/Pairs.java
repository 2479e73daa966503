package app.util;

import kotlin.Pair;
import kotlin.TuplesKt;

/** Pairs through kotlin.TuplesKt.to. */
public final class Pairs {
    private Pairs() {
    }

    public static Pair pairOf(Object first, Object second) {
        return TuplesKt.to(first, second);
    }
}
