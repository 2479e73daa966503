package app.automation2;

public abstract class SharedStateHolder {
    /**
     * A single store is created with a null initial value, and the holder wraps that same
     * instance.
     */
    public static final kotlinx.coroutines.flow.MutableStateFlow store = app.state.A_2.b(null);
    public static final kotlinx.coroutines.flow.StateFlow storeHolder = kotlinx.coroutines.flow.FlowKt.asStateFlow(store);

    /** Puts [value] in the shared store (null clears it once the edited automation is saved). */
    public static void update(Object value) {
        ((kotlinx.coroutines.flow.MutableStateFlow) store).setValue(value);
    }
}
