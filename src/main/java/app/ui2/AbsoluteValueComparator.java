/*
 * Orders ValueHolder objects by the magnitude of their value field through
 * MediaUtilsKt.compareNullable, so -7 and 7 rank the same against 3.
 */
package app.ui2;

import app.input.MediaUtilsKt;
import app.support.ValueHolder;

import java.util.Comparator;

public final class AbsoluteValueComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        return MediaUtilsKt.compareNullable(Math.abs(((ValueHolder) t).value), Math.abs(((ValueHolder) t2).value));
    }
}
