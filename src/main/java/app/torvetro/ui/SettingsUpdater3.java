/*
 * Saves recording settings with one boolean changed: it copies the captured RecordingSettings with
 * the new value in one position and passes the copy to DashcamManager.saveSettings with false.
 */
package app.torvetro.ui;

import android.content.Context;
import app.recording.DashcamManager;
import app.recording.RecordingSettings;

public final class SettingsUpdater3 implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int classId;
    public final Context $context;
    public final RecordingSettings $s;

    public SettingsUpdater3(Context context, RecordingSettings recordingSettings, int i) {
        this.classId = i;
        this.$context = context;
        this.$s = recordingSettings;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Context context = this.$context;
        switch (this.classId) {
            // Case 0 keeps the value boxed in the thirteenth value position, so a null argument
            // passes through into the copy.
            case 0:
                Boolean it = (Boolean) obj;
                DashcamManager.saveSettings(context, RecordingSettings.copy$default(this.$s, null, null, 0, null, false, null, false, false, 0, null, false, 0, it, false, 12287), false);
                return unit;
            default:
                // Here the value is unboxed into the eleventh position, so a null argument throws
                // before anything is saved.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                DashcamManager.saveSettings(context, RecordingSettings.copy$default(this.$s, null, null, 0, null, false, null, false, false, 0, null, booleanValue, 0, null, false, 15359), false);
                return unit;
        }
    }
}
