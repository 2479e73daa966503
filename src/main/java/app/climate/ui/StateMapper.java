package app.climate.ui;

import androidx.compose.runtime.State;
import app.dashboard.GaugeData;
import app.torvetro.arac.gosterge.DisplayStatus;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;

/**
 * A value read from a state. Kind 5 is the drive mode code of the dial's frame readings (renderDashboard). Kinds 21
 * and 22 read the helper's projection report (SpeedometerScreen): 21 whether the projection runs, 22 the three
 * values the pane's automatic projection checks (a report came, the car-side apps, the connected platforms).
 */
public final class StateMapper implements Function0<Object> {
    public final State state;
    public final int kind;

    public StateMapper(State state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 21:
                return ((DisplayStatus) state.getValue()).isSourceAllowed();
            case 22: {
                DisplayStatus status = (DisplayStatus) state.getValue();
                return new Triple<>(status.getHasInfo(), status.getPackages(), status.getConnected());
            }
            default:
                return ((GaugeData) state.getValue()).getDriveMode();
        }
    }
}
