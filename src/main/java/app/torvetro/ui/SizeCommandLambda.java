/*
 * A composable two-argument function that replays a call taking two Strings, two Function0
 * callbacks and flags. Class id 0 calls ConfirmDialogs.showConfirmDialog, and any other id calls
 * SettingsScreensKt.showStepperRow.
 */
package app.torvetro.ui;

import app.automation2.SettingsScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class SizeCommandLambda implements Function2 {
    public final int $r8$classId;
    public final String f$0;
    public final String f$1;
    public final Function0 f$2;
    public final Function0 f$3;
    public final int f$4;

    /**
     * The flags int comes fifth and the class id last.
     */
    public SizeCommandLambda(String str, String str2, Function0 function0, Function0 function02, int i, int i2) {
        this.$r8$classId = i2;
        this.f$0 = str;
        this.f$1 = str2;
        this.f$2 = function0;
        this.f$3 = function02;
        this.f$4 = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The Integer argument is unboxed and ignored. The flags are f$4 with bit 0 set,
                // passed through K.d_2.g0, and both callbacks are forwarded in the order f$2, then
                // f$3.
                int changedFlags = K.d_2.g0(this.f$4 | 1);
                ConfirmDialogs.showConfirmDialog(
                        this.f$0, this.f$1, this.f$2, this.f$3, composer, changedFlags);
                return Unit.INSTANCE;

            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags3 = K.d_2.g0(this.f$4 | 1);
                SettingsScreensKt.showStepperRow(this.f$0, this.f$1, this.f$2, this.f$3, composer3, changedFlags3);
                return Unit.INSTANCE;
        }
    }
}
