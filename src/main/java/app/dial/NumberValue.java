/*
 * JsonValue holding a double, compared and hashed by that value.
 */
package app.dial;

public final class NumberValue extends JsonValue {
    public final double value;

    public NumberValue(double value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NumberValue)) {
            return false;
        }
        // Double.compare makes NaN equal to NaN but 0.0 unequal to -0.0, in step with
        // Double.hashCode.
        return Double.compare(this.value, ((NumberValue) obj).value) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "Sayi(value=" + this.value + ")";
    }
}
