package app.climate.ui;

import androidx.compose.runtime.State;
import app.dashboard.GaugeData;
import kotlin.jvm.functions.Function0;

/** A value read from a state; kind 5 is the drive mode code of the dial's frame readings (renderDashboard). */
public final class StateMapper implements Function0<Object> {
    public final State state;
    public final int kind;

    public StateMapper(State state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return ((GaugeData) state.getValue()).getDriveMode();
    }
}
