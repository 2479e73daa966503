package app.climate.util;

import kotlin.Pair;
import kotlin.TuplesKt;

/** Shrunk kotlin.TuplesKt.to under its shrunk name. */
public final class a_2 {
    private a_2() {
    }

    /** first to second */
    public static Pair M(Object first, Object second) {
        return TuplesKt.to(first, second);
    }
}
