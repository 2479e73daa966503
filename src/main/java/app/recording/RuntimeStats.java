/*
 * Thread-shared counters for one tagged session: atomic counts and totals, timing values, and
 * volatile status fields that writers update without locking. recordLatency keeps a running
 * maximum through MaxLongOperator. appendIfSet builds key=value entries for nonzero values.
 */
package app.recording;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class RuntimeStats {
    public final boolean enabled;
    public final boolean strict;
    public final String tag;
    public final AtomicInteger openCount = new AtomicInteger();
    public final AtomicInteger closeCount = new AtomicInteger();
    public final AtomicInteger readCount = new AtomicInteger();
    public final AtomicInteger writeCount = new AtomicInteger();
    public final AtomicInteger errorCount = new AtomicInteger();
    public final AtomicInteger dropCount = new AtomicInteger();
    public final AtomicLong totalBytes = new AtomicLong();
    public final AtomicInteger frameCount = new AtomicInteger();
    public final AtomicInteger keyFrameCount = new AtomicInteger();
    public final AtomicInteger lostCount = new AtomicInteger();
    public volatile String label = "";
    public final AtomicLong startNanos = new AtomicLong();
    public final AtomicLong endNanos = new AtomicLong();
    public final AtomicLong peakNanos = new AtomicLong();
    public final AtomicLong sumNanos = new AtomicLong();
    public final AtomicInteger samples = new AtomicInteger();
    public final AtomicLong totalMillis = new AtomicLong();
    public final AtomicLong lagNanos = new AtomicLong();
    /**
     * -1 marks that no first timestamp has been recorded yet.
     */
    public volatile long firstNanos = -1;
    public volatile long lastUpdate = 0;
    public volatile int stateCode = 0;
    public volatile int retryCount = 0;
    public volatile Boolean cachedFlag = null;
    public final HashSet seenKeys = new HashSet();
    /** Why the segment's sound encoder could not start ("kodlayici"); null while sound runs. */
    public volatile String audioError;

    public RuntimeStats(String tag, boolean enabled, boolean strict) {
        this.enabled = enabled;
        this.strict = strict;
        this.tag = tag;
    }

    /**
     * Zero is ignored. Any other value is counted in samples, has its sign dropped and is divided
     * by 1,000,000, and totalMillis keeps the largest result. For example, -2,500,000 becomes 2,
     * so totalMillis rises to 2 if it was lower. Long.MIN_VALUE stays negative after negation, so
     * it never raises the maximum.
     */
    public final void recordLatency(long ms) {
        long nanos;
        if (ms == 0) {
            return;
        }
        this.samples.incrementAndGet();
        AtomicLong atomicLong = this.totalMillis;
        if (ms < 0) {
            nanos = -ms;
        } else {
            nanos = ms;
        }
        atomicLong.accumulateAndGet(nanos / 1000000, new MaxLongOperator(2));
    }

    /**
     * Zero values add nothing; for example, label n and value 3 add the entry n=3.
     */
    public static final void appendIfSet(ArrayList sb, String label, long value) {
        if (value != 0) {
            sb.add(label + "=" + value);
        }
    }
}
