/*
 * Coroutine frame for RecognitionUploader.runStatusLoop with an item field. Resuming records the
 * result, sets label's top bit and re-enters the static loop.
 */
package app.telemetry;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WriteContinuation extends ContinuationImpl {
    public RecognitionUploader receiver;
    public UploadItem item;
    public Object result;
    public int label;

    public WriteContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        RecognitionUploader uploader = RecognitionUploader.instance;
        RecognitionUploader.runStatusLoop(null, this);
        // Returned whatever runStatusLoop yields, since its result is ignored.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
