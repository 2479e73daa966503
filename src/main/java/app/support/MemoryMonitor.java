/*
 * Reads process memory figures and falls back when a read fails. readResidentBytes multiplies the
 * resident page count from /proc/self/statm by the lazily computed page size, and gives null on
 * any failure. currentPss returns a cached PSS value. It refreshes that value through Debug.getPss
 * only when no sample was ever taken or the cached one is at least maxAgeMs old.
 */
package app.support;

import android.os.Debug;
import android.os.SystemClock;

import app.automation.StartupTask;

import java.io.File;
import java.util.concurrent.atomic.AtomicLong;

public final class MemoryMonitor {
    public static int sampleIndex;
    public static int sampleCount;
    public static long cachedPss;
    /**
     * Zero until the first refresh, and currentPss uses zero to force a read.
     */
    public static long lastPssTime;
    public static final MemoryMonitor INSTANCE = new MemoryMonitor();
    public static final long[] samples = new long[256];
    public static final AtomicLong totalCounter = new AtomicLong();
    public static final AtomicLong peakCounter = new AtomicLong();
    public static final AtomicLong eventCounter = new AtomicLong();
    // Multiplier for the page counts read from /proc/self/statm
    public static final kotlin.Lazy pageSize = kotlin.LazyKt.lazy(new StartupTask(6));

    static {
        kotlin.LazyKt.lazy(new StartupTask(7));
    }

    // Resident size in bytes from /proc/self/statm, or null when it can't be read
    public static Long readResidentBytes() {
        Object result;

        try {
            // statm lists sizes in pages separated by spaces, and the resident count is its second
            // field.
            String residentPages = (String) B3.p_2.x0(1,
                    W3.k_2.l1(W3.k_2.y1(L3.l_2.I0(new File("/proc/self/statm"), kotlin.text.Charsets.UTF_8)).toString(), new char[]{' '}, 0, 6));
            if (residentPages == null) {
                return null;
            }
            Long pages = W3.r_2.L0(residentPages);
            if (pages == null) {
                return null;
            }
            result = Long.valueOf(pages.longValue() * ((Number) pageSize.getValue()).longValue());
        } catch (Throwable th) {
            result = Q3.a_2.m(th);
        }
        // A failure caught above ends as null, so callers only need a null check.
        if (result instanceof kotlin.Result.Failure) {
            return null;
        }
        return (Long) result;
    }

    // Returns the cached PSS, refreshing it when it is older than maxAgeMs
    public final synchronized long currentPss(long maxAgeMs) {
        long now = SystemClock.elapsedRealtime();
        long last = lastPssTime;
        // Example: with maxAgeMs 5000, last 10000 and now 14000, the age is 4000, which is less
        // than 5000, so the cached value is returned unread.
        if (last == 0L || now - last >= maxAgeMs) {
            Object result;
            try {
                result = Debug.getPss();
            } catch (Throwable th) {
                result = Q3.a_2.m(th);
            }
            Long previous = cachedPss;
            // When the read fails, the previous value is kept (0 before any success). lastPssTime
            // still advances, so a failing read is retried only after another maxAgeMs.
            cachedPss = ((Number) (result instanceof kotlin.Result.Failure ? previous : result)).longValue();
            lastPssTime = now;
        }
        return cachedPss;
    }
}
