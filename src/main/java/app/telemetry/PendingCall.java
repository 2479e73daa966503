/*
 * Captures a DayLogStore and the arguments of one append call so the append can run later, when
 * invoke is called.
 */
package app.telemetry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PendingCall implements Function0 {
    public final DayLogStore target;
    public final long time;
    public final String key;
    public final boolean flag;

    public PendingCall(DayLogStore dayLogStore, long time, String key, boolean flag) {
        this.target = dayLogStore;
        this.time = time;
        this.key = key;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        // Uses the values fixed at construction, however late invoke happens.
        this.target.append(this.time, this.key, this.flag);
        return Unit.INSTANCE;
    }
}
