/*
 * Click action that writes the captured SceneWidget into a MutableState. Every kind performs the
 * same write, so repeated calls store the same value each time.
 */
package app.torvetro.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class ValueSetter implements Function0 {
    public final int kind;
    public final SceneWidget value;
    public final MutableState state;

    /**
     * The third argument becomes kind, which does not change what invoke does.
     */
    public ValueSetter(SceneWidget sym, MutableState mutableState, int i) {
        this.kind = i;
        this.value = sym;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                MutableState state = this.state;
                SceneWidget value = this.value;
                state.setValue(value);
                return Unit.INSTANCE;
            default:
                state = this.state;
                value = this.value;
                state.setValue(value);
                return Unit.INSTANCE;
        }
    }
}
