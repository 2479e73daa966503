/*
 * Allocates shared drawing buffers once when the class loads: three 4096-float arrays, three
 * 1024-float arrays, a 4096-float scratch array and one Paint from d0.P_2.h() styled with
 * PaintCalls.setStyle(…, 1). The fields are static, so all users share these same arrays and
 * Paint.
 */
package app.dashboard;

public abstract class GaugeBuffers {
    public static final float[][] buffers4096;
    public static final float[][] buffers1024;
    public static final float[] scratch;
    public static final androidx.compose.ui.graphics.Paint curve;

    static {
        float[][] local4096 = new float[3][];
        for (int i = 0; i < 3; i++) local4096[i] = new float[4096];
        buffers4096 = local4096;
        float[][] local1024 = new float[3][];
        for (int i = 0; i < 3; i++) local1024[i] = new float[1024];
        buffers1024 = local1024;
        scratch = new float[4096];
        androidx.compose.ui.graphics.Paint style = d0.P_2.h();
        PaintCalls.setStyle(style, 1);
        curve = style;
    }
}
