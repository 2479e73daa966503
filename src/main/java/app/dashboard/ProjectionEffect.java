package app.dashboard;

import app.text.HashUtils;
import app.torvetro.arac.byd.HashCombiner;

/**
 * Immutable value of seven projection flags with field-by-field equality, a hash built from all
 * seven, and a labelled string form.
 */
public final class ProjectionEffect {
    public final boolean horizontal;
    public final boolean vertical;
    public final boolean left;
    public final boolean right;
    public final boolean top;
    public final boolean bottom;
    public final boolean zoomOut;

    public ProjectionEffect(boolean horizontal, boolean vertical, boolean left, boolean right, boolean top, boolean bottom, boolean zoomOut) {
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
        this.zoomOut = zoomOut;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ProjectionEffect)) {
            return false;
        } else {
            ProjectionEffect effect = (ProjectionEffect) other;
            if (this.horizontal != effect.horizontal) {
                return false;
            } else if (this.vertical != effect.vertical) {
                return false;
            } else if (this.left != effect.left) {
                return false;
            } else if (this.right != effect.right) {
                return false;
            } else if (this.top != effect.top) {
                return false;
            } else if (this.bottom != effect.bottom) {
                return false;
            } else {
                return this.zoomOut == effect.zoomOut;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Starts from Boolean.hashCode(horizontal) times 31 and folds vertical, left, right, top
        // and bottom through HashCombiner.hashCombineBoolean with factor 31. It then adds
        // Boolean.hashCode(zoomOut). Every input is a flag that equals compares, so equal effects
        // hash equally.
        int hash = Boolean.hashCode(this.horizontal);
        hash = HashCombiner.hashCombineBoolean(HashCombiner.hashCombineBoolean(HashCombiner.hashCombineBoolean(HashCombiner.hashCombineBoolean(HashCombiner.hashCombineBoolean(hash * 31, 31, this.vertical), 31, this.left), 31, this.right), 31, this.top), 31, this.bottom);
        return hash + Boolean.hashCode(this.zoomOut);
    }

    @Override
    public final String toString() {
        // The labels are fixed strings written in field order; the last value and the closing
        // parenthesis are appended by HashUtils.appendLast.
        StringBuilder builder = new StringBuilder("ProjeksiyonEtkisi(yatay=");
        builder.append(this.horizontal);
        builder.append(", dikey=");
        builder.append(this.vertical);
        builder.append(", sol=");
        builder.append(this.left);
        builder.append(", sag=");
        builder.append(this.right);
        builder.append(", ust=");
        builder.append(this.top);
        builder.append(", alt=");
        builder.append(this.bottom);
        builder.append(", uzaklastir=");
        return HashUtils.appendLast(builder, this.zoomOut, ")");
    }
}
