package B3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Shrunk kotlin.collections.CollectionsKt (CollectionsKt___CollectionsKt part) under its shrunk member
 * names. Where the shrinker dropped a constant argument or put the number first, the comment names the
 * library call.
 */
public final class p_2 {
    private p_2() {
    }

    /**
     * joinToString with the mask of defaulted parameters (1 separator, 2 prefix, 4 postfix, 8 limit,
     * 16 truncated, 32 transform); the shrunk form has no `truncated` parameter.
     */
    public static <T> String A0(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, int limit, Function1<? super T, ? extends CharSequence> transform, int defaults) {
        return CollectionsKt.joinToString(iterable, (defaults & 1) != 0 ? ", " : separator,
                (defaults & 2) != 0 ? "" : prefix, (defaults & 4) != 0 ? "" : postfix, (defaults & 8) != 0 ? -1 : limit,
                "...", (defaults & 32) != 0 ? null : transform);
    }

    /** last(list) */
    public static <T> T B0(List<? extends T> list) {
        return CollectionsKt.last(list);
    }

    /** maxOrNull(Iterable<Double>) */
    public static Double E0(Iterable<Double> values) {
        return CollectionsKt.maxOrNull(values);
    }

    /** maxOrNull(Iterable<Comparable>) */
    public static <T extends Comparable<? super T>> T H0(Iterable<? extends T> values) {
        return CollectionsKt.maxOrNull(values);
    }

    /** minus(iterable, element) */
    public static <T> List<T> M0(Iterable<? extends T> iterable, T element) {
        return CollectionsKt.minus(iterable, element);
    }

    /** plus(collection, iterable); the library builds the result as an ArrayList, which CarCommandCatalog stores as such. */
    public static <T> ArrayList<T> O0(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return (ArrayList<T>) CollectionsKt.plus(collection, elements);
    }

    /** plus(collection, element); the library builds the result as an ArrayList, which ProgressIndicatorContent stores as such. */
    public static <T> ArrayList<T> P0(Collection<? extends T> collection, T element) {
        return (ArrayList<T>) CollectionsKt.plus(collection, element);
    }

    /** sorted(iterable) */
    public static <T extends Comparable<? super T>> List<T> V0(Iterable<? extends T> iterable) {
        return CollectionsKt.sorted(iterable);
    }

    /** sortedWith(iterable, comparator) */
    public static <T> List<T> W0(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    /** take(iterable, n) */
    public static <T> List<T> Y0(Iterable<? extends T> iterable, int n) {
        return CollectionsKt.take(iterable, n);
    }

    /** take(iterable, n); the count comes first */
    public static <T> List<T> Z0(int n, Iterable<? extends T> iterable) {
        return CollectionsKt.take(iterable, n);
    }

    /** toList(iterable) */
    public static <T> List<T> e1(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** toMutableList(collection), an ArrayList copy */
    public static <T> ArrayList<T> f1(Collection<? extends T> collection) {
        return (ArrayList<T>) CollectionsKt.toMutableList(collection);
    }

    /** toSet(iterable) */
    public static <T> Set<T> i1(Iterable<? extends T> iterable) {
        return CollectionsKt.toSet(iterable);
    }

    /** asReversed(list) */
    public static <T> List<T> j0(List<? extends T> list) {
        return CollectionsKt.asReversed(list);
    }

    /** zip(first, second) */
    public static <T, R> List<kotlin.Pair<T, R>> k1(Iterable<? extends T> first, Iterable<? extends R> second) {
        return CollectionsKt.zip(first, second);
    }

    /** contains(iterable, element) */
    public static <T> boolean o0(Iterable<? extends T> iterable, T element) {
        return CollectionsKt.contains(iterable, element);
    }

    /** distinct(iterable) */
    public static <T> List<T> p0(Iterable<? extends T> iterable) {
        return CollectionsKt.distinct(iterable);
    }

    /** dropLast(list, 1) */
    public static <T> List<T> r0(List<? extends T> list) {
        return CollectionsKt.dropLast(list, 1);
    }

    /** first(list) */
    public static <T> T u0(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    /** getOrNull(list, index); the index comes first */
    public static <T> T x0(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }
}
