/*
 * Immutable fix of a millisecond time plus latitude and longitude, with value equality.
 */
package app.recording;

public final class LocationRecord {

    public final long timeMs;

    /** timeMs under the name SortComparator reads. */
    public final long timestampMs;

    public final double latitude;

    public final double longitude;

    public LocationRecord(long timeMs, double latitude, double longitude) {
        this.timeMs = timeMs;
        this.timestampMs = timeMs;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationRecord)) {
            return false;
        }
        LocationRecord locationRecord = (LocationRecord) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Double.hashCode.
        return this.timeMs == locationRecord.timeMs && Double.compare(this.latitude, locationRecord.latitude) == 0 && Double.compare(this.longitude, locationRecord.longitude) == 0;
    }

    public final int hashCode() {
        // timestampMs is left out of the hash, but it always equals timeMs, so equal records still
        // hash alike.
        return Double.hashCode(this.longitude) + app.torvetro.arac.byd.HashCombiner.hashCombineDouble(Long.hashCode(this.timeMs) * 31, this.latitude, 31);
    }

    @Override
    public final String toString() {
        // Only timeMs, latitude and longitude are printed.
        return "Kayit(zamanMs=" + this.timeMs + ", enlem=" + this.latitude + ", boylam=" + this.longitude + ")";
    }
}
