/*
 * Immutable value holding two booleans and two TintLevel fields, with value equality, hashing and
 * a text form. The factory `of` builds a decision with both booleans false. A bit mask lets it
 * take either TintLevel from the shared default decision instead of from the arguments.
 */
package app.gate;

import app.torvetro.arac.byd.HashCombiner;

public final class Decision {
    public final boolean overlayVisible;
    public final boolean touchBlocked;
    public final TintLevel removeAction;
    public final TintLevel suspended;

    public Decision(boolean overlayVisible, boolean touchBlocked, TintLevel removeAction, TintLevel suspended) {
        this.overlayVisible = overlayVisible;
        this.touchBlocked = touchBlocked;
        this.removeAction = removeAction;
        this.suspended = suspended;
    }

    // Bits 4 and 8 of mask take the default decision's values instead of the arguments.
    public static Decision of(TintLevel removeAction, TintLevel suspended, int mask) {
        // Only bits 4 and 8 are read; other bits have no effect. Example: mask 12 takes both
        // values from DecisionDefaults.DEFAULT, while mask 4 takes removeAction from it and
        // suspended from the argument.
        Decision defaults = DecisionDefaults.DEFAULT;
        TintLevel removeValue = (mask & 4) != 0 ? defaults.removeAction : removeAction;
        TintLevel suspendedValue = (mask & 8) != 0 ? defaults.suspended : suspended;
        // Both booleans are false here whatever the mask or the defaults hold.
        return new Decision(false, false, removeValue, suspendedValue);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Decision)) {
            return false;
        }
        Decision decision = (Decision) obj;
        // TintLevel fields are compared with ==, so two decisions are equal only when they hold
        // the same TintLevel instances, or both hold null.
        return this.overlayVisible == decision.overlayVisible && this.touchBlocked == decision.touchBlocked && this.removeAction == decision.removeAction && this.suspended == decision.suspended;
    }

    @Override
    public final int hashCode() {
        int combined = HashCombiner.hashCombineBoolean(Boolean.hashCode(this.overlayVisible) * 31, 31, this.touchBlocked);
        TintLevel tintLevel = this.removeAction;
        // A null TintLevel adds 0 to the hash, which keeps the hash consistent with equals
        // treating two nulls as equal.
        int hash = (combined + (tintLevel == null ? 0 : tintLevel.hashCode())) * 31;
        TintLevel tintLevel2 = this.suspended;
        return hash + (tintLevel2 != null ? tintLevel2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Karar(ortuGorunur=" + this.overlayVisible + ", dokunusEngelli=" + this.touchBlocked + ", kaldir=" + this.removeAction + ", askida=" + this.suspended + ")";
    }
}
