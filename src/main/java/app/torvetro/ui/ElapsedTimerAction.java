/*
 * Publishes a camera hold state to the shared CameraSignalManager.holdFlow as a pair of a code and
 * an elapsed-realtime expiry, or publishes the cleared pair.
 */
package app.torvetro.ui;

import android.os.SystemClock;
import kotlin.jvm.functions.Function0;
import app.recording.CameraSignalManager;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Pair;
import kotlin.Unit;

public final class ElapsedTimerAction implements Function0<Object> {
    public final int mode;
    public final int count;

    public ElapsedTimerAction(int mode, int count) {
        this.mode = mode;
        this.count = count;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        long elapsedRealtime;
        CameraSignalManager cameraSignalManager = CameraSignalManager.INSTANCE;
        int currentMode = this.mode;
        int currentCount = this.count;
        // A count equal to mode clears the hold. For example, mode 3 with count 3 gives 0, while
        // mode 1 with count 2 keeps 2.
        int value = currentMode == currentCount ? 0 : currentCount;
        MutableStateFlow stateHolder = CameraSignalManager.holdFlow;
        Integer valueOf = Integer.valueOf(value);
        // Only codes 2 and 3 get an expiry, 20000 ms past now on the boot-based clock. Any other
        // code is published as (0, 0).
        if (2 <= value && value < 4) {
            elapsedRealtime = SystemClock.elapsedRealtime() + 20000;
        } else {
            valueOf = 0;
            elapsedRealtime = 0;
        }
        stateHolder.setValue(new Pair(valueOf, Long.valueOf(elapsedRealtime)));
        return Unit.INSTANCE;
    }
}
