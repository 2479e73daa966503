package app.torvetro.ui;

import app.automation2.SettingsScreensKt;
import app.torvetro.ui2.ComponentUtils;
import app.recording.ModifierExtensions;
import app.recording.MathUtils;

/**
 * Wraps target in one of six containers chosen by kind. Kinds from 5 upward all use the padded
 * settings container.
 */
public final class TargetForwarder implements O3.e_2 {
    public final int kind;
    public final S.a_2 target;
    public final int index;

    public TargetForwarder(S.a_2 composableLambda, int index, int kind) {
        this.kind = kind;
        this.target = composableLambda;
        this.index = index;
    }

    /**
     * In every branch target is passed unchanged and index gets its low bit set before K.d_2.g0.
     */
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        switch (this.kind) {
            case 0:
                DividerLayout.DividedContent(this.target, (K.p_2) composer, K.d_2.g0(this.index | 1));
                return A3.o_2.a;
            case 1:
                ActionHelper.ContentPanel(this.target, (K.p_2) composer, K.d_2.g0(this.index | 1));
                return A3.o_2.a;
            case 2:
                ModifierExtensions.ContentContainer(this.target, (K.p_2) composer, K.d_2.g0(this.index | 1));
                return A3.o_2.a;
            case 3:
                MathUtils.ContentFrame(this.target, (K.p_2) composer, K.d_2.g0(this.index | 1));
                return A3.o_2.a;
            case 4:
                ComponentUtils.ThemedContent(this.target, (K.p_2) composer, K.d_2.g0(this.index | 1));
                return A3.o_2.a;
            // Default branch, taken for kind 5 and above.
            default:
                SettingsScreensKt.showPaddedContainer(this.target, (K.p_2) composer, K.d_2.g0(this.index | 1));
                return A3.o_2.a;
        }
    }
}
