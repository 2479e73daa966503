/*
 * Suspension state for CarControl.closeCar, keeping DetectionSettings, a ClipTransferProvider, two
 * int counters and a time across suspensions. On resume it stores the result, sets the sign bit of
 * label and re-enters closeCar with a null first argument.
 */
package app.recording;

import app.transfer.ClipTransferProvider;

public final class SnapshotContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public DetectionSettings settings;
    public ClipTransferProvider transferProvider;
    public int index;
    public int count;
    public long time;
    public Object result;
    public int label;
    public final CarControl owner;

    public SnapshotContinuation(CarControl carControl, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = carControl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.closeCar(null, this);
    }
}
