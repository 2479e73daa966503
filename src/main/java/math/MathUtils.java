package math;

import kotlin.ranges.RangesKt;

/** Library part of a merged facade: kotlin.ranges.RangesKt.coerceAtLeast. */
public final class MathUtils {
    private MathUtils() {
    }

    public static long coerceAtLeast(long value, long min) {
        return RangesKt.coerceAtLeast(value, min);
    }
}
