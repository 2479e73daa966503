package app.recording;

import java.io.Closeable;

import kotlin.io.CloseableKt;
import kotlin.ranges.RangesKt;

/** Library part of a merged facade: kotlin.io.CloseableKt.closeFinally and kotlin.ranges.RangesKt.coerceIn. */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static double coerceIn(double value, double min, double max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
