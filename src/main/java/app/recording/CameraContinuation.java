/*
 * Holds the saved state of a suspended awaitStableInventory call on CameraCompatCheck. Its fields
 * keep the locals that call needs across a suspension, and invokeSuspend re-enters the call with
 * this object.
 */
package app.recording;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CameraContinuation extends ContinuationImpl {
    public Context context;
    public DisplaySnapshot frame;
    public final CameraCompatCheck owner;
    public Object result;
    public int label;
    public CameraCompatCheck service;

    public CameraContinuation(CameraCompatCheck recognitionService, ContinuationImpl completion) {
        super(completion);
        this.owner = recognitionService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks a resumption, so awaitStableInventory takes its
        // state from this object rather than from the null argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitStableInventory(null, this);
    }
}
