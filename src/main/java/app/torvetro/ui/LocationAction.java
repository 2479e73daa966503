/*
 * Click handler for a SafeZone entry, chosen by kind. Kind 0, and any kind other than 1, uses
 * state as a two-step confirm: one call sets it to true, and a later call that finds it true
 * removes the zone by its id. Kind 1 treats state as a number, rounds it, and saves a copy of the
 * zone carrying that value. Nothing here sets state back to false.
 */
package app.torvetro.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import app.recording.SafeZone;
import app.recording.SafeZoneStore;
import app.util.KotlinUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LocationAction implements Function0 {
    public final int kind;
    public final Context context;
    public final SafeZone location;
    public final MutableState state;

    public LocationAction(int kind, MutableState state, SafeZone location, Context context) {
        this.kind = kind;
        this.context = context;
        this.location = location;
        this.state = state;
    }

    /**
     * This constructor always uses kind 1, so the state passed to it must hold a Number.
     */
    public LocationAction(SafeZone location, MutableState state, Context context) {
        this.kind = 1;
        this.location = location;
        this.state = state;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        SafeZone location = this.location;
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        MutableState state = this.state;
        switch (this.kind) {
            case 0:
                // the first tap only arms the state, the second one acts
                if ((Boolean) state.getValue()) {
                    SafeZoneStore.INSTANCE.removeZone(context, location.getZoneId());
                } else {
                    state.setValue(Boolean.TRUE);
                }
                return unit;
            case 1: {
                // roundToInt rounds to the nearest integer: 12.6 gives 13 and 12.4 gives 12.
                int value = KotlinUtils.roundToInt(((Number) state.getValue()).floatValue());
                // the mask 111 keeps every field except the fifth one
                SafeZoneStore.INSTANCE.save(context, SafeZone.copy$default(this.location, null, 0.0, 0.0, value, null, null, 111));
                return unit;
            }
            default:
                if ((Boolean) state.getValue()) {
                    SafeZoneStore.INSTANCE.removeZone(context, location.getZoneId());
                } else {
                    state.setValue(Boolean.TRUE);
                }
                return unit;
        }
    }
}
