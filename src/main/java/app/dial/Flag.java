/*
 * Condition that pairs a DataSource with an expected boolean. Two instances are equal only when
 * they share the same veri instance and the same deger, and equal instances hash alike.
 */
package app.dial;

import app.text.HashUtils;

public final class Flag extends Condition {
    public final DataSource veri;
    public final boolean deger;

    public Flag(DataSource veri, boolean deger) {
        this.veri = veri;
        this.deger = deger;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Flag)) {
            return false;
        }
        Flag dogru = (Flag) obj;
        if (this.veri != dogru.veri) {
            return false;
        }
        return this.deger == dogru.deger;
    }

    @Override
    public final int hashCode() {
        // The hash is veri's hash times 31 plus the boolean's hash; a null veri throws here, but
        // toString prints it as null.
        return Boolean.hashCode(this.deger) + (this.veri.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return HashUtils.appendAndClose(new StringBuilder("Dogru(veri=").append(this.veri).append(", deger="), this.deger, ")");
    }
}
