package util;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import androidx.media3.common.util.Assertions;

/** Iterable helpers handing on to kotlin.collections.CollectionsKt. */
public final class Iterables {
    private Iterables() {
    }

    /** CollectionsKt.zip: pairs the i-th element of first with the i-th of second. */
    public static List concat(Iterable first, Iterable second) {
        return CollectionsKt.zip(first, second);
    }
}
