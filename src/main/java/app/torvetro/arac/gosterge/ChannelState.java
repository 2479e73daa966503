package app.torvetro.arac.gosterge;

/** A cluster mirror's counters: the ready counts of [SignalSummary] and the crop updates sent ([count]). */
public final class ChannelState extends SignalSummary {
    public int count;

    @Override
    public synchronized String describe() {
        return super.describe() + " kirpma.guncelleme=" + count;
    }
}
