/*
 * A colour with a width and a height; the colour comes last in the constructor.
 */
package app.transfer;

public final class Stroke {
    public final int color;
    public final float width;
    public final float height;

    public Stroke(float f, float f2, int i) {
        this.color = i;
        this.width = f;
        this.height = f2;
    }

    /** The entry id, kept in color. */
    public final int getId() {
        return this.color;
    }
}
