/*
 * Writes recording or drive settings using a MutableState and a Context. classId 0 and 1 save a
 * copy of the current RecordingSettings with one property replaced, and only when layoutConfig is
 * null. Any other classId calls DashboardContentLambda.updateDriveSettings with a value built from
 * layoutConfig. The state is read at invoke time, so each run sees its latest value, not the one
 * present at construction.
 */
package app.torvetro.ui;

import android.content.Context;

import app.recording.DashcamManager;
import app.recording.LayoutConfig;
import app.recording.RecordingSettings;
import app.recording.SourceUtils;
import app.panel.SeatComponents;
import app.ui2.DashboardContentLambda;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class KarmaAction implements Function0 {
    public final int classId;
    public final MutableState config;
    public final LayoutConfig context;
    public final Context source;

    /**
     * This three-argument form always selects classId 2, the updateDriveSettings branch.
     */
    public KarmaAction(LayoutConfig layoutConfig, Context context, MutableState state) {
        this.classId = 2;
        SourceUtils sourceUtils = SourceUtils.instance;
        this.context = layoutConfig;
        this.source = context;
        this.config = state;
    }

    public KarmaAction(LayoutConfig layoutConfig, Context context, MutableState state, int classId) {
        this.classId = classId;
        this.context = layoutConfig;
        this.source = context;
        this.config = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        State mutableState = this.config;
        Context context = this.source;
        LayoutConfig layoutConfig = this.context;
        switch (this.classId) {
            case 0:
                if (layoutConfig == null) {
                    DashcamManager dashcamManager = DashcamManager.instance;
                    List list = DashboardScreens.bufferSizes;
                    // In Kotlin's copy$default, a set mask bit keeps the current value. The mask
                    // 16381 leaves only bit 1 clear, so only the second argument, the forKarma
                    // value, is taken and the other thirteen properties are copied from the state.
                    DashcamManager.saveSettings(context, RecordingSettings.copy$default((RecordingSettings) mutableState.getValue(), null, SourceUtils.DEFAULT_SOURCE.forKarma(), 0, null, false, null, false, false, 0, null, false, 0, null, false, 16381), false);
                }
                return unit;
            case 1:
                if (layoutConfig == null) {
                    DashcamManager dashcamManager2 = DashcamManager.instance;
                    List list2 = SeatComponents.bufferSizes;
                    DashcamManager.saveSettings(context, RecordingSettings.copy$default((RecordingSettings) mutableState.getValue(), null, SourceUtils.DEFAULT_SOURCE.forKarma(), 0, null, false, null, false, false, 0, null, false, 0, null, false, 16381), false);
                }
                return unit;
            default:
                SourceUtils sourceUtils = SourceUtils.instance;
                // layoutConfig is handed to SourceUtils.withPriority as it is, with null as the
                // second argument, and the state itself is passed along rather than its value.
                DashboardContentLambda.updateDriveSettings(context, mutableState, SourceUtils.withPriority(layoutConfig, null));
                return unit;
        }
    }
}
