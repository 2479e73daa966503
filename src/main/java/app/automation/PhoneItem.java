/*
 * DisplayItem that carries a phone count. Every instance reports the same fixed label, while
 * equality and hash follow the count alone.
 */
package app.automation;

import app.climate.ui.ComposeHelpers;

/** Display item for the number of phones. */
public final class PhoneItem implements DisplayItem {
    public final int count;

    public PhoneItem(int i) {
        this.count = i;
    }

    /** Returns the label of the list item. */
    @Override
    public final String getLabel() {
        // The label does not depend on count, so two items with counts 1 and 2 share a label yet
        // are unequal.
        return "telefonlar";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhoneItem)) {
            return false;
        }
        return this.count == ((PhoneItem) obj).count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return ComposeHelpers.appendIntAndString(new StringBuilder("Telefonlar(adet="), this.count, ")");
    }
}
