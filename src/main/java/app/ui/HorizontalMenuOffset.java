/*
 * Horizontal position rule for a popup menu. It puts the menu's bias point on the anchor's bias
 * point, then adds a fixed offset that is mirrored in right-to-left layouts. Equality and hashing
 * cover both alignments and the offset, and toString names each field.
 */
package app.ui;

import androidx.compose.ui.unit.LayoutDirection;

import androidx.compose.ui.unit.IntRect;

import app.torvetro.arac.byd.HashCombiner;

import androidx.compose.ui.BiasAlignment.Horizontal;

public final class HorizontalMenuOffset implements HorizontalOffset {
    public final androidx.compose.ui.BiasAlignment.Horizontal menuAlignment;
    public final androidx.compose.ui.BiasAlignment.Horizontal anchorAlignment;
    public final int offset;

    public HorizontalMenuOffset(androidx.compose.ui.BiasAlignment.Horizontal menuAlignment, androidx.compose.ui.BiasAlignment.Horizontal anchorAlignment, int offset) {
        super();
        this.menuAlignment = menuAlignment;
        this.anchorAlignment = anchorAlignment;
        this.offset = offset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HorizontalMenuOffset)) {
            return false;
        }
        HorizontalMenuOffset horizontalMenuOffset = (HorizontalMenuOffset) obj;
        return this.menuAlignment.equals(horizontalMenuOffset.menuAlignment) && this.anchorAlignment.equals(horizontalMenuOffset.anchorAlignment) && this.offset == horizontalMenuOffset.offset;
    }

    @Override
    public final int hashCode() {
        // Combines both biases with the offset, in line with equals, since
        // BiasAlignment.Horizontal compares by its bias.
        return Integer.hashCode(this.offset) + HashCombiner.hashCombineFloat(this.anchorAlignment.bias, Float.hashCode(this.menuAlignment.bias) * 31, 31);
    }

    @Override
    public final int offset(IntRect pointPair, long constraints, int menuWidth, LayoutDirection layoutDirectionEnum) {
        int anchorWidth = pointPair.width();
        // The anchor point is measured from the anchor's left edge, with the layout direction
        // applied to the bias.
        int anchorPosition = this.anchorAlignment.align(0, anchorWidth, layoutDirectionEnum);
        // Subtracting the menu's own bias point lines that point up with the anchor point. Example
        // in LTR: an anchor of width 100 at left 20 with bias 1 gives 100, a menu of width 40 with
        // bias 1 gives −40, and offset 8 gives 100 − 40 + 8 + 20 = 88.
        int menuPosition = -this.menuAlignment.align(0, menuWidth, layoutDirectionEnum);
        int signedOffset = this.offset;
        // Negating in RTL makes a positive offset move toward the end side in both directions.
        if (layoutDirectionEnum != LayoutDirection.Ltr) {
            signedOffset = -signedOffset;
        }
        // Adding pointPair.left turns the relative result into the anchor rectangle's coordinates.
        return anchorPosition + menuPosition + signedOffset + pointPair.left;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Horizontal(menuAlignment=");
        sb.append(this.menuAlignment);
        sb.append(", anchorAlignment=");
        sb.append(this.anchorAlignment);
        sb.append(", offset=");
        return HashCombiner.appendIntChar(sb, this.offset, ')');
    }
}
