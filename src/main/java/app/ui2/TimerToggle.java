/*
 * A Function1 that takes a Long, stores it in the long state, and sets the flag state true in mode
 * 0 or false in any other mode.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

public final class TimerToggle implements Function1<Object, Object> {

    /**
     * Fixed at construction. Only 0 sets the flag true; every other value sets it false.
     */
    public final int mode;
    public final MutableLongState timer;
    public final MutableState flagState;

    public TimerToggle(MutableLongState timer, MutableState flagState, int mode) {
        this.mode = mode;
        this.timer = timer;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        // The argument must be a non-null Long, or unboxing it throws.
        Long l = (Long) obj;
        switch (mode) {
            case 0: {
                long longValue = l.longValue();
                // Both branches write the timer before the flag and differ only in the Boolean
                // stored.
                timer.setLongValue(longValue);
                flagState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            default: {
                long longValue = l.longValue();
                timer.setLongValue(longValue);
                flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}
