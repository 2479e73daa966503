/*
 * A no-argument action that publishes a recording session's file path into a MutableState and then
 * hands the session to a one-argument callback, but only when the session is not still being
 * written.
 */
package app.torvetro.ui;

import android.util.LruCache;
import app.recording.RecordingSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class CacheUpdateAction implements Function0 {
    public final MutableState f$0;
    public final RecordingSession f$1;
    public final Function1 f$2;

    public CacheUpdateAction(RecordingSession recordingSession, Function1 function1, MutableState mutableState) {
        this.f$1 = recordingSession;
        this.f$2 = function1;
        this.f$0 = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        RecordingSession recordingSession = this.f$1;
        String filePath = recordingSession.getFilePath();
        LruCache lruCache = RecordingsScreen.bitmapCache;
        // The path is set before the writing check, so it updates even for a session that is still
        // being written; only the callback is skipped then.
        this.f$0.setValue(filePath);
        if (!recordingSession.writing) {
            this.f$2.invoke(recordingSession);
        }
        return Unit.INSTANCE;
    }
}
