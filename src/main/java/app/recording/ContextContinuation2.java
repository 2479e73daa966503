/*
 * Suspension state for DashcamStorageManager.checkRecordWindow, holding the Context, text and
 * label across suspensions. On resume it stores the result, sets the sign bit of label and
 * re-enters checkRecordWindow with a null argument.
 */
package app.recording;

import android.content.Context;

public final class ContextContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Context savedContext;
    public String savedText;
    public Object result;
    public int label;
    public final DashcamStorageManager manager;

    public ContextContinuation2(DashcamStorageManager dashcamStorageManager, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.manager = dashcamStorageManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.manager.checkRecordWindow(null, this);
    }
}
