/*
 * Keeps a window of weighted float samples whose total weight is capped at the capacity, and
 * answers weighted percentile queries over it. add appends in arrival order and trims weight from
 * the oldest samples; percentile re-sorts the same list by value. sortState records the current
 * order (-1 none, 0 arrival, 1 value), so alternating adds and queries sorts on every switch.
 * Trimmed samples go to a five-slot pool for reuse.
 */
package app.percentile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class WeightedPercentile {
    private static final Comparator<Sample> valueOrder = new SampleComparator(0);
    private static final Comparator<Sample> sequenceOrder = new SampleComparator(1);
    private final int capacity;
    private final Sample[] pool;
    /**
     * Count of reusable samples held at the front of pool, between 0 and 5.
     */
    private int freeCount;
    private final ArrayList<Sample> samples;
    private int sortState;
    /**
     * Arrival counter that orders samples; reset sets it back to 0.
     */
    private int nextSequence;
    /**
     * Sum of the listed weights; when add returns it is at most capacity.
     */
    private int totalWeight;

    public static class Sample {
        public int sequence;
        public int weight;
        public float value;

        private Sample() {
        }
    }

    public WeightedPercentile(int capacity) {
        this.capacity = capacity;
        this.pool = new Sample[5];
        this.samples = new ArrayList<>();
        this.sortState = -1;
    }

    private void sortByValue() {
        if (this.sortState != 1) {
            Collections.sort(this.samples, valueOrder);
            this.sortState = 1;
        }
    }

    private void sortBySequence() {
        if (this.sortState != 0) {
            Collections.sort(this.samples, sequenceOrder);
            this.sortState = 0;
        }
    }

    private static int compareValue(Sample a, Sample b) {
        return Float.compare(a.value, b.value);
    }

    private static int compareSequence(Sample a, Sample b) {
        return a.sequence - b.sequence;
    }

    public void add(int weight, float value) {
        // Trimming always cuts index 0, which must be the oldest sample, so the list is put back
        // in arrival order first.
        sortBySequence();
        // The last sample pushed to the pool is reused first; an empty pool allocates a new one.
        Sample newSample = this.freeCount > 0 ? this.pool[--this.freeCount] : new Sample();
        newSample.sequence = this.nextSequence++;
        newSample.weight = weight;
        newSample.value = value;
        this.samples.add(newSample);
        this.totalWeight += weight;
        // Trim weight from the front of the list until the total fits the capacity.
        while (true) {
            int total = this.totalWeight;
            int limit = this.capacity;
            if (total <= limit) {
                return;
            }
            int excess = total - limit;
            Sample sample = this.samples.get(0);
            int firstWeight = sample.weight;
            // A whole sample is dropped when its weight fits in the excess; otherwise only part of
            // its weight is cut. Example: capacity 10 holding weights 4 and 4, then add 5: total
            // 13 and excess 3. The first sample is cut to 1 and the total becomes 10.
            if (firstWeight <= excess) {
                this.totalWeight -= firstWeight;
                this.samples.remove(0);
                int free = this.freeCount;
                // Once all five slots are filled, further removed samples are simply discarded.
                if (free < 5) {
                    this.freeCount = free + 1;
                    this.pool[free] = sample;
                }
            } else {
                sample.weight = firstWeight - excess;
                this.totalWeight -= excess;
            }
        }
    }

    public float percentile(float percent) {
        sortByValue();
        // percent is a fraction. With 0.5 and total weight 8, the threshold is 4.0, and the first
        // sample in value order whose running weight reaches 4 is returned.
        float threshold = percent * this.totalWeight;
        int accumulated = 0;
        for (int index = 0; index < this.samples.size(); index++) {
            Sample sample = this.samples.get(index);
            accumulated += sample.weight;
            if (accumulated >= threshold) {
                return sample.value;
            }
        }
        // Reached only when no running weight meets the threshold. An empty window gives NaN, and
        // a percent above 1 gives the largest value.
        if (this.samples.isEmpty()) {
            return Float.NaN;
        }
        return this.samples.get(this.samples.size() - 1).value;
    }

    public void reset() {
        this.samples.clear();
        // The cleared samples are not put in the pool; only trimmed samples are reused.
        this.sortState = -1;
        this.nextSequence = 0;
        this.totalWeight = 0;
    }

    public static int compareByValue(Sample a, Sample b) {
        return compareValue(a, b);
    }

    public static int compareBySequence(Sample a, Sample b) {
        return compareSequence(a, b);
    }
}
