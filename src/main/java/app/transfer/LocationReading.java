/*
 * Event holding a latitude and longitude pair, compared and hashed field by field.
 */
package app.transfer;

public final class LocationReading extends CameraEvent {
    public final double latitude;
    public final double longitude;

    public LocationReading(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocationReading)) {
            return false;
        }
        var that = (LocationReading) other;
        // Both coordinates must match under Double.compare, which counts NaN as equal to NaN.
        return Double.compare(latitude, that.latitude) == 0 && Double.compare(longitude, that.longitude) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines the two double hashes as latitude times 31 plus longitude, so readings that are
        // equal under equals always hash alike.
        return Double.hashCode(latitude) * 31 + Double.hashCode(longitude);
    }

    @Override
    public final String toString() {
        return "Konum(enlem=" + latitude + ", boylam=" + longitude + ")";
    }
}
