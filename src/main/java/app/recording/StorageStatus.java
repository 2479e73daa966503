/*
 * Immutable storage result recording whether an action is permitted, plus a count and byte total
 * of old items deleted.
 */
package app.recording;

public final class StorageStatus {

    public final boolean permitted;

    public final int oldDeleted;

    public final long oldBytes;

    public StorageStatus() {
        // The default status is not permitted with nothing deleted.
        this(0, 0L, false);
    }

    /**
     * The parameter order differs from the field order, because permitted comes last here.
     */
    public StorageStatus(int oldDeleted, long oldBytes, boolean permitted) {
        this.permitted = permitted;
        this.oldDeleted = oldDeleted;
        this.oldBytes = oldBytes;
    }

    public final boolean getPermitted() {
        return this.permitted;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StorageStatus)) {
            return false;
        }
        StorageStatus that = (StorageStatus) other;
        // Compares all three fields, matching the fields folded into hashCode.
        if (this.permitted != that.permitted) {
            return false;
        }
        if (this.oldDeleted != that.oldDeleted) {
            return false;
        }
        return this.oldBytes == that.oldBytes;
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(this.permitted);
        int result2 = Integer.hashCode(this.oldDeleted) + (result * 31);
        // Example: permitted true (hash 1231), 2 deleted and 0 bytes give (1231 * 31 + 2) * 31 + 0
        // = 1183053.
        return Long.hashCode(this.oldBytes) + (result2 * 31);
    }

    @Override
    public final String toString() {
        return "Durum(izin=" + this.permitted + ", eskiSilinen=" + this.oldDeleted + ", eskiBayt=" + this.oldBytes + ")";
    }
}
