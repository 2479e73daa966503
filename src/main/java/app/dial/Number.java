package app.dial;

public final class Number extends JsonValue {
    public final double deger;

    public Number(double deger) {
        this.deger = deger;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Number)) {
            return false;
        }
        // Double.compare makes NaN equal to itself and 0.0 unequal to -0.0, matching
        // Double.hashCode below.
        return Double.compare(this.deger, ((Number) obj).deger) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.deger);
    }

    @Override
    public final String toString() {
        return "Sayi(deger=" + this.deger + ")";
    }
}
