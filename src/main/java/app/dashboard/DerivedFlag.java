package app.dashboard;

import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;

/**
 * renderDashboard's derived readings: while the frames are stale (flag, {@code bayatMonitor}) the
 * dial gets empty readings. Kind 0: the frame readings ({@link GaugeData}); kind 1: the per-frame
 * readings ({@link FloatState}).
 */
public final class DerivedFlag implements Function0<Object> {
    public final State flag;
    public final State state;
    public final int kind;

    public DerivedFlag(State flag, State state, int kind) {
        this.flag = flag;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        boolean stale = Boolean.TRUE.equals(flag.getValue());
        if (kind == 0) {
            return stale ? new GaugeData() : state.getValue();
        }
        return stale ? new FloatState() : state.getValue();
    }
}
