/*
 * Suspension frame for KlipRecorder.fetchIstenen. It keeps two recorder references, savedFirst and
 * savedSecond, across suspensions.
 */
package app.recording;

public final class YieldContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public KlipRecorder savedFirst;
    public KlipRecorder savedSecond;
    public Object result;
    public int label;
    public final KlipRecorder owner;

    public YieldContinuation(KlipRecorder vagUdsEcu4, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        owner = vagUdsEcu4;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // This sets the sign bit of label, then calls fetchIstenen with this frame.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchIstenen(this);
    }
}
