/*
 * Moves a recording limit setting one step through the list from
 * DashboardScreensKt.getLimitOptions. Direction 0 moves to the previous entry and any other
 * direction to the next. The neighbouring value goes into a copy of pageSettings, which is saved
 * through DashcamManager.saveSettings with false as its last argument. The options list is read
 * again on every call.
 */
package app.torvetro.ui;

import android.content.Context;

import app.collections.CollectionUtils;
import app.recording.DashcamManager;
import app.recording.RecordingSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

public final class PageStepAction implements Function0 {
    public final int direction;
    public final int startIndex;
    public final Context context;
    public final RecordingSettings pageSettings;

    public PageStepAction(int startIndex, Context context, RecordingSettings pageSettings, int direction) {
        this.direction = direction;
        this.startIndex = startIndex;
        this.context = context;
        this.pageSettings = pageSettings;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        int index = this.startIndex;
        switch (this.direction) {
            case 0: {
                List values = DashboardScreensKt.getLimitOptions();
                index--;
                // getOrNull returns null for an index outside the list, so stepping back from
                // index 0 saves nothing. With options [5, 10, 20], startIndex 0 gives index -1 and
                // no save, while startIndex 1 gives index 0 and saves 5.
                Number number = (Integer) CollectionUtils.getOrNull(index, values);
                if (number != null) {
                    int intValue = number.intValue();
                    // the mask 14335 keeps every field except the twelfth one
                    DashcamManager.saveSettings(context, RecordingSettings.copy(this.pageSettings, null, null, 0, null, false, null, false, false, 0, null, false, intValue, null, false, 14335), false);
                }
                return unit;
            }
            default: {
                List values = DashboardScreensKt.getLimitOptions();
                // This is the forward case. With options [5, 10, 20], startIndex 2 gives index 3,
                // which is out of range, so nothing is saved. startIndex 0 saves 10.
                index++;
                Number number = (Integer) CollectionUtils.getOrNull(index, values);
                if (number != null) {
                    int intValue = number.intValue();
                    DashcamManager.saveSettings(context, RecordingSettings.copy(this.pageSettings, null, null, 0, null, false, null, false, false, 0, null, false, intValue, null, false, 14335), false);
                }
                return unit;
            }
        }
    }
}
