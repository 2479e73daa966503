package app.torvetro.arac.gosterge;

/**
 * One deduplicated log signal of LogSummarizer: its key text ("W/tag:words"), the offset in ms of
 * its first line from the summary's start, its level (0 error, 1 warning, 2 info) and how many
 * lines fell under it.
 */
public final class SignalEntry {
    public final long timestamp;
    public final String label;
    public final int level;
    public int weight = 1;

    public SignalEntry(long timestamp, String label, int level) {
        this.timestamp = timestamp;
        this.label = label;
        this.level = level;
    }
}
