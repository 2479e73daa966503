/*
 * Packs the arguments of one of two composable calls so either can be re-run later with a
 * Composer. Id 0 draws through AppScreenFunctions.showAnimatedScale and id 1 through
 * DashboardCardsKt.dividerLine. The two constructors differ only in parameter order, and that
 * order, not a passed value, picks the id.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import app.recording.AppScreenFunctions;
import kotlin.Unit;
import app.torvetro.ui.DashboardCardsKt;

public final class AnimatedScaleLambda implements Function2<Object, Object, Object> {
    public final int lambdaId;
    public final float $$changed;
    public final long $animationState;
    public final Modifier $borderWidth;
    public final int $borderAlpha;

    /**
     * The float, long, Modifier order builds id 0. The trailing int is the caller's flags word.
     */
    public AnimatedScaleLambda(float f, long j, Modifier modifier2, int i) {
        this.lambdaId = 0;
        this.$$changed = f;
        this.$animationState = j;
        this.$borderWidth = modifier2;
        this.$borderAlpha = i;
    }

    /**
     * The float, Modifier, long order builds id 1, which invoke handles in its default branch.
     */
    public AnimatedScaleLambda(float f, Modifier modifier2, long j, int i) {
        this.lambdaId = 1;
        this.$$changed = f;
        this.$borderWidth = modifier2;
        this.$animationState = j;
        this.$borderAlpha = i;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both branches pass the float, converted flags, long, Composer and Modifier in the same
        // order. Only the target function differs.
        switch (this.lambdaId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 is set on a copy of the stored flags, e.g. 4 becomes 5. The field is never
                // changed, so every run starts from the same value.
                int updateChangedFlags = ComposerKt.updateChangedFlags(this.$borderAlpha | 1);
                long j = this.$animationState;
                Modifier modifier2 = this.$borderWidth;
                AppScreenFunctions.showAnimatedScale(this.$$changed, updateChangedFlags, j, composer, modifier2);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = ComposerKt.updateChangedFlags(this.$borderAlpha | 1);
                Modifier modifier22 = this.$borderWidth;
                long j2 = this.$animationState;
                DashboardCardsKt.dividerLine(this.$$changed, updateChangedFlags2, j2, composer2, modifier22);
                return Unit.INSTANCE;
        }
    }
}
