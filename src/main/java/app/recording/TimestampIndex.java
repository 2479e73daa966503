/*
 * Time-ordered sample index searched for the sample nearest a timestamp.
 */
package app.recording;

public final class TimestampIndex {

    public final int capacity = 2400;

    public final kotlin.collections.ArrayDeque items;

    public TimestampIndex() {
        this.items = new kotlin.collections.ArrayDeque();
    }

    // Binary search for the first sample at or after the timestamp, then prefer the previous one if it is at least as close.
    public final QuickSample findNearest(long timestampMs) {
        // The binary search is correct only if items are kept in ascending timeMs order.
        synchronized (this) {
            int lo = 0;
            if (this.items.isEmpty()) {
                return null;
            }
            int hi = this.items.size() - 1;
            while (true) {
                // The loop narrows to the first sample whose time is at or after the target. If
                // none is, lo stops at the last index, because hi starts there.
                if (lo >= hi) {
                    break;
                }
                int mid = (lo + hi) >>> 1;
                long midVal = ((QuickSample) this.items.get(mid)).timeMs;
                if (midVal >= timestampMs) {
                    hi = mid;
                } else {
                    lo = mid + 1;
                }
            }
            QuickSample candidate = (QuickSample) this.items.get(lo);
            kotlin.collections.ArrayDeque sampleDeque = this.items;
            // When lo is 0, the sample before it is looked up at index -1.
            QuickSample candidatePrev = (QuickSample) B3.p_2.x0(lo - 1, sampleDeque);
            if (candidatePrev == null) {
                return candidate;
            }
            long candidateDiff = Math.abs(candidate.timeMs - timestampMs);
            long candidatePrevDiff = Math.abs(candidatePrev.timeMs - timestampMs);
            // Example: times 100, 200 and 300 with a target of 240 give candidate 300 (diff 60)
            // and previous 200 (diff 40), so 200 is returned. A target of 250 ties at 50 each, and
            // the earlier 200 wins.
            if (candidatePrevDiff <= candidateDiff) {
                return candidatePrev;
            }
            return candidate;
        }
    }
}
