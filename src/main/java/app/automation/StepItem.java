/*
 * DisplayItem for one step number. Its label is built once at construction by
 * TextHelpers.appendInt from the number and "adim:", and equality and hash use only the step.
 */
package app.automation;

import app.climate.ui.ComposeHelpers;
import app.torvetro.arac.byd.TextHelpers;

/** Display item for a step, keyed by its position. */
public final class StepItem implements DisplayItem {

    public final int step;

    public final String label;

    public StepItem(int i) {
        this.step = i;
        // Computed once and stored, so getLabel returns the same string on every call.
        this.label = TextHelpers.appendInt(i, "adim:");
    }

    /** Returns the label of the list item. */
    @Override
    public final String getLabel() {
        return this.label;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StepItem)) {
            return false;
        }
        return this.step == ((StepItem) obj).step;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.step);
    }

    @Override
    public final String toString() {
        // toString uses the prefix "Ses(sira=" and not the stored label.
        return ComposeHelpers.appendIntAndString(new StringBuilder("Ses(sira="), this.step, ")");
    }
}
