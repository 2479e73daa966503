package maps;

import java.util.Map;
import kotlin.Pair;

/** Map helper of the string tables: mapOf(pairs) = kotlin.collections.MapsKt.mapOf. */
public final class Maps {
    private Maps() {
    }

    // Raw types: javac's inference over hundreds of nested generic calls in one table takes minutes.
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Map mapOf(Pair... pairs) {
        return kotlin.collections.MapsKt.mapOf(pairs);
    }
}
