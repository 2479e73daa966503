package util;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import androidx.media3.common.util.Assertions;

/** Map helpers handing on to kotlin.collections.MapsKt. */
public final class MapBuilder {
    private MapBuilder() {
    }

    public static Map mapOf(Pair... pairs) {
        return MapsKt.mapOf(pairs);
    }

    public static int capacityFor(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    /** MapsKt.toMap: the (key, value) pairs of a zip as a map (the caller's table per language). */
    public static Map unmodifiableList(List pairs) {
        return MapsKt.toMap(pairs);
    }
}
