/*
 * Each run writes the integer given at construction into the shared ScopeHolder.flow. A StateFlow
 * ignores a value equal to its current one, so a repeat run does not notify collectors again.
 */
package app.torvetro.ui;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;

public final class CounterSetAction implements Function0<Object> {
    public final int value;

    public CounterSetAction(int value) {
        this.value = value;
    }

    @Override
    public final Object invoke() {
        MutableStateFlow stateHolder = ScopeHolder.flow;
        Integer num = Integer.valueOf(this.value);
        stateHolder.setValue(num);
        return Unit.INSTANCE;
    }
}
