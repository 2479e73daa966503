/*
 * A value type pairing an int version with a long size; equality and hashing use both fields.
 */
package app.torvetro.ui;

public final class VersionSizeInfo implements MarkerInterface {
    public final int version;
    public final long size;

    public VersionSizeInfo(int i, long j) {
        this.version = i;
        this.size = j;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VersionSizeInfo)) {
            return false;
        }
        VersionSizeInfo versionSizeInfo = (VersionSizeInfo) obj;
        return this.version == versionSizeInfo.version && this.size == versionSizeInfo.size;
    }

    public final int hashCode() {
        // Hashes as the size hash plus 31 times the version hash, so equal objects hash alike. For
        // example, version 1 with size 0 gives 0 + 31 = 31.
        return Long.hashCode(this.size) + (Integer.hashCode(this.version) * 31);
    }

    public final String toString() {
        return "Hazir(surum=" + this.version + ", bayt=" + this.size + ")";
    }
}
