/*
 * Callback that stores the current LocationSuggestion through SafeZoneStore.saveTarget and then
 * sets the shared state to null. Both action values save first and clear second, so the saved
 * suggestion does not depend on the cleared state.
 */
package app.torvetro.ui;

import android.content.Context;

import app.recording.LocationSuggestion;
import app.recording.SafeZoneStore;
import androidx.compose.runtime.MutableState;

public final class ClearStateAction implements kotlin.jvm.functions.Function0<Object> {
    public final int action;
    public final MutableState clearState;
    public final LocationSuggestion controller;
    public final Context context;

    public ClearStateAction(Context context, LocationSuggestion locationSuggestion, MutableState mutableState, int i) {
        // Any action other than 0 takes the default branch. The two branches make the same
        // save-and-clear calls.
        this.action = i;
        this.context = context;
        this.controller = locationSuggestion;
        this.clearState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                SafeZoneStore safeZoneStore = SafeZoneStore.INSTANCE;
                SafeZoneStore.saveTarget(this.context, this.controller);
                androidx.compose.ui.graphics.ColorFilter warmFilter = LocationScreens.warmFilter;
                // The state is cleared only after saveTarget returns. If saveTarget throws, the
                // state is left as it was.
                this.clearState.setValue(null);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                SafeZoneStore safeZoneStore2 = SafeZoneStore.INSTANCE;
                SafeZoneStore.saveTarget(this.context, this.controller);
                this.clearState.setValue(null);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
