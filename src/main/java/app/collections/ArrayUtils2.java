package app.collections;

import java.util.Set;

import kotlin.collections.ArraysKt;

/** Set helpers handing on to kotlin.collections.ArraysKt. */
public final class ArrayUtils2 {
    private ArrayUtils2() {
    }

    public static <T> Set<T> setOf(T[] array) {
        return ArraysKt.toSet(array);
    }
}
