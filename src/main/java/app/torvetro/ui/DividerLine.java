/*
 * A value object for one line at a y position, marked solid or dashed. equals and hashCode both
 * use both fields. y is compared with Float.compare, so NaN equals NaN while 0.0f and -0.0f
 * differ, and Float.hashCode agrees with that. toString prints the fields under the labels written
 * in it, not under the Java field names.
 */
package app.torvetro.ui;

public final class DividerLine {
    public final float y;
    public final boolean dashed;

    public DividerLine(float y, boolean dashed) {
        this.y = y;
        this.dashed = dashed;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DividerLine)) {
            return false;
        }
        DividerLine line = (DividerLine) other;
        return Float.compare(this.y, line.y) == 0 && this.dashed == line.dashed;
    }

    @Override
    public final int hashCode() {
        return (Float.hashCode(this.y) * 31) + Boolean.hashCode(this.dashed);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("SeritCizgisi(y=");
        stringBuilder.append(this.y);
        stringBuilder.append(", kesik=");
        stringBuilder.append(this.dashed);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
