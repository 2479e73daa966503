package Z0;

import android.graphics.Color;

/**
 * Stand-in: androidx.core's ColorUtils (androidx.core.graphics, an Android-only AAR) under the shrunk name its
 * caller uses (app.torvetro.ui.Cam16Color): only XYZToColor, a CIE XYZ colour (D65, Y 0..100) to an opaque
 * sRGB colour int.
 */
public final class a_2 {
    private a_2() {
    }

    /** ColorUtils.XYZToColor: each channel gamma-encoded and clamped to 0..255; alpha is 255. */
    public static int a(double x, double y, double z) {
        double r = (x * 3.2406 + y * -1.5372 + z * -0.4986) / 100.0;
        double g = (x * -0.9689 + y * 1.8758 + z * 0.0415) / 100.0;
        double b = (x * 0.0557 + y * -0.2040 + z * 1.0570) / 100.0;
        r = r > 0.0031308 ? 1.055 * Math.pow(r, 1 / 2.4) - 0.055 : 12.92 * r;
        g = g > 0.0031308 ? 1.055 * Math.pow(g, 1 / 2.4) - 0.055 : 12.92 * g;
        b = b > 0.0031308 ? 1.055 * Math.pow(b, 1 / 2.4) - 0.055 : 12.92 * b;
        return Color.rgb(constrain((int) Math.round(r * 255)), constrain((int) Math.round(g * 255)),
                constrain((int) Math.round(b * 255)));
    }

    private static int constrain(int amount) {
        return amount < 0 ? 0 : Math.min(amount, 255);
    }
}
