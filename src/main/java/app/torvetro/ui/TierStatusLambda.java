/*
 * Composable text that shows one of three localized status keys, colored good or warning according
 * to leftOn.
 */
package app.torvetro.ui;

import app.input.MediaUtilsKt;
import androidx.compose.runtime.Composer;

public final class TierStatusLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean stopped;
    public final boolean leftOn;
    public final CamColorScheme palette;

    public TierStatusLambda(boolean z, boolean z2, CamColorScheme camColorScheme) {
        this.stopped = z;
        this.leftOn = z2;
        this.palette = camColorScheme;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer q = (Composer) obj;
        // The body is skipped when the low two bits of the int argument are 2 and the composer is
        // skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && q.getSkipping()) {
            q.skipToGroupEnd();
        } else {
            // stopped takes priority over leftOn: the first key is used when stopped is true,
            // otherwise the second when leftOn is true, otherwise the third.
            String l = MediaUtilsKt.localize(this.stopped ? "tp.kur.kaldirilacak" : this.leftOn ? "tp.kur.hazir" : "tp.kur.bekliyor");
            androidx.compose.ui.text.TextStyle tabularTextStyleDefault = BatteryScreens.tabularTextStyleDefault(16, 500, 4);
            CamColorScheme palette = this.palette;
            // The color depends on leftOn alone, so stopped with leftOn true shows the first key
            // in palette.good.
            H.K1_2.b(l, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, D0.L_2.a(tabularTextStyleDefault, this.leftOn ? palette.good : palette.warning, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214), q, 0, 3072, 57342);
        }
        return kotlin.Unit.INSTANCE;
    }
}
