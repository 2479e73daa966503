/*
 * Holds the saved state of a suspended runStateMachine call on CameraCompatCheck. Its fields keep
 * the context, the input and two DisplaySnapshot values that the call needs across a suspension.
 */
package app.recording;

import android.content.Context;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ModelContinuation extends ContinuationImpl {
    public Context context;
    public Object input;
    public int label;
    public final CameraCompatCheck owner;
    public Object result;
    public CameraCompatCheck service;
    public DisplaySnapshot pending;
    public DisplaySnapshot current;

    public ModelContinuation(CameraCompatCheck recognitionService, ContinuationImpl completion) {
        super(completion);
        this.owner = recognitionService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit in label marks a resumption, so runStateMachine reads its state from here
        // instead of from its two null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.owner.runStateMachine(null, null, this);
    }
}
