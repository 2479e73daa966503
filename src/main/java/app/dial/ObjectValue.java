/*
 * Wraps a string-keyed map of JSON values as an object value, with equality, hash and text form
 * all taken from the map.
 */
package app.dial;

import java.util.LinkedHashMap;

/** Alan eşlemesi taşıyan nesne değeri. */
public final class ObjectValue extends JsonValue {
    public final LinkedHashMap<String, JsonValue> fields;

    public ObjectValue(LinkedHashMap alanlar) { this.fields = alanlar; }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ObjectValue)) return false;
        ObjectValue that = (ObjectValue) other;
        // Map equality ignores insertion order, so two objects with the same pairs added in
        // different orders are equal even though their toString output lists the pairs
        // differently.
        return !this.fields.equals(that.fields) ? false : true;
    }

    @Override
    public final int hashCode() {
        return this.fields.hashCode();
    }

    @Override
    public final String toString() {
        return "Nesne(alanlar=" + this.fields + ")";
    }
}
