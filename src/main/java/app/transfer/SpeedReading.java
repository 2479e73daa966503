/*
 * Event that carries one speed reading as a double, with equality, hashing and the text form all
 * taken from that value.
 */
package app.transfer;

public final class SpeedReading extends CameraEvent {
    public final double value;

    public SpeedReading(double value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SpeedReading)) {
            return false;
        }
        var that = (SpeedReading) other;
        // Double.compare treats NaN as equal to NaN, matching Double.hashCode, so equal readings
        // always hash alike.
        return Double.compare(value, that.value) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(value);
    }

    @Override
    public final String toString() {
        return "Hiz(deger=" + value + ")";
    }
}
