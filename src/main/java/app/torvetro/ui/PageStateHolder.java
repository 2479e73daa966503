/*
 * Groups nine MutableState slots, all created by K.d_2.Q with K.W_2.l: eight start as null and a
 * counter starts at 0. Two getters read single slots and one method bumps the counter.
 */
package app.torvetro.ui;

import androidx.compose.runtime.MutableState;

public final class PageStateHolder {
    public final MutableState ignitionState = K.d_2.Q(null, K.W_2.l);
    public final MutableState doorState = K.d_2.Q(null, K.W_2.l);
    public final MutableState seatState = K.d_2.Q(null, K.W_2.l);
    public final MutableState beltState = K.d_2.Q(null, K.W_2.l);
    public final MutableState lightState = K.d_2.Q(null, K.W_2.l);
    public final MutableState engineState = K.d_2.Q(null, K.W_2.l);
    public final MutableState speedState = K.d_2.Q(null, K.W_2.l);
    public final MutableState fuelState = K.d_2.Q(null, K.W_2.l);
    public final MutableState counter = K.d_2.Q(0, K.W_2.l);

    /**
     * Returns null until the slot is set, and a non-Boolean value stored there makes the cast
     * throw.
     */
    public final Boolean isEngineOn() {
        return (Boolean) this.engineState.getValue();
    }

    public final Boolean isIgnitionOn() {
        return (Boolean) this.ignitionState.getValue();
    }

    public final void incrementCounter() {
        MutableState mutableStateSlot = this.counter;
        // Reads the current count and writes back one more, so a counter at 4 becomes 5.
        mutableStateSlot.setValue(Integer.valueOf(((Number) mutableStateSlot.getValue()).intValue() + 1));
    }
}
