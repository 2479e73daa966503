/*
 * An immutable line segment from (x1, y1) to (x2, y2), with colour and width. It has value-based
 * equals and hashCode over all six fields.
 */
package app.transfer;

public final class Line extends Shape {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;
    public final int color;
    public final float width;

    /**
     * Here the colour comes before the width, the reverse of the order in the Arc and Circle
     * constructors.
     */
    public Line(float x1, float y1, float x2, float y2, int i, float f) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.color = i;
        this.width = f;
    }

    /**
     * Float.compare makes NaN equal to NaN and 0.0f differ from -0.0f, which matches the
     * Float.hashCode values used in hashCode.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Line)) return false;
        Line line = (Line) other;
        if (Float.compare(this.x1, line.x1) != 0) return false;
        if (Float.compare(this.y1, line.y1) != 0) return false;
        if (Float.compare(this.x2, line.x2) != 0) return false;
        if (Float.compare(this.y2, line.y2) != 0) return false;
        if (this.color != line.color) return false;
        return Float.compare(this.width, line.width) == 0;
    }

    /**
     * Chains x1, y1, x2 and y2 with multiplier 31, brings in the colour through m.k_2.a, then adds
     * the width's hash.
     */
    @Override
    public final int hashCode() {
        return Float.hashCode(this.width) + m.k_2.a(this.color, app.torvetro.arac.byd.HashCombiner.hashCombineFloat(this.y2, app.torvetro.arac.byd.HashCombiner.hashCombineFloat(this.x2, app.torvetro.arac.byd.HashCombiner.hashCombineFloat(this.y1, Float.hashCode(this.x1) * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Cizgi(x1=");
        sb.append(this.x1);
        sb.append(", y1=");
        sb.append(this.y1);
        sb.append(", x2=");
        sb.append(this.x2);
        sb.append(", y2=");
        sb.append(this.y2);
        sb.append(", renk=");
        sb.append(this.color);
        sb.append(", kalinlik=");
        return m.k_2.c(sb, this.width, ")");
    }
}
