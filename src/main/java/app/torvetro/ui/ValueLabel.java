/*
 * Composable bodies that show one numeric field of a ProcessingResult as title text. Kind 0
 * formats zoom through CommonUi.formatStatValue, kind 1 shows angle, and any other kind shows
 * contrast, both through String.valueOf. Each branch skips drawing when the low two bits of the
 * Integer are 2 and the composer can skip.
 */
package app.torvetro.ui;

import app.common.CommonUi;
import app.recording.ProcessingResult;
import androidx.compose.runtime.Composer;

public final class ValueLabel implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final ProcessingResult settings;

    public ValueLabel(ProcessingResult processingResult, int i) {
        this.kind = i;
        this.settings = processingResult;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // zoom is widened to double and passed with 0 as the first argument of
                    // formatStatValue.
                    ComposeScreens.showTitleText(CommonUi.formatStatValue(0, (double) this.settings.zoom), composer, 0);
                }
                return kotlin.Unit.INSTANCE;

            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // String.valueOf gives the plain number with no formatting, unlike the zoom
                    // branch.
                    ComposeScreens.showTitleText(String.valueOf(this.settings.angle), composer2, 0);
                }
                return kotlin.Unit.INSTANCE;

            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    ComposeScreens.showTitleText(String.valueOf(this.settings.contrast), composer3, 0);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
