/*
 * No-argument actions that bump a shared Compose int state. Id 0 adds 20 and any other id adds 1.
 */
package app.ui2;

import androidx.compose.runtime.MutableIntState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class CounterIncrementAction implements Function0<Object> {
    public final int lambdaId;
    public final MutableIntState $counterState;

    public CounterIncrementAction(MutableIntState intState, int lambdaId) {
        this.lambdaId = lambdaId;
        this.$counterState = intState;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                MutableIntState intState = this.$counterState;
                // Reads and then writes, e.g. 35 becomes 55. This is plain int addition, so past
                // Integer.MAX_VALUE it wraps to negative.
                intState.setIntValue(intState.getIntValue() + 20);
                return Unit.INSTANCE;
            default:
                MutableIntState intState2 = this.$counterState;
                // Adds one, e.g. 7 becomes 8.
                intState2.setIntValue(intState2.getIntValue() + 1);
                return Unit.INSTANCE;
        }
    }
}
