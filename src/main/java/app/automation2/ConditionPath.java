/*
 * A value type for a condition's position, held as the list of indices leading from the root.
 * Equality and hashing depend only on that list, so paths with equal indices match as map keys.
 * Changing the list after the path is stored in a hashed collection changes its hash.
 */
package app.automation2;

import java.util.ArrayList;
import java.util.List;

public final class ConditionPath implements Network2 {
    public final ArrayList path;

    public ConditionPath(ArrayList arrayList) {
        this.path = arrayList;
    }

    /** The indices from the root to the condition, under the name the dispatch lambdas read. */
    public final List<Integer> getNodes() {
        return this.path;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConditionPath) || !this.path.equals(((ConditionPath) obj).path)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.path.hashCode();
    }

    public final String toString() {
        return "Kosul(yol=" + this.path + ")";
    }
}
