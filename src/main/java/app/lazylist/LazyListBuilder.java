package app.lazylist;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function3;

/** LazyListScope's item with its compiled default mask, under the name its callers use. */
public final class LazyListBuilder {
    private LazyListBuilder() {
    }

    /** item(key, content); a set bit 0 leaves the key unset. */
    public static void item(LazyListScope scope, Object key, Function3 content, int defaults) {
        scope.item((defaults & 1) != 0 ? null : key, null, content);
    }
}
