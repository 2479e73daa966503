package collections;

import java.util.Set;

import kotlin.collections.SetsKt;

/** Set helpers handing on to kotlin.collections.SetsKt. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> Set<T> toSet(T element) {
        return SetsKt.setOf(element);
    }
}
