/*
 * A composable two-argument function with two bodies, chosen by class id. Id 0 draws a localized
 * text, picking the key and the colour from the captured flag and a CamColorScheme in f$0. Any
 * other id provides the flag to Styles.wideSpacing and runs the ComposableLambda in f$0 under it.
 */
package app.torvetro.ui;

import app.input.MediaUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class VerificationLambda implements Function2 {
    public final int $r8$classId;
    public final Object f$0;
    public final boolean f$1;

    public VerificationLambda(boolean z, Object obj, int i) {
        this.$r8$classId = i;
        this.f$1 = z;
        this.f$0 = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits of the int are exactly 2 and the composer is skipping, the
                // group is skipped and nothing is drawn. For example, 2 skips, while 3 or 6 do
                // not.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // True chooses "yh.dogrulandi" with successColor; false chooses "yh.dogrulanamadi"
                // with errorColor.
                String strLocalize = MediaUtilsKt.localize(this.f$1 ? "yh.dogrulandi" : "yh.dogrulanamadi");
                androidx.compose.ui.text.TextStyle textStyle = BatteryScreens.tabularTextStyleDefault(18, 0, 6);
                // In this branch f$0 must hold a CamColorScheme, or the cast fails.
                CamColorScheme camColorScheme = (CamColorScheme) this.f$0;
                H.K1_2.b(strLocalize, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, D0.L_2.a(textStyle, this.f$1 ? camColorScheme.successColor : camColorScheme.errorColor, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214), composer, 0, 0, 65534);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // In this branch f$0 must hold a ComposableLambda, which is run with the
                // wideSpacing value provided.
                K.d_2.a(Styles.wideSpacing.provides(this.f$1), (ComposableLambda) this.f$0, composer2, 8);
                return Unit.INSTANCE;
        }
    }
}
