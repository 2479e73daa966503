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

    public static Map mapOf(Pair... pairs) {
        return MapsKt.mapOf(pairs);
    }

    public static Map fromPairs(Pair... pairs) {
        return MapsKt.mapOf(pairs);
    }

    public static Map ofPairs(Pair... pairs) {
        return MapsKt.mapOf(pairs);
    }

    public static Map toMap(Iterable pairs) {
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

        public static Map mapOf(Pair... pairs) {
            return MapsKt.mapOf(pairs);
        }

        public static Map of(Pair... pairs) {
            return MapsKt.mapOf(pairs);
        }

        public static Map ofEntries(Pair... pairs) {
            return MapsKt.mapOf(pairs);
        }

        public static Map fromEntries(Pair... pairs) {
            return MapsKt.mapOf(pairs);
        }

        public static Map toMap(Iterable pairs) {
            return MapsKt.toMap(pairs);
        }

        public static int mapCapacity(int expectedSize) {
            return MapsKt.mapCapacity(expectedSize);
        }
    }

    public static final class Lists {
        private Lists() {
        }

        @SafeVarargs
        public static <T> List<T> asList(T... array) {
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
