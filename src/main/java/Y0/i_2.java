package Y0;

/**
 * Stand-in: androidx.core's ViewingConditions (androidx.core.content.res, an Android-only AAR) under the
 * shrunk name its caller uses (app.torvetro.ui.Cam16Color): the CAM16 viewing-condition values, with
 * [k] the library's default conditions (D65 white, adapting luminance of L* 50 grey, average surround).
 */
public final class i_2 {
    /** Default conditions (ViewingConditions.DEFAULT). */
    public static final i_2 k = make(a_2.e, (float) (200.0 / Math.PI * a_2.f(50.0F) / 100.0), 50.0F, 2.0F, false);

    /** aw */
    public final float a;
    /** nbb */
    public final float b;
    /** ncb */
    public final float c;
    /** c */
    public final float d;
    /** nc */
    public final float e;
    /** n */
    public final float f;
    /** rgbD */
    public final float[] g;
    /** fl */
    public final float h;
    /** flRoot */
    public final float i;
    /** z */
    public final float j;

    private i_2(float n, float aw, float nbb, float ncb, float c, float nc, float[] rgbD, float fl, float flRoot, float z) {
        this.f = n;
        this.a = aw;
        this.b = nbb;
        this.c = ncb;
        this.d = c;
        this.e = nc;
        this.g = rgbD;
        this.h = fl;
        this.i = flRoot;
        this.j = z;
    }

    /** ViewingConditions.make: conditions from a white point, adapting luminance, background L* and surround (0..2). */
    static i_2 make(float[] whitepoint, float adaptingLuminance, float backgroundLstar, float surround, boolean discountingIlluminant) {
        float[][] matrix = a_2.a;
        float rW = whitepoint[0] * matrix[0][0] + whitepoint[1] * matrix[0][1] + whitepoint[2] * matrix[0][2];
        float gW = whitepoint[0] * matrix[1][0] + whitepoint[1] * matrix[1][1] + whitepoint[2] * matrix[1][2];
        float bW = whitepoint[0] * matrix[2][0] + whitepoint[1] * matrix[2][1] + whitepoint[2] * matrix[2][2];
        float f = 0.8F + surround / 10.0F;
        float c = f >= 0.9F ? lerp(0.59F, 0.69F, (f - 0.9F) * 10.0F) : lerp(0.525F, 0.59F, (f - 0.8F) * 10.0F);
        float d = discountingIlluminant ? 1.0F
                : f * (1.0F - (1.0F / 3.6F) * (float) Math.exp((-adaptingLuminance - 42.0F) / 92.0F));
        d = d > 1.0F ? 1.0F : Math.max(d, 0.0F);
        float[] rgbD = {100.0F / rW * d + 1.0F - d, 100.0F / gW * d + 1.0F - d, 100.0F / bW * d + 1.0F - d};
        float k = 1.0F / (5.0F * adaptingLuminance + 1.0F);
        float k4 = k * k * k * k;
        float k4F = 1.0F - k4;
        float fl = k4 * adaptingLuminance + 0.1F * k4F * k4F * (float) Math.cbrt(5.0 * adaptingLuminance);
        float n = a_2.f(backgroundLstar) / whitepoint[1];
        float z = 1.48F + (float) Math.sqrt(n);
        float nbb = 0.725F / (float) Math.pow(n, 0.2);
        float[] rgbAFactors = {
                (float) Math.pow(fl * rgbD[0] * rW / 100.0, 0.42),
                (float) Math.pow(fl * rgbD[1] * gW / 100.0, 0.42),
                (float) Math.pow(fl * rgbD[2] * bW / 100.0, 0.42)};
        float[] rgbA = {
                400.0F * rgbAFactors[0] / (rgbAFactors[0] + 27.13F),
                400.0F * rgbAFactors[1] / (rgbAFactors[1] + 27.13F),
                400.0F * rgbAFactors[2] / (rgbAFactors[2] + 27.13F)};
        float aw = (2.0F * rgbA[0] + rgbA[1] + 0.05F * rgbA[2]) * nbb;
        return new i_2(n, aw, nbb, nbb, c, f, rgbD, fl, (float) Math.pow(fl, 0.25), z);
    }

    private static float lerp(float start, float stop, float amount) {
        return start + (stop - start) * amount;
    }
}
