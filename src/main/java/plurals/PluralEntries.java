package plurals;

import java.util.Map;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/** Outlined entry of the string tables: key to a plural map with one form, key to (category to text). */
public final class PluralEntries {
    private PluralEntries() {
    }

    public static Pair<String, Map<String, String>> singleFormEntry(String category, String text, String key) {
        return TuplesKt.to(key, MapsKt.mapOf(TuplesKt.to(category, text)));
    }
}
