/*
 * Continuation frame for ScreenLock.evaluate. Its fields carry that method's working values across
 * suspension points. On resumption, invokeSuspend records the result and re-enters evaluate with
 * this frame as the continuation.
 */
package app.gate;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    // Values kept across suspension points of ScreenLock.evaluate.
    public ScreenLock screenLock;
    public Context context;
    public LockSession session;
    public TintLevel tintLevel;
    public String text;
    public long startTime;
    public long endTime;
    public Object lastResult;
    public int suspendState;
    public final ScreenLock this$0;

    public ResumeContinuation(ScreenLock screenLock, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = screenLock;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        // Sets the top bit of suspendState and leaves the lower bits untouched, before evaluate
        // reads this frame again.
        this.suspendState |= Integer.MIN_VALUE;
        return this.this$0.evaluate(null, this);
    }
}
