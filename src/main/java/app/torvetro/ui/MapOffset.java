/*
 * A value type for three floats, offsetX, offsetY and scale. Equality, hashing and the text form
 * are each built from all three.
 */
package app.torvetro.ui;

public final class MapOffset {
    public final float offsetX;
    public final float offsetY;
    public final float scale;

    public MapOffset(float offsetX, float offsetY, float scale) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.scale = scale;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MapOffset)) {
            return false;
        }
        MapOffset mapOffset = (MapOffset) obj;
        // Float.compare is used instead of ==, so NaN counts as equal to NaN and 0.0f counts as
        // different from -0.0f.
        return Float.compare(this.offsetX, mapOffset.offsetX) == 0 && Float.compare(this.offsetY, mapOffset.offsetY) == 0 && Float.compare(this.scale, mapOffset.scale) == 0;
    }

    public final int hashCode() {
        // The hash mixes the same three fields that equals compares, starting from offsetX, then
        // offsetY, and finally adding scale's hash.
        return Float.hashCode(this.scale) + app.torvetro.arac.byd.HashCombiner.hashCombineFloat(this.offsetY, Float.hashCode(this.offsetX) * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Yer(ox=");
        sb.append(this.offsetX);
        sb.append(", oy=");
        sb.append(this.offsetY);
        sb.append(", olcek=");
        return app.animation.StringBuilderUtils.appendAndBuild(sb, this.scale, ")");
    }
}
