/*
 * Animates a colour held as a long from start to target. The caller sets start, target, startTime
 * and duration, then calls advance with the current time, and advance writes only current.
 * Progress is the elapsed share of duration, eased and applied per channel in the target's colour
 * space.
 */
package app.torvetro.ui;

import app.recording.MathUtils;
import app.torvetro.arac.byd.HashCombiner;

public final class TransitionState {
    public long current;
    public long start;
    public long target;
    public long startTime;
    public long duration;

    // Eases current from start toward target over duration.
    public final void advance(long now) {
        float f;
        // Returns at once when d reports true for current and target, leaving every field
        // unchanged.
        if (d0.u_2.d(this.current, this.target)) {
            return;
        }
        // A zero or negative duration counts as finished, which also avoids dividing by it.
        if (this.duration <= 0) {
            f = 1.0f;
        } else {
            // For example startTime 1000, duration 200 and now 1100 give 0.5; a now before
            // startTime clamps to 0.
            f = MathUtils.clamp(((float) (now - this.startTime)) / ((float) this.duration), 0.0f, 1.0f);
        }
        if (f >= 1.0f) {
            // Snaps exactly to target instead of interpolating at the end.
            this.current = this.target;
            return;
        }
        float transform = androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing().transform(f);
        // Interpolation uses the converter for the target's colour space, so start is converted
        // into that space too.
        androidx.compose.ui.graphics.colorspace.ColorSpace targetSpace = d0.u_2.g(this.target);
        androidx.compose.animation.core.TwoWayConverter converters = (androidx.compose.animation.core.TwoWayConverter) androidx.compose.animation.ColorVectorConverterKt.getVectorConverter(androidx.compose.ui.graphics.Color.Companion).invoke(targetSpace);
        kotlin.jvm.functions.Function1 toVector = converters.getConvertToVector();
        kotlin.jvm.functions.Function1 fromVector = converters.getConvertFromVector();
        androidx.compose.animation.core.AnimationVector4D invoke = (androidx.compose.animation.core.AnimationVector4D) toVector.invoke(d0.u_2.box(this.start));
        androidx.compose.animation.core.AnimationVector4D invoke2 = (androidx.compose.animation.core.AnimationVector4D) toVector.invoke(d0.u_2.box(this.target));
        // Each of the four vector components combines the matching start and target components
        // with the eased fraction through scaleOffset.
        androidx.compose.animation.core.AnimationVector4D vector4 = new androidx.compose.animation.core.AnimationVector4D(HashCombiner.scaleOffset(invoke2.getV1(), invoke.getV1(), transform, invoke.getV1()), HashCombiner.scaleOffset(invoke2.getV2(), invoke.getV2(), transform, invoke.getV2()), HashCombiner.scaleOffset(invoke2.getV3(), invoke.getV3(), transform, invoke.getV3()), HashCombiner.scaleOffset(invoke2.getV4(), invoke.getV4(), transform, invoke.getV4()));
        this.current = d0.u_2.unbox(((androidx.compose.ui.graphics.Color) fromVector.invoke(vector4)));
    }
}
