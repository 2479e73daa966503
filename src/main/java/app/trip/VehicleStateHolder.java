/*
 * Process-wide holder of the current SpeedStatus, starting from a default instance. Writers go
 * through setState, and readers observe stateFlow, a read-only view of the same MutableStateFlow.
 */
package app.trip;

/** Paylaşılan araç durumu akışı; yalnız farklı bir değer yazıldığında güncellenir. */
public abstract class VehicleStateHolder {

    public static final kotlinx.coroutines.flow.MutableStateFlow state = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new SpeedStatus());

    public static final kotlinx.coroutines.flow.StateFlow stateFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(state);

    public static void setState(SpeedStatus status) {
        kotlinx.coroutines.flow.MutableStateFlow target = state;
        // Writes only when the new status is not equal to the current value.
        if (!status.equals(target.getValue())) {
            target.setValue(status);
        }
    }
}
