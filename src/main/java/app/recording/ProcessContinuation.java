/*
 * Holds the saved state of a suspended runTrial call on CameraCompatCheck. invokeSuspend stores
 * the result, sets label's sign bit to mark a resumption and re-enters runTrial with four null
 * arguments.
 */
package app.recording;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public final CameraCompatCheck owner;
    public Object result;
    public int label;

    public ProcessContinuation(CameraCompatCheck owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runTrial(null, null, null, null, this);
    }
}
