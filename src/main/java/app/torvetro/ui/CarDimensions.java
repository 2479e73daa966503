/*
 * Immutable value holding an open/closed flag and three int measures, with equality, hashing and a
 * text form that all use the same four fields. Two instances are equal only when main, side,
 * middle and lidOpen all match, and hashCode folds in those same fields, so equal objects hash
 * alike.
 */
package app.torvetro.ui;

import app.hash.HashCombiner;
import app.text.StringBuilders;

public final class CarDimensions {
    public final boolean lidOpen;
    public final int main;
    public final int middle;
    public final int side;

    /**
     * The constructor takes the ints in the order main, side, middle, which differs from the order
     * the fields are declared in.
     */
    public CarDimensions(boolean z, int i, int i2, int i3) {
        this.lidOpen = z;
        this.main = i;
        this.side = i2;
        this.middle = i3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CarDimensions)) {
            return false;
        }
        CarDimensions carDimensions = (CarDimensions) obj;
        if (this.main != carDimensions.main) {
            return false;
        }
        if (this.side != carDimensions.side) {
            return false;
        }
        if (this.middle != carDimensions.middle) {
            return false;
        }
        if (this.lidOpen != carDimensions.lidOpen) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from main times 31, folds in side and then middle through HashCombiner.combine,
        // and finally adds the boolean's hash.
        int hashCode = Integer.hashCode(this.main) * 31;
        int combined = HashCombiner.combine(this.side, hashCode, 31);
        int combined2 = HashCombiner.combine(this.middle, combined, 31);
        return Boolean.hashCode(this.lidOpen) + combined2;
    }

    @Override
    public final String toString() {
        // The labels Olcu, ana, yan, ara and kapak stand for the object and for main, side, middle
        // and lidOpen. StringBuilders.appendAndClose receives the builder, the flag and the
        // closing text.
        return StringBuilders.appendAndClose(new StringBuilder("Olcu(ana=").append(this.main).append(", yan=").append(this.side).append(", ara=").append(this.middle)
                .append(", kapak="), this.lidOpen, ")");
    }
}
