/*
 * Flow collector that stores each emitted value into the captured state, completing every emit
 * without suspending. Both variants behave the same.
 */
package app.byd.ui;

import app.trip.Snapshot;
import androidx.compose.runtime.MutableState;

public final class StateUpdater implements kotlinx.coroutines.flow.FlowCollector {
    public final int directoryBytes;
    public final MutableState readBayraklari;

    public StateUpdater(MutableState state, int variant) {
        this.directoryBytes = variant;
        this.readBayraklari = state;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        switch (this.directoryBytes) {
            case 0:
            default:
                // A value that is not a Snapshot throws ClassCastException. A null value is stored
                // as null.
                Snapshot snapshot = (Snapshot) value;
                MutableState state = this.readBayraklari;
                state.setValue(snapshot);
                return kotlin.Unit.INSTANCE;
        }
    }
}
