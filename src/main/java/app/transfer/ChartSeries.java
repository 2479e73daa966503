/*
 * A time series of Dimens points, with its timestamp, origin and scale, plus shared constant sets.
 */
package app.transfer;

import java.util.List;
import java.util.Set;

public final class ChartSeries {
    public static final Set bufferSizes = B3.m_2.x0(new Double[]{Double.valueOf(250.0d), Double.valueOf(500.0d), Double.valueOf(1000.0d)});
    public static final Set categoryNames = B3.m_2.x0((String[]) new String[]{"kisi", "hayvan", "arac", "hareket"});
    public final Long timestamp;
    public final List points;
    public final CameraSwitchCoroutine origin;
    public final IconType scale;

    public ChartSeries(Long l, List list, CameraSwitchCoroutine tag, IconType iconType) {
        this.timestamp = l;
        this.points = list;
        this.origin = tag;
        this.scale = iconType;
    }

    /**
     * Binary search for the last point whose x is at most the given value; the points must be
     * sorted by ascending x. It returns -1 when empty and 0 for any value at or before the first
     * x. Example with xs [0,10,20] and 15: mid 1 moves low to 1, mid 2 cuts the upper bound to 1,
     * and the result is 1. Rounding mid up keeps the loop from stalling when low equals mid.
     */
    public final int findIndex(double x) {
        List list = this.points;
        if (list.isEmpty()) {
            return -1;
        }
        if (x <= ((Dimens) list.get(0)).x) {
            return 0;
        }
        int lastIndex = list.size() - 1;
        int low = 0;
        while (low < lastIndex) {
            int mid = (low + lastIndex + 1) >> 1;
            if (((Dimens) list.get(mid)).x <= x) {
                low = mid;
            } else {
                lastIndex = mid - 1;
            }
        }
        return low;
    }
}
