/*
 * A one-argument callback whose behavior comes from mode. The mode is set by the constructor used:
 * the (flag, counter) order gives 0 and the (counter, flag) order gives 1. Both branches update
 * the counter and the flag state and return Unit.
 */
package app.torvetro.ui;

import androidx.compose.runtime.MutableState;
import app.panel.RouteComposables;
import androidx.compose.runtime.MutableIntState;

public final class CounterCallback implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int mode;
    public final MutableIntState counter;
    public final MutableState flag;

    public CounterCallback(MutableState flag, MutableIntState counter) {
        this.mode = 0;
        this.flag = flag;
        this.counter = counter;
    }

    public CounterCallback(MutableIntState counter, MutableState flag) {
        this.mode = 1;
        this.counter = counter;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object value) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                java.util.List list = ListDefaults.entries;
                // Mode 0 ignores its argument, inverts the Boolean held in flag and adds one to
                // counter. For example, false and 3 become true and 4.
                this.flag.setValue(Boolean.valueOf(!((Boolean) this.flag.getValue()).booleanValue()));
                this.counter.setIntValue(this.counter.getIntValue() + 1);
                return unit;
            default:
                // Any other mode reads the argument as a number and stores that number plus one in
                // counter, so 2 becomes 3. It then resets flag to an empty list.
                int nextIndex = ((Number) value).intValue() + 1;
                int initialIndex = RouteComposables.initialIndex;
                this.counter.setIntValue(nextIndex);
                this.flag.setValue(kotlin.collections.EmptyList.INSTANCE);
                return unit;
        }
    }
}
