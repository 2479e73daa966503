/*
 * Hands the value of a MutableState to a callback when invoked, with kind choosing how the value
 * is cast or what is done instead. Kinds 0 to 3 pass the current value as a List, a
 * ConsumptionMode or a SceneWidget. Kind 4 either sends a fixed key or sets the state. Kind 5,
 * fixed by the two-argument constructor, rebuilds an HttpRequest held in the state.
 */
package app.climate.ui;

import java.util.List;

import app.torvetro.ui.ConsumptionMode;
import app.torvetro.ui.SceneWidget;
import app.automation2.HttpRequest;
import app.automation2.SettingsFieldsKt;
import androidx.compose.runtime.MutableState;

public final class StateConsumerAction implements kotlin.jvm.functions.Function0<Object> {

    // selects what invoke() hands to the consumer
    public final int kind;

    public final MutableState state;

    /**
     * Only kind 4 allows this to be null; every other kind calls it without a check.
     */
    public final kotlin.jvm.functions.Function1 consumer;

    public StateConsumerAction(kotlin.jvm.functions.Function1 consumer, MutableState state, int kind) {
        this.kind = kind;
        this.consumer = consumer;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.consumer.invoke((List) this.state.getValue());
                return kotlin.Unit.INSTANCE;
            case 1:
                this.consumer.invoke((ConsumptionMode) this.state.getValue());
                return kotlin.Unit.INSTANCE;
            case 2:
                this.consumer.invoke((SceneWidget) this.state.getValue());
                return kotlin.Unit.INSTANCE;
            case 3:
                this.consumer.invoke((SceneWidget) this.state.getValue());
                return kotlin.Unit.INSTANCE;
            case 4:
                kotlin.jvm.functions.Function1 consumer = this.consumer;
                // With no consumer, the state is set to TRUE instead of sending the "istasyon"
                // key.
                if (consumer != null) {
                    consumer.invoke("istasyon");
                } else {
                    this.state.setValue(Boolean.TRUE);
                }
                return kotlin.Unit.INSTANCE;
            default:
                // Builds a copy of the current request whose headers are B3.p_2.P0 applied to the
                // old headers and a new Pair. It then passes the consumer, the state and that copy
                // to SettingsFieldsKt.updateRequest; this branch does not write the state
                // directly.
                MutableState mutableState = this.state;
                // appends an empty header pair to the request
                SettingsFieldsKt.updateRequest(this.consumer, mutableState, HttpRequest.copy$default((HttpRequest) mutableState.getValue(), null, null, null, B3.p_2.P0(((HttpRequest) mutableState.getValue()).headers, new kotlin.Pair("", "")), 0, 23));
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind 5. Its parameter order is the reverse of the three-argument constructor's.
     */
    public StateConsumerAction(MutableState state, kotlin.jvm.functions.Function1 consumer) {
        this.kind = 5;
        this.consumer = consumer;
        this.state = state;
    }
}
