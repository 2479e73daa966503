/*
 * Comparator whose sortKind picks the ordering: SessionRecords by descending timestamp, Dimens by
 * ascending value, or, for any other kind, ClipSummaries by descending time.
 */
package app.transfer;

import app.input.MediaUtilsKt;

import java.util.Comparator;

public final class SortComparator implements Comparator {

    public final int sortKind;

    public SortComparator(int sortKind) {
        this.sortKind = sortKind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.sortKind) {
            case 0:
                // The arguments are swapped to reverse the order.
                return MediaUtilsKt.compareNullable(((SessionRecord) obj2).timestamp, ((SessionRecord) obj).timestamp);
            case 1:
                return MediaUtilsKt.compareNullable(((Dimens) obj).value, ((Dimens) obj2).value);
            default:
                return MediaUtilsKt.compareNullable(((ClipSummary) obj2).time, ((ClipSummary) obj).time);
        }
    }
}
