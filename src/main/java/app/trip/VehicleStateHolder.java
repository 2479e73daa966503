package app.trip;

/** Paylaşılan araç durumu akışı; yalnız farklı bir değer yazıldığında güncellenir. */
public abstract class VehicleStateHolder {

    public static final app.state.N_2 state = app.state.A_2.b(new SpeedStatus());

    public static final kotlinx.coroutines.flow.StateFlow stateFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(state);

    public static void setState(SpeedStatus status) {
        app.state.N_2 target = state;
        // An equal status skips the write. A null status throws, since equals is called on it.
        if (!status.equals(target.getValue())) {
            target.k(null, status);
        }
    }
}
