/*
 * Value type that records a trigger: its millisecond timestamp, a reason string and whether the
 * condition held, compared by all three.
 */
package app.automation;

import app.actions.LayoutMath;
import app.support.HashUtils;

/**
 * A trigger: when it happened, why, and whether its condition was met.
 */
public final class Trigger2 {
    public final long timestampMs;
    /** Trigger reason text. */
    public final String reason;
    /** Whether the condition was met. */
    public final boolean conditionMet;

    /**
     * Arguments follow the field order: timestamp, reason, then the condition flag.
     */
    public Trigger2(long j, String str, boolean z) {
        this.timestampMs = j;
        this.reason = str;
        this.conditionMet = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Trigger2)) {
            return false;
        }
        Trigger2 other = (Trigger2) obj;
        return this.timestampMs == other.timestampMs && this.reason.equals(other.reason) && this.conditionMet == other.conditionMet;
    }

    @Override
    public final int hashCode() {
        // The hash starts from 31 times the timestamp's hash, folds in the reason through
        // LayoutMath.hashOf, then adds the flag's hash. This covers the same fields that equals
        // compares, so equal triggers hash alike.
        return Boolean.hashCode(this.conditionMet) + LayoutMath.hashOf((Long.hashCode(this.timestampMs) * 31), 31, this.reason);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Tetiklenme(ms=");
        sb.append(this.timestampMs);
        sb.append(", neden=");
        sb.append(this.reason);
        sb.append(", kosulSaglandi=");
        return HashUtils.appendBoolean(sb, this.conditionMet, ")");
    }
}
