/*
 * Immutable value of three lamp flags plus an int fill, compared field by field and hashed from
 * the same fields.
 */
package app.torvetro.ui;

import app.torvetro.arac.byd.HashCombiner;

public final class LampResponse {
    /**
     * Mask 15 has bit 1 set, so stop is false. Through the two-argument constructor this gives
     * stop, left and right all false and fill 6.
     */
    public static final LampResponse DEFAULT = new LampResponse(false, 15);
    public final boolean stop;
    public final boolean left;
    public final boolean right;
    public final int fill;

    /**
     * This constructor always gives fill 6 with left and right false. stop takes z unless bit 1 of
     * i is set.
     */
    public LampResponse(boolean z, int i) {
        this(6, (i & 1) != 0 ? false : z, false, false);
    }

    /**
     * Parameter order puts fill first, ahead of the three flags.
     */
    public LampResponse(int i, boolean z, boolean z2, boolean z3) {
        this.stop = z;
        this.left = z2;
        this.right = z3;
        this.fill = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LampResponse)) {
            return false;
        }
        LampResponse lampResponse = (LampResponse) obj;
        if (this.stop != lampResponse.stop || this.left != lampResponse.left || this.right != lampResponse.right || this.fill != lampResponse.fill) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Integer.hashCode(this.fill) + HashCombiner.hashCombineBoolean(HashCombiner.hashCombineBoolean(Boolean.hashCode(this.stop) * 31, 31, this.left), 31, this.right);
    }

    public final String toString() {
        return "YoldaLambaKaresi(stop=" + this.stop + ", sol=" + this.left + ", sag=" + this.right + ", dolum=" + this.fill + ")";
    }
}
