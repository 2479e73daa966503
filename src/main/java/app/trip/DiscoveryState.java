/*
 * Immutable snapshot of a discovery mode: whether it is open, a read count, the last scan time in
 * ms, and a long named type. Equality covers all four fields.
 */
package app.trip;

/** Keşif modunun anlık durumu: açık mı, kaç okuma, son tarama, tur. */
public final class DiscoveryState {
    public final boolean open;
    public final int readCount;
    public final long lastScanMs;
    public final long type;
    /**
     * The constructor takes (lastScanMs, readCount, type, open), which differs from the field
     * declaration order. Callers must pass the scan time first and the open flag last.
     */
    public DiscoveryState(long lastScanMs, int readCount, long type, boolean open) {
        this.open = open;
        this.readCount = readCount;
        this.lastScanMs = lastScanMs;
        this.type = type;
    }
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("KesifDurumu(acikMi=").append(open)
                .append(", okumaSayisi=").append(readCount)
                .append(", sonTaramaMs=").append(lastScanMs).append(", tur=");
        return builder.append(type).append(")").toString();
    }
    @Override
    public int hashCode() {
        // The hash folds fields in declaration order: ((openHash*31 + readCount)*31 + scanHash)*31
        // + typeHash. For example, open=false has hash 1237, so that term becomes 1237*31 before
        // readCount is added.
        int result = Boolean.hashCode(this.open) * 31;
        result = (result + this.readCount) * 31;
        result = (result + Long.hashCode(this.lastScanMs)) * 31;
        return Long.hashCode(this.type) + result;
    }
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DiscoveryState)) return false;
        DiscoveryState that = (DiscoveryState) other;
        if (this.open != that.open) return false;
        if (this.readCount != that.readCount) return false;
        if (this.lastScanMs != that.lastScanMs) return false;
        return this.type == that.type;
    }
}
