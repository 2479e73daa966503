package app.torvetro.arac.gosterge;

import java.util.Comparator;

/**
 * Order of LogSummarizer's signals before it keeps the first 8 (kind 0): the most severe level
 * first (errors, then warnings, then info), then the most repeated, then the earliest.
 */
public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        SignalEntry a = (SignalEntry) first;
        SignalEntry b = (SignalEntry) second;
        if (a.level != b.level) return Integer.compare(a.level, b.level);
        if (a.weight != b.weight) return Integer.compare(b.weight, a.weight);
        return Long.compare(a.timestamp, b.timestamp);
    }
}
