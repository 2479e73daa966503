/*
 * An immutable set of four float insets with value equality, plus helpers that bound the insets
 * and build partial copies. normalize sends left/right and then top/bottom through normalizePair
 * as separate pairs, so each pair is limited on its own.
 */
package app.torvetro.arac.gosterge;

import app.recording.MathUtils;
import app.torvetro.arac.byd.HashCombiner;
import kotlin.Pair;

public final class EdgeInsets {
    public final float left;
    public final float right;
    public final float top;
    public final float bottom;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EdgeInsets)) {
            return false;
        }
        EdgeInsets edgeInsets = (EdgeInsets) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Float.hashCode, so equal insets always hash alike.
        return Float.compare(this.left, edgeInsets.left) == 0 && Float.compare(this.right, edgeInsets.right) == 0 && Float.compare(this.top, edgeInsets.top) == 0 && Float.compare(this.bottom, edgeInsets.bottom) == 0;
    }

    @Override
    public final int hashCode() {
        int iHashCode = Float.hashCode(this.left);
        // The hash folds in all four fields, starting from left, through HashCombiner with 31 as
        // the last argument.
        return Float.hashCode(this.bottom) + HashCombiner.hashCombineFloat(this.top, HashCombiner.hashCombineFloat(this.right, iHashCode * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return m.k_2.c(new StringBuilder("KadranKenari(sol=").append(this.left).append(", sag=").append(this.right).append(", ust=")
                .append(this.top).append(", alt="), this.bottom, ")");
    }

    /**
     * The no-argument form gives zero on all four sides.
     */
    public EdgeInsets() {
        this(0.0f, 0.0f, 0.0f, 0.0f);
    }

    public EdgeInsets(float f, float f2, float f3, float f4) {
        this.left = f;
        this.right = f2;
        this.top = f3;
        this.bottom = f4;
    }

    // Clamps both values to [0, 0.4] (non-finite values count as 0) and scales them down so their sum is at most 0.6
    public static final Pair<Float, Float> normalizePair(float f, float f2) {
        if (Float.isInfinite(f) || Float.isNaN(f)) {
            f = 0.0f;
        } else {
            f = MathUtils.clamp(f, 0.0f, 0.4f);
        }
        if (Float.isInfinite(f2) || Float.isNaN(f2)) {
            f2 = 0.0f;
        } else {
            f2 = MathUtils.clamp(f2, 0.0f, 0.4f);
        }
        // Worked case: 0.5 and 0.4 clamp to 0.4 and 0.4, and their sum of 0.8 exceeds 0.6, so each
        // becomes 0.4 × 0.6 / 0.8 = 0.3, keeping their ratio. A sum of 0.6 or less, including 0
        // from two zeros, returns the clamped values as they are and never reaches the division.
        float f4 = f + f2;
        return f4 <= 0.6f ? new Pair<>(Float.valueOf(f), Float.valueOf(f2)) : new Pair<>(Float.valueOf((f * 0.6f) / f4), Float.valueOf((f2 * 0.6f) / f4));
    }

    public final EdgeInsets normalize() {
        // Horizontal and vertical pairs are normalized separately, so a large left never shrinks
        // top or bottom.
        Pair pairNormalizePair = normalizePair(this.left, this.right);
        float fFloatValue = ((Number) pairNormalizePair.component1()).floatValue();
        float fFloatValue2 = ((Number) pairNormalizePair.component2()).floatValue();
        Pair pairNormalizePair2 = normalizePair(this.top, this.bottom);
        return new EdgeInsets(fFloatValue, fFloatValue2, ((Number) pairNormalizePair2.component1()).floatValue(), ((Number) pairNormalizePair2.component2()).floatValue());
    }

    /**
     * A copy with some sides replaced: each bit of mask set (1 left, 2 right, 4 top, 8 bottom) keeps
     * that side of insets, each bit clear takes the value given for it.
     */
    public static EdgeInsets copy$default(EdgeInsets insets, float left, float right, float top, float bottom, int mask) {
        // For example, mask 5 keeps left and top from insets and takes right and bottom from the
        // arguments.
        return new EdgeInsets((mask & 1) != 0 ? insets.left : left, (mask & 2) != 0 ? insets.right : right,
                (mask & 4) != 0 ? insets.top : top, (mask & 8) != 0 ? insets.bottom : bottom);
    }
}
