package app.ui;

import animation.Animatable;

import animation.AnimationSpec2;

import animation.CubicBezier;

import animation.EasingDefaults;

import interaction.Interaction;

import interaction.PressInteraction;

import interaction.FocusInteraction;

import interaction.HoverInteraction;

import interaction.DragInteraction;

import app.units.DpUtils;

import app.util.Unit;

import coroutine.CoroutineSingletons;

import coroutines.SuspendLambda2;

public abstract class ActivationAnimations {
    public static final AnimationSpec2 fastSpec;
    public static final AnimationSpec2 fadeSpec;
    public static final AnimationSpec2 slowSpec;

    static {
        CubicBezier cubicBezier = new CubicBezier(0.4f, 0.0f, 0.6f, 1.0f);
        // Entering an interaction uses fastSpec. Leaving a press, drag or focus uses slowSpec
        // (150), and leaving a hover uses fadeSpec (120).
        fastSpec = new AnimationSpec2(120, 0, EasingDefaults.standard);
        slowSpec = new AnimationSpec2(150, 0, cubicBezier);
        fadeSpec = new AnimationSpec2(120, 0, cubicBezier);
    }

    // Picks a spec from the interaction being entered, else from the one being left; without a spec the value snaps.
    public static final Object animateIndication(Animatable animatable, float target, Interaction from, Interaction to, SuspendLambda2 continuation) {
        AnimationSpec2 spec = null;
        // A non-null target always wins, even an unlisted type. In that case the spec stays null
        // and the value snaps, because from is never consulted.
        if (to != null) {
            if (to instanceof PressInteraction || to instanceof DragInteraction || to instanceof HoverInteraction || to instanceof FocusInteraction) {
                spec = fastSpec;
            }
        } else if (from != null) {
            if (from instanceof PressInteraction || from instanceof DragInteraction) {
                spec = slowSpec;
            } else if (from instanceof HoverInteraction) {
                spec = fadeSpec;
            } else if (from instanceof FocusInteraction) {
                spec = slowSpec;
            }
        }
        Unit unit = Unit.INSTANCE;
        if (spec != null) {
            Object result = Animatable.c(animatable, new DpUtils(target), spec, null, continuation, 12);
            // The suspension marker passes through so the caller suspends; any completed result is
            // reported as Unit.
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
        }
        Object result = animatable.snapTo(new DpUtils(target), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
    }
}
