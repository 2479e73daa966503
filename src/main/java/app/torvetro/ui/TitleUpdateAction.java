/*
 * Copies the file path of a RecordingSession into a MutableState each time it is invoked; the path
 * is read at call time, not when the action is built.
 */
package app.torvetro.ui;

import app.recording.RecordingSession;
import androidx.compose.runtime.MutableState;

// Writes the session's file path into the title state.
public final class TitleUpdateAction implements kotlin.jvm.functions.Function0<Object> {
    public final RecordingSession source;
    public final MutableState titleState;
    public final int mode;

    public TitleUpdateAction(RecordingSession source, MutableState titleState, int mode) {
        this.mode = mode;
        this.source = source;
        this.titleState = titleState;
    }

    @Override
    public Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        MutableState mutableState = this.titleState;
        // Both branches make the same write, so mode has no effect on the result.
        switch (this.mode) {
            case 0:
                mutableState.setValue(this.source.getFilePath());
                return unit;
            default:
                mutableState.setValue(this.source.getFilePath());
                return unit;
        }
    }
}
