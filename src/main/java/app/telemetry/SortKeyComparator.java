/*
 * Comparator whose kind picks what to order: fields or files by name, trips by getBaslangicMs, and
 * for any other kind, charge sessions by start time descending. Each case is compared through
 * MediaUtilsKt.compareNullable.
 */
package app.telemetry;

import app.trip.ChargeSession;
import app.input.MediaUtilsKt;
import app.trip.Trip;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Comparator;

public final class SortKeyComparator implements Comparator {
    public final int kind;

    public SortKeyComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object first, Object second) {
        int i = this.kind;
        // Both arguments must be of the kind's type, or the cast throws ClassCastException.
        switch (i) {
            case 0:
                return MediaUtilsKt.compareNullable(((Field) first).getName(), ((Field) second).getName());
            case 1:
                return MediaUtilsKt.compareNullable(((File) first).getName(), ((File) second).getName());
            case 2:
                return MediaUtilsKt.compareNullable(((Trip) first).getBaslangicMs(), ((Trip) second).getBaslangicMs());
            default:
                // Newest first
                return MediaUtilsKt.compareNullable(((ChargeSession) second).getStartMs(), ((ChargeSession) first).getStartMs());
        }
    }
}
