/*
 * Immutable value holding four lamp flags (stop, left, right and sideways), with field-by-field
 * equality, a matching hash and a text form.
 */
package app.torvetro.ui;

import app.torvetro.arac.byd.HashCombiner;

public final class LampRequest {
    public final boolean stop;
    public final boolean left;
    public final boolean right;
    public final boolean sideways;

    /**
     * Each set bit of i forces one argument to false: bit 1 clears stop, bit 2 clears left and bit
     * 4 clears right, and this constructor always sets sideways to false. Example: i = 5 with all
     * arguments true gives stop false, left true and right false.
     */
    public LampRequest(int i, boolean z, boolean z2, boolean z3) {
        this((i & 1) != 0 ? false : z, (i & 2) != 0 ? false : z2, (i & 4) != 0 ? false : z3, false);
    }

    public LampRequest(boolean z, boolean z2, boolean z3, boolean z4) {
        this.stop = z;
        this.left = z2;
        this.right = z3;
        this.sideways = z4;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LampRequest)) {
            return false;
        }
        LampRequest lampRequest = (LampRequest) obj;
        if (this.stop != lampRequest.stop || this.left != lampRequest.left || this.right != lampRequest.right || this.sideways != lampRequest.sideways) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash is built from the same four fields that equals compares, so equal requests hash
        // alike.
        return Boolean.hashCode(this.sideways) + HashCombiner.hashCombineBoolean(HashCombiner.hashCombineBoolean(Boolean.hashCode(this.stop) * 31, 31, this.left), 31, this.right);
    }

    public final String toString() {
        return "YoldaLambaIstegi(stop=" + this.stop + ", sol=" + this.left + ", sag=" + this.right + ", kayar=" + this.sideways + ")";
    }
}
