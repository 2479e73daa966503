/*
 * Redraws one of three toggle-style rows from a captured string, boolean, Modifier and Function0.
 * Id 0 goes through AppScreenFunctions.toggleRow, id 1 through ModifierExtensions.toggleRow, and
 * any other id through ChargeChartKt.InfoChip. Every branch passes converted flags, the Composer,
 * the Function0, the Modifier, the string and the boolean in that order. In this class $$changed
 * holds the Modifier and $enabled is the flags word.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import chargehistory.ChargeChartKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import app.recording.AppScreenFunctions;
import app.recording.ModifierExtensions;
import kotlin.Unit;

public final class ToggleRowLambda implements Function2<Object, Object, Object> {
    public final int lambdaId;
    public final Modifier $$changed;
    public final Function0 $autoMutedAt;
    public final boolean $autoRestart;
    public final String $deviceId;
    public final int $enabled;

    /**
     * The string, boolean, Modifier order takes the id as its last parameter.
     */
    public ToggleRowLambda(String str, boolean z, Modifier modifier2, Function0 function0, int i, int lambdaId) {
        this.lambdaId = lambdaId;
        this.$deviceId = str;
        this.$autoRestart = z;
        this.$$changed = modifier2;
        this.$autoMutedAt = function0;
        this.$enabled = i;
    }

    /**
     * The string, Modifier, boolean order always builds id 2, the InfoChip branch.
     */
    public ToggleRowLambda(String str, Modifier modifier2, boolean z, Function0 function0, int i) {
        this.lambdaId = 2;
        this.$deviceId = str;
        this.$$changed = modifier2;
        this.$autoRestart = z;
        this.$autoMutedAt = function0;
        this.$enabled = i;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.lambdaId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 is set before conversion, e.g. an $enabled of 0 becomes 1.
                int updateChangedFlags = ComposerKt.updateChangedFlags(this.$enabled | 1);
                Modifier modifier2 = this.$$changed;
                AppScreenFunctions.toggleRow(updateChangedFlags, composer, this.$autoMutedAt, modifier2, this.$deviceId, this.$autoRestart);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = ComposerKt.updateChangedFlags(this.$enabled | 1);
                String str = this.$deviceId;
                boolean z = this.$autoRestart;
                Modifier modifier22 = this.$$changed;
                // Same argument order as id 0, sent to ModifierExtensions instead.
                ModifierExtensions.toggleRow(updateChangedFlags2, composer2, this.$autoMutedAt, modifier22, str, z);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags3 = ComposerKt.updateChangedFlags(this.$enabled | 1);
                boolean z2 = this.$autoRestart;
                Function0 function0 = this.$autoMutedAt;
                String str2 = this.$deviceId;
                // Any id other than 0 and 1 ends here, including the 2 set by the second
                // constructor.
                ChargeChartKt.InfoChip(updateChangedFlags3, composer3, function0, this.$$changed, str2, z2);
                return Unit.INSTANCE;
        }
    }
}
