/*
 * Immutable value of an int d and a string map, equal to another StatusState only when both match.
 */
package app.automation2;

import java.util.Map;

public final class StatusState {
    public final int d;
    public final Map<String, String> statusNames;

    public StatusState(Map<String, String> statusNames, int d) {
        this.d = d;
        this.statusNames = statusNames;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StatusState)) {
            return false;
        }
        StatusState statusState = (StatusState) other;
        int d = statusState.d;
        if (this.d != d) {
            return false;
        }
        if (!statusNames.equals(statusState.statusNames)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode(d) is d itself, so the hash is 31 * d + statusNames.hashCode(); with d
        // = 2 that is 62 plus the map's hash.
        int hash = Integer.hashCode(d) * 31;
        return statusNames.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "Durum(d=" + d + ", ad=" + statusNames + ")";
    }
}
