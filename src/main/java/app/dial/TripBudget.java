/*
 * Records five counts as one value: route commands, parts, glows, layers and motions. Two budgets
 * are compared field by field, and the hash mixes all five counts.
 */
package app.dial;

/** Yol komutu, parça, ışıltı, katman ve hareket sayılarını tutan bütçe. */
public final class TripBudget {
    public final int routeCommand;
    public final int part;
    public final int glow;
    public final int layer;
    public final int motion;

    public TripBudget(int yolKomutu, int parca, int isilti, int katman, int hareket) {
        this.routeCommand = yolKomutu;
        this.part = parca;
        this.glow = isilti;
        this.layer = katman;
        this.motion = hareket;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TripBudget)) return false;
        TripBudget that = (TripBudget) other;
        if (this.routeCommand != that.routeCommand) return false;
        if (this.part != that.part) return false;
        if (this.glow != that.glow) return false;
        if (this.layer != that.layer) return false;
        return this.motion == that.motion;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.routeCommand);
        // Integer.hashCode returns the int itself, so the later fields are added raw. For the
        // counts 1, 2, 3, 4 and 5 the result is (((1*31+2)*31+3)*31+4)*31+5 = 986115, and large
        // counts wrap silently in int arithmetic.
        result = result * 31 + this.part;
        result = result * 31 + this.glow;
        result = result * 31 + this.layer;
        result = result * 31 + this.motion;
        return result;
    }

    @Override
    public final String toString() {
        return "Butce(yolKomutu=" + this.routeCommand + ", parca=" + this.part + ", isilti=" + this.glow + ", katman=" + this.layer + ", hareket=" + this.motion + ")";
    }
}
