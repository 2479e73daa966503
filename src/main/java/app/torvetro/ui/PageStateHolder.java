package app.torvetro.ui;

/**
 * Each vehicle state starts as null and is only set elsewhere. The counter starts at 0.
 */
public final class PageStateHolder {
    public final K.j0_2 ignitionState = K.d_2.Q(null, K.W_2.l);
    public final K.j0_2 doorState = K.d_2.Q(null, K.W_2.l);
    public final K.j0_2 seatState = K.d_2.Q(null, K.W_2.l);
    public final K.j0_2 beltState = K.d_2.Q(null, K.W_2.l);
    public final K.j0_2 lightState = K.d_2.Q(null, K.W_2.l);
    public final K.j0_2 engineState = K.d_2.Q(null, K.W_2.l);
    public final K.j0_2 speedState = K.d_2.Q(null, K.W_2.l);
    public final K.j0_2 fuelState = K.d_2.Q(null, K.W_2.l);
    public final K.j0_2 counter = K.d_2.Q(0, K.W_2.l);

    /**
     * This can return null until the engine state has been set. The cast assumes any stored value
     * is a Boolean.
     */
    public final Boolean isEngineOn() {
        return (Boolean) this.engineState.getValue();
    }

    public final Boolean isIgnitionOn() {
        return (Boolean) this.ignitionState.getValue();
    }

    public final void incrementCounter() {
        K.j0_2 mutableStateSlot = this.counter;
        // The counter is read, incremented by one and written back. Past Integer.MAX_VALUE it
        // wraps to a negative value.
        mutableStateSlot.setValue(Integer.valueOf(((Number) mutableStateSlot.getValue()).intValue() + 1));
    }
}
