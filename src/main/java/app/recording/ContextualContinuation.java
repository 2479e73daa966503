/*
 * Holds the suspended state of CameraProfiler.captureProfile; resuming it stores the result and
 * re-enters captureProfile with this object.
 */
package app.recording;

import android.content.Context;

public final class ContextualContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Context appContext;
    public CounterSample session;
    public long startTime;
    public final CameraProfiler profiler;

    public Object result;
    public int label;
    public CameraProfiler cache;

    public JsonStore deviceInfo;

    public ContextualContinuation(CameraProfiler cameraProfiler, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.profiler = cameraProfiler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The Context argument is null because a resumed call works from the state saved in this
        // object's fields.
        return this.profiler.captureProfile((Context) null, this);
    }
}
