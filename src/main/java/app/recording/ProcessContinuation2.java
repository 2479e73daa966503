/*
 * Suspension state for DashcamStorageManager.grantRecordPermission, with three untyped slots for
 * values held across suspension. On resume it stores the result, sets the sign bit of label and
 * re-enters the method with both arguments null.
 */
package app.recording;

public final class ProcessContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object first;
    public Object second;
    public Object third;
    public Object result;
    public int label;
    public final DashcamStorageManager manager;

    public ProcessContinuation2(DashcamStorageManager dashcamStorageManager, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.manager = dashcamStorageManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.manager.grantRecordPermission(null, null, this);
    }
}
