/*
 * Builds a callback that moves either the start or the end minute of a zone's ScheduleWindow by
 * thirty minutes, wrapping around midnight, then puts the changed window into a copy of the
 * SafeZone and hands that copy, with the stored Context, to one of two save routines. The variant
 * fixed at construction picks the edge, the direction and the save routine. The object keeps no
 * state beyond its four final fields. Each invoke starts again from the same stored window, so
 * running it twice saves the same shifted value twice rather than moving the edge by an hour.
 */
package app.torvetro.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import app.recording.SafeZone;
import app.recording.ScheduleWindow;
import app.torvetro.ui2.VehicleUiHelpers;
import kotlin.Unit;

/**
 * Shifts one edge of a zone's schedule by half an hour and saves the result. Variants 0 to 3 pass
 * it to LocationScreens.updateZone, variants 4 and up pass it to VehicleUiHelpers.saveStation.
 * Any variant above 6 acts as 7.
 */
public final class AlarmShiftAction implements Function0<Object> {
    /**
     * Within 0 to 6, even values move an edge back and odd values move it forward; 0, 1, 4 and 5
     * touch the start, and 2, 3 and 6 touch the end. Every other value, negatives included, takes
     * the default branch and moves the end forward.
     */
    public final int variant;
    public final SafeZone zone;
    /**
     * This window is the starting point read by every invoke. It is never replaced, so repeated
     * calls compute the same result.
     */
    public final ScheduleWindow window;
    public final Context context;

    /**
     * The variant comes last, and nothing is checked on the way in. A null window fails only when
     * invoke reads its minutes.
     */
    public AlarmShiftAction(SafeZone zone, ScheduleWindow window, Context context, int variant) {
        this.variant = variant;
        this.zone = zone;
        this.window = window;
        this.context = context;
    }

    /*
     * Times are minutes of the day: adding 1410 modulo 1440 moves back half an hour,
     * adding 30 moves forward half an hour. Mask 5 changes the start, mask 3 the end.
     */
    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    ScheduleWindow window = this.window;
                    // Example: startMinute 15 gives (15 + 1410) % 1440 = 1425, so 00:15 becomes
                    // 23:45 instead of going negative.
                    ScheduleWindow shifted = ScheduleWindow.copy$default(window, null, (window.startMinute + 1410) % 1440, 0, 5);
                    SafeZone updated = SafeZone.copy$default(zone, null, 0.0, 0.0, 0, null, shifted, 63);
                    // Cases 0 to 3 differ from cases 4 and up only in this save call; the minute
                    // arithmetic is the same.
                    LocationScreens.updateZone(context, updated);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ScheduleWindow window = this.window;
                    // Example: startMinute 1425 gives 1455 % 1440 = 15, so 23:45 wraps to 00:15.
                    ScheduleWindow shifted = ScheduleWindow.copy$default(window, null, (window.startMinute + 30) % 1440, 0, 5);
                    SafeZone updated = SafeZone.copy$default(zone, null, 0.0, 0.0, 0, null, shifted, 63);
                    LocationScreens.updateZone(context, updated);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    ScheduleWindow window = this.window;
                    // Only the end changes here. Example: endMinute 0 gives (0 + 1410) % 1440 =
                    // 1410, which is 23:30 of the same day.
                    ScheduleWindow shifted = ScheduleWindow.copy$default(window, null, 0, (window.endMinute + 1410) % 1440, 3);
                    SafeZone updated = SafeZone.copy$default(zone, null, 0.0, 0.0, 0, null, shifted, 63);
                    LocationScreens.updateZone(context, updated);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    ScheduleWindow window = this.window;
                    // Example: endMinute 1430 gives 1460 % 1440 = 20, so 23:50 wraps to 00:20.
                    ScheduleWindow shifted = ScheduleWindow.copy$default(window, null, 0, (window.endMinute + 30) % 1440, 3);
                    SafeZone updated = SafeZone.copy$default(zone, null, 0.0, 0.0, 0, null, shifted, 63);
                    LocationScreens.updateZone(context, updated);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    ScheduleWindow window = this.window;
                    ScheduleWindow shifted = ScheduleWindow.copy$default(window, null, (window.startMinute + 1410) % 1440, 0, 5);
                    SafeZone updated = SafeZone.copy$default(zone, null, 0.0, 0.0, 0, null, shifted, 63);
                    VehicleUiHelpers.saveStation(context, updated);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    ScheduleWindow window = this.window;
                    ScheduleWindow shifted = ScheduleWindow.copy$default(window, null, (window.startMinute + 30) % 1440, 0, 5);
                    SafeZone updated = SafeZone.copy$default(zone, null, 0.0, 0.0, 0, null, shifted, 63);
                    VehicleUiHelpers.saveStation(context, updated);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    ScheduleWindow window = this.window;
                    ScheduleWindow shifted = ScheduleWindow.copy$default(window, null, 0, (window.endMinute + 1410) % 1440, 3);
                    SafeZone updated = SafeZone.copy$default(zone, null, 0.0, 0.0, 0, null, shifted, 63);
                    VehicleUiHelpers.saveStation(context, updated);
                    return Unit.INSTANCE;
                }
            // Reached by 7 and also by any value outside 0 to 6, including negative ones.
            default:
                {
                    ScheduleWindow window = this.window;
                    ScheduleWindow shifted = ScheduleWindow.copy$default(window, null, 0, (window.endMinute + 30) % 1440, 3);
                    SafeZone updated = SafeZone.copy$default(zone, null, 0.0, 0.0, 0, null, shifted, 63);
                    VehicleUiHelpers.saveStation(context, updated);
                    return Unit.INSTANCE;
                }
        }
    }
}
