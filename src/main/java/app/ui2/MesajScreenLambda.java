/*
 * Supplies composable content for a MesajActivity. The wrapping instance builds its inner instance
 * on each run from its own captured activity, so both layers share that activity.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import app.compose.ComposableLambdas;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.torvetro.arac.ui.MesajActivity;
import app.theme.AppTheme;

import java.lang.ref.WeakReference;

/**
 * lambdaId 0 draws the activity's Content. Any other id wraps a new id-0 instance in
 * AppTheme.ThemedContent, so the theme is applied outside the content.
 */
public final class MesajScreenLambda implements Function2<Object, Object, Object> {
    public final MesajActivity $cameraFlowWaitStateObserver;
    public final int lambdaId;

    public MesajScreenLambda(MesajActivity mesajActivity, int i) {
        this.lambdaId = i;
        this.$cameraFlowWaitStateObserver = mesajActivity;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.lambdaId) {
            case 0:
                Composer composer = (Composer) obj;
                // Skips when the low two bits are 2 and the Composer allows it. For example, 2 can
                // skip but 3 always draws.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                WeakReference reference = MesajActivity.instance;
                // Content receives 0 as its flags.
                this.$cameraFlowWaitStateObserver.Content(0, composer);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                // The inverse of the skip test: it draws unless the low two bits are 2 and
                // skipping is allowed.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // A fresh id-0 instance with the same activity is built on every draw. It is
                    // wrapped with the fixed key 176019616 and passed to ThemedContent with flags
                    // 6.
                    AppTheme.ThemedContent(ComposableLambdas.composableLambda(176019616, new MesajScreenLambda(this.$cameraFlowWaitStateObserver, 0), composer2), composer2, 6);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
