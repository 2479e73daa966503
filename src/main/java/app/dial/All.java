/*
 * Condition built from an ordered list of other Conditions; its equality and hash come from that
 * list.
 */
package app.dial;

import java.util.ArrayList;

public final class All extends Condition {
    public final ArrayList<Condition> kosullar;

    /**
     * Keeps the caller's list itself, so later changes to that list show up in this object's
     * equals and hashCode; a null list makes both of them throw.
     */
    public All(ArrayList kosullar) {
        this.kosullar = kosullar;
    }

    /** The parser's list: kept as it is when it is an ArrayList, copied otherwise. */
    public All(java.util.List kosullar) {
        this(kosullar instanceof ArrayList ? (ArrayList) kosullar : new ArrayList(kosullar));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof All)) {
            return false;
        }
        All hepsi = (All) obj;
        return this.kosullar.equals(hepsi.kosullar);
    }

    @Override
    public final int hashCode() {
        return this.kosullar.hashCode();
    }

    @Override
    public final String toString() {
        return "Hepsi(kosullar=" + this.kosullar + ")";
    }
}
