/*
 * Wraps a Function1 and a ConsumptionMode into a no-argument action that passes the mode to the
 * function when run and returns Unit.
 */
package app.torvetro.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EventDispatchAction implements Function0 {
    public final int classId;
    public final Function1 context;
    public final ConsumptionMode modifier;

    /**
     * The mode is captured here, so every later run passes this same instance to the function.
     */
    public EventDispatchAction(Function1 function1, ConsumptionMode consumptionMode, int i) {
        this.classId = i;
        this.context = function1;
        this.modifier = consumptionMode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.classId;
        Function1 function1 = this.context;
        ConsumptionMode consumptionMode = this.modifier;
        // Every branch makes the same call, so classId, whatever its value, leaves the behavior
        // unchanged.
        switch (i) {
            case 0:
                function1.invoke(consumptionMode);
                return Unit.INSTANCE;
            case 1:
                function1.invoke(consumptionMode);
                return Unit.INSTANCE;
            case 2:
                function1.invoke(consumptionMode);
                return Unit.INSTANCE;
            default:
                function1.invoke(consumptionMode);
                return Unit.INSTANCE;
        }
    }
}
