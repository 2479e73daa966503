/*
 * Wraps a ColumnScope, a ScreenState and a Function0 so that one of two DashboardComponents
 * composables can be called later with a Composer. Kind 0 calls renderAppSettings and every other
 * kind calls DashboardContent. Both receive the same three values plus flags built from
 * changedBits with its low bit set and passed through K.d_2.g0.
 */
package app.torvetro.ui;

import app.climate.theme.ScreenState;
import androidx.compose.runtime.Composer;

public final class DeferredRenderer implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final androidx.compose.foundation.layout.ColumnScope scope;
    public final ScreenState state;
    /**
     * Passed on to the composable unchanged and never invoked here.
     */
    public final kotlin.jvm.functions.Function0 provider;

    public DeferredRenderer(androidx.compose.foundation.layout.ColumnScope scope, ScreenState state, kotlin.jvm.functions.Function0 provider, int i, int i2) {
        this.kind = i2;
        this.scope = scope;
        this.state = state;
        this.provider = provider;
        this.changedBits = i;
    }

    public final int changedBits;

    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Kind 0 only checks that the second argument is an Integer, while the default
                // branch unboxes it. Neither branch uses the value.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = K.d_2.g0(this.changedBits | 1);
                DashboardComponents.renderAppSettings(this.scope, this.state, this.provider, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;

            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = K.d_2.g0(this.changedBits | 1);
                DashboardComponents.DashboardContent(this.scope, this.state, this.provider, composer2, updateChangedFlags2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
