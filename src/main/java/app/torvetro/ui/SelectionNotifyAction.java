/*
 * Builds a callback that adds the stored day to a zone's schedule days, or removes it, then saves
 * a copy of the zone that carries the updated window. The variant only chooses the save routine.
 * Each invoke starts again from the stored window, so repeated calls produce the same day set
 * rather than toggling back and forth. When the result would hold no days, nothing is saved and
 * the call still returns Unit.
 */
package app.torvetro.ui;

import android.content.Context;

import java.util.LinkedHashSet;

import app.collections.SetOps;
import kotlin.jvm.functions.Function0;
import app.recording.SafeZone;
import app.recording.ScheduleWindow;
import app.torvetro.ui2.VehicleUiHelpers;
import kotlin.Unit;

/**
 * Adds or removes one day of a zone's schedule and saves it. Variant 0 uses
 * LocationScreens.updateZone, and any other variant uses VehicleUiHelpers.saveStation.
 */
public final class SelectionNotifyAction implements Function0<Object> {
    public final int variant;
    public final boolean add;
    public final ScheduleWindow window;
    public final int day;
    public final SafeZone zone;
    public final Context context;

    /**
     * The day is not range-checked here; the int given is handed to SetOps as it is.
     */
    public SelectionNotifyAction(boolean z, ScheduleWindow scheduleWindow, int day, SafeZone safeZone, Context context, int variant) {
        this.variant = variant;
        this.add = z;
        this.window = scheduleWindow;
        this.day = day;
        this.zone = safeZone;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    ScheduleWindow window = this.window;
                    java.util.Set days;
                    // days is a Set. Adding a day already present, or removing one that is absent,
                    // still leads to a save when the set is non-empty.
                    if (add) {
                        days = SetOps.plus(window.days, day);
                    } else {
                        days = SetOps.minus(window.days, day);
                    }
                    // A schedule must keep at least one day
                    if (!days.isEmpty()) {
                        // Mask 6 keeps start and end and replaces only the day set, following the
                        // mask rule described in AlarmShiftAction.
                        ScheduleWindow updatedWindow = ScheduleWindow.copy$default(window, days, 0, 0, 6);
                        SafeZone updated = SafeZone.copy$default(zone, null, 0.0, 0.0, 0, null, updatedWindow, 63);
                        LocationScreens.updateZone(context, updated);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ScheduleWindow window = this.window;
                    java.util.Set days;
                    if (add) {
                        days = SetOps.plus(window.days, day);
                    } else {
                        days = SetOps.minus(window.days, day);
                    }
                    // Example: with days {2}, removing 2 gives an empty set, so this branch skips
                    // saveStation and simply returns Unit.
                    if (!days.isEmpty()) {
                        ScheduleWindow updatedWindow = ScheduleWindow.copy$default(window, days, 0, 0, 6);
                        SafeZone updated = SafeZone.copy$default(zone, null, 0.0, 0.0, 0, null, updatedWindow, 63);
                        VehicleUiHelpers.saveStation(context, updated);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
