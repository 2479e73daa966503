/*
 * Composable body that shows an integer count as text, drawn in the scheme's warning color when
 * the count is above 35 and in its foreground color otherwise.
 */
package app.torvetro.ui;

import androidx.compose.runtime.Composer;

public final class CountLabelLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int count;
    public final CamColorScheme colors;

    public CountLabelLambda(int i, CamColorScheme camColorScheme) {
        this.count = i;
        this.colors = camColorScheme;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer q = (Composer) obj;
        // The body is skipped when the low two bits of the int argument equal 2 and the composer
        // reports skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && q.getSkipping()) {
            q.skipToGroupEnd();
        } else {
            int i = this.count;
            // Example: count 36 picks colors.warning and count 35 picks colors.foreground; the
            // text is String.valueOf(count).
            H.K1_2.b(String.valueOf(i), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, D0.L_2.a(BatteryScreens.tabularTextStyleDefault(34, 500, 4), i > 35 ? this.colors.warning : this.colors.foreground, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214), q, 0, 3072, 57342);
        }
        return kotlin.Unit.INSTANCE;
    }
}
