package app.i18n;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/** Map and list helpers handing on to kotlin.collections.MapsKt / CollectionsKt / ArraysKt. */
public final class MapUtils {
    private MapUtils() {
    }

    @SafeVarargs
    public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }

    @SafeVarargs
    public static <K, V> Map<K, V> fromPairs(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }

    @SafeVarargs
    public static <K, V> Map<K, V> ofPairs(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }

    public static <K, V> Map<K, V> toMap(Iterable<? extends Pair<? extends K, ? extends V>> pairs) {
        return MapsKt.toMap(pairs);
    }

    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static int capacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static final class MapFactory {
        private MapFactory() {
        }

        @SafeVarargs
        public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V>... pairs) {
            return MapsKt.mapOf(pairs);
        }

        @SafeVarargs
        public static <K, V> Map<K, V> of(Pair<? extends K, ? extends V>... pairs) {
            return MapsKt.mapOf(pairs);
        }

        @SafeVarargs
        public static <K, V> Map<K, V> ofEntries(Pair<? extends K, ? extends V>... pairs) {
            return MapsKt.mapOf(pairs);
        }

        @SafeVarargs
        public static <K, V> Map<K, V> fromEntries(Pair<? extends K, ? extends V>... pairs) {
            return MapsKt.mapOf(pairs);
        }

        public static <K, V> Map<K, V> toMap(Iterable<? extends Pair<? extends K, ? extends V>> pairs) {
            return MapsKt.toMap(pairs);
        }

        public static int mapCapacity(int expectedSize) {
            return MapsKt.mapCapacity(expectedSize);
        }
    }

    public static final class Lists {
        private Lists() {
        }

        public static <T> List<T> asList(T[] array) {
            return ArraysKt.asList(array);
        }

        public static void throwIndexOverflow() {
            CollectionsKt.throwIndexOverflow();
        }
    }

    public static final class Iterables {
        private Iterables() {
        }

        public static <T> int collectionSizeOrDefault(Iterable<? extends T> iterable, int defaultSize) {
            return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
        }
    }
}
