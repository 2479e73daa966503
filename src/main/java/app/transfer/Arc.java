/*
 * An immutable arc shape: centre, radius, start angle, sweep, stroke width and colour. It has
 * value-based equals and hashCode, so two arcs with the same fields compare equal and hash alike.
 */
package app.transfer;

public final class Arc extends Shape {
    public final float x;
    public final float y;
    public final float radius;
    public final float startAngle;
    public final float sweep;
    public final int color;
    public final float width;

    /**
     * The width comes before the colour in the argument list, unlike the field order, so check
     * call sites when adding parameters.
     */
    public Arc(float x, float y, float radius, float startAngle, float sweep, float width, int i) {
        this.x = x;
        this.y = y;
        this.radius = radius;
        this.startAngle = startAngle;
        this.sweep = sweep;
        this.color = i;
        this.width = width;
    }

    /**
     * Float.compare treats NaN as equal to NaN and tells 0.0f apart from -0.0f, so equality
     * matches Float.hashCode in hashCode.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Arc)) return false;
        Arc arc = (Arc) other;
        if (Float.compare(this.x, arc.x) != 0) return false;
        if (Float.compare(this.y, arc.y) != 0) return false;
        if (Float.compare(this.radius, arc.radius) != 0) return false;
        if (Float.compare(this.startAngle, arc.startAngle) != 0) return false;
        if (Float.compare(this.sweep, arc.sweep) != 0) return false;
        if (this.color != arc.color) return false;
        return Float.compare(this.width, arc.width) == 0;
    }

    /**
     * Folds x, y, radius, startAngle and sweep in turn with multiplier 31, brings in the colour
     * through m.k_2.a, then adds the width's hash; every field used by equals takes part.
     */
    @Override
    public final int hashCode() {
        return Float.hashCode(this.width) + m.k_2.a(this.color, app.torvetro.arac.byd.HashCombiner.hashCombineFloat(this.sweep, app.torvetro.arac.byd.HashCombiner.hashCombineFloat(this.startAngle, app.torvetro.arac.byd.HashCombiner.hashCombineFloat(this.radius, app.torvetro.arac.byd.HashCombiner.hashCombineFloat(this.y, Float.hashCode(this.x) * 31, 31), 31), 31), 31), 31);
    }

    /**
     * The labels are the app's own display names; the width and closing parenthesis are passed to
     * m.k_2.c, whose result is returned.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Yay(x=");
        sb.append(this.x);
        sb.append(", y=");
        sb.append(this.y);
        sb.append(", yaricap=");
        sb.append(this.radius);
        sb.append(", baslangic=");
        sb.append(this.startAngle);
        sb.append(", tarama=");
        sb.append(this.sweep);
        sb.append(", renk=");
        sb.append(this.color);
        sb.append(", kalinlik=");
        return m.k_2.c(sb, this.width, ")");
    }
}
