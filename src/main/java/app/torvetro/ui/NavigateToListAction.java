/*
 * Action that saves recording settings with the camera code of the stored CameraSource. It reads
 * the current RecordingSettings from the MutableState, builds a copy that takes the code as its
 * second argument, and passes that copy to DashcamManager.saveSettings with false. Both kind
 * branches make the same save.
 */
package app.torvetro.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import app.panel.SeatComponents;
import app.recording.CameraSource;
import app.recording.DashcamManager;
import app.recording.RecordingSettings;
import kotlin.Unit;

import java.util.List;

public final class NavigateToListAction implements Function0<Object> {
    public final int kind;
    public final Context context;
    public final CameraSource item;
    public final MutableState stateHolder;

    public NavigateToListAction(Context context, CameraSource cameraSource, MutableState stateHolder, int kind) {
        this.kind = kind;
        this.context = context;
        this.item = cameraSource;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        CameraSource cameraSource = this.item;
        MutableState stateHolder = this.stateHolder;
        switch (kind) {
            case 0:
                // The code is read when the action runs, not when it is created, so it reflects
                // the CameraSource at click time.
                String intValue = cameraSource.getCode();
                DashcamManager dashcamManager = DashcamManager.instance;
                List list = DashboardScreens.bufferSizes;
                // getValue is also read at click time, so the copy starts from whatever settings
                // the state holds then. If the state holds another type, a ClassCastException is
                // thrown.
                RecordingSettings copy = RecordingSettings.copy((RecordingSettings) stateHolder.getValue(), null, intValue, 0, null, false, null, false, false, 0, null, false, 0, null, false, 16381);
                // The MutableState itself is not written here. The new settings leave only through
                // saveSettings.
                DashcamManager.saveSettings(context, copy, false);
                return unit;
            default:
                String intValue2 = cameraSource.getCode();
                DashcamManager dashcamManager2 = DashcamManager.instance;
                List list2 = SeatComponents.bufferSizes;
                RecordingSettings copy2 = RecordingSettings.copy((RecordingSettings) stateHolder.getValue(), null, intValue2, 0, null, false, null, false, false, 0, null, false, 0, null, false, 16381);
                DashcamManager.saveSettings(context, copy2, false);
                return unit;
        }
    }
}
