/*
 * Event that carries one battery reading as a double; equality, hashing and the text form all come
 * from that single value.
 */
package app.transfer;

public final class BatteryReading extends CameraEvent {
    public final double value;

    public BatteryReading(double value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BatteryReading)) {
            return false;
        }
        var that = (BatteryReading) other;
        // Double.compare counts NaN as equal to NaN and 0.0 as different from -0.0, the same way
        // Double.hashCode does, so equal readings hash alike.
        return Double.compare(value, that.value) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(value);
    }

    @Override
    public final String toString() {
        return "Batarya(deger=" + value + ")";
    }
}
