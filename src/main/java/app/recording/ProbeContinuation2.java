/*
 * Suspension frame for the static KlipRecorder.runLoop. It has no owner field and keeps the
 * recorder, a session, timing values, a Long and a list across suspensions.
 */
package app.recording;

import java.util.ArrayList;

public final class ProbeContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public long elapsedMs;
    public long startMs;
    public KlipRecorder savedOwner;
    public SessionInfo savedProbe;
    public Long savedLong;
    public ArrayList savedList;
    public Object result;
    public int label;

    public ProbeContinuation2(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // This sets the sign bit of label and passes only this frame to runLoop.
        this.label |= Integer.MIN_VALUE;
        return KlipRecorder.runLoop(this);
    }
}
