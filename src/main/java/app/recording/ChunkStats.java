/*
 * Mutable tally for one chunk: a fixed limit, start and end nanosecond stamps, and a count and a
 * byte total that both begin at zero.
 */
package app.recording;

public final class ChunkStats {
    public final int limit;
    public long startNs;
    public long endNs;
    public int count = 0;
    public long bytes = 0;

    public ChunkStats(int limit) {
        this.limit = limit;
    }
}
