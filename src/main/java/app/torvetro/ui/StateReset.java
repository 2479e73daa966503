/*
 * No-argument action that writes the captured Card into the captured MutableState and returns
 * Unit. Every variant does the same write, so invoking it again changes nothing unless the state
 * was changed elsewhere in between.
 */
package app.torvetro.ui;

import app.automation.Card;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final /* synthetic */ class StateReset implements Function0<Object> {
    public final /* synthetic */ int variant;
    public final /* synthetic */ Card value;
    public final /* synthetic */ MutableState state;

    public /* synthetic */ StateReset(Card card, MutableState state, int variant) {
        this.variant = variant;
        this.value = card;
        this.state = state;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.state.setValue(this.value);
                return Unit.INSTANCE;
            default:
                this.state.setValue(this.value);
                return Unit.INSTANCE;
        }
    }
}
