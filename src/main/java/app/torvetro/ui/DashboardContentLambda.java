/*
 * Composable content for one recording in an indexed list. It wraps the RecordingSession in a
 * RecordedPart, builds previous and next selection callbacks and hands everything to
 * ListDefaults.RecordedPartItem. Both selection callbacks share the captured playing-path state.
 * The Composer group calls must stay balanced and in the order shown, so that remembered values
 * line up across recompositions.
 */
package app.torvetro.ui;

import app.actions.DispatchTask;
import app.climate.ui.ComposeHelpers;
import app.input.MediaUtilsKt;
import app.recording.FileEntry;
import app.recording.MathUtils;
import app.recording.RecordedPart;
import app.recording.RecordingSession;
import java.io.File;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class DashboardContentLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * The session this row shows. Its file path keys the movable group, and its file, start time
     * and duration feed the RecordedPart.
     */
    public final RecordingSession $widget;
    /**
     * This row's position, passed to RecordedPartItem together with the total count taken from
     * $allFiles.
     */
    public final int $this_itemsIndexed;
    public final List $allFiles;
    /**
     * Neighbouring sessions. Either may be null, and then the matching callback handed to
     * RecordedPartItem is null.
     */
    public final RecordingSession $previous;
    public final RecordingSession $file;
    public final kotlin.jvm.functions.Function0 $selectionMode$delegate;
    public final MutableState $playingPath$delegate;

    public DashboardContentLambda(RecordingSession recordingSession, int i6, List list, RecordingSession recordingSession2, RecordingSession recordingSession3, kotlin.jvm.functions.Function0 function0, MutableState mutableState) {
        this.$widget = recordingSession;
        this.$this_itemsIndexed = i6;
        this.$allFiles = list;
        this.$previous = recordingSession2;
        this.$file = recordingSession3;
        this.$selectionMode$delegate = function0;
        this.$playingPath$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Nothing to recompose: skip the group.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            RecordingSession recordingSession = this.$widget;
            // Keying the group by file path lets Compose keep this row's remembered values with
            // the same recording when rows are inserted, removed or reordered.
            composer.startMovableGroup(-1873836780, recordingSession.filePath());
            FileEntry fileEntry = recordingSession.file;
            // The name is "byd-" followed by whatever L3.l_2.E0 returns for the recording's file.
            String name = "byd-".concat(L3.l_2.E0(fileEntry.file));
            long duration = MathUtils.atLeast(recordingSession.durationMs, 1L);
            File file = fileEntry.file;
            long startMs = fileEntry.startMs;
            // Only the name, file, start time and duration come from the session; every other
            // argument is a constant, including the "oem" tag.
            RecordedPart recordedPart = new RecordedPart(name, file, startMs, duration, 0L, false, true, "oem", false, 0, 0, null, 0L, false, null, null, null, false, 523776);
            int size = this.$allFiles.size();
            // Remembered slots are compared by identity with this marker to tell "nothing stored
            // yet" apart from a stored value.
            Object empty = Composer.Companion.getEmpty();
            MutableState mutableState = this.$playingPath$delegate;
            RecordingSession recordingSession2 = this.$previous;
            kotlin.jvm.functions.Function0 function02;
            if (recordingSession2 == null) {
                function02 = null;
            } else {
                // This replace group exists only when there is a previous session. Its remembered
                // slot therefore cannot shift the slots of later groups when the neighbour appears
                // or disappears.
                composer.startReplaceGroup(1313880628);
                boolean changed = composer.changedInstance(recordingSession2);
                Object rememberedValue = composer.rememberedValue();
                // The callback is rebuilt when the previous session instance changes, so a new
                // neighbour gets a new SelectFileAction. Otherwise the same Function0 is reused
                // and RecordedPartItem receives a stable argument.
                if (changed || rememberedValue == empty) {
                    rememberedValue = new SelectFileAction(recordingSession2, mutableState, 0);
                    composer.updateRememberedValue(rememberedValue);
                }
                function02 = (kotlin.jvm.functions.Function0) rememberedValue;
                composer.endReplaceGroup();
            }
            RecordingSession recordingSession3 = this.$file;
            kotlin.jvm.functions.Function0 function0;
            if (recordingSession3 == null) {
                function0 = null;
            } else {
                composer.startReplaceGroup(1313882068);
                boolean changed2 = composer.changedInstance(recordingSession3);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == empty) {
                    // Same rule for the next session, using mode 1 instead of 0 on
                    // SelectFileAction.
                    rememberedValue2 = new SelectFileAction(recordingSession3, mutableState, 1);
                    composer.updateRememberedValue(rememberedValue2);
                }
                function0 = (kotlin.jvm.functions.Function0) rememberedValue2;
                composer.endReplaceGroup();
            }
            composer.startReplaceGroup(-1873831101);
            Object rememberedValue3 = composer.rememberedValue();
            // Remembered with no key check, so this DispatchTask(14) is created once and then
            // reused for as long as the group's slot survives.
            if (rememberedValue3 == empty) {
                rememberedValue3 = new DispatchTask(14);
                composer.updateRememberedValue(rememberedValue3);
            }
            kotlin.jvm.functions.Function0 function03 = (kotlin.jvm.functions.Function0) rememberedValue3;
            // The second action reads its slot through ComposeHelpers.composeFlagAndIndex and,
            // like the first, is built only while the slot still holds the empty marker.
            Object rememberedValue4 = ComposeHelpers.composeFlagAndIndex(-1873830973, composer, false);
            if (rememberedValue4 == empty) {
                rememberedValue4 = new DispatchTask(14);
                composer.updateRememberedValue(rememberedValue4);
            }
            kotlin.jvm.functions.Function0 function04 = (kotlin.jvm.functions.Function0) rememberedValue4;
            composer.endReplaceGroup();
            String label = MediaUtilsKt.localize("dc.oem");
            // Passes the row index, the total count, the two optional neighbour callbacks, the
            // selection-mode function and both DispatchTask actions; the trailing integers are
            // fixed constants.
            ListDefaults.RecordedPartItem(recordedPart, this.$this_itemsIndexed, size, function02, function0, this.$selectionMode$delegate, function03, function04, false, label, true, composer, 14155776, 6, 256);
            composer.endReplaceGroup();
        }
        return kotlin.Unit.INSTANCE;
    }
}
