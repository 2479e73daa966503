/*
 * Replays one of four text composables with a shared set of captured values: id 0 uses
 * showStyledText, id 1 showStyledTextLarge, id 2 ComponentUtils.StatusText, and any other id
 * ComponentsKt.ActionTextItem. All four receive the same arguments in the same order: converted
 * flags, the second int, the Composer, the Function0, the Modifier, the CoroutineContext, the
 * string and the boolean. Two constructors fix the id through their parameter order (3 and 2), and
 * the third takes it as its last parameter. Here $volume is the flags word that gets bit 0 forced,
 * and $$changed is passed through unchanged.
 */
package app.ui2;

import app.automation2.ComponentsKt;
import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import app.recording.AppScreenFunctions;
import kotlin.Unit;
import app.torvetro.ui2.ComponentUtils;

public final class StyledTextLambda2 implements Function2<Object, Object, Object> {
    public final int $$changed;
    public final CoroutineContext $action;
    public final Function0 $cameraApiExecutor;
    public final Modifier $domainThreadChecker;
    public final boolean $resumeStateIrqProofed;
    public final int lambdaId;
    public final String $resId;
    public final int $volume;

    /**
     * The String, Function0, Modifier, CoroutineContext, boolean order fixes id 3, which invoke
     * handles in its default branch.
     */
    public StyledTextLambda2(String str, Function0 function0, Modifier modifier2, CoroutineContext coroutineContext, boolean z, int i, int i2) {
        this.lambdaId = 3;
        this.$resId = str;
        this.$cameraApiExecutor = function0;
        this.$domainThreadChecker = modifier2;
        this.$action = coroutineContext;
        this.$resumeStateIrqProofed = z;
        this.$volume = i;
        this.$$changed = i2;
    }

    /**
     * The String, Modifier, CoroutineContext, boolean, Function0 order fixes id 2, the StatusText
     * branch.
     */
    public StyledTextLambda2(String str, Modifier modifier2, CoroutineContext coroutineContext, boolean z, Function0 function0, int i, int i2) {
        this.lambdaId = 2;
        this.$resId = str;
        this.$domainThreadChecker = modifier2;
        this.$action = coroutineContext;
        this.$resumeStateIrqProofed = z;
        this.$cameraApiExecutor = function0;
        this.$volume = i;
        this.$$changed = i2;
    }

    /**
     * Serves ids 0 and 1, or any id passed in. Here the boolean comes before the CoroutineContext,
     * unlike in the other two constructors.
     */
    public StyledTextLambda2(String str, Modifier modifier2, boolean z, CoroutineContext coroutineContext, Function0 function0, int i, int i2, int lambdaId) {
        this.lambdaId = lambdaId;
        this.$resId = str;
        this.$domainThreadChecker = modifier2;
        this.$resumeStateIrqProofed = z;
        this.$action = coroutineContext;
        this.$cameraApiExecutor = function0;
        this.$volume = i;
        this.$$changed = i2;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.lambdaId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // $volume with bit 0 set, e.g. 12 becomes 13, forms the converted flags. $$changed
                // follows it unchanged.
                int updateChangedFlags = ComposerKt.updateChangedFlags(this.$volume | 1);
                Function0 function0 = this.$cameraApiExecutor;
                int i = this.$$changed;
                String str = this.$resId;
                Modifier modifier2 = this.$domainThreadChecker;
                boolean z = this.$resumeStateIrqProofed;
                AppScreenFunctions.showStyledText(updateChangedFlags, i, composer, function0, modifier2, this.$action, str, z);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = ComposerKt.updateChangedFlags(this.$volume | 1);
                Function0 function02 = this.$cameraApiExecutor;
                int i2 = this.$$changed;
                String str2 = this.$resId;
                Modifier modifier22 = this.$domainThreadChecker;
                boolean z2 = this.$resumeStateIrqProofed;
                // Same argument list as id 0, sent to the large variant.
                AppScreenFunctions.showStyledTextLarge(updateChangedFlags2, i2, composer2, function02, modifier22, this.$action, str2, z2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags3 = ComposerKt.updateChangedFlags(this.$volume | 1);
                Function0 function03 = this.$cameraApiExecutor;
                int i3 = this.$$changed;
                String str3 = this.$resId;
                // Same argument order as the other branches, read directly from the fields.
                ComponentUtils.StatusText(updateChangedFlags3, i3, composer3, function03, this.$domainThreadChecker, this.$action, str3, this.$resumeStateIrqProofed);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Any id other than 0, 1 and 2 lands here, including the 3 set by the first
                // constructor.
                int updateChangedFlags4 = ComposerKt.updateChangedFlags(this.$volume | 1);
                boolean z3 = this.$resumeStateIrqProofed;
                int i4 = this.$$changed;
                String str4 = this.$resId;
                ComponentsKt.ActionTextItem(updateChangedFlags4, i4, composer4, this.$cameraApiExecutor, this.$domainThreadChecker, this.$action, str4, z3);
                return Unit.INSTANCE;
        }
    }
}
