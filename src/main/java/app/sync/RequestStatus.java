/*
 * Wraps one TalepDurum as a RequestStateMarker. Equality and the hash both come from that single
 * durum.
 */
package app.sync;

public final class RequestStatus
        implements RequestStateMarker {
    public final TalepDurum durum;

    public RequestStatus(TalepDurum durum) {
        this.durum = durum;
    }

    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof RequestStatus)) return false;
        RequestStatus other = (RequestStatus) object;
        // Uses ==, so two wrappers around the same enum constant are equal.
        return durum == other.durum;
    }

    public final int hashCode() {
        // hashCode calls a method on durum, so durum must not be null here.
        return durum.hashCode();
    }

    public final String toString() {
        return "TalepDurumu(durum=" + (Object) durum + ")";
    }
}
