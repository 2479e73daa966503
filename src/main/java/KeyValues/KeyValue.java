package KeyValues;

import kotlin.Pair;
import kotlin.TuplesKt;

/** Pairs through kotlin.TuplesKt.to. */
public final class KeyValue {
    private KeyValue() {
    }

    public static Pair pairOf(Object first, Object second) {
        return TuplesKt.to(first, second);
    }
}
