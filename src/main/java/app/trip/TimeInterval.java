/*
 * Immutable record of a first start, a last start and a creation time, all in milliseconds. It has
 * value equality, a hash over the three fields and a readable toString.
 */
package app.trip;

/** Bir aralık: ilk başlangıç, son başlangıç ve oluşturma zamanı (ms). */
public final class TimeInterval {
    public final long firstStartMs;
    public final long lastStartMs;
    public final long createdMs;
    /**
     * No ordering between firstStartMs, lastStartMs or createdMs is enforced; values are stored
     * exactly as given.
     */
    public TimeInterval(long firstStartMs, long lastStartMs, long createdMs) {
        this.firstStartMs = firstStartMs;
        this.lastStartMs = lastStartMs;
        this.createdMs = createdMs;
    }
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TimeInterval)) return false;
        TimeInterval that = (TimeInterval) other;
        if (this.firstStartMs != that.firstStartMs) return false;
        if (this.lastStartMs != that.lastStartMs) return false;
        return this.createdMs == that.createdMs;
    }
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Aralik(ilkBaslangicMs=").append(firstStartMs)
                .append(", sonBaslangicMs=").append(lastStartMs).append(", olusturmaMs=");
        return builder.append(createdMs).append(")").toString();
    }
    @Override
    public int hashCode() {
        // The hash is (firstHash*31 + lastHash)*31 + createdHash, so the two start times are not
        // interchangeable for hashing.
        return Long.hashCode(this.createdMs)
                + (Long.hashCode(this.firstStartMs) * 31
                        + Long.hashCode(this.lastStartMs)) * 31;
    }
}
