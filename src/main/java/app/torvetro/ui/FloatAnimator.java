/*
 * Eases a single float from its current value toward a target over a duration, driven by
 * timestamps the caller supplies. setTarget starts a run, and update must then be called with the
 * current time to move current forward.
 */
package app.torvetro.ui;

import app.recording.MathUtils;

public final class FloatAnimator {
    public float current = 0.0f;
    public long duration;
    public float start = 0.0f;
    public long startTime;
    public float target = 0.0f;

    /**
     * Exact equality works here because update assigns target itself once progress reaches 1.
     */
    public final boolean isAnimating() {
        return !(this.current == this.target);
    }

    public final void setTarget(long startTime, float target, long duration) {
        if (target == this.target) {
            return;
        }
        // Starting from current rather than the old start lets a run that is retargeted midway
        // continue from where the value already is.
        this.start = this.current;
        this.target = target;
        this.startTime = startTime;
        this.duration = duration;
        if (duration <= 0) {
            this.current = target;
        }
    }

    public final void update(long now) {
        float next;
        float current = this.current;
        float target = this.target;
        if (current == target) {
            return;
        }
        long duration = this.duration;
        // Example: with startTime 1000 and duration 300, now 1450 gives 1.5, which clamps to 1, so
        // current becomes exactly target; now 900 clamps to 0 and leaves current at start.
        float progress = duration <= 0 ? 1.0f : MathUtils.clamp(((float) (now - this.startTime)) / ((float) duration), 0.0f, 1.0f);
        if (progress >= 1.0f) {
            next = this.target;
        } else {
            float start = this.start;
            float eased = androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing().transform(progress);
            next = ((target - start) * eased) + start;
        }
        this.current = next;
    }
}
