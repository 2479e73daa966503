/*
 * Wraps a list of JSON values as an array value. Equality, hash and text form all come from that
 * list, so two arrays match when they hold equal elements in the same order.
 */
package app.dial;

import java.util.ArrayList;

/** Öğe listesi taşıyan dizi değeri. */
public final class ArrayValue extends JsonValue {
    public final ArrayList<JsonValue> items;

    /**
     * Keeps the given list itself rather than a copy, so later changes to that list show in this
     * value.
     */
    public ArrayValue(ArrayList ogeler) { this.items = ogeler; }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ArrayValue)) return false;
        ArrayValue that = (ArrayValue) other;
        return !this.items.equals(that.items) ? false : true;
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public final String toString() {
        return "Dizi(ogeler=" + this.items + ")";
    }
}
