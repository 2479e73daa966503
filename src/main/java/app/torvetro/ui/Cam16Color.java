/*
 * Holds six floats that serve two uses: a color in a perceptual hue/chroma/lightness model, or,
 * through the four-argument constructor, the metrics of a layout grid read back by the four row
 * and column helpers. fromArgb runs an ARGB int forward through per-channel transforms, two 3x3
 * matrices, per-channel scaling and a nonlinear compression. fromJch builds the same fields
 * directly from lightness, chroma and hue. toArgb runs the chain backwards under the conditions
 * passed in, while fromArgb and fromJch both read theirs from Y0.i_2.k.
 */
package app.torvetro.ui;

import android.graphics.Color;

import app.torvetro.arac.byd.ArgbMath;

public final class Cam16Color {
    /**
     * In grid mode, hue holds the left margin, chroma the top offset, lightness the column gutter,
     * brightness the column width, redGreen the row height and yellowBlue the row gap.
     */
    public final float hue;
    public final float chroma;
    public final float lightness;
    public final float brightness;
    public final float redGreen;
    public final float yellowBlue;

    public Cam16Color(float hue, float chroma, float lightness, float brightness, float redGreen, float yellowBlue) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.brightness = brightness;
        this.redGreen = redGreen;
        this.yellowBlue = yellowBlue;
    }

    // Builds a 12-column, 6-row layout grid scaled from a 1920-wide design.
    public Cam16Color(float width, float height, float scale, boolean extendedTop) {
        // With width 1920, height 1080, scale 1 and extendedTop false, the grid gets margin 32,
        // top 112, gutter 16, column width (1920-64-176)/12 = 140, row height (1080-112-24-80)/6 =
        // 144 and row gap 16. With extendedTop true, 112 replaces 24 and the row height drops to
        // about 129.3.
        this(32.0F * width / 1920.0F, scale * 112.0F, width * 16.0F / 1920.0F,
                (width - 64.0F * width / 1920.0F - width * 176.0F / 1920.0F) / 12,
                (height - scale * 112.0F - (!extendedTop ? 24.0F : 112.0F) * scale - 80.0F * scale) / 6,
                scale * 16.0F);
    }

    public static Cam16Color fromArgb(int currentColor) {
        Y0.i_2 vc = Y0.i_2.k;
        // Each channel goes through Y0.a_2.c. The three results are then multiplied by the matrix
        // Y0.a_2.d, then by Y0.a_2.a, then scaled per channel by vc.g.
        float rLin = Y0.a_2.c(Color.red(currentColor));
        float gLin = Y0.a_2.c(Color.green(currentColor));
        float bLin = Y0.a_2.c(Color.blue(currentColor));
        float[][] rgbToXyz = Y0.a_2.d;
        float x = rgbToXyz[0][0] * rLin + rgbToXyz[0][1] * gLin + rgbToXyz[0][2] * bLin;
        float y = rgbToXyz[1][0] * rLin + rgbToXyz[1][1] * gLin + rgbToXyz[1][2] * bLin;
        float z = rgbToXyz[2][0] * rLin + rgbToXyz[2][1] * gLin + rgbToXyz[2][2] * bLin;
        float[][] xyzToCone = Y0.a_2.a;
        float rC = xyzToCone[0][0] * x + xyzToCone[0][1] * y + xyzToCone[0][2] * z;
        float gC = xyzToCone[1][0] * x + xyzToCone[1][1] * y + xyzToCone[1][2] * z;
        float bC = xyzToCone[2][0] * x + xyzToCone[2][1] * y + xyzToCone[2][2] * z;
        float[] rgbD = vc.g;
        float rD = rgbD[0] * rC;
        float gD = rgbD[1] * gC;
        float bD = rgbD[2] * bC;
        float fl = vc.h;
        // The compression works on absolute values, and signum restores the sign afterwards, so
        // negative channel values keep their direction.
        float rA = (float) Math.pow(Math.abs(rD) * fl / 100.0, 0.42);
        float gA = (float) Math.pow(Math.abs(gD) * fl / 100.0, 0.42);
        float bA = (float) Math.pow(Math.abs(bD) * fl / 100.0, 0.42);
        float rA_final = Math.signum(rD) * 400.0F * rA / (rA + 27.13F);
        float gA_final = Math.signum(gD) * 400.0F * gA / (gA + 27.13F);
        float bA_final = Math.signum(bD) * 400.0F * bA / (bA + 27.13F);
        double bA_double = bA_final;
        float a = (float) (gA_final * -12.0 + rA_final * 11.0 + bA_double) / 11.0F;
        float b = (float) (rA_final + gA_final - bA_double * 2.0) / 9.0F;
        float gA_scaled = gA_final * 20.0F;
        float u = (21.0F * bA_final + (rA_final * 20.0F + gA_scaled)) / 20.0F;
        float p2 = (rA_final * 40.0F + gA_scaled + bA_final) / 20.0F;
        // atan2 gives degrees in (-180, 180], and the wrap moves them into [0, 360). For example,
        // -30 becomes 330.
        float hue = (float) Math.atan2(b, a) * 180.0F / 3.1415927F;
        if (hue < 0.0F) {
            hue += 360.0F;
        } else if (hue >= 360.0F) {
            hue -= 360.0F;
        }
        float hRad = 3.1415927F * hue / 180.0F;
        float ac = p2 * vc.b;
        float aw = vc.a;
        float c = vc.d;
        // Lightness is the ratio of the achromatic response to vc.a, raised to vc.j times vc.d and
        // scaled to 0..100.
        float lightness = (float) Math.pow(ac / aw, vc.j * c) * 100.0F;
        Math.sqrt(lightness / 100.0F);
        float awPlus4 = aw + 4.0F;
        // Hues below 20.14 are shifted up by 360 before the cosine term, so a hue of 10 is
        // evaluated as 370.
        float t = (float) (Math.cos((hue < 20.14 ? 360.0F + hue : hue) * 3.141592653589793 / 180.0 + 2.0) + 3.8)
                * 0.25F * 3846.1538F * vc.e * vc.c * (float) Math.sqrt(b * b + a * a) / (u + 0.305F);
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, vc.f), 0.73) * (float) Math.pow(t, 0.9);
        float chroma = alpha * (float) Math.sqrt(lightness / 100.0);
        float m = vc.i * chroma;
        Math.sqrt(alpha * c / awPlus4);
        // Chroma is scaled by vc.i and log-compressed into mstar. That value is then projected
        // onto the hue angle to give the two last fields.
        float mstar = (float) Math.log(m * 0.0228F + 1.0F) * 43.85965F;
        double hRadDouble = hRad;
        float m2 = mstar * (float) Math.cos(hRadDouble);
        float p1 = mstar * (float) Math.sin(hRadDouble);
        // The fourth field is 1.7L/(0.007L+1). For example, L = 50 gives 85/1.35, about 62.96.
        return new Cam16Color(hue, chroma, lightness, 1.7F * lightness / (0.007F * lightness + 1.0F), m2, p1);
    }

    /**
     * Skips RGB entirely: only the chroma-based mstar projections and the fourth field are derived
     * from the given lightness, chroma and hue.
     */
    public static Cam16Color fromJch(float lightness, float chroma, float hue) {
        Y0.i_2 vc = Y0.i_2.k;
        float c = vc.d;
        double lightnessRatio = lightness / 100.0;
        Math.sqrt(lightnessRatio);
        float awPlus4 = vc.a + 4.0F;
        float m = vc.i * chroma;
        Math.sqrt(chroma / (float) Math.sqrt(lightnessRatio) * vc.d / awPlus4);
        float mstar = (float) Math.log(m * 0.0228 + 1.0) * 43.85965F;
        double hRad = 3.1415927F * hue / 180.0F;
        float a2 = mstar * (float) Math.cos(hRad);
        float b2 = mstar * (float) Math.sin(hRad);
        return new Cam16Color(hue, chroma, lightness, 1.7F * lightness / (0.007F * lightness + 1.0F), a2, b2);
    }

    /**
     * Reverses the forward chain with the conditions vc. It solves three compressed components
     * from alpha, hue and lightness, expands them, divides by vc.g, maps them through Y0.a_2.b and
     * returns whatever Z0.a_2.a makes of the three results.
     */
    public int toArgb(Y0.i_2 vc) {
        float chroma = this.chroma;
        float lightness = this.lightness;
        float alpha;
        // A zero lightness would otherwise divide by sqrt(0). A zero chroma yields alpha 0 either
        // way.
        if (chroma != 0.0 && lightness != 0.0) {
            alpha = chroma / (float) Math.sqrt(lightness / 100.0);
        } else {
            alpha = 0.0F;
        }

        float ak = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, vc.f), 0.73), 1.1111111111111112);
        double hRad = this.hue * 3.1415927F / 180.0F;
        float eHue = (float) (Math.cos(2.0 + hRad) + 3.8) * 0.25F;
        float lightnessRoot = (float) Math.pow(lightness / 100.0, 1.0 / vc.d / vc.j);
        float ac = vc.a * lightnessRoot;
        float rD = eHue * 3846.1538F * vc.e * vc.c;
        float rA = ac / vc.b;
        float sin = (float) Math.sin(hRad);
        float cos = (float) Math.cos(hRad);
        float p1 = (0.305F + rA) * 23.0F * ak / (ak * 108.0F * sin + (11.0F * ak * cos + rD * 23.0F));
        float p3 = cos * p1;
        float p4 = p1 * sin;
        float rAScaled = rA * 460.0F;
        float p5 = (288.0F * p4 + (451.0F * p3 + rAScaled)) / 1403.0F;
        float rA_final = ArgbMath.divideResidual(p4, 261.0F, rAScaled - 891.0F * p3, 1403.0F);
        float gA_final = ArgbMath.divideResidual(p4, 6300.0F, rAScaled - p3 * 220.0F, 1403.0F);
        // When a component's magnitude exceeds 400, the denominator turns negative, and Math.max
        // clamps the expanded value to 0.
        float rC = (float) Math.max(0.0, Math.abs(p5) * 27.13 / (400.0 - Math.abs(p5)));
        float flInverse = 100.0F / vc.h;
        float br = Math.signum(p5) * flInverse * (float) Math.pow(rC, 2.380952380952381);
        float rC2 = (float) Math.max(0.0, Math.abs(rA_final) * 27.13 / (400.0 - Math.abs(rA_final)));
        float bg = Math.signum(rA_final) * flInverse * (float) Math.pow(rC2, 2.380952380952381);
        float rC3 = (float) Math.max(0.0, Math.abs(gA_final) * 27.13 / (400.0 - Math.abs(gA_final)));
        float bb = Math.signum(gA_final) * flInverse * (float) Math.pow(rC3, 2.380952380952381);
        float[] rgbD = vc.g;
        float rC_final = br / rgbD[0];
        float gC = bg / rgbD[1];
        float bC = bb / rgbD[2];
        float[][] coneToXyz = Y0.a_2.b;
        float r = coneToXyz[0][0] * rC_final + coneToXyz[0][1] * gC + coneToXyz[0][2] * bC;
        float g = coneToXyz[1][0] * rC_final + coneToXyz[1][1] * gC + coneToXyz[1][2] * bC;
        float b2 = coneToXyz[2][0] * rC_final + coneToXyz[2][1] * gC + coneToXyz[2][2] * bC;
        return Z0.a_2.a(r, g, b2);
    }

    /**
     * Top of row index, counted from 1. With the example grid, rowStart(2) = 112 + (144+16) = 272.
     */
    public float rowStart(int index) { return this.chroma + (index - 1) * (this.redGreen + this.yellowBlue); }
    /**
     * Left edge of column index, counted from 1. With the example grid, columnStart(2) = 32 +
     * (16+140) = 188.
     */
    public float columnStart(int index) { return this.hue + (index - 1) * (this.lightness + this.brightness); }
    /**
     * Width covered by index columns and the gutters between them. With the example grid,
     * columnOffset(2) = 2*140 + 16 = 296.
     */
    public float columnOffset(int index) { return (index * this.brightness) + ((index - 1) * this.lightness); }
    /**
     * Height covered by index rows and the gaps between them. With the example grid, totalSpan(3)
     * = 3*144 + 2*16 = 464.
     */
    public float totalSpan(int index) { return (index * this.redGreen) + ((index - 1) * this.yellowBlue); }
}
