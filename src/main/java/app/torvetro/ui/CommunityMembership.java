/*
 * An immutable value that holds one boolean flag. Equality, hash code and string form all come
 * from that flag alone, so any two instances with the same flag compare equal and hash alike.
 */
package app.torvetro.ui;

public final class CommunityMembership implements Tagged {
    public final boolean benim;

    public CommunityMembership(boolean benim) {
        this.benim = benim;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommunityMembership)) {
            return false;
        }
        return this.benim == ((CommunityMembership) obj).benim;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.benim);
    }

    @Override
    public final String toString() {
        return "Topluluk(benim=" + this.benim + ")";
    }
}
