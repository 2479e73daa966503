/*
 * Renders one line of text from a captured int with MediaUtilsKt.Text. Id 0 shows a localized
 * message with the value as parameter n, id 1 shows the value followed by " MB", and any other id
 * shows a localized message with the value as parameter en. Each branch first checks whether
 * Compose may skip the call. In this class $$changed is the displayed number, not a flags word.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import app.climate.ui.ComposeHelpers;
import kotlin.jvm.functions.Function2;
import app.input.MediaUtilsKt;
import i18n.Localizer;
import kotlin.Pair;
import kotlin.Unit;

public final class ErrorTextLambda implements Function2<Object, Object, Object> {
    public final int $$changed;
    public final int lambdaId;

    public ErrorTextLambda(int i, int lambdaId) {
        this.lambdaId = lambdaId;
        this.$$changed = i;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.lambdaId) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits are 2 and the Composer reports skipping, the body is
                // skipped. For example, flags 6 skip and flags 7 draw.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Every optional Text argument is left null or zero, and the trailing integers are
                // passed as given.
                MediaUtilsKt.Text(Localizer.localize("kc.saat", new Pair("n", Integer.valueOf(this.$$changed))), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Builds the text from a new StringBuilder, the value and the " MB" suffix.
                    MediaUtilsKt.Text(ComposeHelpers.appendIntAndString(new StringBuilder(), this.$$changed, " MB"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                // Same skip rule as the other branches: skip only when the low two bits are 2 and
                // skipping is allowed.
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    MediaUtilsKt.Text(Localizer.localize("v9.oto.metinGecersiz", new Pair("en", Integer.valueOf(this.$$changed))), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
