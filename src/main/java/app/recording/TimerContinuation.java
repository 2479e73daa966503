/*
 * Holds the saved state of a suspended awaitFor call on FrameBuffer. invokeSuspend stores the
 * result, sets label's sign bit to mark a resumption and re-enters awaitFor with 0 and itself.
 */
package app.recording;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import waiting.WaitHandle;

public final class TimerContinuation extends ContinuationImpl {
    public FrameBuffer collector;
    public final FrameBuffer owner;
    public Object result;
    public WaitHandle source;
    public int label;

    public TimerContinuation(FrameBuffer owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitFor(0L, this);
    }
}
