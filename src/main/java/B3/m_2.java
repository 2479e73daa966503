package B3;

import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;

/** Shrunk kotlin.collections.ArraysKt under its shrunk member names. */
public final class m_2 {
    private m_2() {
    }

    /** filterNotNull(array) */
    public static <T> List<T> f0(T[] array) {
        return ArraysKt.filterNotNull(array);
    }

    /** sum(IntArray) */
    public static int m0(int[] array) {
        return ArraysKt.sum(array);
    }

    /** sortedWith(array, comparator) */
    public static <T> List<T> o0(T[] array, Comparator<? super T> comparator) {
        return ArraysKt.sortedWith(array, comparator);
    }

    /** asIterable(FloatArray) */
    public static Iterable<Float> t0(float[] array) {
        return ArraysKt.asIterable(array);
    }

    /** toSet(array) */
    public static <T> Set<T> x0(T[] array) {
        return ArraysKt.toSet(array);
    }
}
