package maps;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Map helpers handing on to kotlin.collections.MapsKt. */
public final class Maps {
    private Maps() {
    }

    public static Map mapOf(Pair... pairs) {
        return MapsKt.mapOf(pairs);
    }
}
