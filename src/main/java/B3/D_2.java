package B3;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Shrunk kotlin.collections.MapsKt under its shrunk member names. */
public final class D_2 {
    private D_2() {
    }

    /** getValue(map, key); the key comes first */
    public static <K, V> V J(K key, Map<K, ? extends V> map) {
        return MapsKt.getValue(map, key);
    }

    /** mapCapacity(expectedSize) */
    public static int L(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    /** mapOf(pair) */
    public static <K, V> Map<K, V> M(Pair<? extends K, ? extends V> pair) {
        return MapsKt.mapOf(pair);
    }

    /** mapOf(vararg pairs) */
    @SafeVarargs
    public static <K, V> Map<K, V> N(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }

    /** toMap(iterable of pairs) */
    public static <K, V> Map<K, V> U(Iterable<? extends Pair<? extends K, ? extends V>> pairs) {
        return MapsKt.toMap(pairs);
    }

    /** toMutableMap(map), a LinkedHashMap copy */
    public static <K, V> LinkedHashMap<K, V> W(Map<? extends K, ? extends V> map) {
        return (LinkedHashMap<K, V>) MapsKt.toMutableMap(map);
    }
}
