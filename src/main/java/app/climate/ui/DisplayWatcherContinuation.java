/*
 * Continuation object used when monitorDisplays resumes. Its fields sit alongside result and
 * label, and it keeps the owning DisplayMonitor. On resume it stores the incoming result, sets the
 * top bit of label, and re-enters monitorDisplays with null arguments and itself.
 */
package app.climate.ui;

import android.content.Context;
import android.hardware.display.DisplayManager;

public final class DisplayWatcherContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DisplayMonitor monitor;
    public Context context;
    public kotlin.jvm.functions.Function0 callback;
    public kotlin.jvm.functions.Function0 finishCallback;
    public DisplayManager displayManager;
    public DisplayChangeListener listener;
    public long startTime;
    public int count;
    public Object result;
    public int label;
    public final DisplayMonitor owner;

    public DisplayWatcherContinuation(DisplayMonitor displayMonitor, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = displayMonitor;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= 0x80000000;
        this.owner.monitorDisplays(null, null, null, this);
        // Returns COROUTINE_SUSPENDED to its caller whatever monitorDisplays returns.
        return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
