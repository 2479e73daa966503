package app.collections;

import java.util.Map;
import kotlin.Pair;

/** Map helper of the string tables: mapCapacity and toMap of kotlin.collections.MapsKt. */
public final class Maps {
    private Maps() {
    }

    public static int mapCapacity(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }

    public static <K, V> Map<K, V> toMap(Iterable<? extends Pair<? extends K, ? extends V>> pairs) {
        return kotlin.collections.MapsKt.toMap(pairs);
    }
}
