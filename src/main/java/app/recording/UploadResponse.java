/*
 * Immutable pair of a received count and an ok flag, with value equality over both.
 */
package app.recording;

public final class UploadResponse {

    public final long received;

    public final boolean ok;

    public UploadResponse(long received, boolean ok) {
        this.received = received;
        this.ok = ok;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UploadResponse)) {
            return false;
        }
        UploadResponse uploadResponse = (UploadResponse) obj;
        return this.received == uploadResponse.received && this.ok == uploadResponse.ok;
    }

    public final int hashCode() {
        // The hash is 31 times Long.hashCode(received) plus Boolean.hashCode(ok), so equal
        // responses hash alike.
        return Boolean.hashCode(this.ok) + (Long.hashCode(this.received) * 31);
    }

    @Override
    public final String toString() {
        // Both fields are printed under the class's fixed labels.
        return "YuklemeYaniti(alinan=" + this.received + ", tamam=" + this.ok + ")";
    }
}
