/*
 * An immutable pair of flags, battery exemption and access enabled, compared by value.
 */
package app.support;

public final class WorkPermissions {
    public final boolean batteryExempt;
    public final boolean accessEnabled;

    public WorkPermissions(boolean batteryExempt, boolean accessEnabled) {
        this.batteryExempt = batteryExempt;
        this.accessEnabled = accessEnabled;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WorkPermissions)) {
            return false;
        }
        WorkPermissions workPermissions = (WorkPermissions) other;
        return this.batteryExempt == workPermissions.batteryExempt && this.accessEnabled == workPermissions.accessEnabled;
    }

    public final int hashCode() {
        // Computed as 31 × hash(batteryExempt) + hash(accessEnabled), using the same two fields as
        // equals.
        return Boolean.hashCode(this.accessEnabled) + (Boolean.hashCode(this.batteryExempt) * 31);
    }

    public final String toString() {
        // The printed labels differ from the field names, so logs show CalismaIzinleri, pilMuaf
        // and erisimAcik.
        return "CalismaIzinleri(pilMuaf=" + this.batteryExempt + ", erisimAcik=" + this.accessEnabled + ")";
    }
}
