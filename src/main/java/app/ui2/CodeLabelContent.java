/*
 * Compose content that shows a localized label from the td.kod key, with the pair ("kod", code)
 * passed to localize. The text style is the stored style with fontSize and a semibold weight
 * applied through D0.L_2.a, and H.K1_2.b receives the label and that style.
 */
package app.ui2;

import app.input.MediaUtilsKt;
import androidx.compose.runtime.Composer;

public final class CodeLabelContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String code;
    public final androidx.compose.ui.text.TextStyle style;
    public final long fontSize;

    public CodeLabelContent(String code, androidx.compose.ui.text.TextStyle style, long fontSize) {
        this.code = code;
        this.style = style;
        this.fontSize = fontSize;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer composer2 = (Composer) composer;
        // Skips the whole body when the low two bits of the changed flags equal 2, meaning no
        // inputs changed, and the composer allows skipping.
        if ((((Number) i).intValue() & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            String label = MediaUtilsKt.localize("td.kod", new kotlin.Pair("kod", this.code));
            androidx.compose.ui.text.font.FontWeight weight = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
            H.K1_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    D0.L_2.a(this.style, this.fontSize, 0L, weight, null, null, 0L, null, 0, 0L, null, null, 16777210), composer2, 0, 0, 65534);
        }
        return kotlin.Unit.INSTANCE;
    }
}
