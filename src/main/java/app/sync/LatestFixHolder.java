/*
 * Keeps the most recent GpsFix2 in a volatile field and publishes its rounded metre value through
 * a state flow. altitudeAt returns the unrounded value, but only for a fix close enough in time to
 * the given timestamp.
 */
package app.sync;

import kotlinx.coroutines.flow.StateFlow;
import app.state.StateFlowFactory;
import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class LatestFixHolder {
    public static volatile GpsFix2 latestFix;
    public static final MutableStateFlow altitudeState;
    public static final StateFlow altitudeFlow;

    public static final void setLatestFix(GpsFix2 fix) {
        latestFix = fix;
        // Math.round drops the fraction before boxing: 12.6 is published as 13.0. A null fix
        // publishes null.
        altitudeState.setValue(fix != null ? Double.valueOf(Math.round(fix.metre)) : null);
    }

    public static Double altitudeAt(long timestamp) {
        // Reading the volatile field once into a local keeps the null check and the later reads on
        // the same fix, even if another thread replaces it in between.
        GpsFix2 fix = latestFix;
        if (fix == null) return null;
        long age = timestamp - fix.zaman;

        // Only fixes at most 30 seconds old are used
        if (0 > age || age >= 30001) {
            return null;
        }
        return fix.metre;
    }

    static {
        MutableStateFlow mutableStateFlow = StateFlowFactory.create(null);
        altitudeState = (MutableStateFlow) mutableStateFlow;
        StateFlow stateFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(mutableStateFlow);
        altitudeFlow = stateFlow;
    }
}
