/*
 * Zero-argument click action with two behaviours chosen by the constructor. The constructor that
 * takes the state first sets mode 1: it removes one header from the HttpRequest held in the state
 * and sends the updated copy through SettingsFieldsKt.updateRequest. The constructor that takes
 * the callback first sets mode 0: it builds a SignalSnapshot from the ConsumptionMode in the state
 * at the given index and hands it to the callback.
 */
package app.torvetro.ui;

import app.automation2.HttpRequest;
import app.automation2.SettingsFieldsKt;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public final class ListItemAction implements Function0<Object> {
    public final int mode;
    public final MutableState state;
    public final int index;
    public final Function1 callback;

    public ListItemAction(MutableState mutableState, int i, Function1 function1) {
        mode = 1;
        state = mutableState;
        index = i;
        callback = function1;
    }

    public ListItemAction(Function1 function1, int i, MutableState mutableState) {
        mode = 0;
        callback = function1;
        index = i;
        state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                List list = SignalSnapshot.defaults;
                // The state is read when the action runs, not when it is built, so the latest mode
                // is used.
                callback.invoke(SignalSnapshot.buildSnapshot((ConsumptionMode) state.getValue(), index));
                return Unit.INSTANCE;
            default:
                HttpRequest request = (HttpRequest) state.getValue();
                // Keep every header except the one at the given index.
                ArrayList remaining = new ArrayList<>();
                int position = 0;
                // Headers are read from a second getValue. For example, with headers [a, b, c] and
                // index 1 the copy gets [a, c], while an index outside 0..2 keeps all three.
                for (Object header : ((HttpRequest) state.getValue()).headers) {
                    if (position != index) {
                        remaining.add(header);
                    }
                    position++;
                }
                SettingsFieldsKt.updateRequest(callback, state, HttpRequest.copy$default(request, null, null, null, remaining, 0, 23));
                return Unit.INSTANCE;
        }
    }
}
