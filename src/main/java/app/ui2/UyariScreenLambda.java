/*
 * Supplies composable content for a UyariActivity in two layers. Id 0 calls the activity's
 * renderContent with the captured ClipChannel and boolean. Any other id wraps a new id-0 instance,
 * built from the same three values, in AppTheme.ThemedContent. The theme is therefore applied
 * outside the content, and both layers share one activity, channel and flag.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import app.compose.ComposableLambdas;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.torvetro.arac.ui.UyariActivity;
import app.theme.AppTheme;

public final class UyariScreenLambda implements Function2<Object, Object, Object> {
    public final ClipChannel $cameraFlowWaitStateObserver;
    public final UyariActivity $currentCameraSettings;
    public final int lambdaId;
    public final boolean $redactFromJobAndRecord;

    public UyariScreenLambda(UyariActivity uyariActivity, ClipChannel clipChannel, boolean z, int i) {
        this.lambdaId = i;
        this.$currentCameraSettings = uyariActivity;
        this.$cameraFlowWaitStateObserver = clipChannel;
        this.$redactFromJobAndRecord = z;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // The captured values are read once before the switch, so both branches use the same
        // locals.
        boolean z = this.$redactFromJobAndRecord;
        UyariActivity uyariActivity = this.$currentCameraSettings;
        ClipChannel clipChannel = this.$cameraFlowWaitStateObserver;
        switch (this.lambdaId) {
            case 0:
                Composer composer = (Composer) obj;
                // Skipped only when the low two bits are 2 and the Composer allows skipping. For
                // example, 6 can skip and 5 always draws.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                int i = UyariActivity.DEFAULT_VALUE;
                // renderContent receives 0 as its flags.
                uyariActivity.renderContent(clipChannel, z, composer, 0);
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // The fixed key -280988480 and flags 6 are passed on every draw, and the inner
                    // instance is rebuilt each time from the captured values.
                    AppTheme.ThemedContent(ComposableLambdas.composableLambda(-280988480, new UyariScreenLambda(uyariActivity, clipChannel, z, 0), composer2), composer2, 6);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
