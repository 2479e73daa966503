package app.collections;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Library part of a merged facade: map helpers handing on to kotlin.collections.MapsKt. */
public final class MapBuilder {
    private MapBuilder() {
    }

    public static Map mapOf(Pair... pairs) {
        return MapsKt.mapOf(pairs);
    }

    public static Map plus(Map map, Pair pair) {
        return MapsKt.plus(map, pair);
    }

    /**
     * The text [map] holds for [key], null when none: the page ("sayfa:...") a search entry's tab has in its page
     * map (SwitchLambda kind 27 hands it to the cockpit's page request).
     */
    public static String combine(Object key, Map map) {
        return (String) map.get(key);
    }
}
