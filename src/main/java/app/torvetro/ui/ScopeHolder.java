/*
 * Holds process-wide static state: a MutableStateFlow created from null, and a volatile current
 * DriveMode that any thread can read or replace.
 */
package app.torvetro.ui;

import app.state.StateFlowFactory;
import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class ScopeHolder {
    public static final MutableStateFlow flow = StateFlowFactory.create(null);

    public static volatile DriveMode currentMode;
}
