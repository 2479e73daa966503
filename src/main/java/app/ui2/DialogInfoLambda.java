/*
 * Re-runs AppScreenFunctions.showDialogInfo with a captured LicenseReminder, Modifier and flags
 * word whenever it is invoked with a Composer. Both ids reach the same call with the same
 * arguments, so lambdaId does not change what is drawn.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import app.license.auto.LicenseReminder;
import app.recording.AppScreenFunctions;
import kotlin.Unit;

public final class DialogInfoLambda implements Function2<Object, Object, Object> {
    public final int lambdaId;
    public final LicenseReminder $dialogInfo;
    public final Modifier $state;
    public final int $$changed;

    public DialogInfoLambda(LicenseReminder licenseReminder, Modifier modifier2, int i, int lambdaId) {
        this.lambdaId = lambdaId;
        this.$dialogInfo = licenseReminder;
        this.$state = modifier2;
        this.$$changed = i;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.lambdaId;
        // The Composer cast and the Integer check run before the switch, so a wrong argument type
        // fails for every id.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                // The flags keep their stored value with bit 0 forced on, e.g. 0 becomes 1, and
                // only that result goes to showDialogInfo.
                int updateChangedFlags = ComposerKt.updateChangedFlags(this.$$changed | 1);
                AppScreenFunctions.showDialogInfo(this.$dialogInfo, this.$state, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = ComposerKt.updateChangedFlags(this.$$changed | 1);
                AppScreenFunctions.showDialogInfo(this.$dialogInfo, this.$state, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
