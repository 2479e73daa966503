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
        // Returns at once when current already equals target, so a finished transition costs
        // nothing.
        if (d0.u_2.d(this.current, this.target)) {
            return;
        }
        // A duration of zero or below jumps straight to target.
        if (this.duration <= 0) {
            f = 1.0f;
        } else {
            // For example, now 250 past startTime with duration 1000 gives 0.25. Values past the
            // end clamp to 1.
            f = MathUtils.clamp(((float) (now - this.startTime)) / ((float) this.duration), 0.0f, 1.0f);
        }
        if (f >= 1.0f) {
            this.current = this.target;
            return;
        }
        // The fraction is reshaped by j before blending. All four components then move by the same
        // eased amount between start and target.
        float transform = m.C_2.a.j(f);
        e0.c_2 targetSpace = d0.u_2.g(this.target);
        O3.c_2 toVector = l.g_2.j;
        O3.c_2 fromVector = new A0.i_2(targetSpace, 20);
        m.r0 converters = m.s0_2.a;
        m.s_2 invoke = (m.s_2) toVector.invoke(new d0.u_2(this.start));
        m.s_2 invoke2 = (m.s_2) toVector.invoke(new d0.u_2(this.target));
        m.s_2 vector4 = new m.s_2(HashCombiner.scaleOffset(invoke2.a, invoke.a, transform, invoke.a), HashCombiner.scaleOffset(invoke2.b, invoke.b, transform, invoke.b), HashCombiner.scaleOffset(invoke2.c, invoke.c, transform, invoke.c), HashCombiner.scaleOffset(invoke2.d, invoke.d, transform, invoke.d));
        this.current = ((d0.u_2) fromVector.invoke(vector4)).a;
    }
}
