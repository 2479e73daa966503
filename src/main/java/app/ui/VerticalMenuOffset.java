/*
 * Vertical menu position rule. It puts the menu's alignment point on the anchor's alignment point,
 * shifts it by a fixed offset, and returns the result in coordinates taken from the anchor
 * rectangle's top. Unlike the horizontal rule, nothing here depends on layout direction.
 */
package app.ui;

import androidx.compose.ui.unit.IntRect;

import app.torvetro.arac.byd.HashCombiner;

import androidx.compose.ui.Alignment.Vertical;

public final class VerticalMenuOffset implements VerticalOffset {
    public final androidx.compose.ui.Alignment.Vertical menuAlignment;
    public final androidx.compose.ui.Alignment.Vertical anchorAlignment;
    public final int offset;

    public VerticalMenuOffset(androidx.compose.ui.Alignment.Vertical menuAlignment, androidx.compose.ui.Alignment.Vertical anchorAlignment, int offset) {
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
        if (!(obj instanceof VerticalMenuOffset)) {
            return false;
        }
        VerticalMenuOffset verticalMenuOffset = (VerticalMenuOffset) obj;
        return this.menuAlignment.equals(verticalMenuOffset.menuAlignment) && this.anchorAlignment.equals(verticalMenuOffset.anchorAlignment) && this.offset == verticalMenuOffset.offset;
    }

    @Override
    public final int hashCode() {
        // Combines both alignments' hashes and the offset with the multiplier 31, covering the
        // same fields that equals compares.
        return Integer.hashCode(this.offset) + (this.anchorAlignment.hashCode() + this.menuAlignment.hashCode() * 31) * 31;
    }

    @Override
    public final int offset(IntRect pointPair, long constraints, int menuHeight) {
        int anchorHeight = pointPair.height();
        // Example: an anchor at top 50 with height 40 and Bottom alignment gives 40, a menu of
        // height 100 with Top gives 0, and offset 4 gives 40 − 0 + 4 + 50 = 94, just below the
        // anchor.
        int anchorPosition = this.anchorAlignment.align(0, anchorHeight);
        int menuPosition = -this.menuAlignment.align(0, menuHeight);
        return anchorPosition + menuPosition + this.offset + pointPair.top;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Vertical(menuAlignment=");
        sb.append(this.menuAlignment);
        sb.append(", anchorAlignment=");
        sb.append(this.anchorAlignment);
        sb.append(", offset=");
        return HashCombiner.appendIntChar(sb, this.offset, ')');
    }
}
