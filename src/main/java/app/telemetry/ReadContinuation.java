/*
 * Coroutine frame for RecognitionUploader.runPollLoop: resuming records the result, sets label's
 * top bit and re-enters the static loop with this frame.
 */
package app.telemetry;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadContinuation extends ContinuationImpl {
    public RecognitionUploader receiver;
    public Object result;
    public int label;

    public ReadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        RecognitionUploader uploader = RecognitionUploader.instance;
        RecognitionUploader.runPollLoop(this);
        // Reported whatever runPollLoop did, since its return value is not read.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
