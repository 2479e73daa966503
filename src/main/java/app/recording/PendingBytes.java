/*
 * Immutable pair of a count and a byte total, with value equality over both fields and a toString
 * of the form Bekleyen(adet=.., bayt=..).
 */
package app.recording;

public final class PendingBytes {
    public final int count;
    public final long bytes;

    public PendingBytes(int count, long bytes) {
        this.count = count;
        this.bytes = bytes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PendingBytes)) {
            return false;
        }
        PendingBytes that = (PendingBytes) other;
        if (this.count != that.count || this.bytes != that.bytes) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.count);
        // For example, count 2 and bytes 10 hash to 2 * 31 + 10 = 72. For larger totals,
        // Long.hashCode folds the high 32 bits into the low ones.
        return (result * 31) + Long.hashCode(this.bytes);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Bekleyen(adet=");
        sb.append(this.count);
        sb.append(", bayt=");
        sb.append(this.bytes);
        sb.append(")");
        String string = sb.toString();
        return string;
    }
}
