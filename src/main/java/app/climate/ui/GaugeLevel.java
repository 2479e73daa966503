package app.climate.ui;

/**
 * Value type that is compared and hashed by value alone. For level 3, toString reads
 * "Kademe(n=3)".
 */
public final class GaugeLevel {
    public final int value;

    public GaugeLevel(int n) {
        this.value = n;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GaugeLevel)) {
            return false;
        }
        GaugeLevel gaugeLevel = (GaugeLevel) object;
        return value == gaugeLevel.value;
    }

    @Override
    public final String toString() {
        StringBuilder startcmd = new StringBuilder("Kademe(n=");
        return StringUtils.appendIntAndString(startcmd, value, ")");
    }
}
