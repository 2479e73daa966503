/*
 * Describes one gauge layout as a placement and a tilted projection. centerX, centerY and scale
 * place the gauge. offset, maxValue, mass and angle map an input value to a point, and cos and sin
 * of angle are cached at construction. computeRatio, computeOffset and computeInverse share the
 * denominator mass·sin(angle) + value·cos(angle), and computeTorque uses the same form. Three
 * shared instances are built in the static block and aliased as Standard, Wide and Narrow.
 */
package app.dashboard;

import app.recording.MathUtils;
import app.torvetro.ui2.ComponentUtils;

public final class GaugeGeometry {
    public static final GaugeGeometry defaultGauge;
    public static final GaugeGeometry largeGauge;
    public static final GaugeGeometry smallGauge;
    /** The road scene's names (DashboardKt.renderGauge): the standard view, the top view ("Wide") and the decluttered narrow view. */
    public static final GaugeGeometry Standard;
    public static final GaugeGeometry Wide;
    public static final GaugeGeometry Narrow;
    public final float angle;
    public final float centerX;
    public final float centerY;
    public final float cosAngle;
    public final float length;
    public final float mass;
    public final float maxValue;
    public final float offsetX;
    public final float offsetY;
    public final float scale;
    public final float sinAngle;
    public final float spacing;
    public final float thickness;

    public GaugeGeometry(float centerX, float centerY, float scale, float offsetX, float offsetY, float maxValue, float mass, float spacing, float length, float thickness, float angle) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.scale = scale;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.maxValue = maxValue;
        this.mass = mass;
        this.spacing = spacing;
        this.length = length;
        this.thickness = thickness;
        this.angle = angle;
        this.cosAngle = (float) Math.cos(angle);
        this.sinAngle = (float) Math.sin(angle);
    }

    /**
     * Each set value in defMask replaces one argument with a built-in default: 8 offsetX 500.4, 16
     * offsetY 61, 32 maxValue 888, 64 mass 2.45, 128 spacing 1000, 256 length 380, 512 thickness
     * 1.2 and 1024 angle 0. centerX, centerY and scale always stay as given. E.g. 2040 =
     * 8+16+32+64+128+256+512+1024 sets every default.
     */
    public GaugeGeometry(float centerX, float centerY, float scale, float offsetX, float offsetY, float maxValue, float mass, float spacing, float length, float thickness, float angle, int defMask) {
        this(centerX, centerY, scale, (defMask & 8) != 0 ? 500.4f : offsetX, (defMask & 16) != 0 ? 61.0f : offsetY, (defMask & 32) != 0 ? 888.0f : maxValue, (defMask & 64) != 0 ? 2.45f : mass, (defMask & 128) != 0 ? 1000.0f : spacing, (defMask & 256) != 0 ? 380.0f : length, (defMask & 512) != 0 ? 1.2f : thickness, (defMask & 1024) != 0 ? 0.0f : angle);
    }

    /**
     * The anchor point is the center plus the offset times scale. E.g. smallGauge gives x 734 +
     * 226·1 = 960 and y 260 − 130·1 = 130.
     */
    public final float getX() {
        return this.centerX + (this.offsetX * this.scale);
    }

    public final float getY() {
        return this.centerY + (this.offsetY * this.scale);
    }

    /**
     * The rectangle runs from (centerX, centerY) and spans spacing·scale across and length·scale
     * down. smallGauge gives (734, 260, 1187, 704).
     */
    public final androidx.compose.ui.geometry.Rect getBounds() {
        float f = this.centerX;
        float f2 = this.length;
        float f3 = this.scale;
        float f4 = f2 * f3;
        float f5 = this.centerY;
        return new androidx.compose.ui.geometry.Rect(f, f5, (this.spacing * f3) + f, f4 + f5);
    }

    /**
     * Returns 0 for a zero mass argument. speed is capped at 140, and speeds up to 9.3 give 0
     * because wz is clamped at 0. E.g. speed 19.3 and mass 2 give wz 10 and a numerator of
     * −100·scale·maxValue. The denominator uses this.mass and the capped speed.
     */
    public final float computeTorque(float speed, float mass) {
        if (mass == 0.0f) return 0.0f;
        float kh = Math.min(speed, 140.0f);
        float wz = Math.max(0.0f, kh - 9.3f);
        float torque = mass * wz * wz / 2.0f * (-this.scale * this.maxValue);
        return torque / (this.mass * this.sinAngle + kh * this.cosAngle);
    }

    public final androidx.compose.ui.geometry.Offset computeOffset(float speed, float mass) {
        // Returns null when the mass argument is below 1.5. Otherwise x and y are packed into one
        // long with ComponentUtils.packFloatPair and boxed by c0.b_2.box.
        if (mass < 1.5f) return null;
        float denom = this.mass * this.sinAngle + mass * this.cosAngle;
        long packed = ComponentUtils.packFloatPair((this.offsetX + ((this.maxValue * speed) / denom)) * this.scale + this.centerX, (this.offsetY + ((this.maxValue * this.mass) / (this.cosAngle * denom))) * this.scale + this.centerY);
        return c0.b_2.box(packed);
    }

    /**
     * The common factor scale·maxValue over the shared denominator, built from this.mass and the
     * given speed.
     */
    public final float computeRatio(float speed) {
        return (this.scale * this.maxValue) / (this.mass * this.sinAngle + speed * this.cosAngle);
    }

    public final float computeInverse(float target) {
        float num = this.scale * this.maxValue;
        float m = this.mass;
        // Solves computeOffset's y formula for its denominator argument. From target − getY =
        // scale·maxValue·mass/(cos·d) it gets d, then returns (d − mass·sin)/cos.
        return (((num * m) / (MathUtils.clampAwayFromZero(target - getY(), 0.01f) * this.cosAngle)) - m * this.sinAngle) / this.cosAngle;
    }

    static {
        // 11 degrees in radians, the tilt of largeGauge. tan gives offsetY ≈ 190 − 0.1944·1388.89
        // ≈ −80.0, and sin gives mass ≈ 9.6·0.1908 + 0.66 ≈ 2.49.
        float a = (float) Math.toRadians(11.0d);
        defaultGauge = new GaugeGeometry(361.0f, 227.0f, 1.197f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 2040);
        // defMask 1024 replaces only angle with 0, so smallGauge is untilted and keeps its other
        // arguments.
        smallGauge = new GaugeGeometry(734.0f, 260.0f, 1.0f, 226.0f, -130.0f, 1213.6f, 3.08f, 453.0f, 444.0f, 1.0f, 0.0f, 1024);
        // defMask 384 = 128 + 256 sets spacing to 1000 and length to 380; every other argument
        // stands as given.
        largeGauge = new GaugeGeometry(361.0f, 227.0f, 1.197f, 500.0f, 190.0f - (((float) Math.tan((double) a)) * 1388.8888f), 1388.8888f, (9.6f * ((float) Math.sin((double) a))) + 0.66f, 0.0f, 0.0f, 1.0f, a, 384);
        Standard = defaultGauge;
        Wide = largeGauge;
        Narrow = smallGauge;
    }
}
