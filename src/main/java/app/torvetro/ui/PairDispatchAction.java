/*
 * Keeps two Function0 callbacks and, when invoked with a Composer, forwards both in stored order
 * to one of three renderers chosen by mode.
 */
package app.torvetro.ui;

import app.torvetro.ui2.CarControlScreensKt;
import androidx.compose.runtime.Composer;

public final class PairDispatchAction implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function0 first;
    public final kotlin.jvm.functions.Function0 second;
    public final int code;
    public final int mode;

    public PairDispatchAction(kotlin.jvm.functions.Function0 first, kotlin.jvm.functions.Function0 second, int i, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.code = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Mode 0 renders ComposeScreens.ActionButtons, mode 1 ComposeScreens.renderEmptyState, and
        // any other value CarControlScreensKt.showCard. Each receives the code field ORed with 1
        // and passed through K.d_2.g0.
        switch (mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = K.d_2.g0(this.code | 1);
                // first always precedes second in the call, so swapping the constructor arguments
                // swaps which renderer parameter each callback fills.
                ComposeScreens.ActionButtons(first, second, composer, changed);
                return kotlin.Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed2 = K.d_2.g0(this.code | 1);
                ComposeScreens.renderEmptyState(first, second, composer2, changed2);
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed3 = K.d_2.g0(this.code | 1);
                CarControlScreensKt.showCard(first, second, composer3, changed3);
                return kotlin.Unit.INSTANCE;
        }
    }
}
