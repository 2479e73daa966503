/*
 * An immutable circle shape: centre, radius, stroke width and colour. It has value-based equals
 * and hashCode over all five fields.
 */
package app.transfer;

public final class Circle extends Shape {
    public final float x;
    public final float y;
    public final float radius;
    public final int color;
    public final float strokeWidth;

    /**
     * The stroke width comes before the colour in the argument list, although colour is declared
     * first among the fields.
     */
    public Circle(float x, float y, float radius, float strokeWidth, int i) {
        this.x = x;
        this.y = y;
        this.radius = radius;
        this.color = i;
        this.strokeWidth = strokeWidth;
    }

    /**
     * Float.compare makes NaN equal to NaN and 0.0f differ from -0.0f, which agrees with the
     * Float.hashCode values used in hashCode.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Circle)) return false;
        Circle circle = (Circle) other;
        if (Float.compare(this.x, circle.x) != 0) return false;
        if (Float.compare(this.y, circle.y) != 0) return false;
        if (Float.compare(this.radius, circle.radius) != 0) return false;
        if (this.color != circle.color) return false;
        return Float.compare(this.strokeWidth, circle.strokeWidth) == 0;
    }

    /**
     * Chains x, y and radius with multiplier 31, brings in the colour through m.k_2.a, then adds
     * the stroke width's hash.
     */
    @Override
    public final int hashCode() {
        return Float.hashCode(this.strokeWidth) + m.k_2.a(this.color, app.torvetro.arac.byd.HashCombiner.hashCombineFloat(this.radius, app.torvetro.arac.byd.HashCombiner.hashCombineFloat(this.y, Float.hashCode(this.x) * 31, 31), 31), 31);
    }

    /**
     * The width and closing parenthesis are passed to m.k_2.c, whose result is returned.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Daire(x=");
        sb.append(this.x);
        sb.append(", y=");
        sb.append(this.y);
        sb.append(", yaricap=");
        sb.append(this.radius);
        sb.append(", renk=");
        sb.append(this.color);
        sb.append(", kalinlik=");
        return m.k_2.c(sb, this.strokeWidth, ")");
    }
}
