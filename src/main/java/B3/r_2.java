package B3;

import kotlin.collections.CollectionsKt;

/** Shrunk kotlin.collections.CollectionsKt (CollectionsKt__IterablesKt part) under its shrunk member names. */
public final class r_2 {
    private r_2() {
    }

    /** collectionSizeOrDefault(iterable, default) */
    public static <T> int b0(Iterable<? extends T> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
