/*
 * A ClimateState that carries one retry count. Equality and hash code depend only on that count,
 * so two instances with the same n are equal.
 */
package app.recording;

import app.climate.ui.ComposeHelpers;

public final class AttemptState extends ClimateState {
    public final int retryCount;

    public AttemptState(int n) {
        this.retryCount = n;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AttemptState)) return false;
        AttemptState that = (AttemptState) o;
        return this.retryCount == that.retryCount;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(retryCount);
    }

    @Override
    public final String toString() {
        // Prints as Deneniyor(n=3) for a count of 3.
        return ComposeHelpers.appendIntAndString(new StringBuilder("Deneniyor(n="), retryCount, ")");
    }
}
