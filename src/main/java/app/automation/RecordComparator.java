package app.automation;

import java.util.Comparator;

/**
 * Orders the stored run records for ItemExpiryProcessor's pass (kind 1): oldest start first, so the
 * records are checked in the order they were made.
 */
public final class RecordComparator implements Comparator<Object> {
    public final int kind;

    public RecordComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        return Long.compare(((RunRecord) a).startedAtMs, ((RunRecord) b).startedAtMs);
    }
}
