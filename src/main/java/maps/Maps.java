package maps;

import java.util.Map;
import kotlin.Pair;

/** Map helper of the string tables: mapOf(pairs) = kotlin.collections.MapsKt.mapOf. */
public final class Maps {
    private Maps() {
    }

    @SafeVarargs
    public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V>... pairs) {
        return kotlin.collections.MapsKt.mapOf(pairs);
    }
}
