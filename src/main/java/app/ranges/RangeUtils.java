package app.ranges;

import kotlin.ranges.RangesKt;

/** Range helpers handing on to kotlin.ranges.RangesKt. */
public final class RangeUtils {
    private RangeUtils() {
    }

    public static int coerceIn(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static float coerceAtMost(float value, float max) {
        return RangesKt.coerceAtMost(value, max);
    }
}
