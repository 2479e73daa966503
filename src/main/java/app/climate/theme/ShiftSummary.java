/*
 * An immutable pair of flags (isOpen, isWorking) turned into a localized status line, with value
 * equality and a toString under the labels NobetOzeti, acik and izliyor.
 */
package app.climate.theme;

import app.input.MediaUtilsKt;

public final class ShiftSummary {
    public final boolean isOpen;
    public final boolean isWorking;

    public ShiftSummary(boolean isOpen, boolean isWorking) {
        this.isOpen = isOpen;
        this.isWorking = isWorking;
    }

    /**
     * isWorking wins over isOpen: (isOpen=false, isWorking=true) still yields the ya.nobet.izliyor
     * key. Only when both are false does the closed key go to MediaUtilsKt.localize.
     */
    public final String statusText() {
        String str;
        if (isWorking) {
            str = "ya.nobet.izliyor";
        } else if (isOpen) {
            str = "ya.nobet.beklemede";
        } else {
            str = "ya.nobet.kapali";
        }
        return MediaUtilsKt.localize(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShiftSummary)) {
            return false;
        }
        ShiftSummary shiftSummary = (ShiftSummary) obj;
        if (this.isOpen != shiftSummary.isOpen) {
            return false;
        }
        return this.isWorking == shiftSummary.isWorking;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * hash(isOpen) + hash(isWorking), where Boolean.hashCode gives 1231 for true
        // and 1237 for false. For example, (true, false) hashes to 38161 + 1237 = 39398.
        return Boolean.hashCode(this.isWorking) + (Boolean.hashCode(this.isOpen) * 31);
    }

    @Override
    public final String toString() {
        return "NobetOzeti(acik=" + this.isOpen + ", izliyor=" + this.isWorking + ")";
    }
}
