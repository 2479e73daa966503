package collections;

import java.util.List;

/** List helpers handing on to kotlin.collections.CollectionsKt. */
public final class CollectionsKt {
    private CollectionsKt() {
    }

    public static <T> List<T> asReversed(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.asReversed(list);
    }

    public static <T> List<T> toList(Iterable<? extends T> iterable) {
        return kotlin.collections.CollectionsKt.toList(iterable);
    }

    public static <T> List<T> take(Iterable<? extends T> iterable, int n) {
        return kotlin.collections.CollectionsKt.take(iterable, n);
    }
}
