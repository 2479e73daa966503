/*
 * An immutable shadow made of colour, blur radius and vertical offset, with value-based equals and
 * hashCode.
 */
package app.transfer;

public final class ShadowStyle {
    public final int color;
    public final float radius;
    public final float offsetY;

    /**
     * The arguments come in the order radius, offset, colour, while the colour field is declared
     * first.
     */
    public ShadowStyle(float radius, float offsetY, int color) {
        this.color = color;
        this.radius = radius;
        this.offsetY = offsetY;
    }

    /**
     * Builds a shadow with no vertical offset.
     */
    public ShadowStyle(float f, int i) {
        this(f, 0.0f, i);
    }

    /**
     * The floats are compared with Float.compare, so NaN equals NaN and 0.0f differs from -0.0f,
     * in step with hashCode.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShadowStyle)) {
            return false;
        }
        ShadowStyle shadow = (ShadowStyle) o;
        if (this.color != shadow.color) {
            return false;
        }
        if (Float.compare(this.radius, shadow.radius) != 0) {
            return false;
        }
        return Float.compare(this.offsetY, shadow.offsetY) == 0;
    }

    /**
     * The colour's hash times 31 is combined with the radius, then the offset's hash is added.
     */
    @Override
    public final int hashCode() {
        return Float.hashCode(this.offsetY) + app.torvetro.arac.byd.HashCombiner.hashCombineFloat(this.radius, Integer.hashCode(this.color) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Golge(renk=");
        sb.append(this.color);
        sb.append(", yaricap=");
        sb.append(this.radius);
        sb.append(", dy=");
        return m.k_2.c(sb, this.offsetY, ")");
    }
}
