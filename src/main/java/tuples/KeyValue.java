package tuples;

import kotlin.Pair;

/** Pair helper of the string tables: of(a, b) = kotlin.TuplesKt.to. */
public final class KeyValue {
    private KeyValue() {
    }

    // Raw type: javac's inference over hundreds of nested generic calls in one table takes minutes.
    @SuppressWarnings("rawtypes")
    public static Pair of(Object first, Object second) {
        return kotlin.TuplesKt.to(first, second);
    }
}
