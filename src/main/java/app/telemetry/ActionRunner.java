/*
 * Deferred action bound to a DayLogStore: invoking it calls flushOrReset on that store and returns
 * Unit.
 */
package app.telemetry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
    public final int kind;
    public final DayLogStore target;

    public ActionRunner(DayLogStore dayLogStore, int i) {
        this.kind = i;
        this.target = dayLogStore;
    }

    @Override
    public final Object invoke() {
        // Every kind value, 0 or any other, leads to the same flushOrReset call.
        switch (this.kind) {
            case 0:
                this.target.flushOrReset();
                return Unit.INSTANCE;
            default:
                this.target.flushOrReset();
                return Unit.INSTANCE;
        }
    }
}
