/*
 * Value object holding a WindowSource, a list stored as bos and a boolean gizle, with equality and
 * hash taken over all three.
 */
package app.dial;

import java.util.List;

import app.text.HashUtils;

public final class Window2 {
    public final WindowSource kaynak;
    public final Object bos;
    public final boolean gizle;

    public Window2(WindowSource kaynak, List bos, boolean gizle) {
        this.kaynak = kaynak;
        this.bos = bos;
        this.gizle = gizle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Window2)) {
            return false;
        }
        Window2 pencere = (Window2) obj;
        // kaynak is compared by reference and bos with equals, so bos must not be null here or in
        // hashCode.
        if (this.kaynak != pencere.kaynak) {
            return false;
        }
        if (!this.bos.equals(pencere.bos)) {
            return false;
        }
        return this.gizle == pencere.gizle;
    }

    @Override
    public final int hashCode() {
        // Computes ((kaynak hash * 31) + bos hash) * 31 plus the boolean's hash.
        return Boolean.hashCode(this.gizle) + ((this.bos.hashCode() + (this.kaynak.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return HashUtils.appendAndClose(new StringBuilder("Pencere(kaynak=").append(this.kaynak).append(", bos=").append(this.bos).append(", gizle="), this.gizle, ")");
    }
}
