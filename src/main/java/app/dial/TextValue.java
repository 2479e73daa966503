/*
 * Holds one ItemLambda reference as a fixed word entry. Two entries are equal only when they hold
 * the same reference, not merely an equal one, and the hash and text form come from that
 * reference.
 */
package app.dial;

import app.lazy.AppUtils;

/** Sabit bir sözcüğü gösteren öğe. */
public final class TextValue extends AppUtils {
    public final ItemLambda text;

    public TextValue(ItemLambda sozcuk) { this.text = sozcuk; }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TextValue)) return false;
        TextValue that = (TextValue) other;
        return this.text == that.text;
    }

    @Override
    public final int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public final String toString() {
        return "Sozcuk(sozcuk=" + this.text + ")";
    }
}
