/*
 * Vertical position rule that places content of a given size within the available height, keeping
 * a margin at both edges when the content fits and centring it otherwise. Equality, hashing and
 * the text form cover the alignment and the margin.
 */
package app.ui;

import app.recording.MathUtils;

import androidx.compose.ui.unit.IntRect;

import androidx.compose.ui.Alignment.Vertical;

import app.torvetro.arac.byd.HashCombiner;

public final class VerticalAlignment implements VerticalOffset {
    public final androidx.compose.ui.Alignment.Vertical alignment;
    public final int margin;

    public VerticalAlignment(androidx.compose.ui.Alignment.Vertical alignment, int margin) {
        super();
        this.alignment = alignment;
        this.margin = margin;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerticalAlignment)) {
            return false;
        }
        VerticalAlignment verticalAlignment = (VerticalAlignment) obj;
        return this.alignment.equals(verticalAlignment.alignment) && this.margin == verticalAlignment.margin;
    }

    @Override
    public final int hashCode() {
        // The hash uses the alignment's own hashCode.
        return Integer.hashCode(this.margin) + (this.alignment.hashCode() * 31);
    }

    // Centres the content when it does not fit between the margins, otherwise aligns it and keeps it inside them.
    @Override
    public final int offset(IntRect pointPair, long constraints, int size) {
        // The available space is read from the low 32 bits of the packed constraints.
        int space = (int) (4294967295L & constraints);
        // Example: with space 100 and margin 10, content of 80 or more is centred, so a size of 90
        // gives round(5.0) = 5.
        if (size >= space - (this.margin * 2)) {
            // The factor is 1, so the result is half the leftover space, which is negative when
            // the content is taller than the space.
            return Math.round((1 + 0.0F) * ((space - size) / 2.0f));
        }
        androidx.compose.ui.Alignment.Vertical alignmentVertical = this.alignment;
        int inset = this.margin;
        // Fitting content is aligned, then clamped to [margin, space − margin − size]. Example:
        // space 100, margin 10 and size 30 with bottom alignment gives 70, which is clamped to 60.
        return MathUtils.coerceIn(alignmentVertical.align(size, space), inset, (space - inset) - size);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Vertical(alignment=");
        sb.append(this.alignment);
        sb.append(", margin=");
        return HashCombiner.appendIntChar(sb, this.margin, ')');
    }
}
