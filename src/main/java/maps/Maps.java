package maps;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Map helpers handing on to kotlin.collections.MapsKt. */
public final class Maps {
    private Maps() {
    }

    @SafeVarargs
    public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }
}
