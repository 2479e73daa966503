package app.recording;

import app.torvetro.arac.byd.HashMix;

public final class LocationSuggestion {
    public final double latitude;
    public final double longitude;
    public final int night;

    /** [night] under the safe-place suggestion banner's name: nights of the last 14 parked here. */
    public final int getNights() {
        return night;
    }

    /**
     * The place to suggest as Home now, or null (SafeZoneStore.findBestZone): the safe places screen's
     * call. Names SafeZoneStore, so it can enter only with SafeZoneStore.
     */
    public static LocationSuggestion find(android.content.Context context) {
        return SafeZoneStore.findBestZone(context);
    }

    public LocationSuggestion(double latitude, double longitude, int night) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.night = night;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LocationSuggestion)) return false;
        LocationSuggestion that = (LocationSuggestion) o;
        // Double.compare treats NaN as equal to itself and 0.0 as unequal to -0.0, keeping equals
        // consistent with Double.hashCode.
        if (Double.compare(this.latitude, that.latitude) != 0) return false;
        if (Double.compare(this.longitude, that.longitude) != 0) return false;
        return this.night == that.night;
    }

    @Override
    public final int hashCode() {
        int h = HashMix.mixDouble(Double.hashCode(latitude) * 31, longitude, 31);
        return Integer.hashCode(night) + h;
    }

    @Override
    public final String toString() {
        return "Oneri(enlem=" + this.latitude + ", boylam=" + this.longitude + ", gece=" + this.night + ")";
    }
}
