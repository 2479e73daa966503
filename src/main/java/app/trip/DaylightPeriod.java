/*
 * Immutable pair of sunrise and sunset times in milliseconds, with field-wise equality, a matching
 * hash and a readable toString.
 */
package app.trip;

/** Bir gün için güneş vakitleri: doğuş (sunrise) ve batış (sunset), ms. */
public final class DaylightPeriod {
    public final long sunriseMs;
    public final long sunsetMs;
    public DaylightPeriod(long sunriseMs, long sunsetMs) {
        this.sunriseMs = sunriseMs;
        this.sunsetMs = sunsetMs;
    }
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DaylightPeriod)) return false;
        DaylightPeriod that = (DaylightPeriod) other;
        if (this.sunriseMs != that.sunriseMs) return false;
        return this.sunsetMs == that.sunsetMs;
    }
    @Override
    public int hashCode() {
        // The hash is sunriseHash * 31 + sunsetHash, so swapping the two times normally changes
        // it. This fits equals, which treats the order of the two times as significant.
        return Long.hashCode(this.sunsetMs)
                + (Long.hashCode(this.sunriseMs) * 31);
    }
    @Override
    public String toString() {
        // Prints as Gun(dogusMs=..., batisMs=...).
        StringBuilder builder = new StringBuilder("Gun(dogusMs=").append(sunriseMs).append(", batisMs=");
        return builder.append(sunsetMs).append(")").toString();
    }
}
