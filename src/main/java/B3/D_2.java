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
    public static Object J(Object key, Map map) {
        return MapsKt.getValue(map, key);
    }

    /** mapCapacity(expectedSize) */
    public static int L(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    /** mapOf(pair) */
    public static Map M(Pair pair) {
        return MapsKt.mapOf(pair);
    }

    /** mapOf(vararg pairs) */
    public static Map N(Pair... pairs) {
        return MapsKt.mapOf(pairs);
    }

    /** toMap(iterable of pairs) */
    public static Map U(Iterable pairs) {
        return MapsKt.toMap(pairs);
    }

    /** toMutableMap(map), a LinkedHashMap copy */
    public static LinkedHashMap W(Map map) {
        return (LinkedHashMap) MapsKt.toMutableMap(map);
    }
}
