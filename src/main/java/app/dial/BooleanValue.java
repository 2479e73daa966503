/*
 * Holds one boolean as a JSON value, and two instances are equal exactly when their flags match.
 */
package app.dial;

/** Mantıksal değer. */
public final class BooleanValue extends JsonValue {
    public final boolean flag;

    public BooleanValue(boolean deger) { this.flag = deger; }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BooleanValue)) return false;
        BooleanValue that = (BooleanValue) other;
        return this.flag != that.flag ? false : true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so equal flags always hash
        // alike.
        return Boolean.hashCode(this.flag);
    }

    @Override
    public final String toString() {
        return "Mantik(deger=" + this.flag + ")";
    }
}
