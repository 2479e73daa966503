package app.torvetro.ui;

import app.climate.theme.ScreenState;
import androidx.compose.runtime.Composer;

/**
 * Kind 0 draws renderAppSettings and any other kind draws DashboardContent, both with the same
 * scope, state and provider.
 */
public final class DeferredRenderer implements O3.e_2 {
    public final int kind;
    public final s.x_2 scope;
    public final ScreenState state;
    public final O3.a_2 provider;

    public DeferredRenderer(s.x_2 scope, ScreenState state, O3.a_2 provider, int i, int i2) {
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
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // changedBits always reaches K.d_2.g0 with bit 0 set.
                int updateChangedFlags = K.d_2.g0(this.changedBits | 1);
                DashboardComponents.renderAppSettings(this.scope, this.state, this.provider, composer, updateChangedFlags);
                return A3.o_2.a;

            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = K.d_2.g0(this.changedBits | 1);
                DashboardComponents.DashboardContent(this.scope, this.state, this.provider, composer2, updateChangedFlags2);
                return A3.o_2.a;
        }
    }
}
