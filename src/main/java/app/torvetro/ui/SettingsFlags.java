/*
 * Value holder for two booleans, with equality, hash code and text form all based on both fields.
 */
package app.torvetro.ui;

public final class SettingsFlags {
    public final boolean flowOpen;
    public final boolean reduce;

    public SettingsFlags(boolean flowOpen, boolean reduce) {
        this.flowOpen = flowOpen;
        this.reduce = reduce;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingsFlags)) {
            return false;
        }
        SettingsFlags ayar = (SettingsFlags) obj;
        if (this.flowOpen != ayar.flowOpen) {
            return false;
        }
        return this.reduce == ayar.reduce;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * hash(flowOpen) + hash(reduce). Boolean.hashCode is 1231 for true and
        // 1237 for false, so (true, false) gives 38161 + 1237 = 39398.
        return (Boolean.hashCode(this.flowOpen) * 31) + Boolean.hashCode(this.reduce);
    }

    @Override
    public final String toString() {
        // The text uses the labels Ayar, akisAcik and azalt rather than the Java field names.
        return "Ayar(akisAcik=" + this.flowOpen + ", azalt=" + this.reduce + ")";
    }
}
