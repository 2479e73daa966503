/*
 * Composable body that draws a setting switch row from enabledFlag and text. Its callback is built
 * from checked and onToggle and reused while those two stay the same.
 */
package app.torvetro.ui;

import androidx.compose.runtime.Composer;

// Renders a setting switch row whose toggle callback is remembered across recompositions.
public final class ToggleButtonLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean enabledFlag;
    public final String text;
    public final boolean checked;
    public final kotlin.jvm.functions.Function1 onToggle;

    public ToggleButtonLambda(boolean enabledFlag, String text, boolean z, kotlin.jvm.functions.Function1 lambda) {
        this.enabledFlag = enabledFlag;
        this.text = text;
        this.checked = z;
        this.onToggle = lambda;
    }

    @Override
    public final Object invoke(Object carrier1, Object carrier2) {
        Composer composer = (Composer) carrier1;
        // Low two bits equal to 2 together with a skipping composer mean no input changed, so the
        // whole body is skipped.
        if ((((Number) carrier2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-604784707);
            boolean changedChecked = composer.changed(this.checked);
            boolean changedOnToggle = composer.changed(this.onToggle);
            Object it = composer.rememberedValue();
            // enabledFlag and text are not keys because the callback does not hold them. A change
            // to checked or onToggle, or an empty slot on first composition, builds a new
            // ResultFilterCallback.
            if (changedChecked || changedOnToggle || it == Composer.Companion.getEmpty()) {
                it = new ResultFilterCallback(this.checked, this.onToggle);
                composer.updateRememberedValue(it);
            }
            composer.endReplaceGroup();
            DashboardComponents.settingSwitchRow(this.enabledFlag, this.text, false, (kotlin.jvm.functions.Function1) it, composer, 0, 4);
        }
        return kotlin.Unit.INSTANCE;
    }
}
