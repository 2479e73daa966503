package app.sync;

import app.state.ReadOnlyStateFlow;
import app.state.StateFlowFactory;
import app.state.StateHolder;

/**
 * Connection state starts as null. Only connectionState can change it; connectionFlow is a
 * read-only view of the same value.
 */
public abstract class ConnectionStateHolder {
    public static final StateHolder connectionState;
    public static final ReadOnlyStateFlow connectionFlow;

    static {
        StateHolder mutableStateFlow = StateFlowFactory.create(null);
        connectionState = (StateHolder) mutableStateFlow;
        ReadOnlyStateFlow stateFlow = new ReadOnlyStateFlow(mutableStateFlow);
        connectionFlow = stateFlow;
    }
}
