package app.transfer;

import app.input.MediaUtilsKt;
import app.recording.RecordedPart;

import java.util.Comparator;

/**
 * Orders by [first]; a tie is broken by kind. Kind 1 (StreamDefaults.defaultLimiter) puts the higher
 * clip code first, so the clip list runs by time then code, both descending, as the list cursor
 * "time_code" expects.
 */
public final class ChainedComparator implements Comparator {
    public final Comparator first;
    public final int kind;

    public ChainedComparator(Comparator first, int kind) {
        this.first = first;
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int result = this.first.compare(obj, obj2);
        if (result != 0) {
            return result;
        }
        if (this.kind == 6) {
            // Kind 6 (the clip job's part list, ListQueryJob): parts of the same time, the higher part name first.
            return MediaUtilsKt.compareNullable(((RecordedPart) obj2).name, ((RecordedPart) obj).name);
        }
        return MediaUtilsKt.compareNullable(((ClipSummary) obj2).code, ((ClipSummary) obj).code);
    }
}
