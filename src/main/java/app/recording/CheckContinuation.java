/*
 * Suspension frame for KlipRecorder.callApi. It keeps only the result and label, and each
 * resumption is routed back into callApi.
 */
package app.recording;

public final class CheckContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final KlipRecorder owner;

    public CheckContinuation(KlipRecorder vagUdsEcu4, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        owner = vagUdsEcu4;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // This sets the sign bit of label before handing the frame back.
        this.label |= Integer.MIN_VALUE;
        return owner.callApi(null, this);
    }
}
