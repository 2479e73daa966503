package app.dial;

import java.util.ArrayList;

public final class AnyOf extends Condition {
    public final ArrayList<Condition> kosullar;

    public AnyOf(ArrayList kosullar) {
        this.kosullar = kosullar;
    }

    /** The parser's list: kept as it is when it is an ArrayList, copied otherwise. */
    public AnyOf(java.util.List kosullar) {
        this(kosullar instanceof ArrayList ? (ArrayList) kosullar : new ArrayList(kosullar));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnyOf)) {
            return false;
        }
        AnyOf any = (AnyOf) other;

        // List equality is order-sensitive: the same conditions in another order make a different
        // AnyOf; kosullar must not be null.
        return this.kosullar.equals(any.kosullar);
    }

    @Override
    public final int hashCode() {
        return this.kosullar.hashCode();
    }

    @Override
    public final String toString() {
        return "Biri(kosullar=" + this.kosullar + ")";
    }
}
