/*
 * Replays one DashboardPainter.drawSign call with the stored config, gauge data and enabled flag
 * on the Composer given to invoke. Both mode branches make the same call.
 */
package app.dashboard;
import androidx.compose.runtime.Composer;

public final class GaugeToggleLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int mode;
    public final DialLookup config;
    public final GaugeData state;
    public final boolean enabled;
    public final int flags;

    public GaugeToggleLambda(DialLookup config, GaugeData state, boolean enabled, int flags, int mode) {
        this.mode = mode;
        this.config = config;
        this.state = state;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composableLambda, Object flen) {
        switch (this.mode) {
            case 0:
                // Sets bit 0 of a local copy of flags before K.d_2.g0; the final field keeps its
                // value for later replays.
                int tlb = this.flags | 1;
                Composer composer = (Composer) composableLambda;
                DashboardPainter.drawSign(this.config, this.state, this.enabled, composer, K.d_2.g0(tlb));
                break;
            default:
                int tlb11 = this.flags | 1;
                Composer composer11 = (Composer) composableLambda;
                DashboardPainter.drawSign(this.config, this.state, this.enabled, composer11, K.d_2.g0(tlb11));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
