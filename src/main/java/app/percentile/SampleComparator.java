package app.percentile;

import java.util.Comparator;

/**
 * WeightedPercentile's two sample orders: mode 0 by value (ascending), mode 1 by the order the
 * samples were added (sequence).
 */
final class SampleComparator implements Comparator<WeightedPercentile.Sample> {
    private final int mode;

    SampleComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(WeightedPercentile.Sample a, WeightedPercentile.Sample b) {
        if (mode == 0) {
            return Float.compare(a.value, b.value);
        }
        return Integer.compare(a.sequence, b.sequence);
    }
}
