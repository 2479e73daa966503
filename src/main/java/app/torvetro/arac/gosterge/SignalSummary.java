package app.torvetro.arac.gosterge;

/** How often a cluster mirror became ready, per [CleanupWorker] reason (guarded by the object's lock). */
public class SignalSummary {
    public final int[] counts = new int[CleanupWorker.values().length];

    /** The counts as "tekrar=2 boyut=1 ...", reasons in declaration order. */
    public synchronized String describe() {
        StringBuilder text = new StringBuilder();
        for (CleanupWorker reason : CleanupWorker.values()) {
            if (text.length() > 0) text.append(' ');
            text.append(reason.label).append('=').append(counts[reason.ordinal()]);
        }
        return text.toString();
    }
}
