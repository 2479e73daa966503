/*
 * Compares kotlin Pair objects by their Comparable second values. A non-Pair argument throws
 * ClassCastException and a null one throws NullPointerException.
 */
package app.enginesound;

import java.util.Comparator;

public final class ComparableValueComparator implements Comparator
{

    // Ters sirali: once b'nin, sonra a'nin degeri karsilastirilir.
    @Override
    public final int compare(Object a, Object b)
    {
        return m0.c_2.i(
                (Comparable)((kotlin.Pair)b).getSecond(),
                (Comparable)((kotlin.Pair)a).getSecond()
        );
    }

    public ComparableValueComparator()
    {
    }
}
