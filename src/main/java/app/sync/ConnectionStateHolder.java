/*
 * Holds one app-wide connection value in a state flow that starts at null, and offers a read-only
 * view of the same flow; update writes the value, and collectors of connectionFlow then see it.
 */
package app.sync;

import kotlinx.coroutines.flow.StateFlow;
import app.state.StateFlowFactory;
import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class ConnectionStateHolder {
    public static final MutableStateFlow connectionState;
    public static final StateFlow connectionFlow;

    /** Sets the state; null clears it. */
    public static void update(Object value) {
        connectionState.setValue(value);
    }

    static {
        MutableStateFlow mutableStateFlow = StateFlowFactory.create(null);
        connectionState = (MutableStateFlow) mutableStateFlow;
        // asStateFlow wraps the same flow rather than copying it, so writes made through
        // connectionState appear in connectionFlow.
        StateFlow stateFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(mutableStateFlow);
        connectionFlow = stateFlow;
    }
}
