/*
 * Holds a sample array with its count and scale. The constructor takes scale first, then count,
 * which is not the field order.
 */
package app.recording;

public final class FloatFrame {
    public final int count;
    public final float scale;
    public final float[] samples;

    public FloatFrame(float scale, int count, float[] samples) {
        this.count = count;
        this.scale = scale;
        this.samples = samples;
    }
}
