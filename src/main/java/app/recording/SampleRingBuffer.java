/*
 * Fixed ring of 150 slots kept as parallel arrays of timestamps, values, flags and durations,
 * indexed through head and size. It also holds a 30000 ms window value and volatile enabled and
 * frozen switches.
 */
package app.recording;

public final class SampleRingBuffer {

    public final int capacity;

    public final long windowMs = 30000;

    public final long[] timestamps;

    public final long[] values;
    public final boolean[] flags;
    public final long[] durations;
    public int head;
    public int size;
    public volatile boolean enabled;
    public volatile boolean frozen;
    public long lastTimestamp;

    public SampleRingBuffer() {
        // capacity and all four arrays use the same 150, so any slot index valid for one array is
        // valid for every array.
        int length = 150;
        this.capacity = 150;
        this.timestamps = new long[length];
        this.values = new long[length];
        this.flags = new boolean[length];
        this.durations = new long[length];
        this.lastTimestamp = Long.MIN_VALUE;
    }
}
