/*
 * A comparator whose rule depends on type. Type 0 orders TimeRange objects by bitisMs through a
 * null-aware compare. Any other type turns KAYITLAR into 1 and every other ConstantsHolder into 0
 * and compares those numbers, so all non-KAYITLAR values tie.
 */
package app.sync;

import app.input.MediaUtilsKt;
import java.util.Comparator;

public final class OrderingComparator implements Comparator {
    public final int type;

    public OrderingComparator(int i) {
        type = i;
    }

    public final int compare(Object x, Object y) {
        switch (type) {
            case 0:
                // Both arguments must be TimeRange here, or the cast throws ClassCastException.
                return MediaUtilsKt.compareNullable(((TimeRange) x).bitisMs, ((TimeRange) y).bitisMs);

            default:
                ConstantsHolder k = ConstantsHolder.KAYITLAR;
                ConstantsHolder k2 = ConstantsHolder.KAYITLAR;
                return MediaUtilsKt.compareNullable((ConstantsHolder) x == k ? 1 : 0, (ConstantsHolder) y == k2 ? 1 : 0);
        }
    }
}
