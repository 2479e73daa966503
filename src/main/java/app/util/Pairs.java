package app.util;

import kotlin.Pair;

/** Pair helper of the string tables: pairOf(a, b) = kotlin.TuplesKt.to. */
public final class Pairs {
    private Pairs() {
    }

    // Raw type: javac's inference over hundreds of nested generic calls in one table takes minutes.
    @SuppressWarnings("rawtypes")
    public static Pair pairOf(Object first, Object second) {
        return kotlin.TuplesKt.to(first, second);
    }
}
