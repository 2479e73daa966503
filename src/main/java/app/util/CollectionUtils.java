package app.util;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Library part of a merged facade: map, list and iterable helpers handing on to
 * kotlin.collections.MapsKt / CollectionsKt / ArraysKt.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static Map build(Pair... pairs) {
        return MapsKt.mapOf(pairs);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T, R> List<Pair<T, R>> zip(Iterable<? extends T> first, Iterable<? extends R> second) {
        return CollectionsKt.zip(first, second);
    }

    public static <T> int sizeOrDefault(Iterable<? extends T> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static <T> int collectionSizeOrDefault(Iterable<? extends T> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static final class MapBuilder {
        private MapBuilder() {
        }

        public static Map mapOf(Pair... pairs) {
            return MapsKt.mapOf(pairs);
        }

        public static Map of(Pair... pairs) {
            return MapsKt.mapOf(pairs);
        }

        public static Map mapOfPair(Pair pair) {
            return MapsKt.mapOf(pair);
        }

        public static Map toMap(Iterable pairs) {
            return MapsKt.toMap(pairs);
        }

        public static Map toMap(Pair... pairs) {
            return MapsKt.toMap(pairs);
        }

        public static int mapCapacity(int expectedSize) {
            return MapsKt.mapCapacity(expectedSize);
        }

        public static int mapWithCapacity(int expectedSize) {
            return MapsKt.mapCapacity(expectedSize);
        }
    }

    public static final class ListUtils {
        private ListUtils() {
        }

        @SafeVarargs
        public static <T> List<T> listOf(T... elements) {
            return CollectionsKt.listOf(elements);
        }

        @SafeVarargs
        public static <T> List<T> asList(T... array) {
            return ArraysKt.asList(array);
        }

        public static <T> List<T> toList(T[] array) {
            return ArraysKt.toList(array);
        }

        public static void throwIndexOverflow() {
            CollectionsKt.throwIndexOverflow();
        }
    }

    public static final class IterableUtils {
        private IterableUtils() {
        }

        public static <T> int collectionSizeOrDefault(Iterable<? extends T> iterable, int defaultSize) {
            return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
        }
    }

    /**
     * A confirming (accent) button in the compiled form: [label] and its click; the icon and style slots are
     * passed at their defaults (no icon) by the only caller.
     */
    public static void showTitledCard(String label, androidx.compose.ui.graphics.vector.ImageVector icon, boolean destructive,
            boolean compact, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 onClick,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        app.torvetro.ui.DialogButtons.button(label, true, onClick, composer, changed);
    }
}
