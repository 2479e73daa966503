/*
 * Holds three tween specs and a suspend helper that moves an Animatable to a target value for an
 * indication effect. The helper picks a spec from the interaction being entered or, when none is
 * entered, from the one being left. Without a spec the value snaps to the target. The helper
 * passes COROUTINE_SUSPENDED through when the underlying call suspends and returns Unit otherwise.
 */
package app.ui;

import animation.Animatable;

import androidx.compose.animation.core.TweenSpec;

import androidx.compose.animation.core.CubicBezierEasing;

import androidx.compose.animation.core.EasingKt;

import androidx.compose.foundation.interaction.Interaction;

import androidx.compose.foundation.interaction.PressInteraction;

import androidx.compose.foundation.interaction.FocusInteraction;

import androidx.compose.foundation.interaction.HoverInteraction;

import androidx.compose.foundation.interaction.DragInteraction;

import app.units.DpUtils;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class ActivationAnimations {
    public static final TweenSpec fastSpec;
    public static final TweenSpec fadeSpec;
    public static final TweenSpec slowSpec;

    static {
        // slowSpec and fadeSpec share this curve, while fastSpec uses the library's
        // fast-out-slow-in easing. In each spec the first argument is the duration in milliseconds
        // and the second is the delay.
        CubicBezierEasing cubicBezier = new CubicBezierEasing(0.4f, 0.0f, 0.6f, 1.0f);
        fastSpec = new TweenSpec(120, 0, androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing());
        slowSpec = new TweenSpec(150, 0, cubicBezier);
        fadeSpec = new TweenSpec(120, 0, cubicBezier);
    }

    // Picks a spec from the interaction being entered, else from the one being left; without a spec the value snaps.
    public static final Object animateIndication(androidx.compose.animation.core.Animatable animatable, float target, Interaction from, Interaction to, SuspendLambda continuation) {
        TweenSpec spec = null;
        if (to != null) {
            // Entering any of the four known kinds uses the 120 ms fastSpec. Entering an unknown
            // kind leaves spec null and snaps, even when from is set, because from is read only
            // when to is null.
            if (to instanceof PressInteraction || to instanceof DragInteraction || to instanceof HoverInteraction || to instanceof FocusInteraction) {
                spec = fastSpec;
            }
        } else if (from != null) {
            // Leaving a press, drag or focus takes 150 ms; leaving a hover takes 120 ms.
            if (from instanceof PressInteraction || from instanceof DragInteraction) {
                spec = slowSpec;
            } else if (from instanceof HoverInteraction) {
                spec = fadeSpec;
            } else if (from instanceof FocusInteraction) {
                spec = slowSpec;
            }
        }
        Unit unit = Unit.INSTANCE;
        // Both branches pass the caller's continuation, so either may suspend; a result that is
        // not the suspension marker is replaced by Unit.
        if (spec != null) {
            Object result = Animatable.c(animatable, DpUtils.box(target), spec, null, continuation, 12);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
        }
        Object result = animatable.snapTo(DpUtils.box(target), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
    }
}
