package app.collections;

/** Collection helper of the string tables: kotlin.collections.CollectionsKt.collectionSizeOrDefault. */
public final class Iterables {
    private Iterables() {
    }

    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
