/*
 * Immutable position fix holding latitude, longitude, accuracy in metres and a millisecond
 * timestamp, with value-based equality and hashing.
 */
package app.recording;

import app.torvetro.arac.byd.HashCombiner;

public final class LocationFix {

    public final double latitude;

    public final double longitude;

    public final double accuracyMeters;

    public final long timestampMs;

    public LocationFix(double latitude, double longitude, double accuracyMeters, long timestampMs) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracyMeters = accuracyMeters;
        this.timestampMs = timestampMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocationFix)) {
            return false;
        }
        LocationFix that = (LocationFix) other;
        // Double.compare makes NaN coordinates equal to each other and keeps 0.0 and -0.0 apart,
        // which matches how Double.hashCode treats them.
        if (Double.compare(this.latitude, that.latitude) != 0) {
            return false;
        }
        if (Double.compare(this.longitude, that.longitude) != 0) {
            return false;
        }
        if (Double.compare(this.accuracyMeters, that.accuracyMeters) != 0) {
            return false;
        }
        return this.timestampMs == that.timestampMs;
    }

    @Override
    public final int hashCode() {
        int result = Double.hashCode(this.latitude);
        // Starts from the latitude hash times 31, then folds in longitude and accuracy through
        // hashCombineDouble with multiplier 31, and finally adds the timestamp hash. Each field
        // that equals compares feeds into the result.
        int hashCombineDouble = HashCombiner.hashCombineDouble(HashCombiner.hashCombineDouble(result * 31, this.longitude, 31), this.accuracyMeters, 31);
        return Long.hashCode(this.timestampMs) + hashCombineDouble;
    }

    @Override
    public final String toString() {
        return "IyiKonum(enlem=" + this.latitude + ", boylam=" + this.longitude + ", dogrulukM=" + this.accuracyMeters + ", zamanMs=" + this.timestampMs + ")";
    }
}
