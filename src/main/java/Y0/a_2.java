package Y0;

/**
 * Stand-in: androidx.core's CamUtils (androidx.core.content.res, an Android-only AAR) under the shrunk name
 * its caller uses (app.torvetro.ui.Cam16Color, androidx.core's CamColor): the colour-space matrices and the
 * sRGB linearisation of the CAM16 colour appearance model.
 */
public final class a_2 {
    /** XYZ to CAM16 cone responses (CamUtils.XYZ_TO_CAM16RGB). */
    public static final float[][] a = {
            {0.401288F, 0.650173F, -0.051461F},
            {-0.250268F, 1.204414F, 0.045854F},
            {-0.002079F, 0.048952F, 0.953127F}};

    /** CAM16 cone responses back to XYZ (CamUtils.CAM16RGB_TO_XYZ). */
    public static final float[][] b = {
            {1.86206786F, -1.01125463F, 0.14918677F},
            {0.38752654F, 0.62144744F, -0.00897398F},
            {-0.01584150F, -0.03412294F, 1.04996444F}};

    /** Linear sRGB (0..100) to XYZ (CamUtils.SRGB_TO_XYZ). */
    public static final float[][] d = {
            {0.41233895F, 0.35762064F, 0.18051042F},
            {0.2126F, 0.7152F, 0.0722F},
            {0.01932141F, 0.11916382F, 0.95034478F}};

    /** The D65 white point in XYZ (CamUtils.WHITE_POINT_D65). */
    public static final float[] e = {95.047F, 100.0F, 108.883F};

    private a_2() {
    }

    /** An 8-bit sRGB channel to linear light on a 0..100 scale (CamUtils.linearized). */
    public static float c(int rgbComponent) {
        float normalized = rgbComponent / 255.0F;
        if (normalized <= 0.04045F) {
            return normalized / 12.92F * 100.0F;
        }
        return (float) Math.pow((normalized + 0.055F) / 1.055F, 2.4F) * 100.0F;
    }

    /** The relative luminance Y (0..100) of an L* lightness (CamUtils.yFromLStar). */
    public static float f(float lstar) {
        float ke = 8.0F;
        if (lstar > ke) {
            return (float) Math.pow((lstar + 16.0) / 116.0, 3.0) * 100.0F;
        }
        return lstar / (24389.0F / 27.0F) * 100.0F;
    }
}
